/*
 * Exposes the in-app customer service chat as the QLink route "onlineService". The url, title and
 * custom link parameters pass straight to QiyuHelper.openServiceChat.
 */
package com.welrenor.cp.core;

import android.app.Activity;

import com.welrenor.cp.qiyukf.QiyuHelper;
import com.qianka.framework.android.qlink.annotation.QLinkMethod;
import com.qianka.framework.android.qlink.annotation.QLinkParam;

public class CPService {
    @QLinkMethod("onlineService")
    public static void onlineService(Activity activity, @QLinkParam("url") String url, @QLinkParam("title")String title,@QLinkParam("custom")String custom){
        QiyuHelper.openServiceChat(activity,url,title,custom);
    }
}
