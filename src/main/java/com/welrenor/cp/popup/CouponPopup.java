/*
 * A popup that lists coupons as radio buttons for a given payment amount. Coupons whose minimum
 * spend is not met, or whose discount is not below the amount, are greyed out. The coupon the
 * user tapped stays checked while it is usable; with no tap, the first usable one is checked
 * automatically, and a final "no coupon" entry is checked when none is. A direct tap on any
 * entry sets confirmed, closes the popup and reports the pick with isConfirmed true. A checked
 * change made by the group reports with isConfirmed false.
 */
package com.welrenor.cp.popup;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.welrenor.cp.R;
import com.welrenor.cp.net.payload.bean.CouponBean;

import java.util.List;

public class CouponPopup extends BasePopup implements View.OnClickListener, RadioGroup.OnCheckedChangeListener {
    public interface CouponSelectListener {
        public void onCouponSelected(CouponBean bean, boolean isConfirmed);
    }

    List<CouponBean> coupons;


    private int stateIdle = 0;
    private int stateActive = 1;
    private int stateDisabled = 2;

    ImageView closeButton;
    RadioGroup couponGroup;
    View mainLayout;

    public CouponSelectListener listener;

    /**
     * Set when the user taps the "no coupon" entry. Later repopulations then skip auto-checking a
     * coupon and keep "no coupon" checked.
     */
    boolean noCouponSelected = false;
    boolean confirmed = false;
    /**
     * Position of the coupon the user tapped, or -1 while the user has tapped none.
     */
    int selectedIndex = -1;

    public CouponPopup(Context context) {
        super(context);

        inflateLayout(R.layout.view_coupon);

        closeButton = (ImageView) findView(R.id.mIvClose);
        couponGroup = (RadioGroup) findView(R.id.mCoupons);
        mainLayout = findView(R.id.rlMain);
        mainLayout.setOnClickListener(this);
        closeButton.setOnClickListener(this);

    }

    /**
     * The group is rebuilt from scratch on each call. With deductPayment 0, as from setCoupons,
     * every coupon whose free_pay is 0 or more fails the second test and is disabled.
     */
    private void populateCoupons(float deductPayment) {
        if (coupons == null) return;

        couponGroup.removeAllViews();

        boolean notHasSelected = true;

        for (int i = 0; i < coupons.size(); i++) {
            CouponBean bean = coupons.get(i);

            RadioButton radioButton = (RadioButton) View.inflate(getContext(), R.layout.view_coupon_item, null);
            radioButton.setText(bean.getTitle());
            radioButton.setTag(bean);
            radioButton.setOnClickListener(this);

            // disabled when the minimum spend is not reached or the discount would cover the whole amount
            if ((bean.getLeast_pay() - deductPayment > 0 && deductPayment > 0) || (deductPayment - bean.getFree_pay() <= 0)) {
                // Example: least_pay 100, free_pay 10. An amount of 80 is disabled because 100 −
                // 80 > 0. An amount of 150 is enabled because 150 − 100 ≤ 0 and 150 − 10 > 0.
                radioButton.setEnabled(false);
                radioButton.setTextColor(ContextCompat.getColor(getContext(), R.color.color_c5c4c3));
            } else {
                radioButton.setEnabled(true);
                radioButton.setTextColor(ContextCompat.getColor(getContext(), R.color.color_3a3a3a));
            }

            couponGroup.addView(radioButton);

            // Only the tapped coupon, or with none tapped the first one, passing the same two tests
            // is checked, since a RadioGroup holds a single checked button.
            if (notHasSelected && (selectedIndex < 0 || selectedIndex == i) && (bean.getLeast_pay() <= deductPayment) && deductPayment - bean.getFree_pay() > 0 && !noCouponSelected) {
                couponGroup.check(radioButton.getId());
                notHasSelected = false;
            }
        }

        // The "no coupon" entry carries no tag, so the callbacks report it as a null bean.
        RadioButton radioButton = (RadioButton) View.inflate(getContext(), R.layout.view_coupon_item, null);
        radioButton.setText("不使用优惠券");
        radioButton.setOnClickListener(this);
        couponGroup.addView(radioButton);
        // The checked-change listener is attached after the loop on the first population. On later
        // calls it is already attached, so the automatic check() calls also trigger
        // onCheckedChanged.
        couponGroup.setOnCheckedChangeListener(this);

        if (notHasSelected) {
            couponGroup.check(radioButton.getId());
        }
    }

    public void setPayAmount(float payAmount) {
        populateCoupons(payAmount);
    }

    public void setListener(CouponSelectListener listener) {
        this.listener = listener;
    }

    public void setCoupons(List<CouponBean> coupons) {
        this.coupons = coupons;

        populateCoupons(0.f);
    }

    public boolean isConfirmed() {
        return confirmed;
    }

    @Override
    public void onCheckedChanged(RadioGroup radioGroup, int i) {
        // Closes the popup and reports the newly checked entry as unconfirmed. A null tag means
        // the "no coupon" entry.
        dismiss();
        View button = radioGroup.findViewById(i);
        Object dealTypeObj = button.getTag();

        if (listener != null) {
            listener.onCouponSelected(dealTypeObj == null ? null : (CouponBean) dealTypeObj, false);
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
                // Any tap other than the backdrop or the close icon is a tap on an entry. Its tag
                // tells a coupon apart from the "no coupon" entry.
                confirmed = true;
                dismiss();
                Object dealTypeObj = v.getTag();
                noCouponSelected = dealTypeObj == null;
                selectedIndex = coupons.indexOf(dealTypeObj);
                if (listener != null) {
                    listener.onCouponSelected(dealTypeObj == null ? null : (CouponBean) dealTypeObj, true);
                }
                break;
        }
    }
}
