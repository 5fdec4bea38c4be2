/*
 * Inflates the given layout through BaseItemView and looks up its driver, image, name, description
 * and main layout once, in the constructor. These are exposed as public fields that callers set
 * directly.
 */
package com.welrenor.cp.ui.item;

import android.content.Context;
import android.support.annotation.LayoutRes;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.welrenor.cp.R;

public class GoodsItemView extends BaseItemView {

    public View driver;
    public ImageView image;
    public TextView name;
    public TextView desc;

    public RelativeLayout mainLayout;

    public GoodsItemView(Context context, @LayoutRes int resource) {
        super(context, resource);
        driver = findView(R.id.driver);
        image = findView(R.id.ivImg);
        name = findView(R.id.tvName);
        desc = findView(R.id.tvDesc);
        mainLayout = findView(R.id.rlMain);
    }
}
