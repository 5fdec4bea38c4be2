/*
 * Shows the shopping cart: it loads the cart from the API service, renders it in a CPCartView and
 * keeps the bottom bar's total, selected count and action button in step with the user's
 * selection. CPCartView calls back through onCartChanged and onCheckedItemsChanged to rebuild the
 * selection state (selectedSkuIds, selectedCount, totalPrice), which updateSummary then shows. It
 * also calls onChangedItems, which pushes edits to the server. An edit toggle switches the action
 * button between checkout and deleteSelected, and cartSynced ties the update request to checkout,
 * which polls until the last update has ended.
 */
package com.welrenor.cp.fragment;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Handler;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.CheckedTextView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.welrenor.cp.LoadingDialog;
import com.welrenor.cp.R;
import com.welrenor.cp.ToastUtil;
import com.welrenor.cp.activity.CartPerOrderActivity_;
import com.welrenor.cp.activity.LoginActivity_;
import com.welrenor.cp.activity.ProductDetailActivity_;
import com.welrenor.cp.base.BaseFragment;
import com.welrenor.cp.callback.OnItemClickListener;
import com.welrenor.cp.gui.ListItemClickHost;
import com.welrenor.cp.image.UiUtils;
import com.welrenor.cp.net.ApiException;
import com.welrenor.cp.net.ResponseSubscriber;
import com.welrenor.cp.net.payload.CPCartPayload;
import com.welrenor.cp.net.payload.CPEmptyPayload;
import com.welrenor.cp.net.payload.bean.CartBean;
import com.welrenor.cp.net.payload.bean.ProductBean;
import com.welrenor.cp.viewgroup.CPCartView;
import com.qianka.framework.android.qlink.QLink;
import com.qianka.framework.android.qlink.annotation.QLinkFragment;

import java.io.IOException;
import java.util.List;

import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EFragment;
import org.androidannotations.annotations.FragmentArg;
import org.androidannotations.annotations.OnActivityResult;
import org.androidannotations.annotations.Receiver;
import org.androidannotations.annotations.ViewById;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

@QLinkFragment("cart")
@EFragment
public class CartFragment extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener, ListItemClickHost.DialogListener, OnItemClickListener, CPCartView.OnShopChangeListener {
    /**
     * Set in the constructor to the class name; it serves as the log tag and as the source passed
     * to the order screen.
     */
    private final String TAG;

    @ViewById
    SwipeRefreshLayout refreshLayout;

    @ViewById
    ImageView backIcon;

    @ViewById
    CheckedTextView editToggle;

    @ViewById
    TextView titleView;

    @ViewById
    TextView actionButton;

    @ViewById
    CheckedTextView selectAllBox;

    @ViewById
    CPCartView cartView;

    @ViewById
    TextView selectedCountView;

    @ViewById
    TextView priceView;

    @ViewById
    LinearLayout bottomBar;

    @ViewById
    TextView hintView;

    @ViewById
    TextView advantageHint;

    @ViewById
    LinearLayout advantageContainer;
    /**
     * Last payload from loadCart, put back into cartView when edit mode is left.
     */
    CPCartPayload cartPayload;
    /**
     * The three labels start empty and are read from resources in onViewsReady; onButtonClick
     * tells the error-view buttons apart by comparing against them.
     */
    private String refreshLabel;

    private String homeLabel;

    private String loginLabel;
    /**
     * Comma-separated SKU ids of the selected items, with no trailing comma; empty means nothing
     * is selected, which disables the action button.
     */
    String selectedSkuIds;

    @FragmentArg
    protected boolean showTitle;
    /**
     * False from the moment onChangedItems sends an update until that request ends in any way; it
     * starts true, so checkout proceeds at once when nothing was sent.
     */
    boolean cartSynced;
    float totalPrice;
    int selectedCount;
    private LoadingDialog loadingDialog;
    private Handler handler;
    /**
     * The running cart load, released when the view is destroyed.
     */
    Subscription cartSubscription;

    @Override
    public void onDestroyView() {
        if (cartSubscription != null) {
            cartSubscription.unsubscribe();
        }
        super.onDestroyView();
    }

    @Override
    public void onRefresh() {
        loadCart();
    }

    @Receiver(actions = "com.welrenor.cp.UPDATE_CART")
    void openHomeTab(Intent intent) {
        // Opens the first tab through QLink, the same target as the home label button.
        QLink.getInstance().open(getContext(), Uri.parse("kgcp://tabJumpService?index=0"));
    }

    @OnActivityResult(10001)
    void handleActivityResult(int resultCode) {
    }

    @Override
    public void onItemClick(View v, final int pos) {
        // A tap on the image opens the product's scheme intent with the image passed along, and
        // does nothing if QLink returns no intent; any other view opens the detail screen by
        // product id.
        if (v instanceof ImageView) {
            Intent intent = QLink.getInstance().getIntent(getContext(), cartView.getProducts().get(pos).getScheme());
            if (intent != null) {
                intent.putExtra("product_img", cartView.getProducts().get(pos).getImage());
                com.kogitune.activity_transition.ActivityTransitionLauncher.with((Activity) getContext()).from(v).launch(intent);
            }
        } else
            ProductDetailActivity_.intent(this).extra("product_id", Integer.valueOf(cartView.getProducts().get(pos).getProduct_id())).start();
    }

    @Override
    public void onButtonClick(String label) {
        // Labels are checked in the order home, refresh, login; an unmatched label does nothing.
        if (label.equals(homeLabel)) {
            QLink.getInstance().open(getContext(), Uri.parse("kgcp://tabJumpService?index=0"));
        } else if (label.equals(refreshLabel)) {
            loadCart();
        } else if (label.equals(loginLabel)) {
            // Request code 10001 routes the result to handleActivityResult; the cart itself is
            // reloaded by the following onResume once a token exists.
            LoginActivity_.newIntentBuilder(getActivity()).startForResult(10001);
        }
    }

    void showAdvantages(String data) {

        // Null leaves the current advantage rows untouched.
        if (data == null)
            return;
        Drawable ptDrawable = ContextCompat.getDrawable(getActivity(), R.mipmap.ic_point);
        // split drops trailing empty strings, so a string made only of ';' yields no entries and
        // takes the hint branch, while an empty string yields one empty entry. Example: "A;B"
        // makes two rows and hides the hint.
        String[] advantages = data.split(";");
        // Old rows are removed first so repeated loads don't stack them.
        advantageContainer.removeAllViews();
        int margin = UiUtils.dpToPx(getActivity(), 8);
        if (advantages.length > 0) {
            for (int x = 0; x < advantages.length; ++x) {
                TextView textView = new TextView(getActivity());
                advantageContainer.addView(textView);
                textView.setText(advantages[x]);
                textView.setPadding(margin, 0, margin, 0);
                textView.setCompoundDrawablePadding(margin);
                textView.setTextColor(ContextCompat.getColor(getActivity(), R.color.color_888888));
                textView.setGravity(Gravity.CENTER);
                textView.setSingleLine(true);
                textView.setMaxLines(1);
                textView.setEllipsize(TextUtils.TruncateAt.END);
                // Unit 1 is dip, so the text is 12 dp.
                textView.setTextSize(1, 12);
                textView.setCompoundDrawablesWithIntrinsicBounds(ptDrawable, null, null, null);
            }
            advantageHint.setVisibility(View.GONE);
        } else if (!TextUtils.isEmpty(data)) {
            advantageHint.setText(data);
        }
        // Visibility depends only on whether data is empty, not on how many rows were added.
        advantageContainer.setVisibility(TextUtils.isEmpty(data) ? View.GONE : View.VISIBLE);
    }

    @Override
    public void onCartChanged(List<ProductBean> list) {
        // Recomputes the selection state from scratch over the whole list. Invalid items
        // (is_invalid == 1) still count as selected for the select-all box but add nothing to
        // price, quantity or ids.
        totalPrice = 0;
        selectedCount = 0;
        selectedSkuIds = "";
        int itemCount = 0;
        int selectedItemCount = 0;
        for (int x = 0; x < list.size(); ++x) {
            final ProductBean bean = list.get(x);

            // itemCount counts invalid items only; when every item is invalid, including an empty
            // list where 0 == 0, the select-all box is hidden.
            if (bean.getIs_invalid() == 1)
                ++itemCount;

            if (bean.getIs_selected() != 0) {
                ++selectedItemCount;
                // Example: a selected valid item at 10.0 with quantity 2 adds 20.0 to the total
                // and 2 to the count, plus its SKU and a comma.
                totalPrice += bean.getIs_invalid() == 1 ? 0 : bean.getUnit_price() * bean.getQuantity();
                selectedCount += bean.getIs_invalid() == 1 ? 0 : bean.getQuantity();
                selectedSkuIds += bean.getIs_invalid() == 1 ? "" : (bean.getSku_iid() + ",");
            }

        }
        // Drops the trailing comma, so "11,12," becomes "11,12".
        selectedSkuIds = TextUtils.isEmpty(selectedSkuIds) ? "" : selectedSkuIds.substring(0, selectedSkuIds.length() - 1);
        // An empty list keeps the box as it is; otherwise the box is checked only when every item
        // is selected.
        selectAllBox.setChecked(list.size() > 0 ? selectedItemCount >= list.size() : selectAllBox.isChecked());
        selectAllBox.setVisibility(itemCount == list.size() ? View.GONE : View.VISIBLE);
        updateSummary();
    }

    @Override
    public void onChangedItems(final List<ProductBean> list) {
        // Nothing is sent for an empty list, so cartSynced keeps its value.
        if (list.size() > 0) {
            cartSynced = false;
            CartBean bean = new CartBean();
            bean.setProducts(list);
            // Time of this change in milliseconds.
            bean.setAction_time(System.currentTimeMillis());
            getApiService().updateCart(bean).subscribeOn(Schedulers.io())
                    .unsubscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new ResponseSubscriber<CPEmptyPayload>() {
                        // Every outcome, failure included, marks the cart as synced, so a waiting
                        // checkout goes on after a failed update too.
                        @Override
                        public void onSuccess(CPEmptyPayload payload) {
                            Log.e(TAG, "update cart success");
                            cartSynced = true;
                        }

                        @Override
                        public void onIoError(IOException e) {
                            Log.e(TAG, "update cart failed");
                            cartSynced = true;
                        }

                        @Override
                        public void onFailure(String message) {
                            ToastUtil.show(getActivity(), message).show();
                            cartSynced = true;
                        }
                    });
        }
    }

    @Override
    public void onCheckedItemsChanged(final List<ProductBean> list) {
        // Works like onCartChanged but is driven by isCheck and has no invalid-item filter;
        // totalPrice is left as it was.
        selectedSkuIds = "";
        selectedCount = 0;
        int selectedItemCount = 0;
        for (int x = 0; x < list.size(); ++x) {
            final ProductBean bean = list.get(x);
            if (bean.isCheck()) {
                selectedCount += bean.getQuantity();
                selectedSkuIds += bean.getSku_iid() + ",";
                ++selectedItemCount;
            }
        }
        selectedSkuIds = TextUtils.isEmpty(selectedSkuIds) ? "" : selectedSkuIds.substring(0, selectedSkuIds.length() - 1);
        selectAllBox.setChecked(list.size() > 0 ? selectedItemCount >= list.size() : selectAllBox.isChecked());
        updateSummary();
    }

    @Override
    public void onViewsReady() {
        super.onViewsReady();
        showLoading(bottomBar);
        // Created here and shown at once; checkout uses it without a null check, so it must not
        // run before this point.
        loadingDialog = new LoadingDialog(getActivity());
        loadingDialog.show();
        backIcon.setVisibility(showTitle ? View.VISIBLE : View.GONE);
        refreshLabel = getString(R.string.cp_api_error_off_refresh);
        homeLabel = getString(R.string.cp_cart_go_home);
        loginLabel = getString(R.string.user_login);
        editToggle.setText(R.string.cp_cart_edit);
        titleView.setText(R.string.cp_cart_title);
        cartView.setOnShopChangeListener(this);
        cartView.setOnIconClickListener(this);
        refreshLayout.setOnRefreshListener(this);
        // Shows zero totals and a disabled action button, since no SKU is selected yet.
        updateSummary();
    }

    @Click
    void onEditClick() {
        // The checked state of editToggle is the edit-mode flag used throughout the class.
        if (!editToggle.isChecked())
            enterEditMode();
        else
            exitEditMode();
    }

    void enterEditMode() {
        // Clears the selection so edit mode starts with nothing chosen and a disabled delete
        // button; pull-to-refresh stays off until exitEditMode turns it back on.
        selectedSkuIds = "";
        selectedCount = 0;
        totalPrice = 0;
        editToggle.setChecked(true);
        editToggle.setText(R.string.cp_cart_edit_ok);
        actionButton.setText(R.string.cp_cart_edit_del);
        selectedCountView.setText(String.format(getString(R.string.cp_cart_edit_select), selectedCount));
        priceView.setVisibility(View.INVISIBLE);
        selectAllBox.setChecked(false);
        selectAllBox.setVisibility(View.VISIBLE);
        cartView.setEditMode(true);
        refreshLayout.setEnabled(false);
        updateSummary();
    }

    void exitEditMode() {
        editToggle.setChecked(false);
        editToggle.setText(R.string.cp_cart_edit);
        actionButton.setText(R.string.cp_cart_order);
        priceView.setVisibility(View.VISIBLE);
        selectAllBox.setChecked(false);
        cartView.setEditMode(false);
        // Puts the last loaded payload back into cartView; selectedSkuIds is not reset here.
        cartView.setPayload(cartPayload);
        refreshLayout.setEnabled(true);
    }

    @Click
    void onActionClick() {
        // In edit mode the action button deletes; otherwise it orders.
        if (editToggle.isChecked())
            deleteSelected();
        else
            checkout();
    }

    @Click
    void onSelectAllClick() {
        // The box is flipped first, and cartView is then told the new state.
        selectAllBox.setChecked(!selectAllBox.isChecked());
        cartView.selectAll(selectAllBox.isChecked());
    }

    void loadCart() {
        // A new load replaces the running one, so the field always holds the load to release.
        if (cartSubscription != null) {
            cartSubscription.unsubscribe();
        }
        cartSubscription = getApiService().getCart()
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResponseSubscriber<CPCartPayload>() {
                    @Override
                    public void onSuccess(CPCartPayload payload) {
                        dismissLoading();
                        if (refreshLayout != null)
                            refreshLayout.setRefreshing(false);
                        // An empty cart hides editing and offers the home button; the payload is
                        // still stored and shown below.
                        if (payload.getBlocks().size() <= 0) {
                            editToggle.setVisibility(View.GONE);
                            showErrorWithCallback(CartFragment.this,
                                    getString(R.string.cp_cart_empty), homeLabel);
                        } else {
                            editToggle.setVisibility(View.VISIBLE);
                        }
                        if (loadingDialog != null)
                            loadingDialog.dismiss();
                        selectAllBox.setChecked(false);
                        cartPayload = payload;
                        cartView.setPayload(payload);
                        showAdvantages(payload.getAdvantage_info());
                    }

                    @Override
                    public void onIoError(IOException e) {
                        dismissLoading();
                        if (refreshLayout != null)
                            refreshLayout.setRefreshing(false);
                        ToastUtil.show(getActivity(), getString(R.string.http_net_error)).show();
                        if (loadingDialog != null)
                            loadingDialog.dismiss();
                        advantageContainer.setVisibility(View.GONE);
                        // On a network error the retry offer uses refreshLabel, which
                        // onButtonClick maps back to loadCart.
                        showLoadingWithCallback(CartFragment.this, getString(R.string.cp_api_error_off), refreshLabel);
                        editToggle.setVisibility(View.GONE);
                    }

                    @Override
                    public void onFailure(String message) {
                        dismissLoading();
                        if (refreshLayout != null)
                            refreshLayout.setRefreshing(false);
                        ToastUtil.show(getActivity(), message).show();
                        if (loadingDialog != null)
                            loadingDialog.dismiss();
                        advantageContainer.setVisibility(View.GONE);
                        showErrorWithCallback(CartFragment.this, message, refreshLabel);
                        editToggle.setVisibility(View.GONE);
                    }

                    @Override
                    public void onApiError(String message, int code) {
                        // Runs the base handling first; code 40100 also swaps in an error view
                        // whose button leads to login.
                        super.onApiError(message, code);
                        if (loadingDialog != null)
                            loadingDialog.dismiss();
                        if (code == ApiException.NOT_LOGGED_IN) {
                            advantageContainer.setVisibility(View.GONE);
                            showErrorWithCallback(CartFragment.this, message, loginLabel);
                        }
                    }
                });
    }

    public void deleteSelected() {
        // With nothing selected, a hint is shown instead of calling the server.
        if (TextUtils.isEmpty(selectedSkuIds)) {
            ToastUtil.show(getActivity(), R.string.cp_cart_check).show();
        } else {
            if (loadingDialog != null)
                loadingDialog.show();
            getApiService().deleteCart(selectedSkuIds).subscribeOn(Schedulers.io())
                    .unsubscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new ResponseSubscriber<CPEmptyPayload>() {
                        @Override
                        public void onSuccess(CPEmptyPayload payload) {
                            Log.e(TAG, "update cart success");
                            ToastUtil.show(getActivity(), R.string.cp_cart_del_ok).show();
                            // When the number of deleted ids equals the product count, edit mode
                            // is left through onEditClick, which exits because editToggle is still
                            // checked. Example: 3 products and ids "1,2,3" split into 3. Either
                            // way the cart is reloaded.
                            if (cartView.getProducts().size() == selectedSkuIds.split(",").length)
                                onEditClick();
                            loadCart();
                        }

                        @Override
                        public void onIoError(IOException e) {
                            Log.e(TAG, "update cart failed");
                            ToastUtil.show(getActivity(), R.string.cp_api_failed).show();
                            if (loadingDialog != null)
                                loadingDialog.dismiss();
                        }

                        @Override
                        public void onFailure(String message) {
                            ToastUtil.show(getActivity(), message).show();
                            if (loadingDialog != null)
                                loadingDialog.dismiss();
                        }
                    });
        }
    }

    public void checkout() {
        if (TextUtils.isEmpty(selectedSkuIds)) {
            ToastUtil.show(getActivity(), R.string.cp_cart_buy).show();
        } else {
            loadingDialog.show();
            // While an update is still running, no order is requested; checkUpdateRunnable
            // rechecks every 100 ms and calls checkout again once the update ends.
            if (!cartSynced) {
                handler.postDelayed(checkUpdateRunnable, 100);
            } else {
                // The order request is sent with null, and the returned payload opens the order
                // screen with type 2 and request code 1001.
                getApiService().getCartOrder(null).subscribeOn(Schedulers.io())
                        .unsubscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new ResponseSubscriber<CPCartPayload>() {
                            @Override
                            public void onSuccess(CPCartPayload payload) {
                                Log.e(TAG, "update cart success");
                                CartPerOrderActivity_.intentBuilder(getActivity())
                                        .setBuyFrom(2).setBuy(payload).setFrom(TAG)
                                        .startForResult(1001);
                                loadingDialog.dismiss();
                            }

                            @Override
                            public void onIoError(IOException e) {
                                Log.e(TAG, "update cart failed");
                                ToastUtil.show(getActivity(), R.string.cp_api_failed).show();
                                loadingDialog.dismiss();
                            }

                            @Override
                            public void onFailure(String message) {
                                ToastUtil.show(getActivity(), message).show();
                                loadingDialog.dismiss();
                            }
                        });
            }
        }
    }

    // Retries checkout once the pending cart update has finished
    Runnable checkUpdateRunnable = new Runnable() {
        @Override
        public void run() {
            // removeCallbacks drops any other queued copy before checkout is re-entered, which
            // then finds cartSynced true and goes straight to the order request; otherwise polling
            // continues every 100 ms.
            if (cartSynced) {
                handler.removeCallbacks(this);
                checkout();
            } else
                handler.postDelayed(this, 100);
        }
    };

    /**
     * Sets every default before the views exist. The Handler binds to the looper of the
     * constructing thread, which is where checkUpdateRunnable later runs.
     */
    public CartFragment() {
        this.TAG = CartFragment.class.getName();
        this.refreshLabel = "";
        this.homeLabel = "";
        this.loginLabel = "";
        this.selectedSkuIds = "";
        this.showTitle = false;
        this.cartSynced = true;
        this.totalPrice = 0.0f;
        this.selectedCount = 0;
        this.handler = new Handler();
    }

    /**
     * Formats the price and count into their resource strings; the action button is enabled and
     * dark only while selectedSkuIds is non-empty.
     */
    public void updateSummary() {
        priceView.setText(String.format(getString(R.string.cp_cart_price),
                totalPrice));
        selectedCountView.setText(String.format(getString(R.string.cp_cart_edit_select), selectedCount));
        actionButton.setEnabled(!TextUtils.isEmpty(selectedSkuIds));
        actionButton.setBackgroundResource(TextUtils.isEmpty(selectedSkuIds)
                ? R.color.color_9b9b9b : R.color.color_3a3a3a);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads on every resume, but only when a stored token exists; without one nothing is
        // requested here.
        if (prefs.token().exists())
            loadCart();
    }

    @Click
    void onBackClick() {
        getActivity().finish();
    }
}
