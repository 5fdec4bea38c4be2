/*
 * Shows the featured goods list on the first home tab and draws the page-indicator dots under the
 * home banner. The view model is made in the constructor, onCreate subscribes to three event buses
 * before any view exists, and onViewCreated wires the pull-to-refresh layout and starts one
 * automatic refresh. The banner count comes from a HomepageVM event, the dot container from a
 * HomeBannersBinding event, and scroll events then move the selected dot. The count must arrive
 * before the container for dots to be drawn. Every subscription is composed with bindToLifecycle.
 */
package com.welrenor.module.homepage.list.view;

import android.databinding.DataBindingUtil;
import android.databinding.Observable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.welrenor.lib.common.base.view.BaseFragment;
import com.welrenor.lib.common.model.rxbus.Home_BannerScroll;
import com.welrenor.lib.common.util.LogUtil;
import com.welrenor.lib.common.util.RelayRxBus;
import com.welrenor.lib.common.util.StickyRxBus;
import com.welrenor.module.homepage.BR;
import com.welrenor.module.homepage.R;
import com.welrenor.module.homepage.databinding.HomeBannersBinding;
import com.welrenor.module.homepage.databinding.ListMainBinding;
import com.welrenor.module.homepage.list.vm.HomepageVM;
import com.welrenor.module.homepage.list.vm.MainGoodsListVM;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

/**
 * 首页商品列表 首页精选
 */
public class MainGoodsListFragment extends BaseFragment{

    private ListMainBinding binding;
    private MainGoodsListVM goodsListVM;
    /**
     * Number of banners, taken from the latest HomepageVM event; 0 or 1 means no dots are drawn.
     */
    public int bannersNum = 0;
    /**
     * Container that holds the dots; it is compared by reference so that receiving the same
     * binding again does not add a second row of dots.
     */
    private LinearLayout bannersLayout;
    private ImageView selectedDot;
    /**
     * Kept on the fragment instance rather than the view, so recreating this fragment's view does
     * not start another automatic refresh.
     */
    private boolean isAutoRefreshed;

    public MainGoodsListFragment() {
        goodsListVM = new MainGoodsListVM(this);
        initVM(goodsListVM);
    }

    @Override
    public void handleVMtoUIEvent() {
        // The view model sets isLoadMore to true when a load finishes; the callback stops the
        // load-more animation and sets the flag back to false so it can signal again. The reset
        // calls this callback once more, but the false value makes that call do nothing.
        goodsListVM.isLoadMore.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable observable, int propertyId) {
                if(goodsListVM.isLoadMore.get()){
                    binding.homeMainRefresh.finishLoadmore();
                    goodsListVM.isLoadMore.set(false);
                }
            }
        });
        // Same handshake for pull-to-refresh: finish the refresh animation, then clear the flag.
        goodsListVM.isRefresh.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable observable, int propertyId) {
                if(goodsListVM.isRefresh.get()){
                    binding.homeMainRefresh.finishRefresh();
                    goodsListVM.isRefresh.set(false);
                }
            }
        });
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Subscribing in onCreate, before onCreateView, lets bus events arrive while the view is
        // still being built.
        initView();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.home_list_main_frag,container,false);
        binding = DataBindingUtil.bind(view);
        binding.setVariable(BR.home_mainListVM,goodsListVM);
        binding.executePendingBindings();
        return binding.getRoot();
    }

    private void initView(){

        StickyRxBus.getInstance().toRelaySticky(HomepageVM.class)
                .compose(this.<HomepageVM>bindToLifecycle())
                .subscribe(new Consumer<HomepageVM>() {
                    @Override
                    public void accept(HomepageVM homepageVM) throws Exception {
                        bannersNum = homepageVM.banners.size();
                    }
                });

        // RelayRxBus订阅事件
        RelayRxBus.getInstance().toRelay(HomeBannersBinding.class)
                .compose(this.<HomeBannersBinding>bindToLifecycle())
                .subscribe(new Consumer<HomeBannersBinding>() {
                    @Override
                    public void accept(HomeBannersBinding itemBannersBinding) throws Exception {
                        if(bannersLayout != itemBannersBinding.bannersTab){
                            bannersLayout = itemBannersBinding.bannersTab;
                            // Example: with bannersNum 3 the container gets a black dot for banner
                            // 0 followed by two gray dots; with bannersNum 0 or 1 nothing is
                            // added.
                            if(bannersLayout != null && bannersNum > 1){
                                ImageView img = generateImg(R.drawable.home_banners_circle_black_shape);
                                // selectedDot holds the dot currently shown as selected, so a
                                // scroll can turn it back to gray.
                                selectedDot = img;
                                bannersLayout.addView(img);
                                for(int i = 1; i < bannersNum; i++){
                                    bannersLayout.addView(generateImg(R.drawable.home_banners_circle_gray_shape));
                                }
                            }
                        }
                    }
                });

        /**
         * 监听轮播图滚动事件
         */
        RelayRxBus.getInstance().toRelay(Home_BannerScroll.class)
                .compose(this.<Home_BannerScroll>bindToLifecycle())
                .subscribe(new Observer<Home_BannerScroll>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(Home_BannerScroll home_bannerScroll) {
                        // The scroll position is used directly as a child index, so dots must
                        // already exist and the position must be below bannersNum; position 2
                        // turns the third dot black and the previously selected dot gray.
                        int currentPosition = home_bannerScroll.getPosition();
                        ImageView img = (ImageView) bannersLayout.getChildAt(currentPosition);
                        img.setImageResource(R.drawable.home_banners_circle_black_shape);
                        selectedDot.setImageResource(R.drawable.home_banners_circle_gray_shape);
                        selectedDot = img;
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Errors are only logged, and after onError this observer receives no
                        // further scroll events.
                        LogUtil.e(e.toString());
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Builds one indicator dot at wrap-content size with 5-pixel left and right margins;
     * setMargins takes pixels, so the spacing does not scale with screen density.
     */
    private ImageView generateImg(int resID){
        ImageView img = new ImageView(getContext());
        img.setImageResource(resID);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,LinearLayout.LayoutParams.WRAP_CONTENT);
        layoutParams.setMargins(5,0,5,0);
        img.setLayoutParams(layoutParams);

        return img;
    }


    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        init();
    }

    private void init(){
        binding.homeMainRecycle.setFocusableInTouchMode(false);
        binding.homeMainRecycle.requestFocus();
        binding.homeMainRefresh.setOnRefreshLoadmoreListener(new OnRefreshLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                goodsListVM.loadMore();
            }
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                goodsListVM.refresh();
            }
        });

        // The listener is set first so that this automatic refresh reaches goodsListVM.refresh.
        if(!isAutoRefreshed){
            binding.homeMainRefresh.autoRefresh();
            isAutoRefreshed = true;
        }

    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
    }
}
