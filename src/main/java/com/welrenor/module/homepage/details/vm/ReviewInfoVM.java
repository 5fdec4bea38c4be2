/*
 * Loads pages of reviews for one tag of one product into a bound list. refresh requests page 1 and
 * replaces the list, while loadMore requests the next page and appends to it. Each request
 * remembers whether it was a refresh and which page it asked for. Its callbacks then raise the
 * matching finished flag and, after a failed load-more, can step pageNum back. When a request
 * fails while the list is empty, a single failure row takes the place of reviews; init must be
 * called first to set the tag and product ids.
 */
package com.welrenor.module.homepage.details.vm;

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
import com.welrenor.lib.common.util.LogUtil;
import com.welrenor.lib.common.util.ToastUtil;
import com.welrenor.module.homepage.BR;
import com.welrenor.module.homepage.R;
import com.welrenor.module.homepage.list.vm.FailureVM;
import com.welrenor.module.homepage.model.response.ReviewsInfoModel;
import com.welrenor.module.homepage.model.response.ReviewsItemModel;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

import okhttp3.ResponseBody;

public class ReviewInfoVM extends BaseFragmentVM {
    /**
     * Tag and product ids sent with every page request; both are 0 until init is called.
     */
    private int tag_id;
    private int product_id;
    /**
     * Last page requested. refresh resets it to 1, and loadMore advances it before requesting.
     */
    private int pageNum = 1;
    /**
     * Rows bound to the list view: review items, or one failure row when a request fails while the
     * list is empty.
     */
    public final ObservableList<RecyItemData> list = new ObservableArrayList<>();
    /**
     * Raised when a refresh request or a load-more request ends, whether it completes or fails.
     */
    public final ObservableBoolean isRefresh = new ObservableBoolean();
    public final ObservableBoolean isLoadMore = new ObservableBoolean();
    /**
     * Set before each request and captured by it, so each response is handled by its own request
     * type.
     */
    private boolean requestType = true;              //判断是刷新还是加载，因为页面的处理不一样

    public ReviewInfoVM(BaseFragment baseFragment) {
        super(baseFragment);
    }

    @Override
    protected void onNetworkChange(Boolean networkConnected, NetType netType) {

    }

    public void init(int tag_id, int id) {
        product_id = id;
        this.tag_id = tag_id;
    }

    @Override
    public void onVMCreate() {
        super.onVMCreate();
    }

    @Override
    public void onVMResume() {
        // Nothing loads on resume; the first page arrives only when refresh is called.
        super.onVMResume();

    }

    private void requestReviews(int pageNum) {
        final boolean refreshRequest = requestType;
        // The page is copied so onError can tell whether pageNum still belongs to this request.
        final int page = pageNum;
        Observable<ResponseBody> response = HttpService.getApi()
                .getReviews(tag_id, pageNum, product_id);

        response.compose(GsonUtil.getInstance()
                .json2Object(new TypeToken<BaseModel<ReviewsInfoModel>>() {
                }.getType()))
                .observeOn(AndroidSchedulers.mainThread())
                .compose(baseFragment.bindToLifecycle())
                .subscribe(new Observer<BaseModel<ReviewsInfoModel>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(BaseModel<ReviewsInfoModel> model) {
                        if (isOk(model)) {
                            if(refreshRequest){
                                refreshData(model.getPayload());
                            }else{
                                addMoreData(model.getPayload());
                            }
                        } else {
                            ToastUtil.longShow(baseFragment.getContext(), model.getMessage());
                            loadDataFailure();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        LogUtil.i(e.toString());
                        if(refreshRequest){
                            isRefresh.set(true);
                        }else{
                            // The rollback happens only if no later refresh or loadMore has moved
                            // pageNum. For example, after a refresh resets it to 1, a failing page
                            // 4 request no longer sets it to 3.
                            if (ReviewInfoVM.this.pageNum == page) {
                                ReviewInfoVM.this.pageNum = page - 1;
                            }
                            isLoadMore.set(true);
                        }
                        loadDataFailure();
                    }

                    @Override
                    public void onComplete() {
                        // Completion raises the flag that matches the request type captured when
                        // this request started.
                        if(refreshRequest){
                            isRefresh.set(true);
                        }else{
                            isLoadMore.set(true);
                        }
                    }
                });

    }

    private void refreshData(ReviewsInfoModel infoModel) {
        // Clearing first also removes any failure row left by an earlier failed request.
        if(list.size()!=0){
            list.clear();
        }
        List<RecyItemData> tempList = new ArrayList<>();
        for (ReviewsItemModel model : infoModel.getReviews()) {
            ItemReviewVM itemVM = new ItemReviewVM();
            itemVM.initData(model);
            RecyItemData item = new RecyItemData(BR.home_review_itemVM, itemVM, R.layout.home_review_item);
            tempList.add(item);
        }
        list.addAll(tempList);
    }

    private void loadDataFailure() {
        // The failure row is added only to an empty list, so a failed load-more keeps the reviews
        // already shown.
        if(list.size()==0){
            RecyItemData item = new RecyItemData(BR.home_listFailureVM, new FailureVM(), R.layout.home_list_failure);
            list.add(item);
        }
    }

    /**
     * Appends the new page after the rows already shown, whereas refreshData replaces them.
     */
    private void addMoreData(ReviewsInfoModel infoModel){
        List<RecyItemData> tempList = new ArrayList<>();
        for (ReviewsItemModel model : infoModel.getReviews()) {
            ItemReviewVM itemVM = new ItemReviewVM();
            itemVM.initData(model);
            RecyItemData item = new RecyItemData(BR.home_review_itemVM, itemVM, R.layout.home_review_item);
            tempList.add(item);
        }

        list.addAll(tempList);
    }

    public void refresh() {
        requestType = true;
        // A refresh always starts again from page 1.
        pageNum = 1;
        requestReviews(pageNum);
    }

    public void loadMore() {
        requestType = false;
        // pageNum is stepped back when the request fails, so a retry after failure requests the
        // same page.
        pageNum += 1;
        requestReviews(pageNum);
    }
}
