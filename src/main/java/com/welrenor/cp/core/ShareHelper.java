/*
 * Static wrappers that share a titled link with an image through ShareSDK to WeChat chats, WeChat
 * Moments, Sina Weibo, QQ or Qzone. Each method looks up its platform. If the client is not
 * usable, it reports through callback.onClientInvalid and returns false without sharing. Otherwise
 * it fills ShareParams, attaches the callback as the platform's action listener, starts the share
 * and returns true. True means only that the share started; the result arrives later through the
 * callback's PlatformActionListener methods.
 */
package com.welrenor.cp.core;

import android.content.Context;

import com.welrenor.cp.ToastUtil;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.sina.weibo.SinaWeibo;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.tencent.qzone.QZone;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

public class ShareHelper {

    public static boolean shareToWechat(Context context, String title, String content, String imageUrl, String targetUrl, ShareCallback callback) {
        Platform wechat = ShareSDK.getPlatform(Wechat.NAME);
        boolean result;
        // Unlike the other four methods, this one shows no toast when the client is missing, so
        // any message is left to the callback.
        if (!wechat.isClientValid()) {
            if (callback != null) {
                callback.onClientInvalid(wechat);
            }
            result = false;
        } else {
            //设置分享参数
            Platform.ShareParams swp = new Platform.ShareParams();
            swp.setTitle(title);
            swp.setText(content);
            swp.setImageUrl(imageUrl);
            swp.setUrl(targetUrl);

            // The webpage type makes the two WeChat methods share a link with its title, text and
            // image, rather than a plain text or image post.
            swp.setShareType(Platform.SHARE_WEBPAGE);
            wechat.setPlatformActionListener(callback);
            wechat.share(swp);
            result = true;
        }
        return result;
    }


    public static boolean shareToWechatMoments(Context context, String title, String content, String imageUrl, String targetUrl, ShareCallback callback) {
        Platform wm = ShareSDK.getPlatform(WechatMoments.NAME);
        boolean result;
        if (!wm.isClientValid()) {
            if (callback != null) {
                callback.onClientInvalid(wm);
            }
            // Shows the toast even when the callback is null, and also after the callback has been
            // told.
            ToastUtil.show(context, "未安装微信客户端").show();
            result = false;
        } else {
            //设置分享参数
            Platform.ShareParams swp = new Platform.ShareParams();
            swp.setTitle(title);
            swp.setText(content);
            swp.setImageUrl(imageUrl);
            swp.setUrl(targetUrl);

            swp.setShareType(Platform.SHARE_WEBPAGE);
            wm.setPlatformActionListener(callback);
            wm.share(swp);
            result = true;
        }
        return result;
    }

    public static boolean shareToSinaWeibo(Context context, String title, String content, String imageUrl, String targetUrl, ShareCallback callback) {
        Platform sw = ShareSDK.getPlatform(SinaWeibo.NAME);
        boolean result;
        if (!sw.isClientValid()) {
            if (callback != null) {
                callback.onClientInvalid(sw);
            }
            ToastUtil.show(context, "未安装新浪客户端").show();
            result = false;
        } else {
            //设置分享参数
            Platform.ShareParams swp = new Platform.ShareParams();
            swp.setTitle(title);
            // Weibo, QQ and Qzone take the target link as the title link and also get a site name
            // and site URL; none of these three sets a share type.
            swp.setTitleUrl(targetUrl);
            swp.setText(content);
            swp.setImageUrl(imageUrl);
            swp.setSite("示例商城");
            swp.setSiteUrl("www.shop.example");
            sw.setPlatformActionListener(callback);
            sw.share(swp);
            result = true;
        }
        return result;
    }

    public static boolean shareToQq(Context context, String title, String content, String imageUrl, String targetUrl, ShareCallback callback) {
        Platform qq = ShareSDK.getPlatform(QQ.NAME);
        boolean result;
        if (!qq.isClientValid()) {
            if (callback != null) {
                callback.onClientInvalid(qq);
            }
            ToastUtil.show(context, "未安装QQ客户端").show();
            result = false;
        } else {
            //设置分享参数
            Platform.ShareParams swp = new Platform.ShareParams();
            swp.setTitle(title);
            swp.setTitleUrl(targetUrl);
            swp.setText(content);
            swp.setImageUrl(imageUrl);
            swp.setSite("示例商城");
            swp.setSiteUrl("www.shop.example");
            qq.setPlatformActionListener(callback);
            qq.share(swp);
            result = true;
        }
        return result;
    }

    public static boolean shareToQzone(Context context, String title, String content, String imageUrl, String targetUrl, ShareCallback callback) {
        Platform qzone = ShareSDK.getPlatform(QZone.NAME);
        boolean result;
        if (!qzone.isClientValid()) {
            if (callback != null) {
                callback.onClientInvalid(qzone);
            }
            // Reuses the same missing-client message as shareToQq.
            ToastUtil.show(context, "未安装QQ客户端").show();
            result = false;
        } else {
            //设置分享参数
            Platform.ShareParams swp = new Platform.ShareParams();
            swp.setTitle(title);
            swp.setTitleUrl(targetUrl);
            swp.setText(content);
            swp.setImageUrl(imageUrl);
            swp.setSite("示例商城");
            swp.setSiteUrl("www.shop.example");
            qzone.setPlatformActionListener(callback);
            qzone.share(swp);
            result = true;
        }
        return result;
    }


    /**
     * Extends ShareSDK's listener, so one object receives both the missing-client notice and the
     * later complete, error and cancel results. The notice is raised before the share method
     * returns false.
     */
    public interface ShareCallback extends PlatformActionListener {
        void onClientInvalid(Platform platform);
    }
}
