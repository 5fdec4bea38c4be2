package com.welrenor.module.mine.vm;

import android.databinding.ObservableField;

/**
 * 我的：已登录头部 (nickname, phone, avatar and user type of the signed-in user)
 */
public class MineItemLoginVM {
    public final ObservableField<String> nickname = new ObservableField<>();
    public final ObservableField<String> phone = new ObservableField<>();
    public final ObservableField<String> avatar_url = new ObservableField<>();
    public final ObservableField<String> user_type = new ObservableField<>();
}
