/*
 * Backs one share option. initData turns a type code (session, timeline or copy) into a display
 * label, and click uses that label to choose the action. Through ShareApi it shares the
 * ShareInfoModel's title, content, image and URL to a WeChat friend or to WeChat Moments, or it
 * copies the URL to the clipboard and shows a toast. initData must run before click, because click
 * compares the label and does nothing when it is unset.
 */
package com.welrenor.module.homepage.details.vm;

import android.content.ClipboardManager;
import android.content.Context;
import android.databinding.ObservableField;

import cn.sharesdk.ShareApi;
import cn.sharesdk.framework.Platform;

import com.welrenor.lib.common.util.ToastUtil;
import com.welrenor.module.homepage.model.response.ShareInfoModel;

import java.util.HashMap;

public class ItemShareVM {
    public final ObservableField<String> typeName = new ObservableField<>();
    private ShareInfoModel share_infoModel;
    /**
     * These labels are both shown through typeName and compared by click to choose the action, so
     * editing one label changes both.
     */
    private final String WECHAT_FRIEND = "分享到微信好友";
    private final String WECHAT_MOMENT = "分享到微信朋友圈";
    private final String COPY = "复制链接";
    private Context context;


    public ItemShareVM(Context mcontext, ShareInfoModel share_info) {
        share_infoModel = share_info;
        context = mcontext;
    }

    public void initData(String type){
        // An unrecognised type leaves typeName unset, and click then matches no branch.
        if("session".equals(type)){
            typeName.set(WECHAT_FRIEND);
        }else if("timeline".equals(type)){
            typeName.set(WECHAT_MOMENT);
        }else if("copy".equals(type)){
            typeName.set(COPY);
        }
    }

    public void click(){
        ShareApi shareApi = new ShareApi(context);
        String type = typeName.get();
        if(WECHAT_FRIEND.equals(type)){
            shareApi.shareToWXSceneSession(share_infoModel.getTitle(), share_infoModel.getContent(), share_infoModel.getImg_url(), share_infoModel.getUrl(), new ShareApi.PlatformActionListener() {
                @Override
                public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {

                }

                @Override
                public void onError(Platform platform, int i, Throwable throwable) {

                }
            });
        }else if(WECHAT_MOMENT.equals(type)){
            shareApi.shareToWXSceneTimeline(share_infoModel.getTitle(), share_infoModel.getContent(), share_infoModel.getImg_url(), share_infoModel.getUrl(), new ShareApi.PlatformActionListener() {
                @Override
                public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {

                }

                @Override
                public void onError(Platform platform, int i, Throwable throwable) {

                }
            });
        }else if(COPY.equals(type)){
            // getSystemService may return null; in that case only the failure toast is shown.
            ClipboardManager cmb = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
            if(cmb!=null){
                cmb.setText(share_infoModel.getUrl());
                ToastUtil.shortShow(context, "复制成功");
            }else{
                ToastUtil.shortShow(context, "复制失败");
            }
        }
    }
}
