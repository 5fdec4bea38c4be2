/*
 * Row view model for one content image. initData copies the content only when the label is "img";
 * otherwise content stays null.
 */
package com.welrenor.module.homepage.details.vm;

import android.databinding.ObservableField;

import com.welrenor.module.homepage.model.response.ContentModel;

/**
 * 商品介绍：详情图
 */
public class ContentImgVM {
    public final ObservableField<String> content = new ObservableField<>();

    public void initData(ContentModel model) {
        if ("img".equals(model.getLabel())) {
            content.set(model.getContent());
        }
    }
}
