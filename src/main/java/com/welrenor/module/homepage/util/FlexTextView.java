/*
 * Builds option labels for one SKU property, each styled by stock and tracking one current
 * selection. For each value it sums the quantities of every SKU whose pv string holds the exact
 * "propId:valueId" pair. A label with zero stock is greyed and gets no click handler, and the
 * first in-stock label becomes the selection. Each change of selection is posted on RelayRxBus as
 * a SkuPvMapModel with pv "propId:valueId:previousText:newText". Labels must come from one
 * instance, because only then do they share the selection field.
 */
package com.welrenor.module.homepage.util;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewCompat;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.android.flexbox.FlexboxLayout;
import com.welrenor.lib.common.util.DensityUtil;
import com.welrenor.lib.common.util.RelayRxBus;
import com.welrenor.module.homepage.R;
import com.welrenor.module.homepage.model.response.DetailsModel;
import com.welrenor.module.homepage.model.response.SkuPvMapModel;
import com.welrenor.module.homepage.model.response.SkuQuantityModel;
import com.welrenor.module.homepage.model.response.StockInfoModel;
import com.welrenor.module.homepage.model.response.ValuesModel;

/**
 * Builds the option labels for one property. selectedLabel holds the selected label and is shared
 * by every label this instance creates.
 */
public class FlexTextView {

    /**
     * Null until the first in-stock label is built; after that, each new in-stock label starts
     * unselected.
     */
    private TextView selectedLabel;
    private Context context;
    private int prop_id;
    private DetailsModel detailsModel;

    public FlexTextView(Context context,int prop_id,DetailsModel detailsModel) {
        this.detailsModel = detailsModel;
        this.context = context;
        this.prop_id = prop_id;
    }

    /**
     * Labels are styled in the order they are created: among in-stock values, only the first call
     * leaves its label selected.
     */
    public TextView createFlexTextView(ValuesModel temp) {
        TextView textView = new TextView(context);
        textView.setGravity(Gravity.CENTER);
        textView.setText(temp.getName());
        textView.setTextSize(14);

        int marginAll = DensityUtil.dpToPx(context, 6);
        int marginSide = DensityUtil.dpToPx(context, 10);
        // Inner spacing is 10dp horizontally and 6dp vertically.
        ViewCompat.setPaddingRelative(textView, marginSide, marginAll, marginSide, marginAll);

        FlexboxLayout.LayoutParams layoutParams = new FlexboxLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // The same variables are reused for the outer margins: 6dp left and right, 16dp top and 0
        // bottom.
        marginAll = DensityUtil.dpToPx(context, 6);
        marginSide = DensityUtil.dpToPx(context, 16);
        layoutParams.setMargins(marginAll, marginSide, marginAll, 0);
        textView.setLayoutParams(layoutParams);
        setProperty(textView, prop_id, temp, detailsModel);
        return textView;
    }

    /**
     * 设置属性
     * @param textView
     * @param prop_id
     * @param temp
     */
    private void setProperty(TextView textView, int prop_id, ValuesModel temp, DetailsModel detailsModel) {
        // For example, prop 3 and value 12 give the tag "3:12", which the click handler reads
        // back.
        String mPv = prop_id + ":" + temp.getValue_id();
        textView.setTag(mPv);
        int stock = 0;
        // A value that no SKU mentions, or whose SKUs all have zero or unlisted quantity, ends
        // with stock 0.
        for (SkuPvMapModel item : detailsModel.getSku_info().getSku_pv_map() ) {
            if (containsPair(item.getPv(), mPv)) {
                stock += getStockQuantity(item.getSku_id(),detailsModel.getStock_info());
            }
        }

        // A disabled label never gets a click listener, so it cannot become the selection.
        if (stock == 0) {
            textView.setClickable(false);
            textView.setTextColor(ContextCompat.getColor(context,R.color.comm_colorAssist_unhandle));
            textView.setBackgroundResource(R.drawable.comm_label_stroke_gray_shape);
        } else {
            // Another label already holds the selection, so this one gets the plain in-stock
            // style.
            if (selectedLabel != null) {
                textView.setClickable(true);
                addClickEvent(textView);
                textView.setTextColor(ContextCompat.getColor(context,R.color.comm_colorAssist_normal));
                textView.setBackgroundResource(R.drawable.comm_label_stroke_black_shape);
            } else {
                textView.setClickable(true);
                addClickEvent(textView);
                textView.setTextColor(ContextCompat.getColor(context,R.color.comm_colorPrimary_subSpecial));
                textView.setBackgroundResource(R.drawable.comm_label_stroke_sub_red_shape);
                selectedLabel = textView;
                SkuPvMapModel skuPvMapModel = new SkuPvMapModel();
                // selectedLabel was just set to this label, so both text parts match, e.g.
                // "3:12:Red:Red".
                String pv = mPv + ":" + selectedLabel.getText() + ":" + textView.getText();
                skuPvMapModel.setPv(pv);
                RelayRxBus.getInstance().post(skuPvMapModel);
            }
        }
    }

    /**
     * Whether pv holds pair as a whole "propId:valueId" entry, not as part of a longer id.
     */
    private static boolean containsPair(String pv, String pair) {
        // Each match is kept only if no letter or digit touches it. Example: pv "13:12;3:120" with
        // pair "3:12" matches at index 1 after '1' and is rejected; it matches at index 6 but is
        // followed by '0' and is rejected, so the result is false.
        int i = pv.indexOf(pair);
        while (i >= 0) {
            int end = i + pair.length();
            if ((i == 0 || !Character.isLetterOrDigit(pv.charAt(i - 1)))
                    && (end == pv.length() || !Character.isLetterOrDigit(pv.charAt(end)))) {
                return true;
            }
            // The next search starts at i + 1, so overlapping matches are also tried.
            i = pv.indexOf(pair, i + 1);
        }
        return false;
    }

    /**
     * 获取商品的数量
     * @param sku_id
     */
    private int getStockQuantity(int sku_id,StockInfoModel stockInfoModels) {
        // The first matching sku_id wins; an id with no entry counts as 0.
        for (SkuQuantityModel item : stockInfoModels.getSku_quantity()) {
            if (item.getSku_id()==sku_id){
                return item.getQuantity();
            }
        }
        return 0;
    }

    /**
     * 添加点击事件
     *
     * @param textView
     */
    private void addClickEvent(TextView textView) {
        textView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The first in-stock label sets selectedLabel, and only in-stock labels get this
                // handler, so it is non-null here. Clicking the current selection does nothing.
                if (v != selectedLabel) {
                    TextView mTextView = (TextView) v;
                    mTextView.setTextColor(ContextCompat.getColor(context,R.color.comm_colorPrimary_subSpecial));
                    mTextView.setBackgroundResource(R.drawable.comm_label_stroke_sub_red_shape);
                    String pv = (String) mTextView.getTag();
                    // This is built before selectedLabel is reassigned, so the third part is the
                    // previous selection's text: "propId:valueId:old:new".
                    pv = pv + ":" + selectedLabel.getText() + ":" + mTextView.getText();
                    // The old selection is restyled before the field is moved; if the order were
                    // reversed, the new label would be reset instead.
                    selectedLabel.setTextColor(ContextCompat.getColor(context,R.color.comm_colorAssist_normal));
                    selectedLabel.setBackgroundResource(R.drawable.comm_label_stroke_black_shape);
                    selectedLabel = mTextView;
                    SkuPvMapModel skuPvMapModel = new SkuPvMapModel();
                    skuPvMapModel.setPv(pv);
                    RelayRxBus.getInstance().post(skuPvMapModel);
                }
            }
        });
    }

}
