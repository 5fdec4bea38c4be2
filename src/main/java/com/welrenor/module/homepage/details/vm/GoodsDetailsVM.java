/*
 * Holds the state of the product details screen. On each resume it fetches the product by its id
 * and parses the reply. On success it fills the sale status label, the cart quantity and the
 * goodsDetailsUpVM child, and it publishes the item info as a sticky bus event. initID must be
 * called before the first resume, because the request uses productID as it is stored at that
 * moment. User actions do no work themselves: each one raises an ObservableBoolean for the
 * activity to observe, and share, add to cart, buy and service first need a stored login token.
 */
package com.welrenor.module.homepage.details.vm;

import android.databinding.ObservableBoolean;
import android.databinding.ObservableField;
import android.databinding.ObservableInt;
import android.text.TextUtils;

import com.google.gson.reflect.TypeToken;
import com.welrenor.lib.common.base.view.BaseActivity;
import com.welrenor.lib.common.base.vm.BaseActivityVM;
import com.welrenor.lib.common.model.BaseModel;
import com.welrenor.lib.common.network.HttpService;
import com.welrenor.lib.common.network.NetType;
import com.welrenor.lib.common.util.AppInfo;
import com.welrenor.lib.common.util.GsonUtil;
import com.welrenor.lib.common.util.LogUtil;
import com.welrenor.lib.common.util.StickyRxBus;
import com.welrenor.lib.common.util.ToastUtil;
import com.welrenor.module.homepage.R;
import com.welrenor.module.homepage.model.response.DetailsModel;
import com.welrenor.module.homepage.model.response.ItemInfoModel;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import okhttp3.ResponseBody;

public class GoodsDetailsVM extends BaseActivityVM {
    /**
     * Product to load. It stays 0 until initID is called, and each details request on resume uses
     * whatever value it holds then.
     */
    private int productID;
    /**
     * Payload of the last response that passed isOk; it is null until then.
     */
    public DetailsModel detailsModel;
    /**
     * Action flags for the activity to observe. ObservableBoolean.set notifies only when the value
     * changes, so a flag that is already true fires again only after it has been set back to
     * false.
     */
    public final ObservableBoolean isClose = new ObservableBoolean(false);
    public final ObservableBoolean isShare = new ObservableBoolean(false);
    public final ObservableBoolean isBuy = new ObservableBoolean();
    public final ObservableBoolean isAddCart = new ObservableBoolean();
    public final ObservableBoolean isOpenCart = new ObservableBoolean(false);
    public final ObservableBoolean isOpenService = new ObservableBoolean(false);

    public final GoodsDetailsUpVM goodsDetailsUpVM = new GoodsDetailsUpVM();
    public final ObservableField<String> saleStatus = new ObservableField<>();   //商品状态, 区分售罄/预售中/已下架
    public final ObservableInt skuAmount = new ObservableInt();             //购物车内的数量
    /**
     * Raised in place of the requested action by share, addCart, buy and openService when no token
     * is stored.
     */
    public final ObservableBoolean isLogin = new ObservableBoolean(false);


    public GoodsDetailsVM(BaseActivity baseActivity) {
        super(baseActivity);
    }

    @Override
    protected void onNetworkChange(Boolean networkConnected, NetType netType) {

    }

    public void back() {
        isClose.set(true);
    }

    public void share() {
        // TextUtils.isEmpty treats both a null token and an empty token as logged out.
        if(TextUtils.isEmpty(AppInfo.getInstance().getToken())){
            isLogin.set(true);
        }else{
            isShare.set(true);
        }
    }

    public void initID(int productID){
        this.productID = productID;
    }

    @Override
    public void onVMCreate() {
        super.onVMCreate();
    }

    @Override
    public void onVMResume() {
        super.onVMResume();
        // Fetching here rather than in onVMCreate means the details, including the cart quantity,
        // are requested again each time the screen resumes.
        requestDetails();
    }

    private void requestDetails() {
        Observable<ResponseBody> response = HttpService.getApi()
                .detail(productID);

        // The body is parsed into BaseModel<DetailsModel> and delivered on the main thread because
        // the observer writes bound fields. It is tied to the activity lifecycle.
        response.compose(GsonUtil.getInstance()
                .json2Object(new TypeToken<BaseModel<DetailsModel>>() {
                }.getType()))
                .observeOn(AndroidSchedulers.mainThread())
                .compose(baseActivity.bindToLifecycle())
                .subscribe(new Observer<BaseModel<DetailsModel>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        isShowProgress.set(true);
                    }

                    @Override
                    public void onNext(BaseModel<DetailsModel> model) {
                        // A response that fails isOk only toasts the server message; detailsModel
                        // and the bound fields keep their earlier values.
                        if (isOk(model)) {
                            detailsModel = model.getPayload();
                            initData(detailsModel);
                            goodsDetailsUpVM.initData(detailsModel);
                        } else {
                            ToastUtil.longShow(baseActivity, model.getMessage());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // The progress indicator is cleared on both error and completion, the two
                        // ways this stream ends.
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

    private void initData(DetailsModel model) {
        // Statuses 0, 2 and 3 each choose a label. Any other value, for example 1, sets an empty
        // string, so no status text shows.
        int sale_status = model.getItem_info().getSale_status();
        if(sale_status==0){
            saleStatus.set(baseActivity.getString(R.string.home_details_status_sell_out));
        }else if(sale_status==2){
            saleStatus.set(baseActivity.getString(R.string.home_details_status_presell));
        }else if(sale_status==3){
            saleStatus.set(baseActivity.getString(R.string.home_details_status_remove));
        }else{
            saleStatus.set("");
        }
        skuAmount.set(model.getCart_sku_quantity());        //购物车内数量

        // Any earlier sticky ItemInfoModel is cleared before this product's info is posted, so a
        // later subscriber gets this product's info.
        StickyRxBus.getInstance().removeStickyEvent(ItemInfoModel.class);
        StickyRxBus.getInstance().postSticky(model.getItem_info());
    }

    public void addCart() {
        if(TextUtils.isEmpty(AppInfo.getInstance().getToken())){
            isLogin.set(true);
        }else{
            isAddCart.set(true);
        }
    }

    public void buy(){
        if(TextUtils.isEmpty(AppInfo.getInstance().getToken())){
            isLogin.set(true);
        }else{
            isBuy.set(true);
        }
    }

    /**
     * Unlike the other actions, opening the cart is not gated on a login token.
     */
    public void openCart() {
        isOpenCart.set(true);
    }


    public void openService() {
        if(TextUtils.isEmpty(AppInfo.getInstance().getToken())){
            isLogin.set(true);
        }else{
            isOpenService.set(true);
        }
    }
}
