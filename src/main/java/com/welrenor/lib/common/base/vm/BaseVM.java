/*
 * Common view-model base: declares the lifecycle hooks that the base views forward, and the two
 * flags they observe for the network toast and the progress dialog.
 */
package com.welrenor.lib.common.base.vm;

import android.databinding.ObservableBoolean;

import com.welrenor.lib.common.model.BaseModel;

/**
 * BaseVM
 */
public abstract class BaseVM {
    /**
     * Response status that counts as success. The match is case-sensitive, so "OK" fails.
     */
    private final String SUCCESS = "ok";

    public final ObservableBoolean isToastNetwork = new ObservableBoolean(false);//是否吐司提示当前无网络 默认不吐丝
    public final ObservableBoolean isShowProgress = new ObservableBoolean(false);//展示加载框

    public abstract void onVMCreate();

    public abstract void onVMResume();

    public abstract void onVMPause();

    public abstract void onVMStop();

    public abstract void onVMDestroyed();

    /**
     * 请求结果是否成功
     */
    public boolean isOk(BaseModel baseModel) {
        // equals is called on the constant, so a null status yields false. A null model still
        // throws.
        return SUCCESS.equals(baseModel.getStatus());
    }

}
