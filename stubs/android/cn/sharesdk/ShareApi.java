/*
 * Stand-in for the in-house share wrapper (cn.sharesdk.ShareApi) that the other version's goods
 * detail share calls; it is not a ShareSDK class. It shares a web page (title, text, image, link)
 * to a WeChat chat or to WeChat Moments through the ShareSDK stand-in (cn.sharesdk.framework),
 * the same way the program's ShareHelper does, and passes the outcome to the caller's listener.
 */
package cn.sharesdk;

import android.content.Context;

import java.util.HashMap;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

public class ShareApi {

    public ShareApi(Context context) {
    }

    public void shareToWXSceneSession(String title, String content, String imgUrl, String url,
                                      PlatformActionListener listener) {
        share(Wechat.NAME, title, content, imgUrl, url, listener);
    }

    public void shareToWXSceneTimeline(String title, String content, String imgUrl, String url,
                                       PlatformActionListener listener) {
        share(WechatMoments.NAME, title, content, imgUrl, url, listener);
    }

    private void share(String platformName, String title, String content, String imgUrl, String url,
                       final PlatformActionListener listener) {
        Platform platform = ShareSDK.getPlatform(platformName);
        Platform.ShareParams params = new Platform.ShareParams();
        params.setTitle(title);
        params.setText(content);
        params.setImageUrl(imgUrl);
        params.setUrl(url);
        params.setShareType(Platform.SHARE_WEBPAGE);
        platform.setPlatformActionListener(new cn.sharesdk.framework.PlatformActionListener() {
            @Override
            public void onComplete(Platform platform, int action, HashMap<String, Object> result) {
                if (listener != null) {
                    listener.onComplete(platform, action, result);
                }
            }

            @Override
            public void onError(Platform platform, int action, Throwable throwable) {
                if (listener != null) {
                    listener.onError(platform, action, throwable);
                }
            }

            @Override
            public void onCancel(Platform platform, int action) {
            }
        });
        platform.share(params);
    }

    public interface PlatformActionListener {
        void onComplete(Platform platform, int action, HashMap<String, Object> result);

        void onError(Platform platform, int action, Throwable throwable);
    }
}
