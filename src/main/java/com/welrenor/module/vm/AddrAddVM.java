/*
 * Holds the bindable form state of the add/edit address screen and talks to the address API.
 * initData seeds the fields from the page type and an optional existing address, and
 * showSelectWindow fills the region text and ids from a picker. addressEdit validates the form,
 * sends a create (type 1) or update (type 2) request, and finishes the activity on success, while
 * addressRemove asks for confirmation and then deletes. Dialogs built by showDialog report the
 * confirming button through DialogVM.rightClick, which callers observe.
 */
package com.welrenor.module.vm;

import android.databinding.ObservableBoolean;
import android.databinding.ObservableField;
import android.databinding.ObservableInt;
import android.text.TextUtils;
import android.view.Display;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.google.gson.reflect.TypeToken;
import com.welrenor.lib.common.base.view.BaseActivity;
import com.welrenor.lib.common.base.vm.BaseActivityVM;
import com.welrenor.lib.common.model.BaseModel;
import com.welrenor.lib.common.network.HttpService;
import com.welrenor.lib.common.network.NetType;
import com.welrenor.lib.common.util.GsonUtil;
import com.welrenor.lib.common.util.LogUtil;
import com.welrenor.lib.common.util.ToastUtil;
import com.welrenor.lib.common.widget.BaseBottomWindow;
import com.welrenor.lib.common.widget.CommDialog;
import com.welrenor.lib.common.widget.TitleLayout;
import com.welrenor.module.addr.BR;
import com.welrenor.module.addr.R;
import com.welrenor.module.model.response.AddrRemoveResultModel;
import com.welrenor.module.model.response.AddressesModel;
import com.welrenor.module.model.response.CityModel;
import com.welrenor.module.model.resquest.AddrEditModel;
import com.welrenor.module.model.resquest.AddrRemoveModel;
import com.welrenor.module.widget.AddrSelectWindow;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import okhttp3.ResponseBody;

public class AddrAddVM extends BaseActivityVM {
    /**
     * title and action hold the header text and the right-hand action label, and initData chooses
     * both by type.
     */
    public ObservableField<String> title = new ObservableField<>();
    public ObservableField<String> action = new ObservableField<>();
    /**
     * 1 selects the create request and a save title action; 2 selects the update request and a
     * delete title action.
     */
    public ObservableInt typePage = new ObservableInt();
    public ObservableField<String> name = new ObservableField<>();
    public ObservableField<String> phone = new ObservableField<>();
    public ObservableField<String> addr = new ObservableField<>();
    public ObservableField<String> detailAddr = new ObservableField<>();
    public ObservableBoolean isDefault = new ObservableBoolean();
    /**
     * Region ids start at 0 and are set only when all three levels are known together.
     */
    public ObservableInt province_id = new ObservableInt();
    public ObservableInt city_id = new ObservableInt();
    public ObservableInt district_id = new ObservableInt();
    /**
     * Kept so that edit and delete can send the existing address id. When it is null, an empty id
     * string is sent.
     */
    private AddressesModel.AddressesBean addressesBean;

    public AddrAddVM(BaseActivity activity) {
        super(activity);
    }


    /**
     * Called from onCreate after injection. The title and action texts depend on type. Fields are
     * copied only when a bean is given, so a new address starts with null text and zero ids.
     */
    public void initData(int type, AddressesModel.AddressesBean addressesBean) {
        typePage.set(type);

        this.addressesBean = addressesBean;

        if (type == 1) {
            title.set(baseActivity.getString(R.string.add_addr_text));
            action.set(baseActivity.getString(R.string.addr_add_finish));
        } else if (type == 2) {
            title.set(baseActivity.getString(R.string.add_edit_text));
            action.set(baseActivity.getString(R.string.addr_edit_delete));
        }
        if (addressesBean != null) {
            name.set(addressesBean.getName());
            phone.set(addressesBean.getContact());
            String addrStr = "";
            // The region text and ids are filled only when province, city and district are all
            // present. For example, names A, B and C give "A,B,C". Otherwise addr is set to empty,
            // which fails validation until the user picks a region.
            if (addressesBean.getCity() != null
                    && addressesBean.getProvince() != null
                    && addressesBean.getDistrict() != null) {
                addrStr = addressesBean.getProvince().getName()
                        + "," + addressesBean.getCity().getName()
                        + "," + addressesBean.getDistrict().getName();
                province_id.set(addressesBean.getProvince().getId());
                city_id.set(addressesBean.getCity().getId());
                district_id.set(addressesBean.getDistrict().getId());
            }
            addr.set(addrStr);
            detailAddr.set(addressesBean.getDetail_address());
            isDefault.set(addressesBean.getIs_default() == 1);
        }
    }

    @Override
    protected void onNetworkChange(Boolean networkConnected, NetType netType) {

    }

    @Override
    public void onVMResume() {
        super.onVMResume();
        init();
    }

    private void init() {

    }

    /**
     * Always goes straight to saving, unlike titleAction, which deletes in edit mode.
     */
    public void saveEditAction() {
        addressEdit();
    }

    public void showSelectWindow() {
        // Hides the keyboard and turns on dimming for the activity window before opening the
        // region picker.
        baseActivity.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
        // One LayoutParams object is captured and reused: the picker callbacks set its alpha to
        // 0.4 on show and back to 1 on dismiss, then reapply it to the window.
        final WindowManager.LayoutParams params = baseActivity.getWindow().getAttributes();
        baseActivity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        AddrSelectWindow addrSelectWindow = new AddrSelectWindow(baseActivity);
        addrSelectWindow.setOnAddrSelectListener(new AddrSelectWindow.OnAddrSelectListener() {
            @Override
            public void addrSelect(CityModel.AreasBean provinceAreasBean, CityModel.AreasBean cityAreasBean, CityModel.AreasBean districtAreasBean) {
                // A partial selection is ignored, so the previous region text and ids stay. A full
                // selection is joined with ", " and replaces all three ids.
                if (provinceAreasBean != null && cityAreasBean != null && districtAreasBean != null) {
                    addr.set(provinceAreasBean.getName() + ", " + cityAreasBean.getName() + ", " + districtAreasBean.getName());
                    province_id.set(provinceAreasBean.getId());
                    city_id.set(cityAreasBean.getId());
                    district_id.set(districtAreasBean.getId());
                }
            }
        });
        addrSelectWindow.show(new BaseBottomWindow.OnBottomWindowListener() {
            @Override
            public void onDismiss() {
                params.alpha = 1f;
                baseActivity.getWindow().setAttributes(params);
            }

            @Override
            public void onShow() {
                params.alpha = 0.4f;
                baseActivity.getWindow().setAttributes(params);
            }
        });
    }

    public TitleLayout.TitleListener getListener() {
        return listener;
    }

    /**
     * BACK goes to titleBack, and every other action type goes to titleAction.
     */
    public TitleLayout.TitleListener listener = new TitleLayout.TitleListener() {
        @Override
        public void onClick(View view, TitleLayout.TitleListener.ActionType actionType) {
            if (actionType == TitleLayout.TitleListener.ActionType.BACK) {
                titleBack();
            } else {
                titleAction();
            }
        }
    };


    /*
   * 保存 or 删除
   * */
    public void titleAction() {
        // Type 1 saves and type 2 deletes; any other type does nothing.
        if (typePage.get() == 1) {
            addressEdit();
        } else if (typePage.get() == 2) {
            addressRemove();
        }
    }

    private AddrEditModel createAddrEditModel() {
        AddrEditModel addrEditModel = new AddrEditModel();
        addrEditModel.setName(name.get());
        addrEditModel.setContact(phone.get());
        // The boolean is sent as 1 or 0.
        addrEditModel.setIs_default(isDefault.get() ? 1 : 0);
        addrEditModel.setDetail_address(detailAddr.get());
        addrEditModel.setProvince_id(province_id.get());
        addrEditModel.setCity_id(city_id.get());
        addrEditModel.setDistrict_id(district_id.get());
        return addrEditModel;
    }

    /**
     * Requires name, phone, detail address and region text to be non-empty. On failure it shows
     * the toast itself, so callers only need to check the result.
     */
    private boolean isLegalParameter() {
        boolean islegal = false;
        String nameStr = name.get();
        String phoneStr = phone.get();
        String detailAddrStr = detailAddr.get();
        String addrStr = addr.get();

        if (!TextUtils.isEmpty(nameStr)
                && !TextUtils.isEmpty(phoneStr)
                && !TextUtils.isEmpty(detailAddrStr)
                && !TextUtils.isEmpty(addrStr)) {
            islegal = true;
        } else {
            ToastUtil.longShow(baseActivity, baseActivity.getString(R.string.addr_add_error_tip));
        }
        return islegal;
    }

    private void addressEdit() {
        if (isLegalParameter()) {
            // Progress is shown before the request and hidden only in onError or onComplete.
            isShowProgress.set(true);
            Observable<ResponseBody> response = null;
            if (typePage.get() == 1) {
                response = HttpService.getApi().addressNew(createAddrEditModel());
            } else if (typePage.get() == 2) {
                // An update targets the stored address id; with no bean, the id is an empty
                // string.
                String id = addressesBean != null ? (addressesBean.getId() + "") : "";
                response = HttpService.getApi().addressEdit(id, createAddrEditModel());
            }
            // The raw body is parsed as BaseModel<Object>, delivered on the main thread, and tied
            // to the activity lifecycle through bindToLifecycle.
            response
                    .compose(GsonUtil.getInstance().json2Object(new TypeToken<BaseModel<Object>>() {
                    }.getType()))
                    .observeOn(AndroidSchedulers.mainThread())
                    .compose(baseActivity.bindToLifecycle())
                    .subscribe(new Observer<BaseModel<Object>>() {
                        @Override
                        public void onSubscribe(Disposable d) {
                        }

                        @Override
                        public void onNext(BaseModel<Object> model) {
                            // Success closes the screen. A rejected request keeps the screen open
                            // and shows the server's message.
                            if (isOk(model)) {
                                baseActivity.finish();
                            } else {
                                ToastUtil.longShow(baseActivity, model.getMessage());
                            }

                        }

                        @Override
                        public void onError(Throwable e) {
                            // Network or parse failures keep the screen open and show only a
                            // generic message.
                            isShowProgress.set(false);
                            LogUtil.i(e.toString());
                            ToastUtil.longShow(baseActivity, baseActivity.getString(R.string.comm_network_error));
                        }

                        @Override
                        public void onComplete() {
                            // onComplete follows onNext, so progress is hidden even after finish()
                            // has been called.
                            isShowProgress.set(false);
                        }
                    });
        }
    }

    private void addressRemove() {
        // Asks for confirmation first; nothing is sent unless the right-hand button is pressed.
        final DialogVM dialogVM = showDialog(
                baseActivity.getString(R.string.addr_dialog_delete_tip_first_text),
                baseActivity.getString(R.string.addr_dialog_delete_tip_second_text),
                baseActivity.getString(R.string.addr_dialog_edit_cancel_text),
                baseActivity.getString(R.string.addr_edit_delete));
        // This callback runs alongside the one that showDialog added, which dismisses the dialog
        // on the same change.
        dialogVM.rightClick.addOnPropertyChangedCallback(new android.databinding.Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(android.databinding.Observable observable, int i) {
                //删除
                if (dialogVM.rightClick.get()) {
                    isShowProgress.set(true);
                    AddrRemoveModel removeModel = new AddrRemoveModel();
                    // Deletes by the stored address id, sent as the ids string; with no bean, that
                    // string is empty.
                    String ids = addressesBean != null ? (addressesBean.getId() + "") : "";
                    removeModel.setIds(ids);
                    Observable<ResponseBody> response = HttpService.getApi()
                            .addressRemove(removeModel);
                    response
                            .compose(GsonUtil.getInstance().json2Object(new TypeToken<BaseModel<AddrRemoveResultModel>>() {
                            }.getType()))
                            .observeOn(AndroidSchedulers.mainThread())
                            .compose(baseActivity.bindToLifecycle())
                            .subscribe(new Observer<BaseModel<AddrRemoveResultModel>>() {
                                @Override
                                public void onSubscribe(Disposable d) {

                                }

                                @Override
                                public void onNext(BaseModel<AddrRemoveResultModel> model) {
                                    if (isOk(model)) {
                                        AddrRemoveResultModel removeResultModel = model.getPayload();
                                        // The payload message is optional, and the screen closes
                                        // on success either way.
                                        if (removeResultModel != null && !TextUtils.isEmpty(removeResultModel.getMsg())) {
                                            ToastUtil.longShow(baseActivity, removeResultModel.getMsg());
                                        }
                                        baseActivity.finish();

                                    } else {
                                        ToastUtil.longShow(baseActivity, model.getMessage());
                                    }

                                }

                                @Override
                                public void onError(Throwable e) {
                                    isShowProgress.set(false);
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
        });
    }


    private void titleBack() {
        // The prompt text depends on type: create and edit use different first lines, and any
        // other type passes null.
        String textFirstContent = null;
        if (typePage.get() == 1) {
            textFirstContent = baseActivity.getString(R.string.addr_dialog_new_tip_first_text);
        } else if (typePage.get() == 2) {
            textFirstContent = baseActivity.getString(R.string.addr_dialog_edit_tip_first_text);
        }

        final DialogVM dialogVM = showDialog(
                textFirstContent,
                baseActivity.getString(R.string.addr_dialog_edit_tip_second_text),
                baseActivity.getString(R.string.addr_dialog_edit_cancel_text),
                baseActivity.getString(R.string.addr_dialog_edit_ok_text));
        dialogVM.rightClick.addOnPropertyChangedCallback(new android.databinding.Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(android.databinding.Observable observable, int i) {
                //返回
                if (dialogVM.rightClick.get()) {
                    // Only the right-hand button leaves the screen.
                    baseActivity.finish();
                }
            }
        });
    }

    /**
     * Builds a CommDialog bound to a fresh DialogVM and shows it. The dialog dismisses itself when
     * rightClick becomes true, and the DialogVM is returned so callers can observe the same flag.
     */
    private DialogVM showDialog(String textFirstContent, String textSecondContent, String leftText, String rightText) {
        // DialogVM needs a BaseActivityVM, so an anonymous one with an empty network handler is
        // made just for it.
        DialogVM dialogVM = new DialogVM(new BaseActivityVM(baseActivity) {
            @Override
            protected void onNetworkChange(Boolean aBoolean, NetType netType) {

            }
        });
        dialogVM.textFirstContent.set(textFirstContent);
        dialogVM.textSecondContent.set(textSecondContent);
        dialogVM.leftText.set(leftText);
        dialogVM.rightText.set(rightText);
        final CommDialog dialog = new CommDialog(baseActivity, R.layout.addr_tip_msg, BR.dialogVM, dialogVM);
        dialog.show();
        dialogVM.rightClick.addOnPropertyChangedCallback(new android.databinding.Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(android.databinding.Observable observable, int i) {
                if (dialogVM.rightClick.get()) {
                    dialog.dismiss();
                }
            }
        });
        Window dialogWindow = dialog.getWindow();
        android.view.WindowManager m = baseActivity.getWindowManager();
        Display d = m.getDefaultDisplay();  //为获取屏幕宽、高
        android.view.WindowManager.LayoutParams p = dialogWindow.getAttributes();  //获取对话框当前的参数值
        // Set after show(): the width is 80% of the default display width, so 1080 px gives 864
        // px.
        p.width = (int) (d.getWidth() * 0.8);    //宽度设置为屏幕的0.8
        dialogWindow.setAttributes(p);
        return dialogVM;
    }

    /**
     * Always reports the press as handled, so the activity stays open until the user confirms in
     * the dialog.
     */
    public boolean onVMBackPressed() {
        titleBack();
        return true;
    }
}
