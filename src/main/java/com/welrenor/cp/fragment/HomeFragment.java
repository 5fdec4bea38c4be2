/*
 * Shows a home screen: it loads one home payload from the API service and draws a top banner, a
 * two-column grid of manufacturer tiles and a product list inside a pull-to-refresh scroll view.
 * onViewsReady runs once the views are bound. It sets up the scroll view, the listeners and the
 * loading dialog, then starts the first load, and pull-to-refresh calls the same loadHomeData
 * again. Every response path runs hideLoading on the main thread first. A non-null payload is then
 * stored in the payload field, which showTopImages, showManufacturers and showProducts all read,
 * so they must run only after it is set. Scroll changes show or hide a second, floating top bar
 * separately from the data.
 */
package com.welrenor.cp.fragment;

import android.net.Uri;
import android.util.Log;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshScrollView;
import com.welrenor.cp.LoadingDialog;
import com.welrenor.cp.R;
import com.welrenor.cp.ToastUtil;
import com.welrenor.cp.base.BaseFragment;
import com.welrenor.cp.image.UiUtils;
import com.welrenor.cp.net.ResponseSubscriber;
import com.welrenor.cp.net.payload.CPHomePayload;
import com.welrenor.cp.net.payload.bean.ManufacturersBean;
import com.welrenor.cp.viewgroup.CPProductLayout;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.imageaware.ImageViewAware;
import com.qianka.framework.android.qlink.QLink;
import com.qianka.framework.android.qlink.annotation.QLinkFragment;

import java.io.IOException;
import java.util.List;

import org.androidannotations.annotations.EFragment;
import org.androidannotations.annotations.ViewById;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * The fragment is its own scroll listener and refresh listener, so onViewsReady registers this for
 * both.
 */
@EFragment
@QLinkFragment("home")
public class HomeFragment extends BaseFragment implements ViewTreeObserver.OnScrollChangedListener, PullToRefreshBase.OnRefreshListener {

    public static final String TAG = HomeFragment.class.getSimpleName();

    @ViewById
    FrameLayout mainLayout;

    @ViewById
    LinearLayout topLayout;
    @ViewById
    ImageView topImage;
    @ViewById
    LinearLayout topMoveLayout;
    @ViewById
    ImageView topMoveImage;

    @ViewById
    PullToRefreshScrollView refreshScrollView;
    @ViewById
    LinearLayout manufacturersLayout;
    @ViewById
    CPProductLayout productsLayout;

    @ViewById
    View emptyView;

    @ViewById
    LinearLayout bottomLayout;

    /**
     * Scroll offset in pixels, as getScrollY reports it, past which the floating bar appears. It
     * is set in onViewsReady and not before.
     */
    int scrollThreshold;

    /**
     * The inner ScrollView held by the pull-to-refresh wrapper. Its getScrollY, not the wrapper's,
     * drives onScrollChanged.
     */
    ScrollView scrollView;

    LoadingDialog loadingDialog;

    Subscription homeSubscription;

    /**
     * Last non-null home payload. It stays null until the first success, and failed loads never
     * clear it, so earlier content stays on screen.
     */
    CPHomePayload payload;

    @Override
    public void onViewsReady() {
        super.onViewsReady();

        scrollThreshold = 150;
        // The wrapper only hosts the scrolling child, so the child is fetched here for reading
        // scroll offsets.
        scrollView = refreshScrollView.getRefreshableView();
        refreshScrollView.setOnRefreshListener(this);
        loadingDialog = LoadingDialog.create(getContext(), "");

        // A ViewTreeObserver scroll listener fires when anything in the view tree scrolls, so
        // scrolling of the inner ScrollView also reaches onScrollChanged.
        refreshScrollView.getViewTreeObserver().addOnScrollChangedListener(this);
        loadHomeData();
    }

    @Override
    public void onDestroyView() {
        if (refreshScrollView != null) {
            refreshScrollView.getViewTreeObserver().removeOnScrollChangedListener(this);
        }
        if (homeSubscription != null) {
            homeSubscription.unsubscribe();
            homeSubscription = null;
        }
        super.onDestroyView();
    }

    public void loadHomeData() {
        Log.d(TAG, "getHomeData");
        // The request runs on the io scheduler and the callbacks run on the main thread, so every
        // callback can touch views directly.
        if (homeSubscription != null) {
            homeSubscription.unsubscribe();
        }
        homeSubscription = getApiService().getHomeData()
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResponseSubscriber<CPHomePayload>() {
                    @Override
                    public void onSuccess(CPHomePayload payload) {
                        // hideLoading runs before the null check in showHomeData, so the refresh
                        // spinner stops even when the payload is null.
                        hideLoading();
                        showHomeData(payload);
                    }

                    @Override
                    public void onIoError(IOException ioError) {
                        hideLoading();
                        // On a network error only the resource message is shown, and views from an
                        // earlier success are left as they are.
                        ToastUtil.show(getContext(), getString(R.string.http_net_error)).show();
                    }

                    @Override
                    public void onFailure(String error) {
                        hideLoading();
                        // The server's error text is shown as it arrives, and the previous content
                        // stays.
                        ToastUtil.show(getContext(), error).show();
                    }
                });
    }

    // Ends every loading state; the empty view stays visible until data arrives
    private void hideLoading() {
        loadingDialog.dismiss();
        dismissLoading();
        // Ends the pull-to-refresh spinner, which the user's drag gesture started.
        refreshScrollView.onRefreshComplete();
        if (payload == null) {
            emptyView.setVisibility(View.VISIBLE);
        }
    }

    public void showHomeData(CPHomePayload payload) {
        // With a null payload nothing is drawn, and the empty view stays as hideLoading left it.
        if (payload != null) {
            this.payload = payload;
            emptyView.setVisibility(View.GONE);
            showTopImages();
            showManufacturers();
            showProducts();
        }
    }

    public void showTopImages() {
        // The top bar loads getTop_img and the moving bar getMove_top_img; each bar shows its own
        // icon until its image arrives.
        ImageLoader.getInstance().displayImage(payload.getTop_img(), new ImageViewAware(topImage, false), UiUtils.getDisplayOptionsForLoading(R.mipmap.ic_home_top), null);
        ImageLoader.getInstance().displayImage(payload.getMove_top_img(), new ImageViewAware(topMoveImage, false), UiUtils.getDisplayOptionsForLoading(R.mipmap.ic_home_topmove), null);
    }

    public void showManufacturers() {
        // The old rows are removed first, so a refresh does not add duplicates; a null or empty
        // list then leaves the section blank.
        manufacturersLayout.removeAllViews();
        final List<ManufacturersBean> manufacturers = payload.getManufacturers();
        if(manufacturers == null || manufacturers.size()==0){
            return;
        }

        LinearLayout childLayout = null;
        // Each tile gets half the container's measured width; for example, a 720 px container
        // gives 360 px tiles.
        int w = manufacturersLayout.getMeasuredWidth()/2;

        // Two manufacturers per row; the last entry is the "view more" tile
        for (int i=0;i<manufacturers.size();i++){
            final ManufacturersBean manufacturer = manufacturers.get(i);
            View childView = View.inflate(getContext(), R.layout.view_home_manufacturer, null);
            View viewRight = (View)childView.findViewById(R.id.drRight);
            ImageView ivImg = (ImageView)childView.findViewById(R.id.ivImg);
            TextView tvName = (TextView)childView.findViewById(R.id.tvName);
            TextView tvDesc = (TextView)childView.findViewById(R.id.tvDesc);
            FrameLayout viewMain = (FrameLayout)childView.findViewById(R.id.flMain);

            viewMain.setLayoutParams(new FrameLayout.LayoutParams(w, LinearLayout.LayoutParams.WRAP_CONTENT));

            // An even index opens a new horizontal row. With 5 entries the rows hold indexes 0–1,
            // 2–3 and 4, and only the left-hand tiles make drRight visible.
            if (i%2==0) {
                childLayout = new LinearLayout(getContext());
                childLayout.setOrientation(LinearLayout.HORIZONTAL);
                childLayout.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
                manufacturersLayout.addView(childLayout);
                viewRight.setVisibility(View.VISIBLE);
            }

            DisplayImageOptions displayImageOptions;
            // Every entry except the last gets its name, its description and the default
            // placeholder. The last one (index 4 of 5) keeps the layout's own texts and uses the
            // view-more image for both the loading and the empty state.
            if (i+1!=manufacturers.size()) {
                tvName.setText(manufacturer.getName());
                tvDesc.setText(manufacturer.getDesc());
                displayImageOptions = UiUtils.getDisplayOptionsForLoadingAndEmpty(R.mipmap.ic_default, R.mipmap.ic_default);
            } else {
                displayImageOptions = UiUtils.getDisplayOptionsForLoadingAndEmpty(R.mipmap.ic_home_viewmore, R.mipmap.ic_home_viewmore);
            }

            // Every tile, including the view-more one, still loads the manufacturer's img URL.
            ImageLoader.getInstance().displayImage(manufacturer.getImg(), new ImageViewAware(ivImg, false), displayImageOptions, null);
            childView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Each listener holds its own final manufacturer, so a tap opens that entry's
                    // url through QLink.
                    QLink.getInstance().open(getContext(), Uri.parse(manufacturer.getUrl()));
                }
            });
            // childLayout is never null here, because index 0 always creates the first row.
            childLayout.addView(childView);
        }
    }

    public void showProducts() {
        productsLayout.setProducts(payload.getProducts(), true);
    }

    @Override
    public void onRefresh(PullToRefreshBase refreshView) {
        // A refresh repeats the whole load and shows no dialog; the spinner is cleared in
        // hideLoading.
        loadHomeData();
    }

    // Shows the floating top bar once the content is scrolled past the threshold
    @Override
    public void onScrollChanged() {
        // The comparisons are strict, so at exactly 150 neither branch fires and the bar keeps its
        // state. Scrolling to 151 shows it and going back to 149 hides it. The visibility checks
        // stop repeated setVisibility calls on every scroll event.
        if(scrollView.getScrollY() > scrollThreshold && topMoveLayout.getVisibility() == View.GONE){
            topMoveLayout.setVisibility(View.VISIBLE);
        }
        if(scrollView.getScrollY() < scrollThreshold && topMoveLayout.getVisibility() == View.VISIBLE){
            topMoveLayout.setVisibility(View.GONE);
        }
    }
}
