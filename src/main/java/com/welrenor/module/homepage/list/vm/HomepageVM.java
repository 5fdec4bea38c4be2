/*
 * Loads the home payload and shares it with the rest of the homepage. Categories and the shop name
 * and icon are observable fields; banners, entries and hots are plain lists. A request runs once
 * the view is created, and again on each login result event until the fragment is destroyed. On an
 * ok response the four lists are replaced, the shop fields are updated, and the view model posts
 * itself as a sticky event. That event is how MainGoodsListVM gets the banners, entries and hots
 * for its list headers.
 */
package com.welrenor.module.homepage.list.vm;

import android.databinding.ObservableArrayList;
import android.databinding.ObservableField;
import android.databinding.ObservableList;

import com.google.gson.reflect.TypeToken;
import com.welrenor.lib.common.base.view.BaseFragment;
import com.welrenor.lib.common.base.vm.BaseFragmentVM;
import com.welrenor.lib.common.model.BaseModel;
import com.welrenor.lib.common.model.rxbus.RxLoginResult;
import com.welrenor.lib.common.network.HttpService;
import com.welrenor.lib.common.network.NetType;
import com.welrenor.lib.common.util.GsonUtil;
import com.welrenor.lib.common.util.LogUtil;
import com.welrenor.lib.common.util.RelayRxBus;
import com.welrenor.lib.common.util.StickyRxBus;
import com.welrenor.lib.common.util.ToastUtil;
import com.welrenor.module.homepage.R;
import com.welrenor.module.homepage.model.response.BannersModel;
import com.welrenor.module.homepage.model.response.CategoriesModel;
import com.welrenor.module.homepage.model.response.EntriesModel;
import com.welrenor.module.homepage.model.response.HomeModel;
import com.welrenor.module.homepage.model.response.HotsModel;
import com.welrenor.module.homepage.model.response.ShopInfoModel;
import com.trello.rxlifecycle2.android.FragmentEvent;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import okhttp3.ResponseBody;

public class HomepageVM extends BaseFragmentVM {

    public final ObservableList<CategoriesModel> categories = new ObservableArrayList<>();
    /**
     * These are plain lists, not observable ones, so readers see new contents only through the
     * sticky event posted after they are refilled.
     */
    public List<BannersModel> banners = new ArrayList<>();
    public List<EntriesModel> entries = new ArrayList<>();
    public List<HotsModel> hots = new ArrayList<>();

    public final ObservableField<String> shopName = new ObservableField<>();
    public final ObservableField<String> shopImg = new ObservableField<>();

    public HomepageVM(BaseFragment baseFragment) {
        super(baseFragment);
    }

    @Override
    protected void onNetworkChange(Boolean onNetwork, NetType type) {

    }

    @Override
    public void onVMCreate() {
        super.onVMCreate();
        // Subscribing here, before the view is created, means a login result that arrives later
        // reloads the home data. The subscription ends at the fragment's DESTROY event.
        initRxBus();
    }

    @Override
    public void onVMViewCreated() {
        super.onVMViewCreated();
        requestHome();
    }

    @Override
    public void onVMResume() {
        super.onVMResume();
    }

    private void initRxBus() {

        RelayRxBus.getInstance().toRelay(RxLoginResult.class)
                .compose(baseFragment.bindUntilEvent(FragmentEvent.DESTROY))
                .subscribe(new Consumer<RxLoginResult>() {
                    @Override
                    public void accept(RxLoginResult rxLoginResult) throws Exception {
                        requestHome();
                    }
                });

    }

    private void requestHome() {

        Observable<ResponseBody> response;
        response = HttpService.getApi().home();

        Type type = new TypeToken<BaseModel<HomeModel>>() {
        }.getType();
        // The raw body is parsed with Gson into BaseModel<HomeModel> using the type token above,
        // then handled on the main thread and bound to the fragment lifecycle.
        response.compose(GsonUtil.getInstance().json2Object(type))
                .observeOn(AndroidSchedulers.mainThread())
                .compose(baseFragment.bindToLifecycle())
                .subscribe(new Observer<BaseModel<HomeModel>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // The progress flag is cleared in onError and onComplete, not in onNext.
                        isShowProgress.set(true);
                    }

                    @Override
                    public void onNext(BaseModel<HomeModel> homeModelBaseModel) {

                        // Lists are cleared and refilled only on an ok response; otherwise the old
                        // data stays and the payload message is shown as a toast.
                        if (isOk(homeModelBaseModel)) {

                            if (categories.size() != 0) {
                                categories.clear();
                            }

                            if (banners.size() != 0) {
                                banners.clear();
                            }

                            if (entries.size() != 0) {
                                entries.clear();
                            }

                            if (hots.size() != 0) {
                                hots.clear();
                            }

                            HomeModel baseModel = homeModelBaseModel.getPayload();

                            categories.addAll(baseModel.getCategories());
                            banners.addAll(baseModel.getBanners());
                            entries.addAll(baseModel.getEntries());
                            hots.addAll(baseModel.getHots());

                            updateShopInfo(baseModel.getShop_info());

                            // Posted after every list and both shop fields are filled, so a
                            // subscriber reading this instance sees the new data.
                            StickyRxBus.getInstance().postSticky(HomepageVM.this);

                        } else {
                            ToastUtil.longShow(baseFragment.getContext(), homeModelBaseModel.getMessage());
                        }

                    }

                    @Override
                    public void onError(Throwable e) {

                        isShowProgress.set(false);

                        LogUtil.i(e.toString());

                        // A network error shows a generic string resource instead of the error
                        // text, which goes to the log.
                        ToastUtil.longShow(baseFragment.getContext(), baseFragment.getContext().getString(R.string.comm_network_error));
                    }

                    @Override
                    public void onComplete() {
                        isShowProgress.set(false);
                    }
                });

    }

    /**
     * A missing shop info sets both fields to empty strings, so earlier values are not left on
     * screen.
     */
    private void updateShopInfo(ShopInfoModel shop_info) {
        if (shop_info == null) {
            shopName.set("");
            shopImg.set("");
        } else {
            shopName.set(shop_info.getName());
            shopImg.set(shop_info.getIcon());
        }
    }


}
