/*
 * The same radio-button chooser as the coupon popup, built on the same layouts, but for
 * promotions. An entry is disabled when its discount_pay threshold exceeds a positive payment
 * amount, or when its free_pay is not below the amount. The first usable entry, or else a final
 * "no promotion" entry, is checked. Taps report isConfirmed true, and checked changes report
 * false.
 */
package com.welrenor.cp.popup;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.welrenor.cp.R;
import com.welrenor.cp.net.payload.bean.PromotionsBean;

import java.util.List;

public class PromotionPopup extends BasePopup implements View.OnClickListener, RadioGroup.OnCheckedChangeListener {
    public interface PromotionSelectListener {
        public void onPromotionSelected(PromotionsBean bean, boolean isConfirmed);
    }

    List<PromotionsBean> promotions;


    ImageView closeButton;
    RadioGroup promotionGroup;
    View mainLayout;

    public PromotionSelectListener listener;

    int selectedIndex = 0;

    public PromotionPopup(Context context) {
        super(context);

        // Shares the coupon layout and view ids, so the radio group here is the mCoupons
        // container.
        inflateLayout(R.layout.view_coupon);

        closeButton = (ImageView) findView(R.id.mIvClose);
        promotionGroup = (RadioGroup) findView(R.id.mCoupons);
        mainLayout = findView(R.id.rlMain);
        mainLayout.setOnClickListener(this);
        closeButton.setOnClickListener(this);

    }

    private void populatePromotions(float deductPayment) {
        if (promotions == null) return;

        promotionGroup.removeAllViews();

        boolean notHasSelected = true;

        for (int i = 0; i < promotions.size(); i++) {
            PromotionsBean bean = promotions.get(i);

            RadioButton radioButton = (RadioButton) View.inflate(getContext(), R.layout.view_coupon_item, null);
            radioButton.setText(bean.getTitle());
            radioButton.setTag(bean);
            radioButton.setOnClickListener(this);

            // The first operand group binds first, since && ranks above ||. Example: discount_pay
            // 50, free_pay 5. An amount of 30 is disabled because 50 − 30 > 0. An amount of 60 is
            // enabled because 60 − 50 ≤ 0 and 60 − 5 > 0.
            if (bean.getDiscount_pay() - deductPayment > 0 && deductPayment > 0 || (deductPayment - bean.getFree_pay() <= 0)) {
                radioButton.setEnabled(false);
                radioButton.setTextColor(ContextCompat.getColor(getContext(), R.color.color_c5c4c3));
            } else {
                radioButton.setEnabled(true);
                radioButton.setTextColor(ContextCompat.getColor(getContext(), R.color.color_3a3a3a));
            }

            promotionGroup.addView(radioButton);

            // Unlike the coupon popup, there is no remembered "none" choice, so the first usable
            // promotion is checked on every repopulation.
            if (notHasSelected && bean.getDiscount_pay() <= deductPayment && deductPayment - bean.getFree_pay() > 0) {
                promotionGroup.check(radioButton.getId());
                notHasSelected = false;
            }
        }

        RadioButton radioButton = (RadioButton) View.inflate(getContext(), R.layout.view_coupon_item, null);
        radioButton.setText("不使用促销活动");
        radioButton.setOnClickListener(this);
        promotionGroup.addView(radioButton);
        // The listener is attached after the first build. On later repopulations the automatic
        // check() calls also fire onCheckedChanged.
        promotionGroup.setOnCheckedChangeListener(this);

        if (notHasSelected) {
            promotionGroup.check(radioButton.getId());
        }
    }

    public void setPayAmount(float payAmount) {
        populatePromotions(payAmount);
    }

    public void setListener(PromotionSelectListener listener) {
        this.listener = listener;
    }

    public void setPromotions(List<PromotionsBean> promotions) {
        this.promotions = promotions;

        populatePromotions(0.f);
    }

    @Override
    public void onCheckedChanged(RadioGroup radioGroup, int i) {
        // Dismisses first, then reports the checked entry. A null tag, from the "no promotion"
        // entry, is reported as a null bean.
        dismiss();
        View button = radioGroup.findViewById(i);
        Object dealTypeObj = button.getTag();

        if (listener != null) {
            listener.onPromotionSelected(dealTypeObj == null ? null : (PromotionsBean) dealTypeObj, false);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rlMain:
            case R.id.mIvClose:
                dismiss();
                break;

            default:
                // Any other tap comes from an entry, because entries register this class as their
                // click listener.
                dismiss();
                Object dealTypeObj = v.getTag();
                if (listener != null) {
                    listener.onPromotionSelected(dealTypeObj == null ? null : (PromotionsBean) dealTypeObj, true);
                }
                break;
        }
    }
}
