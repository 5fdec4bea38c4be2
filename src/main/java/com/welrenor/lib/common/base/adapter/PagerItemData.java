package com.welrenor.lib.common.base.adapter;

import android.databinding.ObservableList;

/**
 * Pages of a BasePagerAdapter: one page layout and binding variable id for all pages, and the view
 * model of each page.
 */
public class PagerItemData {

    private final int variableId;
    private final int layoutId;
    private final ObservableList vmList;

    public PagerItemData(int variableId, int layoutId, ObservableList vmList) {
        this.variableId = variableId;
        this.layoutId = layoutId;
        this.vmList = vmList;
    }

    public int getVariableId() {
        return variableId;
    }

    public int getLayoutId() {
        return layoutId;
    }

    public ObservableList getVmList() {
        return vmList;
    }
}
