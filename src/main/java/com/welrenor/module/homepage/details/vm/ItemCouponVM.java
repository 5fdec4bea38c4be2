/*
 * Backs one coupon row on the details screen. initData copies the coupon's amounts and id, and
 * receiveCoupon sends the claim request for that id, parses the reply and shows the outcome as a
 * toast. The item has no lifecycle or progress state of its own. For the activity, the progress
 * flag and the isOk response check, it uses the GoodsDetailsVM passed to its constructor.
 */
package com.welrenor.module.homepage.details.vm;

import android.databinding.ObservableBoolean;
import android.databinding.ObservableInt;

import com.google.gson.reflect.TypeToken;
import com.welrenor.lib.common.model.BaseModel;
import com.welrenor.lib.common.network.HttpService;
import com.welrenor.lib.common.util.GsonUtil;
import com.welrenor.lib.common.util.LogUtil;
import com.welrenor.lib.common.util.ToastUtil;
import com.welrenor.module.homepage.R;
import com.welrenor.module.homepage.model.response.CouponModel;
import com.welrenor.module.homepage.model.response.ReceiveCouponModel;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import okhttp3.ResponseBody;

public class ItemCouponVM {
    /**
     * Parent screen VM; this item borrows its activity, its progress flag and its isOk check.
     */
    private GoodsDetailsVM baseVM;
    public ObservableInt free_pay = new ObservableInt();
    public ObservableInt least_pay = new ObservableInt();
    /**
     * Cleared by initData; nothing in this class sets it to true.
     */
    public ObservableBoolean status = new ObservableBoolean();
    /**
     * Id sent by receiveCoupon; it is 0 until initData has run.
     */
    private int CouponID;

    public ItemCouponVM(GoodsDetailsVM vm) {
        baseVM = vm;
    }

    public void initData(CouponModel model) {
        free_pay.set(model.getFree_pay());
        least_pay.set(model.getLeast_pay());
        status.set(false);
        CouponID = model.getId();
    }

    public void receiveCoupon() {
        Observable<ResponseBody> response = HttpService.getApi()
                .receiveCoupon(CouponID);

        // The request is bound to the parent activity's lifecycle, so it is disposed with the
        // details screen rather than with this row.
        response.compose(GsonUtil.getInstance()
                .json2Object(new TypeToken<BaseModel<ReceiveCouponModel>>() {
                }.getType()))
                .observeOn(AndroidSchedulers.mainThread())
                .compose(baseVM.baseActivity.bindToLifecycle())
                .subscribe(new Observer<BaseModel<ReceiveCouponModel>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        baseVM.isShowProgress.set(true);
                    }

                    @Override
                    public void onNext(BaseModel<ReceiveCouponModel> model) {
                        // On success the toast shows the message carried in the payload; otherwise
                        // it shows the response's own message.
                        if (baseVM.isOk(model)) {
                            ToastUtil.longShow(baseVM.baseActivity, model.getPayload().getMessage());
                        } else {
                            ToastUtil.longShow(baseVM.baseActivity, model.getMessage());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Progress is cleared on error and on completion, the two ways the claim
                        // request ends.
                        baseVM.isShowProgress.set(false);
                        LogUtil.i(e.toString());
                        ToastUtil.longShow(baseVM.baseActivity, baseVM.baseActivity.getString(R.string.comm_network_error));
                    }

                    @Override
                    public void onComplete() {
                        baseVM.isShowProgress.set(false);
                    }
                });
    }
}
