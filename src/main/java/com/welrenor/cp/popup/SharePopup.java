/*
 * Builds a share sheet from a CPShareBean, with one menu cell per requested share type laid out
 * three to a row. Each cell is wired to the matching ShareHelper call or to a clipboard copy. The
 * bean's title, content, url and image are captured in the constructor and read later by the click
 * handlers. The ShareHelper.ShareCallback given to setListener receives the outcome, and the copy
 * and close paths call it directly, so it must be set before the popup is used.
 */
package com.welrenor.cp.popup;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.welrenor.cp.R;
import com.welrenor.cp.ToastUtil;
import com.welrenor.cp.core.ShareHelper;
import com.welrenor.cp.image.UiUtils;
import com.welrenor.cp.jsbridge.req.CPShareBean;

import java.util.ArrayList;
import java.util.List;

public class SharePopup extends BasePopup implements View.OnClickListener {

    LinearLayout menuContainer;

    private ShareHelper.ShareCallback listener;
    
    private String title;
    private String content;
    private String url;
    private String imageUrl;
    /**
     * Copied into a new list, so later changes to the bean's list don't alter the menu.
     */
    private List<String> shareTypes;
    /**
     * Taken from the same getUrl as url; only the copy item reads it.
     */
    private String copyUrl;

    public SharePopup(Context context, CPShareBean bean) {
        super(context);
        this.title = bean.getTitle();
        this.content = bean.getContent();
        this.url = bean.getUrl();
        this.imageUrl = bean.getImageURL();
        this.copyUrl = bean.getUrl();
        this.shareTypes = new ArrayList<String>();
        this.shareTypes.addAll(bean.getTypes());
        inflateLayout(R.layout.popup_share);

        this.menuContainer = (LinearLayout) findView(R.id.llSalePlans);
        this.findView(R.id.ivClose).setOnClickListener(this);

        this.buildMenu();
    }

    public void setListener(ShareHelper.ShareCallback listener) {
        this.listener = listener;
    }

    /**
     * Lays items out in rows of three inside menuContainer. Each cell is a square of (screenWidth
     * - 90) / 3 px, so a 1080 px screen gives 330 px cells. A new row starts at indexes 0, 3, 6
     * and so on, and current always holds the row being filled.
     */
    void buildMenu() {
        this.menuContainer.removeAllViews();
        LinearLayout current = null;
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams((getScreenWidth() - 90) / 3, (getScreenWidth() - 90) / 3);
        for (int i = 0; i < shareTypes.size(); i++) {
            // Final so the click handler created in this iteration keeps its own type.
            final String shareType = shareTypes.get(i);
            if (i == 0 || i % 3 == 0) {
                current = new LinearLayout(getContext());
                current.setOrientation(LinearLayout.HORIZONTAL);
                current.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
                menuContainer.addView(current);
            }

            View item = View.inflate(getContext(), R.layout.popup_share_menu, null);
            item.setLayoutParams(layoutParams);
            TextView tvShare = (TextView)item.findViewById(R.id.tvShare);
            ImageView ivShare = (ImageView)item.findViewById(R.id.ivShare);
            // Types outside these cases still get a cell showing the layout's defaults, and
            // clicking it does nothing.
            switch (shareType) {
                case "session":
                    tvShare.setText("微信好友");
                    ivShare.setImageDrawable(getContext().getResources().getDrawable(R.mipmap.ic_weixin));
                    break;
                case "timeline":
                    tvShare.setText("朋友圈");
                    ivShare.setImageDrawable(getContext().getResources().getDrawable(R.mipmap.ic_wx_scene_timeline));
                    break;
                case "weibo":
                    tvShare.setText("新浪微博");
                    ivShare.setImageDrawable(getContext().getResources().getDrawable(R.mipmap.ic_weibo));
                    break;
                case "qq":
                    tvShare.setText("QQ好友");
                    ivShare.setImageDrawable(getContext().getResources().getDrawable(R.mipmap.ic_qq));
                    break;
                case "qqzone":
                    tvShare.setText("QQ空间");
                    ivShare.setImageDrawable(getContext().getResources().getDrawable(R.mipmap.ic_qzone));
                    break;
                case "copy":
                    tvShare.setText("复制链接");
                    ivShare.setImageDrawable(getContext().getResources().getDrawable(R.mipmap.ic_copy_link));
                    break;
            }

            item.setOnClickListener(new View.OnClickListener() {
                @Override public void onClick(View v) {
                    // Every branch dismisses the popup after starting the share.
                    switch (shareType) {
                        case "session":
                            ShareHelper.shareToWechat(getContext(), title, content, imageUrl, url, listener);
                            SharePopup.this.dismiss();
                            break;
                        case "weibo":
                            ShareHelper.shareToSinaWeibo(getContext(), title, content, imageUrl, url, listener);
                            SharePopup.this.dismiss();
                            break;
                        case "timeline":
                            ShareHelper.shareToWechatMoments(getContext(), title, content, imageUrl, url, listener);
                            SharePopup.this.dismiss();
                            break;
                        case "qq":
                            ShareHelper.shareToQq(getContext(), title, content, imageUrl, url, listener);
                            SharePopup.this.dismiss();
                            break;
                        case "qqzone":
                            ShareHelper.shareToQzone(getContext(), title, content, imageUrl, url, listener);
                            SharePopup.this.dismiss();
                            break;
                        case "copy":
                            UiUtils.copyToClipboard(getContext(), copyUrl);
                            ToastUtil.show(getContext(), "成功复制商品链接到剪贴板").show();
                            // The copy path reports completion itself because no ShareHelper call
                            // is made; listener must be non-null here.
                            listener.onComplete(null, 0, null);
                            SharePopup.this.dismiss();
                            break;
                    }
                }
            });

            current.addView(item);
        }
    }

    /**
     * Reports the close as a cancel before dismissing; like the copy path, this needs listener to
     * be set.
     */
    @Override public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ivClose:
                listener.onCancel(null, 0);
                dismiss();
                break;
        }
    }
}
