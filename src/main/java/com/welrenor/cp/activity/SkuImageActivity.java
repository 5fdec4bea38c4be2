/*
 * Shows one image with its title, both taken from the intent extras, and closes when the
 * background is tapped. The image is loaded through the image loader; Umeng analytics is told
 * about each pause and resume.
 */
package com.welrenor.cp.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.welrenor.cp.R;
import com.welrenor.cp.base.BaseActivity;
import com.welrenor.cp.image.UiUtils;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.imageaware.ImageViewAware;
import com.qianka.framework.android.qlink.annotation.QLinkActivity;
import com.qianka.framework.android.qlink.annotation.QLinkExtra;
import com.umeng.analytics.MobclickAgent;

import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.ViewById;

/**
 *商品详情sku图片
 */
@EActivity
@QLinkActivity("skuImg")
public class SkuImageActivity extends BaseActivity implements View.OnClickListener {

    @ViewById RelativeLayout rootLayout;
    /**
     * Set from the QLink link parameter of the same name or read straight from the intent in
     * onCreate.
     */
    @QLinkExtra("img_url")
    protected String imageUrl;
    @ViewById ImageView imageView;
    @ViewById TextView titleText;
    @QLinkExtra("img_title")
    protected String imageTitle;

    @Override
    public void onClick(View view) {
        finish();
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // A missing extra asks the activity to finish.
        if(getIntent().hasExtra("img_url")){
            imageUrl = getIntent().getStringExtra("img_url");
        }else{
            finish();
        }

        if (getIntent().hasExtra("img_title")){
            imageTitle = getIntent().getStringExtra("img_title");
        }else{
            finish();
        }
    }

    @Override
    public void initPush() {
        super.initPush();
        // Runs once the views are bound. Tapping anywhere on the root layout calls onClick, which
        // closes the screen.
        rootLayout.setOnClickListener(this);
        titleText.setText(imageTitle);

        // 显示图片
        ImageLoader.getInstance().displayImage(imageUrl,
                new ImageViewAware(imageView, false),
                UiUtils.buildRoundedDisplayOptions(R.mipmap.ic_default, 0, 0,
                        UiUtils.dpToPx(this, 2.0F)));

    }

    @Override protected void onPause() {
        super.onPause();
        // Paired with onResume so Umeng records the page session.
        MobclickAgent.onPause(this);
    }

    @Override protected void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
    }
}
