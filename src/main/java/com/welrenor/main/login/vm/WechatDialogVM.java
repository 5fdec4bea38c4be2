/*
 * Dialog view model that repeats the WeChat login checks on behalf of the owning activity VM. It
 * uses that VM's activity, network state, progress flag and toast flag, and every path through
 * intoWechat sets isClose.
 */
package com.welrenor.main.login.vm;

import com.welrenor.lib.common.base.vm.BaseActivityVM;
import com.welrenor.lib.common.base.vm.BaseDialogVM;
import com.welrenor.lib.common.util.ToastUtil;
import com.welrenor.lib.pay.WXManager;
import com.welrenor.main.R;
import com.tencent.mm.opensdk.constants.Build;

public class WechatDialogVM extends BaseDialogVM<BaseActivityVM> {

    private BaseActivityVM baseVM;

    public WechatDialogVM(BaseActivityVM baseActivityVM) {
        super(baseActivityVM);
        this.baseVM = baseActivityVM;
    }

    public void intoWechat() {
        if (!WXManager.getInstance().iwxapi.isWXAppInstalled()) {
            ToastUtil.longShow(baseVM.baseActivity, baseVM.baseActivity.getString(R.string.wechat_no_installed));
            isClose.set(true);
            return;
        }
        if (WXManager.getInstance().iwxapi.getWXAppSupportAPI() < Build.MIN_SDK_INT) {
            ToastUtil.longShow(baseVM.baseActivity, baseVM.baseActivity.getString(R.string.wechat_no_support));
            isClose.set(true);
            return;
        }
        // Progress is raised on the owning screen's VM rather than the dialog, because the dialog
        // closes right after.
        if (baseVM.isNetworkConnected) {
            baseVM.isShowProgress.set(true);
            WXManager.getInstance().sendAuth();
        } else {
            baseVM.isToastNetwork.set(true);
        }
        // Reached after the auth request is sent or the network flag is raised, so the dialog
        // closes in both cases.
        isClose.set(true);
    }
}
