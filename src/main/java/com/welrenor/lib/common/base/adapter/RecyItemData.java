package com.welrenor.lib.common.base.adapter;

/**
 * One row of a BaseRecyAdapter list: the row layout, its binding variable id and the view model
 * bound to it.
 */
public class RecyItemData {

    private final int variableId;
    private final Object vm;
    private final int layoutId;

    public RecyItemData(int variableId, Object vm, int layoutId) {
        this.variableId = variableId;
        this.vm = vm;
        this.layoutId = layoutId;
    }

    public int getVariableId() {
        return variableId;
    }

    public Object getVm() {
        return vm;
    }

    public int getLayoutId() {
        return layoutId;
    }
}
