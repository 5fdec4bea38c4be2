/*
 * Builds a vertical list of plain TextViews from a map of rule titles to rule lines, or a single
 * placeholder message when the map is null or empty. setText chooses the branch, and both builders
 * clear existing children first, so each call replaces what an earlier call drew. Text sizes and
 * colors come from resources, and top padding is converted from dp by dip2px.
 */
package com.welrenor.module.order.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.welrenor.module.order.R;

import java.util.Iterator;
import java.util.Map;

public class HelpContentView extends LinearLayout {
    public HelpContentView(Context context) {
        super(context);
    }

    public HelpContentView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public HelpContentView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public HelpContentView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    /**
     * Also forces vertical orientation, so the layout does not depend on the orientation set in
     * XML.
     */
    public void setText(Map<String,String[]> map){
        setOrientation(VERTICAL);
        if (map == null) {
            addNoContentView();
        } else if (map.keySet()!=null&&!map.keySet().isEmpty()){
            addRuleContentView(map);
        }else {
            addNoContentView();
        }
    }

    private void addNoContentView() {
        removeAllViews();
        TextView tvNoRule = new TextView(getContext());
        tvNoRule.setTextSize(TypedValue.COMPLEX_UNIT_PX,getContext().getResources().getDimension(R.dimen.tv_assist));
        tvNoRule.setTextColor(getContext().getResources().getColor(R.color.comm_colorAssist_assist));
        tvNoRule.setPadding(0, dip2px(getContext(),20),0,0);
        tvNoRule.setText(getContext().getString(R.string.order_ok_no_youlian_rule));
        addView(tvNoRule);
    }

    private void addRuleContentView(Map<String,String[]> map) {
        removeAllViews();
        // Titles follow the map's iteration order: a LinkedHashMap keeps insertion order and a
        // HashMap does not.
        Iterator<String> iterator = map.keySet().iterator();
        while(iterator.hasNext()) {
            String key = iterator.next();
            System.out.println("key= "+ key + " and value= " + String.valueOf(map.get(key)));
            // An empty or null key is skipped entirely, and its values are skipped with it.
            if(TextUtils.isEmpty(key)) {
                continue;
            }
            TextView tvRuleTitle = new TextView(getContext());
            tvRuleTitle.setTextSize(TypedValue.COMPLEX_UNIT_PX,getContext().getResources().getDimension(R.dimen.tv_assist));
            tvRuleTitle.setTextColor(getContext().getResources().getColor(R.color.comm_colorAssist_assist));
            tvRuleTitle.setText(key);
            tvRuleTitle.setPadding(0, dip2px(getContext(),20),0,0);
            addView(tvRuleTitle);
            String[] values=map.get(key);
            // A key with a null or empty array still shows its title, with no lines under it.
            if(values==null||values.length==0){
                continue;
            }
            for(int i=0;i<values.length;i++){
                // Empty lines are dropped one by one. The rest keep their array order, each with a
                // smaller 5dp gap and the emphasis color.
                if(TextUtils.isEmpty(values[i])){
                    continue;
                }
                TextView tvRule = new TextView(getContext());
                tvRule.setTextSize(TypedValue.COMPLEX_UNIT_PX,getContext().getResources().getDimension(R.dimen.tv_assist));
                tvRule.setTextColor(getContext().getResources().getColor(R.color.comm_colorPrimary_importance));
                tvRule.setPadding(0, dip2px(getContext(),5),0,0);
                tvRule.setText(values[i]);
                addView(tvRule);
            }
        }
    }

    /**
     * 根据手机的分辨率从 dp 的单位 转成为 px(像素)
     */
    public static int dip2px(Context context, float dpValue) {
        // Adding 0.5 before the int cast rounds positive input to the nearest pixel. For example,
        // 5 dp at density 2.75 is 13.75, plus 0.5 gives 14.25, and the cast gives 14, where a
        // plain cast would give 13.
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }
}
