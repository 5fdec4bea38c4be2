package com.welrenor.module.mine.vm;

import android.databinding.ObservableField;

import com.welrenor.lib.common.arouter.ARouterUtil;

/**
 * 我的：二级条目 (icon drawable name and label); a click opens the item's scheme.
 */
public class MineItemSecondChildVM {
    public final ObservableField<String> icon = new ObservableField<>();
    public final ObservableField<String> name = new ObservableField<>();

    private final String scheme;

    public MineItemSecondChildVM(String scheme) {
        this.scheme = scheme;
    }

    public void itemClick() {
        ARouterUtil.getInstance().navigation(scheme);
    }
}
