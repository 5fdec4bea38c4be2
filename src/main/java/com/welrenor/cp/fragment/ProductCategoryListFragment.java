/*
 * Shows one category's products as swipeable pages, one per sub-category, with a horizontal tab
 * strip above them. onViewsReady builds the strip over an empty categories list and calls
 * loadProductList. The first success that carries sub-categories fills that list and calls
 * setupPager, which makes one ProductListFragment per tab. Tab taps, page swipes and the delayed
 * first selection all lead to selectCategory. It updates currentIndex, categoryId and
 * subCategoryId from the tab's url and tells that page to load. The loading dialog and the
 * swipe-refresh layout are shared with every page, and the sticky layout's offset decides whether
 * swipe-refresh is on.
 */
package com.welrenor.cp.fragment;

import android.graphics.Rect;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.welrenor.cp.LoadingDialog;
import com.welrenor.cp.R;
import com.welrenor.cp.ToastUtil;
import com.welrenor.cp.adapter.CategoryAdapter;
import com.welrenor.cp.adapter.FragmentTabAdapter;
import com.welrenor.cp.base.BaseFragment;
import com.welrenor.cp.callback.OnItemClickListener;
import com.welrenor.cp.gui.StickyLayout;
import com.welrenor.cp.net.ResponseSubscriber;
import com.welrenor.cp.net.payload.CPProductListPayload;
import com.qianka.framework.android.qlink.annotation.QLinkExtra;
import com.qianka.framework.android.qlink.annotation.QLinkFragment;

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
@QLinkFragment("productCategoryList")
public class ProductCategoryListFragment extends BaseFragment implements ViewPager.OnPageChangeListener, SwipeRefreshLayout.OnRefreshListener, OnItemClickListener {

    /**
     * Filled from the category_id argument, defaulting to 0. selectCategory later overwrites it
     * with the id from the chosen tab's url.
     */
    @QLinkExtra("category_id")
    @FragmentArg
    int categoryId = 0;

    /**
     * Starts as the sub_category_id argument, which the first request sends. Later
     * selectCategory overwrites it from tab urls.
     */
    @QLinkExtra("sub_category_id")
    @FragmentArg
    public int subCategoryId = 0;

    @ViewById
    View emptyView;
    @ViewById
    TextView exceptionMessage;
    @ViewById
    ViewPager viewPager;
    @ViewById
    RecyclerView recyclerView;
    @ViewById
    TextView titleText;
    @ViewById
    ImageView backImage;
    @ViewById
    SwipeRefreshLayout swipeRefresh;
    @ViewById
    StickyLayout stickyLayout;

    /**
     * Chooses whether the back image is shown; it defaults to hidden.
     */
    @FragmentArg
    protected boolean showBack = false;

    CategoryAdapter categoryAdapter;
    FragmentTabAdapter pagerAdapter;
    /**
     * This list is handed to CategoryAdapter while it is still empty and is later filled in place
     * rather than replaced. It is filled only once.
     */
    List<CPProductListPayload.CategoriesBean> categories;
    public LoadingDialog loadingDialog;
    /**
     * One page fragment per category, in the same order, so an index into categories matches an
     * index here.
     */
    List<Fragment> fragments;

    /**
     * Index of the selected page. setupPager sets it from is_selected, selectCategory updates it,
     * and onRefresh uses it to choose which page refreshes.
     */
    int currentIndex = 0;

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

    @Override
    public void onViewsReady() {
        super.onViewsReady();

        loadingDialog = LoadingDialog.create(getActivity(), "");
        // The dialog is shown before the first request, and each response callback dismisses it.
        loadingDialog.show();

        backImage.setVisibility(showBack?View.VISIBLE:View.GONE);
        titleText.setText("");
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        recyclerView.setLayoutManager(linearLayoutManager);
        // Puts 15 px on both sides of every tab, so neighbouring tabs end up 30 px apart.
        recyclerView.addItemDecoration(new SpacingItemDecoration(15));
        categories = new ArrayList<CPProductListPayload.CategoriesBean>();
        // The adapter takes the selected tab's position; setupPager finds it once the tabs arrive.
        categoryAdapter = new CategoryAdapter(getActivity(), categories, currentIndex);
        categoryAdapter.setOnItemClickListener(this);
        recyclerView.setAdapter(categoryAdapter);
        swipeRefresh.setOnRefreshListener(this);

        stickyLayout.setOnStickStateChangeListener(stickyListener);

        loadProductList();

    }

    public void loadProductList(){
        // The empty view is hidden at the start of every attempt, so a retry clears the previous
        // error screen.
        emptyView.setVisibility(View.GONE);
        productSubscription = getApiService().getProductList(categoryId, subCategoryId, 1, "2016-11-4")
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResponseSubscriber<CPProductListPayload>() {
                    @Override
                    public void onSuccess(CPProductListPayload payload) {
                        loadingDialog.dismiss();
                        // The title changes only for a non-empty name; otherwise it keeps the
                        // empty text set in onViewsReady.
                        if(!TextUtils.isEmpty(payload.getCategory_name())){
                            titleText.setText(payload.getCategory_name());
                        }
                        // The tabs are built only once, on the first successful load
                        if(payload.getSub_categories().size()>0 && categories.size()<=0) {
                            categories.addAll(payload.getSub_categories());
                            setupPager(categories.size());
                        }

                        // Later successes only notify the pager adapter; the tabs and pages are
                        // never rebuilt.
                        if(pagerAdapter!=null) {
                            pagerAdapter.notifyDataSetChanged();
                        }
                    }

                    @Override
                    public void onIoError(IOException ioError) {
                        loadingDialog.dismiss();
                        ToastUtil.show(getActivity(), getString(R.string.http_net_error)).show();
                        // The error screen appears only while no tabs exist, so a failed reload
                        // after a success keeps the pages on screen.
                        if(categories.size()<=0) {
                            emptyView.setVisibility(View.VISIBLE);
                        }
                    }

                    @Override
                    public void onFailure(String error) {
                        loadingDialog.dismiss();
                        ToastUtil.show(getActivity(), error).show();
                        // The message text is updated even when the empty view stays hidden.
                        exceptionMessage.setText(error);
                        if(categories.size()<=0) {
                            emptyView.setVisibility(View.VISIBLE);
                        }
                    }
                });
    }

    /**
     * Example: with 4 tabs where index 2 has is_selected 1, currentIndex becomes 2. If several
     * tabs are flagged the last one wins, and if none is flagged the earlier value (0 at first)
     * stays.
     */
    public void setupPager(int size) {
        fragments = new ArrayList<Fragment>();
        for(int i=0;i<size;i++){
            if(categories.get(i).getIs_selected()==1){
                currentIndex = i;
            }
            ProductListFragment fragment = ProductListFragmentHelper.builder().build();
            // Every page shares this fragment's dialog and swipe layout, so a page can show or
            // stop the same indicators.
            fragment.setLoadingDialog(loadingDialog);
            fragment.setRefreshLayout(swipeRefresh);
            fragments.add(fragment);
        }
        pagerAdapter = new FragmentTabAdapter(getFragmentManager(), fragments);
        viewPager.setAdapter(pagerAdapter);
        viewPager.addOnPageChangeListener(this);
        // setCurrentItem runs after the listener is added, so a change of page can reach
        // onPageSelected.
        viewPager.setCurrentItem(currentIndex);
        // Runs selectCategory for the first tab 200 ms later, whether or not setCurrentItem
        // triggered onPageSelected. This way the first page always gets its ids and loads.
        viewPager.postDelayed(new Runnable() {
            @Override
            public void run() {
                selectCategory(currentIndex);
            }
        }, 200);
    }

    @Click
    void onRetryClick(){
        // loadProductList does not show the dialog itself, so a retry shows it here.
        loadingDialog.show();
        loadProductList();
    }

    @Click
    void onBackClick(){
        getActivity().finish();
    }

    /**
     * A swipe refreshes only the visible page, picked by currentIndex.
     */
    @Override
    public void onRefresh() {
        if (fragments == null || fragments.isEmpty()) {
            swipeRefresh.setRefreshing(false);
            return;
        }
        ((ProductListFragment)fragments.get(currentIndex)).onRefresh();
    }

    @Override
    public void onItemClick(View view, int position) {
        // A tap only moves the pager; the selection work then happens in onPageSelected.
        viewPager.setCurrentItem(position);
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {}

    @Override
    public void onPageSelected(int position) {
        selectCategory(position);
    }

    @Override
    public void onPageScrollStateChanged(int state) {}

    // Takes the category ids from the tab's url and reloads that tab's page
    void selectCategory(int position){
        // currentIndex is set first, so a refresh that arrives mid-selection targets the new page.
        currentIndex = position;
        loadingDialog.show();
        recyclerView.scrollToPosition(position);
        // Each id changes only if the url carries it. A url with only category_id keeps the
        // previous subCategoryId.
        String _subCategoryId = getQueryParam(categories.get(position).getUrl(), "sub_category_id");
        if(!TextUtils.isEmpty(_subCategoryId)){
            subCategoryId = Integer.parseInt(_subCategoryId);
        }
        String _categoryId = getQueryParam(categories.get(position).getUrl(), "category_id");
        if(!TextUtils.isEmpty(_categoryId)){
            categoryId = Integer.parseInt(_categoryId);
        }
        ((ProductListFragment)fragments.get(position)).updateCategory(categoryId, subCategoryId);
        // Moves the highlight in the strip to match the page.
        categoryAdapter.setSelectedPosition(position);
    }

    // Pull-to-refresh is only allowed while the sticky header is fully expanded
    private StickyLayout.OnStickStateChangeListener stickyListener = new StickyLayout.OnStickStateChangeListener() {
        @Override
        public void onStateChanged(boolean stick) {
        }

        @Override
        public void onOffsetChanged(float offset) {
            // Any nonzero offset both disables the layout and detaches the listener; an offset of
            // 0 restores both.
            if(offset==0){
                swipeRefresh.setEnabled(true);
                swipeRefresh.setOnRefreshListener(ProductCategoryListFragment.this);
            }else{
                swipeRefresh.setEnabled(false);
                swipeRefresh.setOnRefreshListener(null);
            }
        }
    };

    // Returns the value of a query parameter of the url, or null if it is absent
    String getQueryParam(String url, String name){
        // Example: "x?category_id=5&sub_category_id=7" with name sub_category_id returns "7"; a
        // null or empty url returns null straight away.
        if(!TextUtils.isEmpty(url)){
            try {
                // The regex "[?]" matches a literal question mark. Only the text between the first
                // and a second '?' is searched.
                String[] p = url.split("[?]");
                if(p.length>1) {
                    String[] ps = p[1].split("&");
                    for (int i = 0; i < ps.length; i++) {
                        String[] pv = ps[i].split("=");
                        // A pair such as "a=" splits to ["a"] because split drops trailing empty
                        // strings, so empty values and bare keys are skipped.
                        if (pv.length > 1) {
                            if (pv[0].equals(name)) {
                                // The first match wins, and its value is returned exactly as it
                                // appears in the url, without decoding.
                                return pv[1];
                            }
                        }
                    }
                }
            } catch (Exception e) {
                // Any exception ends the scan, and the method then returns null.
                e.printStackTrace();
            }
        }
        return null;
    }

    /**
     * Gives each tab in the horizontal strip equal space on its left and right and no vertical
     * offset.
     */
    public class SpacingItemDecoration extends RecyclerView.ItemDecoration {

        private int spacing;

        public SpacingItemDecoration(int spacing) {
            this.spacing = spacing;
        }

        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            outRect.left = spacing;
            outRect.right = spacing;
            outRect.bottom = 0;

            if (parent.getChildLayoutPosition(view) == 0) {
                outRect.top = 0;
            } else {
                outRect.top = 0;
            }
        }
    }

}
