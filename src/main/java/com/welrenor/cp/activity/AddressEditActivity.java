/*
 * Form for adding a new delivery address, or for editing the one passed in as the address extra,
 * chosen by whether that extra is null. initPush fills the four inputs and the default flag, loads
 * the region configuration from cache or network, and sets the submit button state; every text or
 * focus change recomputes that state. A region picker popup writes province, city and district ids
 * into fields. onSubmit validates the inputs before calling createAddress or updateAddress, and a
 * successful save returns the response as JSON under address with RESULT_OK and closes the screen.
 */
package com.welrenor.cp.activity;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.widget.CheckedTextView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.welrenor.cp.R;
import com.welrenor.cp.ToastUtil;
import com.welrenor.cp.base.BaseActivity;
import com.welrenor.cp.cache.AddressConfigCache;
import com.welrenor.cp.gui.LineEditText;
import com.welrenor.cp.image.Validator;
import com.welrenor.cp.net.ResponseSubscriber;
import com.welrenor.cp.net.payload.CPAddressConfigPayload;
import com.welrenor.cp.net.payload.CPEditAddressPayload;
import com.welrenor.cp.net.payload.bean.AddressBean;
import com.welrenor.cp.popup.AddressPopup;
import com.qianka.framework.android.qlink.annotation.QLinkActivity;

import java.io.IOException;
import java.util.List;

import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.Extra;
import org.androidannotations.annotations.ViewById;
import org.androidannotations.annotations.ViewsById;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

@QLinkActivity("addressDetail")
@EActivity
public class AddressEditActivity extends BaseActivity implements LineEditText.OnTextChangeListener, LineEditText.OnFocusChangeListener {

    private static final String TAG = AddressEditActivity.class.getSimpleName();

    @ViewById
    LinearLayout rootLayout;

    @ViewById
    TextView titleView;

    /**
     * The code treats index 0 as the name, 1 as the phone, 2 as the region text and 3 as the
     * street detail, and assumes that order everywhere below.
     */
    @ViewsById
    List<LineEditText> inputs;

    @ViewById
    CheckedTextView defaultCheckBox;

    @ViewById
    TextView submitButton;

    /**
     * Built on the first region tap and reused afterwards, so it keeps the config and address it
     * was created with.
     */
    AddressPopup addressPicker;

    /**
     * Region data for the picker. It stays null until the cache or the first network load supplies
     * it, and onSelectRegion does nothing until then.
     */
    CPAddressConfigPayload addressConfig;

    /**
     * Values sent to the server. The ids come from the address extra or the picker, and the
     * strings come from the inputs at submit time. isDefault is flipped as 1 - isDefault, so it is
     * expected to hold 0 or 1.
     */
    int addressId;
    String name;
    String contact;
    int provinceId;
    int cityId;
    int districtId;
    String detailAddress;
    int isDefault;

    /**
     * Null means add mode. A non-null value switches the titles, prefills the form and makes
     * submit call updateAddress with its id.
     */
    @Extra
    AddressBean address = null;

    /**
     * Network work runs on the io scheduler and the callbacks run on the main thread, so toast,
     * setResult and finish are all called on the UI thread.
     */
    private void editAddress(int aid, String name, String contact, int pid, int cid, int did, String address, int isDefault) {
        getApiService()
                .updateAddress(aid, name, contact, pid, cid, did, address, isDefault)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResponseSubscriber<CPEditAddressPayload>() {
                    @Override
                    public void onSuccess(CPEditAddressPayload payload) {
                        ToastUtil.show(getContext(), payload.getMsg()).show();
                        // The caller receives the whole payload serialized with Gson under the
                        // address key.
                        setResult(RESULT_OK, new Intent().putExtra("address", new Gson().toJson(payload)));
                        finish();
                    }

                    @Override
                    public void onIoError(IOException e) {
                        // Re-enables the button that onSubmit disabled so the user can retry. On
                        // success it stays disabled because the activity finishes.
                        submitButton.setEnabled(true);
                        ToastUtil.show(getContext(), getString(R.string.http_error)).show();
                    }

                    @Override
                    public void onFailure(String msg) {
                        submitButton.setEnabled(true);
                        ToastUtil.show(getContext(), msg).show();
                    }
                });
    }

    /**
     * Same flow and callbacks as editAddress, but it calls createAddress without an address id.
     */
    private void addAddress(String name, String contact, int pid, int cid, int did, String address, int isDefault) {
        getApiService()
                .createAddress(name, contact, pid, cid, did, address, isDefault)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResponseSubscriber<CPEditAddressPayload>() {
                    @Override
                    public void onSuccess(CPEditAddressPayload payload) {
                        ToastUtil.show(getContext(), payload.getMsg()).show();
                        setResult(RESULT_OK, new Intent().putExtra("address", new Gson().toJson(payload)));
                        finish();
                    }

                    @Override
                    public void onIoError(IOException e) {
                        submitButton.setEnabled(true);
                        ToastUtil.show(getContext(), getString(R.string.http_error)).show();
                    }

                    @Override
                    public void onFailure(String msg) {
                        submitButton.setEnabled(true);
                        ToastUtil.show(getContext(), msg).show();
                    }
                });
    }

    private void loadAddressConfig() {
        // A cached config is used at once if present and then refreshed in the background.
        addressConfig = AddressConfigCache.getInstance(getContext()).getValue();
        if (addressConfig == null) {
            // With no cached copy, the full config is fetched, kept and persisted with save so the
            // next load finds it in the cache.
            getApiService().getAddressConfig()
                    .subscribeOn(Schedulers.io())
                    .unsubscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new ResponseSubscriber<CPAddressConfigPayload>() {
                        @Override
                        public void onSuccess(CPAddressConfigPayload payload) {
                            addressConfig = payload;
                            AddressConfigCache.getInstance(getContext()).setValue(payload);
                            AddressConfigCache.getInstance(getContext()).save();
                        }

                        @Override
                        public void onIoError(IOException e) {
                            // Errors only show a toast; addressConfig stays null, so the region
                            // picker cannot open until a later load succeeds.
                            ToastUtil.show(getApplicationContext(), getString(R.string.http_net_error)).show();
                        }

                        @Override
                        public void onFailure(String msg) {
                            ToastUtil.show(getApplicationContext(), msg).show();
                        }
                    });
        } else {
            // With a cached copy, its version is sent to the server. A response with no provinces
            // leaves both the cache and addressConfig as they were, while a non-empty one replaces
            // both.
            getApiService().getAddressConfig(addressConfig.getVersion())
                    .subscribeOn(Schedulers.io())
                    .unsubscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new ResponseSubscriber<CPAddressConfigPayload>() {
                        @Override
                        public void onSuccess(CPAddressConfigPayload payload) {
                            if (payload.getProvinces() != null && payload.getProvinces().size() != 0) {
                                addressConfig = payload;
                                AddressConfigCache.getInstance(getContext()).setValue(payload);
                                AddressConfigCache.getInstance(getContext()).save();
                            }
                        }

                        @Override
                        public void onIoError(IOException e) {
                            ToastUtil.show(getApplicationContext(), getString(R.string.http_net_error)).show();
                        }

                        @Override
                        public void onFailure(String msg) {
                            ToastUtil.show(getApplicationContext(), msg).show();
                        }
                    });
        }
    }

    /**
     * Returns the activity itself, so the anonymous callbacks below can pass it where a Context is
     * needed.
     */
    private Context getContext() {
        return this;
    }

    /**
     * Counts the inputs whose trimmed text is non-empty, and enables the button only when all of
     * them are. For example, four inputs with the street blank give validNum 3, not 4, so submit
     * stays disabled. It also refreshes each input's state and re-syncs the checkbox with
     * isDefault.
     */
    private void updateSubmitState() {
        int validNum = inputs.size();
        for (LineEditText input : inputs) {
            input.updateState();
            if (TextUtils.isEmpty(input.getText().trim()))
                validNum--;
        }
        defaultCheckBox.setChecked(isDefault == 1);
        submitButton.setEnabled(validNum == inputs.size());
    }

    @Override
    public void initPush() {
        super.initPush();
        for(LineEditText item : inputs) {
            item.setOnTextChangeListener(this);
            item.setOnFocusChangeListener(this);
        }

        // Copies the extra into the fields sent on submit. Province, city and district are
        // dereferenced here without a null check.
        if(address != null){
            Log.d(TAG, "bean:"+address.getId());
            addressId = address.getId();
            name = address.getName();
            contact = address.getContact();
            provinceId = address.getProvince().getId();
            cityId = address.getCity().getId();
            districtId = address.getDistrict().getId();
            detailAddress = address.getDetail_address();
            isDefault = address.getIs_default();
        }
        if(address!=null){
            titleView.setText(getString(R.string.cp_address_edit));
            submitButton.setText(getString(R.string.cp_address_update_sure));
            inputs.get(0).setText(address.getName());
            inputs.get(1).setText(address.getContact());
            // The region text joins the three names with no separator, while the picker joins them
            // with spaces.
            inputs.get(2).setText(address.getProvince().getName() + address.getCity().getName() + address.getDistrict().getName());
            inputs.get(3).setText(address.getDetail_address());
            defaultCheckBox.setChecked(isDefault == 1);
        }else{
            // A new address starts with the stored mobile number already in the phone input.
            inputs.get(1).setText(prefs.mobile().get());
            titleView.setText(getString(R.string.cp_address_add));
            submitButton.setText(getString(R.string.cp_address_add_sure));
        }

        loadAddressConfig();
        // Runs last, so the first button state counts the prefilled text.
        updateSubmitState();
    }

    @Override
    public void onFocusChanged(boolean hasFocus) {
        updateSubmitState();
    }

    @Override
    public void onTextChanged() {
        updateSubmitState();
    }

    @Click
    void onBackClick() {
        finish();
    }

    @Click
    void onDefaultToggle() {
        // Flips 0 to 1 and 1 to 0; updateSubmitState then redraws the checkbox.
        isDefault = 1 - isDefault;
        updateSubmitState();
    }

    @Click
    void onSelectRegion() {
        // Taps made before addressConfig has loaded are ignored.
        if (addressConfig != null) {
            if (addressPicker == null) {
                addressPicker = new AddressPopup(getContext(), addressConfig, address);
                addressPicker.setOutsideTouchable(true);
                addressPicker.setListener(new AddressPopup.AddressSelectListener() {
                    @Override
                    public void onAddressSelected(int pid, int cid, int did, String p, String c, String d) {
                        Log.d(TAG, pid + " " + cid + " " + did);
                        Log.d(TAG, p + " " + c + " " + d);
                        // For a new address only the picker sets these ids; typing in the region
                        // input does not change them.
                        provinceId = pid;
                        cityId = cid;
                        districtId = did;
                        inputs.get(2).setText(p + " " + c + " " + d);
                        addressPicker.dismiss();
                    }
                });
            }
            // Shown at the bottom centre of the root layout each time, whether the popup is new or
            // reused.
            addressPicker.showAtLocation(rootLayout, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
        }
    }

    @Click
    void onSubmit() {
        // Checks stop at the first failure and show one toast. Unlike updateSubmitState, the name,
        // region and street checks here do not trim, and the phone is checked with
        // Validator.isPhoneNumber.
        if (TextUtils.isEmpty(inputs.get(0).getText())) {
            ToastUtil.show(this, "用户名不能为空!").show();
        } else if (!Validator.isPhoneNumber(inputs.get(1).getText())) {
            ToastUtil.show(this, "手机号格式不正确!").show();
        } else if (TextUtils.isEmpty(inputs.get(2).getText())) {
            ToastUtil.show(this, "省市区不能为空!").show();
        } else if (TextUtils.isEmpty(inputs.get(3).getText())) {
            ToastUtil.show(this, "街牌号不能为空!").show();
        } else {
            // Stays disabled until an error callback re-enables it, so a second tap cannot send a
            // duplicate request.
            submitButton.setEnabled(false);
            name = inputs.get(0).getText().toString();
            contact = inputs.get(1).getText().toString();
            detailAddress = inputs.get(3).getText().toString();
            // The address extra, not addressId, decides between update and create.
            if(address != null) {
                editAddress(addressId, name, contact, provinceId, cityId, districtId, detailAddress, isDefault);
            }else{
                addAddress(name, contact, provinceId, cityId, districtId, detailAddress, isDefault);
            }
        }
    }
}
