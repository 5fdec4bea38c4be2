/*
 * Holds no state; loginClick routes through ARouter to the "/login/login" path with the shared
 * enter and exit animations.
 */
package com.welrenor.module.mine.vm;

import com.alibaba.android.arouter.launcher.ARouter;
import com.welrenor.module.mine.R;

/**
 * 我的：未登录头部, whose button opens the login page.
 */
public class MineItemNoLoginVM {

    public void loginClick() {
        ARouter.getInstance().build("/login/login")
                .withTransition(R.anim.comm_enter_act, R.anim.comm_exit_act)
                .navigation();
    }
}
