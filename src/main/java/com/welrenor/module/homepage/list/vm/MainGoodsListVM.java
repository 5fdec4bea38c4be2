/*
 * Builds the mixed recycler list of the homepage: header rows from the home data, followed by
 * product rows loaded page by page. The header rows are rebuilt whenever a HomepageVM arrives as a
 * sticky event, but they enter the visible list only on the next refresh. refresh loads page 1 and
 * replaces the list with headers plus products; loadMore moves to the next page and appends
 * products. Each request fixes its mode and page when it starts, so a failed load-more rolls
 * pageNum back only if no later call has moved it.
 */
package com.welrenor.module.homepage.list.vm;

import android.databinding.ObservableArrayList;
import android.databinding.ObservableBoolean;
import android.databinding.ObservableList;

import com.google.gson.reflect.TypeToken;
import com.welrenor.lib.common.base.adapter.RecyItemData;
import com.welrenor.lib.common.base.view.BaseFragment;
import com.welrenor.lib.common.base.vm.BaseFragmentVM;
import com.welrenor.lib.common.model.BaseModel;
import com.welrenor.lib.common.network.HttpService;
import com.welrenor.lib.common.network.NetType;
import com.welrenor.lib.common.util.GsonUtil;
import com.welrenor.lib.common.util.StickyRxBus;
import com.welrenor.lib.common.util.ToastUtil;
import com.welrenor.module.homepage.BR;
import com.welrenor.module.homepage.R;
import com.welrenor.module.homepage.model.response.GoodsListModel;
import com.welrenor.module.homepage.model.response.ProductsModel;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import okhttp3.ResponseBody;

public class MainGoodsListVM extends BaseFragmentVM {

    /**
     * Bound list shown by the view: header rows first, then product rows, or a single failure row
     * when loading failed with nothing on screen.
     */
    public final ObservableList<RecyItemData> list = new ObservableArrayList<>();
    /**
     * Scratch list reused by refreshData and addMoreData. Clearing it later does not touch list,
     * because addAll copies the elements.
     */
    private List<RecyItemData> tempList = new ArrayList<>();
    /**
     * Rebuilt by initData from the latest HomepageVM. It is empty until the first one arrives, and
     * then refreshData shows products only.
     */
    private List<RecyItemData> headerList = new ArrayList<>();
    /**
     * Both flags are set to true when a refresh or load-more request ends, by completion or by
     * error; nothing here sets them to false.
     */
    public final ObservableBoolean isRefresh = new ObservableBoolean();
    public final ObservableBoolean isLoadMore = new ObservableBoolean();

    private boolean requestType = true; //true为刷新，false为加载
    /**
     * Category id sent with every product page request; it starts at 0.
     */
    private int categoryID = 0;
    /**
     * Shopkeeper flag from the last non-empty product response, copied into each product model
     * before its item view model is built.
     */
    private int is_shopkeeper;
    /**
     * Page of the last started request, counting from 1; changed by refresh, loadMore and
     * restorePage.
     */
    private int pageNum = 1;

    public MainGoodsListVM(BaseFragment baseFragment) {
        super(baseFragment);
        // Subscribing in the constructor means the sticky HomepageVM is listened for before any
        // lifecycle callback of this view model runs.
        initData();
    }

    @Override
    protected void onNetworkChange(Boolean onNetwork, NetType type) {

    }

    @Override
    public void onVMCreate() {
        super.onVMCreate();
    }

    @Override
    public void onVMResume() {
        super.onVMResume();
    }

    @Override
    public void onVMViewCreated() {
        super.onVMViewCreated();
    }

    private void initData() {

        StickyRxBus.getInstance().toRelaySticky(HomepageVM.class)
                .compose(baseFragment.bindToLifecycle())
                .subscribe(new Consumer<HomepageVM>() {
                    @Override
                    public void accept(HomepageVM homepageVM) throws Exception {

                        if (headerList.size() != 0) {
                            headerList.clear();
                        }

                        // Banner and entry headers are added only when their lists are non-empty.
                        // The hots header is always added, and HotsVM.isHave covers an empty list.
                        // The resulting order is banners, entries, hots.
                        if (homepageVM.banners.size() != 0) {
                            BannersVM bannersVM = new BannersVM();
                            bannersVM.initData(homepageVM.banners);
                            RecyItemData recyItemData;
                            recyItemData = new RecyItemData(BR.home_bannersVM, bannersVM, R.layout.home_banners);
                            headerList.add(recyItemData);
                        }

                        if (homepageVM.entries.size() != 0) {
                            EntriesVM entriesVM = new EntriesVM(baseFragment);
                            entriesVM.initData(homepageVM.entries);
                            RecyItemData recyItemData;
                            recyItemData = new RecyItemData(BR.entriesVM, entriesVM, R.layout.home_entries);
                            headerList.add(recyItemData);
                        }

                        HotsVM hotsVM = new HotsVM(baseFragment);
                        hotsVM.initData(homepageVM.hots);
                        RecyItemData recyItemData;
                        recyItemData = new RecyItemData(BR.hotsVM, hotsVM, R.layout.home_hots);
                        headerList.add(recyItemData);
                    }
                });

    }

    /**
     * Replaces the whole list: headers first, then one ItemNormalVM row per product, each carrying
     * this response's shopkeeper flag. For example, two headers and ten products give twelve rows.
     */
    private void refreshData(List<ProductsModel> list) {

        if (tempList.size() != 0) {
            tempList.clear();
        }

        if (this.list.size() != 0) {
            this.list.clear();
        }

        ItemNormalVM itemNormalVM;
        RecyItemData recyItemData;

        for (ProductsModel productsModel : list) {
            productsModel.setIsShopkeeper(is_shopkeeper);
            itemNormalVM = new ItemNormalVM(baseFragment);
            itemNormalVM.initData(productsModel);
            recyItemData = new RecyItemData(BR.itemNormalVM, itemNormalVM, R.layout.home_item_normal);
            tempList.add(recyItemData);
        }

        this.list.addAll(headerList);
        this.list.addAll(tempList);

    }

    /**
     * Adds the failure row only when nothing is shown, so a failed request over existing rows
     * keeps those rows.
     */
    private void loadDataFailure() {

        if (list.size() == 0) {
            RecyItemData recyItemData;
            recyItemData = new RecyItemData(BR.home_listFailureVM, new FailureVM(), R.layout.home_list_failure);
            this.list.add(recyItemData);
        }

    }

    /**
     * Appends product rows after the existing ones and leaves the headers alone.
     */
    private void addMoreData(List<ProductsModel> list) {

        if (tempList.size() != 0) {
            tempList.clear();
        }

        ItemNormalVM itemNormalVM;
        RecyItemData recyItemData;

        for (ProductsModel productsModel : list) {
            productsModel.setIsShopkeeper(is_shopkeeper);
            itemNormalVM = new ItemNormalVM(baseFragment);
            itemNormalVM.initData(productsModel);
            recyItemData = new RecyItemData(BR.itemNormalVM, itemNormalVM, R.layout.home_item_normal);

            tempList.add(recyItemData);

        }

        this.list.addAll(tempList);
    }

    private void requestGoodsList(int pageNum) {

        // Mode and page are copied into finals so the callbacks use this request's values, even if
        // refresh or loadMore runs again before it returns.
        final boolean isRefreshRequest = requestType;
        final int requestPage = pageNum;
        Observable<ResponseBody> response;
        response = HttpService.getApi().home_product_list(pageNum, categoryID);

        Type type = new TypeToken<BaseModel<GoodsListModel>>() {
        }.getType();
        response.compose(GsonUtil.getInstance().json2Object(type))
                .observeOn(AndroidSchedulers.mainThread())
                .compose(baseFragment.bindToLifecycle())
                .subscribe(new Observer<BaseModel<GoodsListModel>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(BaseModel<GoodsListModel> goodsListModelBaseModel) {

                        if (isOk(goodsListModelBaseModel)) {

                            // An empty page only shows a toast. The list, is_shopkeeper and
                            // pageNum stay as they are, so the next loadMore asks for the page
                            // after this one.
                            if (goodsListModelBaseModel.getPayload().getProducts().size() == 0) {
                                ToastUtil.longShow(baseFragment.getContext(), baseFragment.getString(R.string.comm_data_no));
                            } else {
                                is_shopkeeper = goodsListModelBaseModel.getPayload().getIs_shopkeeper();
                                if (isRefreshRequest) {
                                    refreshData(goodsListModelBaseModel.getPayload().getProducts());
                                } else {
                                    addMoreData(goodsListModelBaseModel.getPayload().getProducts());
                                }
                            }

                        } else {
                            ToastUtil.longShow(baseFragment.getContext(), goodsListModelBaseModel.getMessage());
                            // Only a load-more rolls back its page; a refresh request is always
                            // for page 1.
                            if (!isRefreshRequest) {
                                restorePage(requestPage);
                            }
                            loadDataFailure();
                        }

                    }

                    @Override
                    public void onError(Throwable e) {
                        // The error path ends the loading flag of the matching mode and, for a
                        // load-more, rolls the page back before the failure row check.
                        if (isRefreshRequest) {
                            isRefresh.set(true);
                        } else {
                            isLoadMore.set(true);
                            restorePage(requestPage);
                        }
                        loadDataFailure();
                    }

                    @Override
                    public void onComplete() {
                        if (isRefreshRequest) {
                            isRefresh.set(true);
                        } else {
                            isLoadMore.set(true);
                        }
                    }
                });

    }

    public void refresh() {
        requestType = true;
        pageNum = 1;
        requestGoodsList(pageNum);
    }

    public void loadMore() {
        requestType = false;
        // The page is increased before the request and rolled back on failure, so a failed
        // load-more is retried on the next try.
        pageNum += 1;
        requestGoodsList(pageNum);
    }

    /**
     * Rolls back only if pageNum still equals the failed page. Example: pageNum is 2, loadMore
     * moves it to 3 and that request fails, so pageNum returns to 2. If a refresh reset it to 1
     * before the failure arrived, it stays 1.
     */
    private void restorePage(int failedPage) {
        if (pageNum == failedPage) {
            pageNum = failedPage - 1;
        }
    }

}
