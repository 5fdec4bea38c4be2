/*
 * Lists one warehouse's products in a pull-to-refresh list so the user can add items toward a
 * free-shipping threshold. loadProducts fetches pages into a list shared with the adapter.
 * Pull-down restarts from page 1 and pull-up fetches the next page. Tapping a product fetches its
 * detail and shows a SKU popup. The SKU and quantity the user confirms are posted by addToCart,
 * which then recomputes the shortfall hint. Every request subscribes on the IO scheduler and calls
 * back on the main thread.
 */
package com.welrenor.cp.activity;

import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.welrenor.cp.R;
import com.welrenor.cp.ToastUtil;
import com.welrenor.cp.adapter.ProductAdapter;
import com.welrenor.cp.base.BaseActivity;
import com.welrenor.cp.callback.OnItemClickListener;
import com.welrenor.cp.gui.ListItemClickHost;
import com.welrenor.cp.net.ResponseSubscriber;
import com.welrenor.cp.net.payload.CPEmptyPayload;
import com.welrenor.cp.net.payload.CPJoinShopPayload;
import com.welrenor.cp.net.payload.CPProductDetailPayload;
import com.welrenor.cp.net.payload.bean.CartBean;
import com.welrenor.cp.net.payload.bean.ItemInfoBean;
import com.welrenor.cp.net.payload.bean.ProductBean;
import com.welrenor.cp.popup.SkuPopup;
import com.qianka.framework.android.qlink.annotation.QLinkActivity;
import com.qianka.framework.android.qlink.annotation.QLinkExtra;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.Extra;
import org.androidannotations.annotations.ViewById;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

@EActivity
@QLinkActivity("joinCart")
public class CartJoinShopActivity extends BaseActivity implements PullToRefreshBase.OnRefreshListener2, ListItemClickHost.DialogListener, OnItemClickListener {

    @ViewById
    LinearLayout tabBar;

    @ViewById
    PullToRefreshListView productList;

    ListView listView;
    ProductAdapter productAdapter;
    /**
     * The same instance the adapter was built with; it is only cleared and appended to, so
     * notifyDataSetChanged picks up the changes.
     */
    private List<ProductBean> products;

    /**
     * Next page to request. It starts at 1 and only advances when a page returns items, so an
     * empty or failed page is requested again on the next pull-up.
     */
    int page = 1;

    @ViewById
    TextView warehouseName;

    @ViewById
    TextView freeShipHint;

    /**
     * Shortfall toward free shipping from the last page response, lowered by each add, so
     * addToCart can update the hint without another request.
     */
    int lackNum = 0;

    @QLinkExtra("warehouse_id")
    @Extra
    int warehouseId;

    private String skuId;
    private String skuName;

    SkuPopup skuDialog;
    private int selectedQuantity = 0;
    /**
     * Set when a product is tapped; buildCartBean reads it later, so it refers to the last product
     * tapped.
     */
    int productId = 0;

    /**
     * Retry label for the error view, read from resources once in initPush.
     */
    private String offRefreshText = "";

    @Override
    public void initPush() {
        super.initPush();

        listView = productList.getRefreshableView();
        // The list must exist before the adapter, since the adapter is handed this instance.
        products = new ArrayList<>();
        productAdapter = new ProductAdapter(this, products);
        listView.setAdapter(productAdapter);
        productList.setOnRefreshListener(this);
        productAdapter.setOnItemClickListener(this);

        warehouseName.setText("");
        offRefreshText = getString(R.string.cp_api_error_off_refresh);

        // The loading view covers the tab bar until one of the three load callbacks dismisses it.
        showLoading(tabBar);
        loadProducts();
    }

    @Override
    public void onItemClick(View view, int position) {
        showProductDetail(products.get(position));
    }

    void showProductDetail(final ProductBean productBean) {
        productId = productBean.getId();
        getApiService().getProductDetail(productId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResponseSubscriber<CPProductDetailPayload>() {
                    @Override
                    public void onSuccess(CPProductDetailPayload cpProductDetailPayload) {

                        // Replaces the detail response's item info with the title and single image
                        // of the tapped list bean before the popup reads it.
                        ItemInfoBean itemInfoBean = new ItemInfoBean();
                        itemInfoBean.setTitle(productBean.getTitle());
                        itemInfoBean.setImgs(new ArrayList<String>() {
                            {
                                add(productBean.getImg());
                            }
                        });

                        cpProductDetailPayload.setItem_info(itemInfoBean);

                        // Only one popup is kept; any earlier one is dismissed before it is
                        // replaced.
                        if (skuDialog != null) {
                            skuDialog.dismiss();
                        }

                        skuDialog = new SkuPopup(CartJoinShopActivity.this, cpProductDetailPayload, productId, false, false);
                        skuDialog.setOutsideTouchable(true);

                        skuDialog.setOnConfirmListener(new SkuPopup.OnConfirmListener() {
                            @Override
                            public void onSkuCacheSaved() {
                            }

                            @Override
                            public void onConfirm(String skuName, String skuId, int quantity) {
                                // The confirmed choice goes into fields because addToCart and
                                // buildCartBean read state, not parameters.
                                selectedQuantity = quantity;
                                CartJoinShopActivity.this.skuName = skuName;
                                CartJoinShopActivity.this.skuId = skuId;
                                addToCart();
                            }
                        });
                        skuDialog.showAtLocation(productList, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
                    }

                    @Override
                    public void onIoError(IOException e) {
                        ToastUtil.show(CartJoinShopActivity.this, R.string.cp_api_failed).show();
                    }

                    @Override
                    public void onFailure(String msg) {
                        ToastUtil.show(CartJoinShopActivity.this, msg).show();
                    }
                });
    }

    @Override
    public void onButtonClick(String hint) {
        // Retry from the error view reuses pull-down, so the list is cleared and loading restarts
        // at page 1. The null view is never read.
        onPullDownToRefresh(null);
    }

    @Click
    void onBackClick() {
        finish();
    }

    @Click
    void onCloseClick() {
        finish();
    }

    void loadProducts() {
        // The mode is reset to BOTH on every load because an empty result below switches it to
        // DISABLED.
        productList.setMode(PullToRefreshBase.Mode.BOTH);
        getApiService().getJoinShopProducts(warehouseId, page)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResponseSubscriber<CPJoinShopPayload>() {
                    @Override
                    public void onSuccess(CPJoinShopPayload cpJoinShopPayload) {
                        dismissLoading();
                        productList.onRefreshComplete();
                        if (cpJoinShopPayload.getProducts() != null && cpJoinShopPayload.getProducts().size() > 0) {
                            page++;
                            products.addAll(cpJoinShopPayload.getProducts());
                        }

                        warehouseName.setText(cpJoinShopPayload.getWarehouse_name());
                        lackNum = cpJoinShopPayload.getLack_num();
                        // cp_cart_free_buy is a format string filled with the shortfall count.
                        freeShipHint.setText(lackNum <= 0 ? getString(R.string.cp_cart_free_ship) : String.format(getString(R.string.cp_cart_free_buy), lackNum));

                        productAdapter.notifyDataSetChanged();

                        // The empty-state error appears only when nothing has loaded at all; a
                        // failed later page keeps the items already shown.
                        if (products.size() <= 0) {
                            productList.setMode(PullToRefreshBase.Mode.DISABLED);
                            showErrorWithCallback(CartJoinShopActivity.this, getString(R.string.detail_shop_empty), offRefreshText);
                        }
                    }

                    @Override
                    public void onIoError(IOException e) {
                        dismissLoading();
                        productList.onRefreshComplete();
                        ToastUtil.show(CartJoinShopActivity.this, R.string.cp_api_failed).show();
                        if (products.size() <= 0) {
                            productList.setMode(PullToRefreshBase.Mode.DISABLED);
                            showErrorWithCallback(CartJoinShopActivity.this, getString(R.string.cp_api_error_off), offRefreshText);
                        }
                    }

                    @Override
                    public void onFailure(String msg) {
                        dismissLoading();
                        productList.onRefreshComplete();
                        ToastUtil.show(CartJoinShopActivity.this, msg).show();
                        if (products.size() <= 0) {
                            productList.setMode(PullToRefreshBase.Mode.DISABLED);
                            showErrorWithCallback(CartJoinShopActivity.this, msg, offRefreshText);
                        }
                    }
                });
    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase refreshView) {
        // Clearing before the request leaves the list empty until page 1 returns.
        products.clear();
        productAdapter.notifyDataSetChanged();
        page = 1;
        loadProducts();
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase refreshView) {
        // page already points at the next page not yet loaded.
        loadProducts();
    }

    private void addToCart() {
        getApiService().addCart(buildCartBean())
                .subscribeOn(Schedulers.io()) // 指定 订阅(subscribe) 发生在 IO线程
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()) // 指定 Subscriber 的回调发生在主线程
                .subscribe(new ResponseSubscriber<CPEmptyPayload>() {
                    @Override
                    public void onIoError(IOException e) {
                        ToastUtil.show(getApplicationContext(), getString(R.string.http_net_error)).show();
                    }

                    @Override
                    public void onSuccess(CPEmptyPayload cpEmptyPayload) {
                        if (skuDialog != null) {
                            skuDialog.dismiss();
                        }

                        // Each add lowers lackNum, not below 0: lackNum 3 and quantity 2 give the
                        // buy-more text with 1, and 0 shows the free-ship text.
                        lackNum = Math.max(0, lackNum - selectedQuantity);
                        freeShipHint.setText(lackNum <= 0 ? getString(R.string.cp_cart_free_ship) : String.format(getString(R.string.cp_cart_free_buy), lackNum));

                        ToastUtil.show(getApplicationContext(), getString(R.string.cp_product_detail_add_to_cart_ok)).show();
                    }

                    @Override
                    public void onFailure(String message) {
                        ToastUtil.show(getApplicationContext(), message).show();
                    }
                });
    }

    private CartBean buildCartBean() {
        // The request carries exactly one selected product: sku_iid comes from the popup, delta
        // and quantity are both the chosen amount, and the product id is sent as a string.
        // action_time is the current time in milliseconds.
        CartBean cartBean = new CartBean();
        ProductBean productBean = new ProductBean();

        List<ProductBean> beanList = new ArrayList<>();

        productBean.setIs_selected(1);
        productBean.setSku_iid(skuId);
        productBean.setDelta(selectedQuantity);
        productBean.setQuantity(selectedQuantity);
        productBean.setProduct_id(String.valueOf(productId));

        beanList.add(productBean);

        cartBean.setProducts(beanList);
        cartBean.setAction_time(System.currentTimeMillis());

        return cartBean;
    }
}
