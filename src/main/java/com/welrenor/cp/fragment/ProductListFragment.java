/*
 * Shows a two-column grid of products for one category and sub-category, fetched page by page from
 * the API service. onViewsReady builds the grid and the adapter. onRefresh resets the page to 1
 * and reloads with clearing, while onLoadMore asks for the current page without clearing. Both go
 * through loadProducts, whose subscriber runs on the main thread and updates the shared products
 * list, page counter, empty view and message text. The refresh layout and loading dialog are
 * handed in through the setters and are stopped on every outcome; after a non-empty page,
 * checkLoadMoreState decides whether the grid may ask for more.
 */
package com.welrenor.cp.fragment;

import android.graphics.Rect;
import android.os.Handler;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.GridLayoutManager;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.xrecyclerview.XRecyclerView;
import com.welrenor.cp.LoadingDialog;
import com.welrenor.cp.R;
import com.welrenor.cp.ToastUtil;
import com.welrenor.cp.adapter.ProductListAdapter;
import com.welrenor.cp.base.BaseFragment;
import com.welrenor.cp.image.UiUtils;
import com.welrenor.cp.net.ResponseSubscriber;
import com.welrenor.cp.net.payload.CPProductListPayload;
import com.welrenor.cp.net.payload.bean.ProductBean;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EFragment;
import org.androidannotations.annotations.FragmentArg;
import org.androidannotations.annotations.ViewById;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

@EFragment
public class ProductListFragment extends BaseFragment implements XRecyclerView.LoadingListener {

    @ViewById
    XRecyclerView recyclerView;

    @ViewById
    TextView messageView;

    @ViewById
    Button retryButton;

    @ViewById
    protected View emptyView;

    ProductListAdapter adapter;

    /**
     * Backing list shared with the adapter; it is created in onViewsReady, so it stays null until
     * the views exist.
     */
    List<ProductBean> products;

    /**
     * Next page to request. onRefresh resets it to 1, and it advances only when a page comes back
     * non-empty, so a failed or empty load asks for the same page again.
     */
    int page = 1;

    @FragmentArg
    public int categoryId = 0;

    @FragmentArg
    public int subCategoryId = 0;


    private SwipeRefreshLayout refreshLayout;

    /**
     * Returns the value just stored, since an assignment expression yields the assigned value.
     */
    public SwipeRefreshLayout setRefreshLayout(SwipeRefreshLayout refreshLayout) {
        return this.refreshLayout = refreshLayout;
    }

    private LoadingDialog loadingDialog;

    /**
     * The running product request, released when the view is destroyed.
     */
    Subscription productSubscription;

    @Override
    public void onDestroyView() {
        if (productSubscription != null) {
            productSubscription.unsubscribe();
        }
        super.onDestroyView();
    }

    public LoadingDialog setLoadingDialog(LoadingDialog loadingDialog) {
        return this.loadingDialog = loadingDialog;
    }

    @Click
    void onRetryClick() {
        // The dialog is used without a null check here, so setLoadingDialog must have been called
        // before the retry button can be pressed; the retry keeps the current page value.
        loadingDialog.show();
        loadProducts(true);
    }

    public void updateCategory(int category, int subCategory) {
        // The new ids are only taken over when nothing is loaded yet (list null or empty); with
        // products already shown, the call just dismisses the dialog and keeps the current list.
        boolean isChange = products == null || products.size() <= 0;
        if (!isChange) {
            loadingDialog.dismiss();
            return;
        }
        this.categoryId = category;
        this.subCategoryId = subCategory;
        // While the views are not bound, only the ids are stored and nothing is fetched.
        if (recyclerView != null)
            onRefresh();
    }


    public void loadProducts(final boolean refresh) {
        // Hidden while the request runs; each outcome then decides again whether to show it.
        emptyView.setVisibility(View.GONE);
        // A new request replaces the running one, so the field always holds the request to release.
        if (productSubscription != null) {
            productSubscription.unsubscribe();
        }
        // The arguments are the category, sub-category and page counter; the request runs on an IO
        // thread and the callbacks on the main thread, where views may be touched.
        productSubscription = getApiService().getProductList(categoryId, this.subCategoryId, page, "2016-11-4")
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResponseSubscriber<CPProductListPayload>() {
                    @Override
                    public void onSuccess(CPProductListPayload payload) {
                        // Clearing happens only on success, so a failed refresh leaves the old
                        // rows visible.
                        if (refresh) {
                            products.clear();
                            adapter.notifyDataSetChanged();
                        }
                        messageView.setText(R.string.detail_shop_empty);
                        if (refreshLayout != null)
                            refreshLayout.setRefreshing(false);
                        if (loadingDialog != null)
                            loadingDialog.dismiss();
                        // An empty page ends paging at once, while a non-empty one advances page,
                        // appends the rows and lets checkLoadMoreState choose the footer state.
                        if (payload.getProducts().size() > 0) {
                            page++;
                            products.addAll(payload.getProducts());
                            checkLoadMoreState();
                        } else {
                            recyclerView.refreshCompleteNoMore();
                        }
                        emptyView.setVisibility(products.size() > 0 ? View.GONE : View.VISIBLE);
                        adapter.notifyDataSetChanged();

                    }

                    @Override
                    public void onIoError(IOException e) {
                        if (loadingDialog != null)
                            loadingDialog.dismiss();
                        recyclerView.refreshComplete();
                        ToastUtil.show(getContext(), getString(R.string.http_net_error)).show();
                        messageView.setText(R.string.cp_api_error_off);
                        if (refreshLayout != null)
                            refreshLayout.setRefreshing(false);
                        // Existing rows stay shown on error; the empty view appears only when
                        // nothing is loaded.
                        if (products.size() <= 0)
                            emptyView.setVisibility(View.VISIBLE);

                    }

                    @Override
                    public void onFailure(String message) {
                        if (loadingDialog != null)
                            loadingDialog.dismiss();
                        if (refreshLayout != null)
                            refreshLayout.setRefreshing(false);
                        recyclerView.refreshComplete();
                        ToastUtil.show(getContext(), message).show();
                        messageView.setText(message);
                        if (products.size() <= 0)
                            emptyView.setVisibility(View.VISIBLE);

                    }
                });
    }

    @Override
    public void onViewsReady() {
        super.onViewsReady();
        recyclerView.setLayoutManager(new GridLayoutManager(getActivity(), 2));
        recyclerView.setRefreshProgressStyle(22);
        recyclerView.setLoadingMoreProgressStyle(7);
        recyclerView.setArrowImageView(R.mipmap.iconfont_downgrey);
        // The adapter keeps this same list instance, so rows change through clear/addAll followed
        // by notifyDataSetChanged. Pull-to-refresh on the grid is off, so onRefresh runs only when
        // called from outside, such as by updateCategory.
        adapter = new ProductListAdapter(getContext(), products = new ArrayList<ProductBean>());
        recyclerView.setPullRefreshEnabled(false);
        recyclerView.setLoadingListener(this);
        recyclerView.setAdapter(adapter);
    }

    // Stops loading more when the loaded rows do not fill the screen yet
    void checkLoadMoreState() {
        // The 200 ms delay lets the grid lay out the rows that onSuccess adds just before
        // notifyDataSetChanged, so the child count and heights read below are current.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                int childCount = recyclerView.getChildCount();
                int firstItemHeight = childCount > 1 ? recyclerView.getChildAt(1).getMeasuredHeight() : 0;
                int screenHeight = UiUtils.getScreenHeight(getContext());
                Rect rect = new Rect();
                // The grid's place in the window, so its top counts from the top of the screen.
                recyclerView.getGlobalVisibleRect(rect);
                // Estimates content height as rows of child 1's height: two children are left out,
                // and the rest are rounded up to pairs for the two columns. Example: 7 children,
                // 300 px rows, top 200 and screen 1920 give 3 rows, and 900 + 200 = 1100 < 1920,
                // so no more pages are requested; otherwise the load-more footer is just reset.
                if (firstItemHeight * ((childCount - 2) / 2 + (childCount - 2) % 2) + rect.top < screenHeight) {
                    recyclerView.refreshCompleteNoMore();
                } else {
                    recyclerView.refreshComplete();
                }
            }
        }, 200);
    }

    @Override
    public void onLoadMore() {
        loadProducts(false);
    }

    @Override
    public void onRefresh() {
        // Starts over from the first page; the refresh flag makes loadProducts clear the list once
        // the answer arrives.
        page = 1;
        loadProducts(true);
    }
}
