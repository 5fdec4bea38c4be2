/*
 * Loads one category's product list page by page and exposes it as rows for a bound list view.
 * refresh() resets to page 1 and replaces the rows, while loadMore() requests the next page and
 * appends to it. Each request turns the raw ResponseBody into BaseModel<GoodsListModel> with Gson
 * and is observed on the main thread. A successful non-empty page wraps each product in an
 * ItemNormalVM row. A rejected response or an error moves the page back and adds a single failure
 * row if nothing is shown. When a request ends, isRefresh or isLoadMore (whichever matches its
 * mode) is set to true, and nothing here sets either back to false.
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
import com.welrenor.lib.common.util.ToastUtil;
import com.welrenor.module.homepage.BR;
import com.welrenor.module.homepage.R;
import com.welrenor.module.homepage.model.response.GoodsListModel;
import com.welrenor.module.homepage.model.response.ProductsModel;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

import okhttp3.ResponseBody;

public class OtherGoodsListVM extends BaseFragmentVM {
    //网络请求入参
    private int categoryID;
    //是否是代理商 1是 0否
    private int isShopkeeper;

    public OtherGoodsListVM(BaseFragment baseFragment) {
        super(baseFragment);
    }

    public int getCategoryID() {
        return categoryID;
    }

    /**
     * Only requests started after this call use the new value, and rows already in the list are
     * left alone.
     */
    public void setCategoryID(int categoryID) {
        this.categoryID = categoryID;
    }

    //数据源
    public final ObservableList<RecyItemData> list = new ObservableArrayList<>();
    //刷新控制
    public final ObservableBoolean isRefresh = new ObservableBoolean();
    //加载更多控制
    public final ObservableBoolean isLoadMore = new ObservableBoolean();
    //是否是请求刷新数据
    private boolean requestType = true;

    /**
     * Rows are staged here and then added with a single addAll, so observers of the
     * ObservableArrayList get one range insert per page rather than one change per row.
     */
    private List<RecyItemData> tempList = new ArrayList<>();

    /**
     * Holds the page last asked for, counting from 1. For example, after refresh it is 1, and a
     * loadMore asks for 2. If that fails, restorePage sets it back to 1, so the next loadMore asks
     * for 2 again.
     */
    private int pageNum = 1;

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

    @Override
    protected void onNetworkChange(Boolean connected, NetType type) {
    }

    /**
     * Clearing list first also drops a failure row left by an earlier request. Each product is
     * given the latest isShopkeeper before its ItemNormalVM is built, so every row reflects the
     * flag from this response.
     */
    private void refreshData(List<ProductsModel> model) {
        //清除临时栈
        if (tempList.size() != 0) {
            tempList.clear();
        }
        //删除列表所有条目
        if (list.size() != 0) {
            list.clear();
        }
        //创建条目数据
        for (ProductsModel item : model) {
            item.setIsShopkeeper(isShopkeeper);
            final ItemNormalVM itemNormalVM = new ItemNormalVM(baseFragment);
            itemNormalVM.initData(item);
            RecyItemData recyItemData = new RecyItemData(BR.itemNormalVM, itemNormalVM, R.layout.home_item_normal);
            tempList.add(recyItemData);
        }
        list.addAll(tempList);
    }

    /**
     * The size check keeps rows from earlier pages visible on a failed load-more, and it stops a
     * second failure row from being added while one is already the only item.
     */
    private void loadDataFailure() {
        if (list.size() == 0) {
            RecyItemData failureItem = new RecyItemData(BR.home_listFailureVM, new FailureVM(), R.layout.home_list_failure);
            list.add(failureItem);
        }
    }

    /**
     * Same row building as refreshData, except the existing rows are kept and the new page goes
     * after them.
     */
    private void addMoreData(List<ProductsModel> model) {
        //清除临时栈
        if (tempList.size() != 0) {
            tempList.clear();
        }
        //创建条目数据
        for (ProductsModel item : model) {
            item.setIsShopkeeper(isShopkeeper);
            final ItemNormalVM itemNormalVM = new ItemNormalVM(baseFragment);
            itemNormalVM.initData(item);
            RecyItemData recyItemData = new RecyItemData(BR.itemNormalVM, itemNormalVM, R.layout.home_item_normal);
            tempList.add(recyItemData);
        }
        list.addAll(tempList);
    }

    /**
     * requestType is a shared field that a later refresh or loadMore can change before this
     * response arrives, so the mode and page are copied into finals here and used by every
     * callback of this request.
     */
    private void requestGoodsList(int pageNum) {
        final boolean refreshMode = requestType;
        final int requestPage = pageNum;
        // Sends the page number and the current category.
        Observable<ResponseBody> observable = HttpService.getApi().home_product_list(pageNum, getCategoryID());
        // The anonymous TypeToken subclass keeps the generic type BaseModel<GoodsListModel> at
        // runtime, so Gson can build the nested payload and products list.
        observable.compose(GsonUtil.getInstance().<BaseModel<GoodsListModel>>json2Object(new TypeToken<BaseModel<GoodsListModel>>() {
        }.getType()))
                .observeOn(AndroidSchedulers.mainThread())
                .compose(baseFragment.<BaseModel<GoodsListModel>>bindToLifecycle())
                .subscribe(new Observer<BaseModel<GoodsListModel>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(BaseModel<GoodsListModel> model) {
                        if (isOk(model)) {
                            // An empty page only shows a toast: the rows, isShopkeeper and pageNum
                            // all stay as they were.
                            if (model.getPayload().getProducts().size() == 0) {
                                ToastUtil.longShow(baseFragment.getContext(), baseFragment.getString(R.string.comm_data_no));
                            } else {
                                // Updated before the rows are built so that refreshData and
                                // addMoreData stamp each product with this response's value.
                                isShopkeeper = model.getPayload().getIs_shopkeeper();
                                // refreshMode holds the mode this request was made with, so each
                                // response is handled by its own mode.
                                if (refreshMode) {
                                    refreshData(model.getPayload().getProducts());
                                } else {
                                    addMoreData(model.getPayload().getProducts());
                                }
                            }
                        } else {
                            // A response that isOk rejects shows its own message, then gets the
                            // same page rollback and failure row as an error.
                            ToastUtil.longShow(baseFragment.getContext(), model.getMessage());
                            restorePage(refreshMode, requestPage);
                            loadDataFailure();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // After onError, RxJava does not call onComplete, so the end-of-request
                        // flag for this mode must be set here as well.
                        if (refreshMode) {
                            isRefresh.set(true);
                        } else {
                            isLoadMore.set(true);
                        }
                        restorePage(refreshMode, requestPage);
                        loadDataFailure();
                    }

                    @Override
                    public void onComplete() {
                        // Runs after onNext for a normal finish, whatever onNext decided, and
                        // marks the request of this mode as ended.
                        if (refreshMode) {
                            isRefresh.set(true);
                        } else {
                            isLoadMore.set(true);
                        }
                    }
                });
    }

    /**
     * The mode is set before the page, so requestGoodsList captures refresh mode together with
     * page 1.
     */
    public void refresh() {
        requestType = true;
        pageNum = 1;
        requestGoodsList(pageNum);
    }

    /**
     * Sets load-more mode so that this request's rows are appended and a failure can be undone by
     * restorePage.
     */
    public void loadMore() {
        requestType = false;
        // The page counter moves forward before the request and is moved back if that request
        // fails; an empty page does not move it back.
        requestGoodsList(++pageNum);
    }

    /**
     * Moves the page back only for a load-more, and only if no later call has changed pageNum. For
     * example, if loadMore asks for 3 and fails, pageNum goes from 3 to 2. If a refresh has
     * already reset it to 1, or a newer loadMore has moved it to 4, it is left as is.
     */
    private void restorePage(boolean refreshMode, int requestPage) {
        if (!refreshMode && pageNum == requestPage) {
            pageNum--;
        }
    }
}
