package com.welrenor.module.mine.vm;

import android.databinding.ObservableField;
import android.databinding.ObservableInt;

import com.welrenor.lib.common.arouter.ARouterUtil;

/**
 * 我的：一级条目 (name, badge count and its visibility); a click opens the item's scheme.
 */
public class MineItemFirstVM {
    public final ObservableField<String> name = new ObservableField<>();
    public final ObservableField<String> num = new ObservableField<>();
    public final ObservableInt numVisibility = new ObservableInt();

    private final String scheme;

    public MineItemFirstVM(String scheme) {
        this.scheme = scheme;
    }

    public void itemClick() {
        ARouterUtil.getInstance().navigation(scheme);
    }
}
