/*
 * Drives the saved-address list screen: on each resume it loads addresses and rebuilds the
 * RecyclerView item list as a header row followed by one AddrListItemVM per address, flagging the
 * empty case. A request event read from StickyRxBus in the constructor sets fromPage. When
 * fromPage is 1 the screen acts as a picker: it posts the chosen address id back as a sticky
 * RxResponseAddr and closes. Network replies are converted by Gson, delivered on the main thread
 * and bound to the activity lifecycle. isShowProgress is raised before a request and lowered on
 * error or completion.
 */
package com.welrenor.module.vm;

import android.databinding.ObservableArrayList;
import android.databinding.ObservableBoolean;
import android.databinding.ObservableList;
import android.view.View;

import com.alibaba.android.arouter.launcher.ARouter;
import com.google.gson.reflect.TypeToken;
import com.welrenor.lib.common.base.adapter.RecyItemData;
import com.welrenor.lib.common.base.view.BaseActivity;
import com.welrenor.lib.common.base.vm.BaseActivityVM;
import com.welrenor.lib.common.model.BaseModel;
import com.welrenor.lib.common.model.rxbus.RxRequestAddr;
import com.welrenor.lib.common.model.rxbus.RxResponseAddr;
import com.welrenor.lib.common.network.HttpService;
import com.welrenor.lib.common.network.NetType;
import com.welrenor.lib.common.util.GsonUtil;
import com.welrenor.lib.common.util.LogUtil;
import com.welrenor.lib.common.util.StickyRxBus;
import com.welrenor.lib.common.util.ToastUtil;
import com.welrenor.lib.common.widget.TitleLayout;
import com.welrenor.module.addr.BR;
import com.welrenor.module.addr.R;
import com.welrenor.module.model.response.AddressesModel;
import com.welrenor.module.util.Constant;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

import okhttp3.ResponseBody;

/**
 * 我的收货地址
 */
public class AddrListVM extends BaseActivityVM {

    /**
     * Created once in the constructor; handleData builds its own header view model on every load,
     * so this instance is not the one in the list.
     */
    public AddrListTitleItemVM itemVM;
    /**
     * Each entry pairs a binding variable id, a view model and a layout; after a load, index 0 is
     * the header.
     */
    public final ObservableList<RecyItemData> list = new ObservableArrayList<>();

    public final ObservableBoolean isAddrEmpty = new ObservableBoolean();

    /**
     * Stays 0 unless a request event sets it; only the value 1 changes behaviour, in row clicks
     * and onBackPressed.
     */
    private int fromPage = 0;

    public TitleLayout.TitleListener listener = new TitleLayout.TitleListener() {
        @Override
        public void onClick(View v, ActionType type) {
            if (type == ActionType.BACK) {
                baseActivity.finish();
            }

        }
    };

    public AddrListVM(BaseActivity baseActivity) {
        super(baseActivity);
        itemVM = new AddrListTitleItemVM(baseActivity);
        init();
    }

    @Override
    protected void onNetworkChange(Boolean isOnline, NetType type) {

    }

    /**
     * The subscription is bound to the activity lifecycle, and a null event leaves fromPage
     * unchanged.
     */
    private void init() {
        StickyRxBus.getInstance()
                .toRelaySticky(RxRequestAddr.class)
                .compose(baseActivity.<RxRequestAddr>bindToLifecycle())
                .subscribe(new Consumer<RxRequestAddr>() {
                    @Override
                    public void accept(RxRequestAddr rxRequestAddr) throws Exception {
                        if (rxRequestAddr != null) {
                            fromPage = rxRequestAddr.getFrom();
                        }
                    }
                });
    }

    /**
     * Runs on every resume, so returning from the add or edit screen reloads the list.
     */
    @Override
    public void onVMResume() {
        super.onVMResume();

        //数据请求
        requestData();
    }

    private void requestData() {
        // With the test flag on, ten identical sample addresses, all marked default, go straight
        // to handleData with no progress indicator and no network call.
        if (Constant.IS_TEST_DATA) {
            AddressesModel model = new AddressesModel();
            List<AddressesModel.AddressesBean> list = new ArrayList<>();
            for (int i = 0; i < 10; i++) {
                AddressesModel.AddressesBean bean = new AddressesModel.AddressesBean();
                bean.setName("张三");
                bean.setContact("13800000000");
                bean.setIs_default(1);
                bean.setDetail_address("示例市示例区示例路1号");
                list.add(bean);
            }
            model.setAddresses(list);
            handleData(model);
        } else {
            isShowProgress.set(true);
            Observable<ResponseBody> resBody = HttpService.getApi().addresses();
            TypeToken typeToken = new TypeToken<BaseModel<AddressesModel>>() {
            };
            resBody
                    .compose(GsonUtil.getInstance().json2Object(typeToken.getType()))
                    .observeOn(AndroidSchedulers.mainThread())
                    .compose(baseActivity.<BaseModel<AddressesModel>>bindToLifecycle())
                    .subscribe(new Observer<BaseModel<AddressesModel>>() {
                        @Override
                        public void onSubscribe(Disposable d) {

                        }

                        @Override
                        public void onNext(BaseModel<AddressesModel> model) {
                            // A reply failing isOk leaves the current list untouched and shows the
                            // server message; onComplete still clears the progress flag
                            // afterwards.
                            if (isOk(model)) {
                                handleData(model.getPayload());
                            } else {
                                ToastUtil.longShow(baseActivity, model.getMessage());
                            }
                        }

                        @Override
                        public void onError(Throwable e) {
                            // A failed request shows the empty state even if earlier data is still
                            // in the list.
                            isShowProgress.set(false);
                            isAddrEmpty.set(true);
                            LogUtil.i(e.toString());
                            ToastUtil.longShow(baseActivity, baseActivity.getString(R.string.comm_network_error));
                        }

                        @Override
                        public void onComplete() {
                            isShowProgress.set(false);
                        }
                    });
        }
    }

    /**
     * A null model changes nothing. Otherwise the list is cleared and rebuilt: two addresses give
     * three entries with the header first, and zero or missing addresses leave only the header
     * with isAddrEmpty set.
     */
    private void handleData(AddressesModel model) {
        if (model != null) {
            list.clear();
            AddrListTitleItemVM titleItemVM = new AddrListTitleItemVM(baseActivity);
            RecyItemData titleItem = new RecyItemData(BR.itemVM, titleItemVM, R.layout.addr_list_tile_item);
            list.add(titleItem);
            if (model == null || model.getAddresses() == null || model.getAddresses().isEmpty()) {
                isAddrEmpty.set(true);
            } else {
                isAddrEmpty.set(false);
                List<AddressesModel.AddressesBean> addrlist = model.getAddresses();

                for (int i = 0; i < addrlist.size(); i++) {
                    AddrListItemVM itemVM = new AddrListItemVM(baseActivity);
                    // The callback reads fromPage when the row is clicked, so a value set after
                    // the list was built still applies.
                    itemVM.setData(addrlist.get(i), new OnItemCallBack() {
                        @Override
                        public void onItemClick(AddressesModel.AddressesBean addr) {
                            // when fromPage is 1, hand the picked address back and close
                            if (fromPage == 1 && addr != null) {
                                RxResponseAddr rxResponseAddr = new RxResponseAddr();
                                rxResponseAddr.setAddrId(addr.getId());
                                StickyRxBus.getInstance().postSticky(rxResponseAddr);
                                baseActivity.finish();
                            }
                        }
                    });
                    RecyItemData addrListItem = new RecyItemData(BR.addrListItemVM, itemVM, R.layout.addr_list_item);
                    list.add(addrListItem);
                }
            }
        }
    }


    /**
     * Opens the add-address route with type 1 and no address, unlike the row edit action, which
     * passes type 2 with its bean.
     */
    public void addAddrAction() {
        ARouter.getInstance().build("/addr/add")
                .withInt("type", 1)
                .withTransition(R.anim.comm_enter_act, R.anim.comm_exit_act)
                .navigation();
    }

    public TitleLayout.TitleListener getListener() {
        return listener;
    }

    /**
     * With fromPage 1, a sticky RxResponseAddr carrying id -2 is posted, so the requesting page
     * still gets a response when no row was picked. For other values nothing is posted, and this
     * method never finishes the activity.
     */
    public void onBackPressed() {
        if (fromPage == 1) {
            RxResponseAddr rxResponseAddr = new RxResponseAddr();
            rxResponseAddr.setAddrId(-2);
            StickyRxBus.getInstance().postSticky(rxResponseAddr);
        }
    }

    /**
     * Implemented in handleData and handed to each row through setData; a row calls it with its
     * own bean.
     */
    public interface OnItemCallBack {
        public void onItemClick(AddressesModel.AddressesBean addr);
    }
}
