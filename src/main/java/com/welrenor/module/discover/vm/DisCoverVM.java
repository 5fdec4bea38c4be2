/*
 * Drives the discover feed. It pages through the discovers endpoint five entries at a time and
 * turns each response into rows of list: a title row, then one DisCoverItemVM per entry. refresh
 * and loadMore set the shared requestType flag and pageNum, then call requestData. requestData
 * snapshots the flag, so each response is applied as the kind of request that started it.
 * handleData rebuilds the list on a refresh and appends on a load-more. isRefresh or isLoadMore is
 * set true when a request ends, whether by success or by error.
 */
package com.welrenor.module.discover.vm;

import android.databinding.ObservableArrayList;
import android.databinding.ObservableBoolean;
import android.databinding.ObservableInt;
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
import com.welrenor.module.discover.BR;
import com.welrenor.module.discover.R;
import com.welrenor.module.discover.model.response.DiscoversResponseModel;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.util.List;

import okhttp3.ResponseBody;

public class DisCoverVM extends BaseFragmentVM {

    /**
     * Rows for the recycler view, each pairing a binding variable id with its view model and a
     * layout. A refresh that returns entries puts the title row at index 0.
     */
    public final ObservableList<RecyItemData> list = new ObservableArrayList<>();

    /**
     * The 1-based page of the last request sent. refresh resets it to 1, and loadMore advances it
     * before requesting.
     */
    private int pageNum = 1;
    private int limit = 5;
    public ObservableInt pos = new ObservableInt();
    public final ObservableBoolean isRefresh = new ObservableBoolean();
    public final ObservableBoolean isFirstRefresh = new ObservableBoolean();
    public final ObservableBoolean isLoadMore = new ObservableBoolean();

    public DisCoverVM(BaseFragment baseFragment) {
        super(baseFragment);
    }

    @Override
    protected void onNetworkChange(Boolean aBoolean, NetType type) {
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
        // Marks the coming load as the first one before refresh starts it; nothing in this class
        // clears the flag.
        isFirstRefresh.set(true);
        refresh();
    }


    /**
     * 请求发现页数据
     */
    public void requestData(int pagenum) {
        // The callbacks use the value requestType had when the request was sent.
        final boolean refreshType = requestType;
        // GsonUtil parses the body into BaseModel<DiscoversResponseModel>, and the anonymous
        // TypeToken keeps the generic type that erasure would drop. observeOn puts the callbacks
        // on the main thread, where list and the toasts are touched.
        Observable<ResponseBody> responseBodyObservable = HttpService.getApi().discovers(pagenum, limit);
        responseBodyObservable
                .compose(GsonUtil.getInstance().<BaseModel<DiscoversResponseModel>>json2Object(new TypeToken<BaseModel<DiscoversResponseModel>>() {
                }.getType()))
                .observeOn(AndroidSchedulers.mainThread())
                .compose(baseFragment.<BaseModel<DiscoversResponseModel>>bindToLifecycle())
                .subscribe(new Observer<BaseModel<DiscoversResponseModel>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(BaseModel<DiscoversResponseModel> model) {
                        // When isOk rejects the model, the server message is toasted and the list
                        // is left untouched.
                        if (isOk(model)) {
                            DiscoversResponseModel discoversResponseModel = model.getPayload();
                            //如果无数据
                            if (discoversResponseModel != null && discoversResponseModel.getDiscovers() != null && discoversResponseModel.getDiscovers().isEmpty()) {
                                ToastUtil.longShow(baseFragment.getContext(), baseFragment.getString(R.string.comm_data_no));
                            } else {
                                handleData(discoversResponseModel, refreshType);
                            }

                        } else {
                            ToastUtil.longShow(baseFragment.getActivity(), model.getMessage());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        LogUtil.i(e.toString());
                        if (refreshType) {
                            isRefresh.set(true);
                        } else {
                            // Rolls back only if pageNum still equals the page this request asked
                            // for. Example: loadMore moves pageNum from 1 to 2 and page 2 fails,
                            // so pageNum returns to 1 and the next loadMore asks for 2 again. If a
                            // refresh had reset pageNum to 1 meanwhile, then 1 != 2 and pageNum is
                            // left as is.
                            if (pageNum == pagenum) {
                                pageNum--;
                            }
                            isLoadMore.set(true);
                        }
                        ToastUtil.longShow(baseFragment.getActivity(), baseFragment.getActivity().getString(R.string.comm_network_error));
                    }

                    @Override
                    public void onComplete() {
                        // Success and error both end by setting the flag that matches the request
                        // kind.
                        if (refreshType) {
                            isRefresh.set(true);
                        } else {
                            isLoadMore.set(true);
                        }
                    }
                });
    }


    /**
     * 处理当前请求到的数据
     *
     * @param discoversResponseModel 实体对象
     */
    private void handleData(DiscoversResponseModel discoversResponseModel, boolean requestRefreshType) {
        if (discoversResponseModel != null) {
            List<DiscoversResponseModel.DiscoversBean> discovers = discoversResponseModel.getDiscovers();
            if (discovers != null && !discovers.isEmpty()) {
                //下拉 刷新
                if (requestRefreshType) {
                    // A refresh with entries replaces the whole list and puts the title row first.
                    // A refresh with no entries never gets here, so the old rows stay.
                    list.clear();

                    //将标题item加入
                    DisCoverItemTitleVM disCoverItemTitleVM = new DisCoverItemTitleVM(baseFragment);
                    RecyItemData itemTitle = new RecyItemData(BR.disCoverItemTitleVM, disCoverItemTitleVM, R.layout.dis_discover_title_item);
                    list.add(itemTitle);
                }


                // Positions continue from the current size. Example: after a refresh the title is
                // row 0, so five entries get 1 to 5; the next page starts at size 6 and gets 6 to
                // 10.
                int size = list.size();
                for (int i = 0; i < discovers.size(); i++) {
                    DisCoverItemVM disCoverItemVM = new DisCoverItemVM(baseFragment);
                    disCoverItemVM.setDisCoverData(discovers.get(i), size + i);
                    disCoverItemVM.isCollapsed.addOnPropertyChangedCallback(new android.databinding.Observable.OnPropertyChangedCallback() {
                        @Override
                        public void onPropertyChanged(android.databinding.Observable observable, int propertyId) {
                            if (disCoverItemVM.isCollapsed.get()) {
                            }
                        }
                    });
                    RecyItemData itemVM = new RecyItemData(BR.disCoverItemVM, disCoverItemVM, R.layout.dis_discover_item);
                    list.add(itemVM);
                }
            }

        }
    }

    /**
     * The kind of the latest request, true for a refresh. requestData copies it at call time
     * because a later refresh or loadMore can overwrite it before an earlier response arrives.
     */
    private boolean requestType = true;

    public void refresh() {
        requestType = true;
        pageNum = 1;
        requestData(pageNum);
    }

    /**
     * pageNum advances before the request; it is rolled back on a network error but not on an empty page.
     */
    public void loadMore() {
        requestType = false;
        ++pageNum;
        requestData(pageNum);
    }
}
