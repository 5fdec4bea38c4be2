/*
 * Backs the phone number entry step. Every edit of phoneNumber updates the clear button and the
 * next action, with an early prefix check once three characters are typed. Submitting validates
 * the full number and requests a verification code. On success it posts the response, with the
 * phone filled in, as a sticky bus event before setting isNext, so the code input step can read
 * the number. Closing and going back are only signalled through flags for the view to act on.
 */
package com.welrenor.main.login.vm;

import android.databinding.Observable;
import android.databinding.ObservableBoolean;
import android.databinding.ObservableField;
import android.text.TextUtils;

import com.google.gson.reflect.TypeToken;
import com.welrenor.lib.common.base.view.BaseActivity;
import com.welrenor.lib.common.base.vm.BaseActivityVM;
import com.welrenor.lib.common.model.BaseModel;
import com.welrenor.lib.common.network.HttpService;
import com.welrenor.lib.common.network.NetType;
import com.welrenor.lib.common.util.GsonUtil;
import com.welrenor.lib.common.util.LogUtil;
import com.welrenor.lib.common.util.RegularUtil;
import com.welrenor.lib.common.util.StickyRxBus;
import com.welrenor.lib.common.util.ToastUtil;
import com.welrenor.main.R;
import com.welrenor.main.model.response.PhoneCodeModel;
import com.trello.rxlifecycle2.android.ActivityEvent;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import okhttp3.ResponseBody;

public class InputPhoneVM extends BaseActivityVM {
    /**
     * 关闭
     */
    public final ObservableBoolean isClose = new ObservableBoolean(false);


    /**
     * 返回上页
     */
    public final ObservableBoolean isBack = new ObservableBoolean(false);


    /**
     * 手机号已满11位，显示下一步
     */
    public final ObservableBoolean isShowNext = new ObservableBoolean(false);


    /**
     * 验证码发送成功，进入下一步
     */
    public final ObservableBoolean isNext = new ObservableBoolean(false);


    /**
     * 手机号
     */
    public final ObservableField<String> phoneNumber = new ObservableField<>();


    /**
     * 显示清除
     */
    public final ObservableBoolean isClear = new ObservableBoolean(false);


    public InputPhoneVM(BaseActivity baseActivity) {
        super(baseActivity);

        init();
    }


    @Override
    protected void onNetworkChange(Boolean networkConnected, NetType netType) {

    }


    private void init() {

        // Null or empty text hides both the clear button and next; any other text shows clear.
        phoneNumber.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                //清除
                if (TextUtils.isEmpty(phoneNumber.get())) {
                    isClear.set(false);
                    isShowNext.set(false);
                } else {
                    isClear.set(true);

                    //检验3位手机前缀
                    if (phoneNumber.get().length() == 3) {
                        // The prefix is checked only when the length is exactly three, so the
                        // warning appears as the third character is typed and again only if the
                        // text returns to three characters.
                        if (!RegularUtil.isMobileType(phoneNumber.get())) {
                            ToastUtil.shortShow(baseActivity, baseActivity.getString(R.string.main_inputphone_error));
                        }
                    }

                    //显示下一步
                    if (phoneNumber.get().length() == 11) {
                        // Only the length is checked here: 10 characters hides next and 11 shows
                        // it, while the full pattern check waits for next().
                        isShowNext.set(true);
                    } else {
                        isShowNext.set(false);
                    }
                }


            }
        });


    }


    /**
     * 下一步
     */
    public void next() {
        if (isNetworkConnected) {
            // isMobileNum checks the whole number before any request, so an 11-character value
            // that fails the pattern only produces a toast.
            if (!RegularUtil.isMobileNum(phoneNumber.get())) {
                ToastUtil.shortShow(baseActivity, baseActivity.getString(R.string.main_inputphone_error));
            } else {
                sendPhoneCode();
            }
        } else {
            isToastNetwork.set(true);
        }

    }

    private void sendPhoneCode() {
        // Cleared again in onError or onComplete; a request disposed at STOP reaches neither.
        isShowProgress.set(true);
        io.reactivex.Observable<ResponseBody> response = HttpService.getApi().phoneCode(phoneNumber.get());
        response.compose(GsonUtil.getInstance().<BaseModel<PhoneCodeModel>>json2Object(new TypeToken<BaseModel<PhoneCodeModel>>() {
        }.getType()))
                .observeOn(AndroidSchedulers.mainThread())
                .compose(baseActivity.<BaseModel<PhoneCodeModel>>bindUntilEvent(ActivityEvent.STOP))
                .subscribe(new Observer<BaseModel<PhoneCodeModel>>() {

                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(BaseModel<PhoneCodeModel> model) {
                        if (isOk(model)) {
                            PhoneCodeModel phoneCodeModel = model.getPayload();
                            // The phone is written into the payload because InputCodeVM reads it
                            // from this sticky event into tipInfo; posting before isNext ensures
                            // the event already exists when the next step subscribes.
                            phoneCodeModel.setPhone(phoneNumber.get());
                            StickyRxBus.getInstance().postSticky(phoneCodeModel);

                            String msg = model.getPayload().getMsg();
                            if (!TextUtils.isEmpty(msg)) {
                                ToastUtil.longShow(baseActivity, msg);
                            }

                            isNext.set(true);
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


    /**
     * 关闭
     */
    public void close() {
        isClose.set(true);
    }


    /**
     * 返回上页
     */
    public void back() {
        isBack.set(true);
    }


    /**
     * 清除编辑框
     */
    public void clear() {
        // Setting "" also runs the phoneNumber listener, which hides clear and next as well.
        phoneNumber.set("");
        isClear.set(false);
    }


}
