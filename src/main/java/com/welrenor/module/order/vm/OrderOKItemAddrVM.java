/*
 * View model for the delivery address card on the order screen. setData copies an address into
 * observable fields, masks the phone with RegularUtil.mobileHide, and flags whether a real name
 * and ID number are already stored. Callbacks registered in init keep the save button enabled only
 * while both identification fields are non-empty. addrSelect posts an address request and opens
 * the address list route. bindIdentification sends the entered name and ID for the current
 * address, and a progress flag is shown while the request runs.
 */
package com.welrenor.module.order.vm;

import android.databinding.Observable;
import android.databinding.ObservableBoolean;
import android.databinding.ObservableField;
import android.databinding.ObservableInt;
import android.text.TextUtils;

import com.alibaba.android.arouter.launcher.ARouter;
import com.google.gson.reflect.TypeToken;
import com.welrenor.lib.common.base.view.BaseActivity;
import com.welrenor.lib.common.base.vm.BaseActivityVM;
import com.welrenor.lib.common.model.BaseModel;
import com.welrenor.lib.common.model.rxbus.RxRequestAddr;
import com.welrenor.lib.common.network.HttpService;
import com.welrenor.lib.common.network.NetType;
import com.welrenor.lib.common.util.GsonUtil;
import com.welrenor.lib.common.util.LogUtil;
import com.welrenor.lib.common.util.RegularUtil;
import com.welrenor.lib.common.util.StickyRxBus;
import com.welrenor.lib.common.util.ToastUtil;
import com.welrenor.module.order.R;
import com.welrenor.module.order.request.OrderBindIdRequest;
import com.welrenor.module.order.response.OrderOkResponseModel;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import okhttp3.ResponseBody;

public class OrderOKItemAddrVM extends BaseActivityVM {

    public ObservableBoolean isEmptyAddr = new ObservableBoolean();//是否没有添加地址

    public ObservableField<String> name = new ObservableField<>();//姓名
    public ObservableField<String> phone = new ObservableField<>();//电话
    public ObservableField<String> addr = new ObservableField<>();  //地址
    /**
     * Copied from the order model's need_identification; it stays 0 while setData only receives a
     * null model.
     */
    public ObservableInt need_identification = new ObservableInt();
    public ObservableField<String> real_name = new ObservableField<>();
    public ObservableField<String> identification = new ObservableField<>();
    public ObservableBoolean is_has_identification = new ObservableBoolean();
    /**
     * Written only by updateSaveBtnStatus, through the callbacks on real_name and identification.
     */
    public ObservableBoolean save_btn_identification_enabled = new ObservableBoolean();

    /**
     * Address last passed to setData; bindIdentification reads its id and refuses to send while it
     * is null.
     */
    private OrderOkResponseModel.AddressBean addressBean;

    public OrderOKItemAddrVM(BaseActivity baseActivity) {
        super(baseActivity);
        init();
    }

    @Override
    protected void onNetworkChange(Boolean b, NetType type) {

    }

    private void init(){
        // Both fields notify on each change, including the ones setData makes, so the button
        // follows whatever values the fields hold.
        real_name.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                updateSaveBtnStatus();
            }
        });
        identification.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                updateSaveBtnStatus();
            }
        });
    }

    public void setData(OrderOkResponseModel model,OrderOkResponseModel.AddressBean addressBean){
        this.addressBean =addressBean;
        if (model!=null){
            need_identification.set(model.getNeed_identification());
        }
        if(this.addressBean!=null){
            isEmptyAddr.set(false);
            name.set(this.addressBean.getContact_name());
            String phoneStr = RegularUtil.mobileHide(this.addressBean.getPhone());
            phone.set(phoneStr);
            addr.set(this.addressBean.getAddress());
            String realName = this.addressBean.getReal_name();
            String id = this.addressBean.getIdentification();
            // A null name or ID is stored as "", so the bound text fields and the save-button
            // check see an empty string instead of null.
            real_name.set(TextUtils.isEmpty(realName) ? "" : realName);
            identification.set(TextUtils.isEmpty(id) ? "" : id);
            // The identification counts as bound only when both stored values are non-empty; a
            // single missing part counts as unbound.
            if (TextUtils.isEmpty(realName) || TextUtils.isEmpty(id)) {
                is_has_identification.set(false);
            } else {
                is_has_identification.set(true);
            }
        }else{
            // With no address, the identification fields are cleared too, which leaves the save
            // button disabled.
            isEmptyAddr.set(true);
            real_name.set("");
            identification.set("");
            is_has_identification.set(false);
        }
    }

    private void updateSaveBtnStatus() {
        if (TextUtils.isEmpty(real_name.get()) || TextUtils.isEmpty(identification.get())) {
            save_btn_identification_enabled.set(false);
        } else {
            save_btn_identification_enabled.set(true);
        }
    }

    public void addrSelect(){ //地址选择
        RxRequestAddr rxRequestAddr = new RxRequestAddr();
        // The request is posted before navigating, so it is already on the bus when the address
        // list route opens.
        rxRequestAddr.setFrom(1); //订单跳转
        StickyRxBus.getInstance().postSticky(rxRequestAddr);
        ARouter.getInstance().build("/addr/list").withTransition(R.anim.comm_enter_act,R.anim.comm_exit_act).navigation();
    }

    public void bindIdentification() {
        // Without an address there is no id to bind to, so only a toast is shown.
        if (this.addressBean == null) {
            ToastUtil.shortShow(baseActivity, baseActivity.getString(R.string.order_bind_identification_no_addr_text));
            return;
        }
        OrderBindIdRequest bindIdRequest = new OrderBindIdRequest();
        // Name and ID go out exactly as the fields hold them, with no format check here.
        bindIdRequest.setName(real_name.get());
        bindIdRequest.setIdentification(identification.get());
        bindIdentificationRequest(String.valueOf(addressBean.getId()), bindIdRequest);
    }

    public void bindIdentificationRequest(String addrId, final OrderBindIdRequest bindIdRequest) {
        io.reactivex.Observable<ResponseBody> responseBodyObservable = HttpService.getApi().bindIdentification(addrId, bindIdRequest);
        // GsonUtil parses the response body into a BaseModel of OrderOkResponseModel. The result
        // is delivered on the main thread and disposed with the activity lifecycle.
        responseBodyObservable.compose(GsonUtil.getInstance().<BaseModel<OrderOkResponseModel>>json2Object(new TypeToken<BaseModel<OrderOkResponseModel>>() {
        }.getType()))
                .observeOn(AndroidSchedulers.mainThread())
                .compose(baseActivity.<BaseModel<OrderOkResponseModel>>bindToLifecycle())
                .subscribe(new Observer<BaseModel<OrderOkResponseModel>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // Progress is shown on subscribe and hidden in onError or onComplete, so
                        // both ending paths clear it.
                        isShowProgress.set(true);
                    }

                    @Override
                    public void onNext(BaseModel<OrderOkResponseModel> baseModel) {
                        // On success the identification is marked bound; otherwise the server
                        // message is shown, and + "" turns a null message into the text "null".
                        if (isOk(baseModel)) {
                            ToastUtil.longShow(baseActivity, baseActivity.getString(R.string.order_bind_identification_success_tip));
                            is_has_identification.set(true);
                        } else {
                            ToastUtil.longShow(baseActivity, baseModel.getMessage() + "");
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        isShowProgress.set(false);
                        // Network or parse failures are only logged and reported with a generic
                        // network-error toast; is_has_identification is left unchanged.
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
