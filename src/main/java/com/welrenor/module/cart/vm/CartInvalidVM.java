/*
 * Backs the invalid-items screen. The constructor subscribes to the sticky bus for CartInvalidObj,
 * which CartItemInvalidVM.goInvalidPage posts before it opens this page, and keeps the item list
 * that event carries. Each resume rebuilds the observable row list from that stored list. The
 * title bar's back action finishes the activity. Any other action opens a confirm dialog; its
 * confirm button sends all item ids to the removal endpoint, and a successful reply closes the
 * screen.
 */
package com.welrenor.module.cart.vm;

import android.databinding.Observable;
import android.databinding.ObservableArrayList;
import android.databinding.ObservableField;
import android.databinding.ObservableList;
import android.text.TextUtils;
import android.view.View;

import com.google.gson.reflect.TypeToken;
import com.welrenor.lib.common.base.adapter.RecyItemData;
import com.welrenor.lib.common.base.view.BaseActivity;
import com.welrenor.lib.common.base.vm.BaseActivityVM;
import com.welrenor.lib.common.model.BaseModel;
import com.welrenor.lib.common.network.HttpService;
import com.welrenor.lib.common.network.NetType;
import com.welrenor.lib.common.util.GsonUtil;
import com.welrenor.lib.common.util.LogUtil;
import com.welrenor.lib.common.util.StickyRxBus;
import com.welrenor.lib.common.util.ToastUtil;
import com.welrenor.lib.common.widget.TitleLayout;
import com.welrenor.module.cart.BR;
import com.welrenor.module.cart.R;
import com.welrenor.module.cart.obj.CartInvalidObj;
import com.welrenor.module.cart.response.CartListResponseModel;
import com.welrenor.module.cart.response.CartRemoveResponseModel;
import com.welrenor.module.cart.utils.DialogUtils;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.List;

import okhttp3.ResponseBody;

public class CartInvalidVM extends BaseActivityVM {

    public ObservableField<String> title = new ObservableField<>();
    public ObservableField<String> action = new ObservableField<>();

    //  已失效的条目列表实体
    private List<CartListResponseModel.InvalidItemsBean> invalidItemsBeanList;


    public TitleLayout.TitleListener listener = new TitleLayout.TitleListener() {
        @Override
        public void onClick(View view, ActionType type) {
            // Every action type other than BACK is treated as the clear-all action.
            if (type == ActionType.BACK) {
                baseActivity.finish();
            } else {
                // 清楚整个列表；
                clearInvalid();
            }
        }
    };


    public CartInvalidVM(BaseActivity baseActivity) {
        super(baseActivity);
        init();
    }

    /**
     * bindToLifecycle ties the bus subscription to the activity's lifecycle, and the list is
     * stored for onVMResume to read.
     */
    private void init() {
        // 接受失效列表数据；
        StickyRxBus.getInstance().toRelaySticky(CartInvalidObj.class)
                  .compose(baseActivity.<CartInvalidObj>bindToLifecycle())
                  .subscribe(new Consumer<CartInvalidObj>() {
                      @Override
                      public void accept(CartInvalidObj object) throws Exception {
                          // A null event leaves the previously stored list in place.
                          if(object != null) {
                              invalidItemsBeanList = object.getInvalidItemsBeanList();
                          }
                      }
                  });
    }

    @Override
    public void onVMResume() {
        super.onVMResume();
        // Rows are rebuilt on every resume, so the list is cleared before the items are appended.
        title.set(baseActivity.getString(R.string.cart_invalid_title ));
        action.set(baseActivity.getString(R.string.cart_invalid_action ));

        // 设置已失效列表的条目数据
        list.clear();
        // With no list received, the page shows no rows; null entries are skipped, so the row
        // count can be lower than the list size.
        if(invalidItemsBeanList != null){
            for(int i= 0 ; i < invalidItemsBeanList.size() ; i++){
                CartListResponseModel.InvalidItemsBean invalidItemsBean = invalidItemsBeanList.get(i);
                if(invalidItemsBean != null){
                    CartItemInvalidProductVM cartItemInvalidProductVM = new CartItemInvalidProductVM(baseActivity);
                    cartItemInvalidProductVM.setData(invalidItemsBean);
                    // Each row pairs the binding variable id, the item's view model and the layout
                    // used to inflate it.
                    RecyItemData recyItemDataCartItemInvalid = new RecyItemData(BR.cartItemInvalidProductVM,
                            cartItemInvalidProductVM, R.layout.cart_item_product_invalid);
                    list.add(recyItemDataCartItemInvalid);
                }
            }
        }
    }

    @Override
    protected void onNetworkChange(Boolean networkConnected, NetType netType) {

    }

    public TitleLayout.TitleListener getListener() {
        return listener;
    }

    // 已失效列表条目容器；
    public final ObservableList<RecyItemData> list = new ObservableArrayList<>();

    // 清除失效条目
    private void clearInvalid() {
        // The second line of text is empty, the left button reads cancel and the right reads
        // confirm; only rightClick is observed here.
        DialogVM dialogVM = DialogUtils.showDialog(baseActivity, baseActivity.getString(R.string.cart_clear_invalid_tip),
                "", baseActivity.getString(R.string.cart_delete_cancel),
                baseActivity.getString(R.string.cart_delete_ok));
        // This callback does not check the value of rightClick, so any change to it sends the
        // request. It runs alongside the dismiss callback added in DialogUtils.
        dialogVM.rightClick.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                if (invalidItemsBeanList != null) {
                    // Ids are joined with commas, e.g. items with ids 12, 7 and 30 give "12,7,30";
                    // an empty list sends "" as the id string.
                    String ids = "";
                    for (int i = 0; i < invalidItemsBeanList.size(); i++) {
                        CartListResponseModel.InvalidItemsBean invalidItemsBean = invalidItemsBeanList.get(i);
                        if (invalidItemsBean != null) {
                            ids = ids + invalidItemsBean.getId();
                            if (i != invalidItemsBeanList.size() - 1) {
                                ids += ",";
                            }
                        }
                    }
                    // 发请求清除列表；
                    requestRemoveFromCart(ids);
                }
            }
        });
    }


    public void requestRemoveFromCart(String ids) {
        // The raw body is parsed by Gson into BaseModel<CartRemoveResponseModel>, results are
        // observed on the main thread, and the request is bound to the activity's lifecycle.
        io.reactivex.Observable<ResponseBody> response = HttpService.getApi().removeFromCart(ids);
        response.compose(GsonUtil.getInstance().<BaseModel<CartRemoveResponseModel>>json2Object(new TypeToken<BaseModel<CartRemoveResponseModel>>() {
        }.getType()))
                .observeOn(AndroidSchedulers.mainThread())
                .compose(baseActivity.<BaseModel<CartRemoveResponseModel>>bindToLifecycle())
                .subscribe(new Observer<BaseModel<CartRemoveResponseModel>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // Progress is shown on subscribe and hidden again in onError or
                        // onComplete.
                        isShowProgress.set(true);
                    }

                    @Override
                    public void onNext(BaseModel<CartRemoveResponseModel> baseModel) {
                        // On success, the payload's message is toasted when it is non-empty and
                        // the screen closes; otherwise the top-level message is toasted and the
                        // screen stays.
                        if (isOk(baseModel)) {
                            if (baseModel.getPayload() != null && !TextUtils.isEmpty(baseModel.getPayload().getMessage())) {
                                ToastUtil.longShow(baseActivity, baseModel.getPayload().getMessage());
                            }
                            baseActivity.finish();
                        } else {
                            if (40100 == baseModel.getCode()) {

                            }
                            ToastUtil.longShow(baseActivity, baseModel.getMessage());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Any failure hides progress, logs the exception text and shows a generic
                        // network-error toast.
                        isShowProgress.set(false);
                        LogUtil.i(e.toString());
                        ToastUtil.shortShow(baseActivity, baseActivity.getString(R.string.comm_network_error));
                    }

                    @Override
                    public void onComplete() {
                        isShowProgress.set(false);
                    }
                });
    }


}
