/*
 * A full-screen sheet that shows a product's coupons and activities, both taken from the
 * PromotionInfoBean passed to the constructor. Each coupon becomes a row with its amount, its
 * spend condition and its valid dates. Tapping the row hands that coupon to the listener and then
 * closes the popup. Each activity becomes a row with an icon loaded by ImageLoader and a title,
 * and a tap opens its topic address through QLink. The backdrop and the close icon only dismiss.
 */
package com.welrenor.cp.popup;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.welrenor.cp.R;
import com.welrenor.cp.image.UiUtils;
import com.welrenor.cp.net.payload.bean.ActivityBean;
import com.welrenor.cp.net.payload.bean.CouponBean;
import com.welrenor.cp.net.payload.bean.PromotionInfoBean;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.imageaware.ImageViewAware;
import com.qianka.framework.android.qlink.QLink;

import java.util.List;

public class PromotionInfoPopup extends BasePopup implements View.OnClickListener {
    private static final String TAG = PromotionInfoPopup.class.getSimpleName();

    public interface CouponPickListener {
        public void onCouponPicked(CouponBean coupon);
    }

    PromotionInfoBean info;
    List<CouponBean> coupons;
    List<ActivityBean> activities;
    LinearLayout mainLayout;
    LinearLayout couponLayout;
    LinearLayout activityLayout;
    CouponPickListener listener;

    public PromotionInfoPopup(Context context, PromotionInfoBean info) {
        super(context);

        this.info = info;
        inflateLayout(R.layout.popup_promotion);

        mainLayout = findView(R.id.llMain);
        couponLayout = findView(R.id.llCoupon);
        activityLayout = findView(R.id.llActivity);

        setWidth(LinearLayout.LayoutParams.MATCH_PARENT);
        setHeight(LinearLayout.LayoutParams.MATCH_PARENT);


        findView(R.id.ivClose).setOnClickListener(this);
        findView(R.id.topView).setOnClickListener(this);

        // Both lists are read once, here, and the rows are built immediately. A listener set later
        // is still seen, because the row click handlers read the field when they are clicked.
        coupons = info.getCoupon();
        activities = info.getActivity();

        populateCoupons();
        populateActivities();
    }

    private void populateCoupons() {
        couponLayout.removeAllViews();
        // Each coupon is inflated into its own row view. The final loop variable is captured by
        // the click handler, so each row reports its own coupon.
        for (final CouponBean coupon : coupons) {
            View itemView = LayoutInflater.from(context).inflate(R.layout.view_product_promotion_coupon, null);
            LinearLayout couponLimitLayout = (LinearLayout) itemView.findViewById(R.id.llCouponBean);
            TextView price = (TextView) itemView.findViewById(R.id.mTvPrice);
            TextView limit = (TextView) itemView.findViewById(R.id.tvMsg);
            TextView date = (TextView) itemView.findViewById(R.id.tvDate);


            // The amount shows free_pay as an integer string. The spend condition fills the string
            // resource with least_pay and free_pay, and the dates fill a second resource with the
            // start and end times.
            price.setText(UiUtils.floatToIntString(coupon.getFree_pay()));
            limit.setText(context.getString(R.string.cp_product_detail_promotion_coupon_pay, UiUtils.floatToIntString(coupon.getLeast_pay()), UiUtils.floatToIntString(coupon.getFree_pay())));
            date.setText(context.getString(R.string.cp_product_detail_promotion_coupon_from_to, coupon.getStart_time(), coupon.getEnd_time()));

            couponLimitLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The listener is notified before the popup is dismissed. With no listener
                    // set, the tap only closes the popup.
                    if (listener != null) {
                        listener.onCouponPicked(coupon);
                    }
                    dismiss();
                }
            });
            couponLayout.addView(itemView);
        }
    }

    private void populateActivities() {
        activityLayout.removeAllViews();
        for (final ActivityBean activity : activities) {
            View itemView = LayoutInflater.from(context).inflate(R.layout.view_product_promotion_activity, null);
            LinearLayout activityRow = (LinearLayout) itemView.findViewById(R.id.llActivity);
            ImageView icon = (ImageView) itemView.findViewById(R.id.ivActivityIcon);
            TextView title = (TextView) itemView.findViewById(R.id.tvActivityTitle);

            // The icon is loaded asynchronously into the row's ImageView, using the loading
            // options built around the default mipmap.
            ImageLoader.getInstance().displayImage(activity.getIcon(), new ImageViewAware(icon, false), UiUtils.getDisplayOptionsForLoading(R.mipmap.ic_default));
            title.setText(activity.getTitle());
            activityRow.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Rows with an empty or null topic address do nothing when tapped, and the
                    // popup stays open in every case.
                    if (!TextUtils.isEmpty(activity.getTopic_url())) {
                        QLink.getInstance().open(context, Uri.parse(activity.getTopic_url()));
                    }
                }
            });
            activityLayout.addView(itemView);
        }
    }

    public void setListener(CouponPickListener listener) {
        this.listener = listener;
    }

    @Override
    public void onClick(View view) {
        // Only the backdrop and the close icon route here. Coupon and activity rows use their own
        // anonymous listeners.
        switch (view.getId()) {
            case R.id.topView:
                dismiss();
                break;

            case R.id.ivClose:
                dismiss();
                break;

        }
    }
}
