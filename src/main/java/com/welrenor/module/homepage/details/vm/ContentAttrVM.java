/*
 * Copies an AttributesModel's title and content into two observable fields shown by an attribute
 * row; initData needs a non-null model and can be called again to refresh.
 */
package com.welrenor.module.homepage.details.vm;

import android.databinding.ObservableField;

import com.welrenor.module.homepage.model.response.AttributesModel;

/**
 * 商品介绍：属性 (one attribute row: name and value)
 */
public class ContentAttrVM {
    public final ObservableField<String> title = new ObservableField<>();
    public final ObservableField<String> content = new ObservableField<>();

    public void initData(AttributesModel model) {
        title.set(model.getTitle());
        content.set(model.getContent());
    }
}
