/*
 * Runs a three-step province, city and district picker, with status holding the level being shown.
 * Each level is fetched with addressesAreas using the parent area id and the level, and
 * dataHandler fills the matching list with item view models. Clicking an item calls requestData
 * with the area and the next level. That call stores the pick under the current level and then
 * either fetches the next level or, at level 3, enables the OK button. selectClick steps back to
 * an earlier level, and okClick raises a flag for the view.
 */
package com.welrenor.module.vm;

import android.databinding.ObservableArrayList;
import android.databinding.ObservableBoolean;
import android.databinding.ObservableField;
import android.databinding.ObservableInt;
import android.databinding.ObservableList;

import com.google.gson.reflect.TypeToken;
import com.welrenor.lib.common.base.adapter.RecyItemData;
import com.welrenor.lib.common.base.view.BaseActivity;
import com.welrenor.lib.common.base.vm.BaseActivityVM;
import com.welrenor.lib.common.model.BaseModel;
import com.welrenor.lib.common.network.HttpService;
import com.welrenor.lib.common.network.NetType;
import com.welrenor.lib.common.util.GsonUtil;
import com.welrenor.lib.common.util.LogUtil;
import com.welrenor.lib.common.util.ToastUtil;
import com.welrenor.module.addr.BR;
import com.welrenor.module.addr.R;
import com.welrenor.module.model.response.CityModel;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.util.List;

import okhttp3.ResponseBody;

/**
 * 选择地址
 *
 */
public class AddrSelectVM extends BaseActivityVM {

    //0=province, 1=city, 2=district, 3=ok

    public ObservableInt status = new ObservableInt();

    /**
     * Each label starts as the addr_select_text string and is reset to it when the user steps back
     * past that level.
     */
    public ObservableField<String> province = new ObservableField<>();
    public ObservableField<String> city = new ObservableField<>();
    public ObservableField<String> district = new ObservableField<>();

    public final ObservableList<RecyItemData> provincelist = new ObservableArrayList<>();
    public final ObservableList<RecyItemData> citylist = new ObservableArrayList<>();
    public final ObservableList<RecyItemData> districtlist = new ObservableArrayList<>();

    /**
     * okBtnStatus turns on only after a district is picked and off on any step back. isOkClick is
     * set by okClick and never cleared here. Because ObservableBoolean notifies only when its
     * value changes, a second set(true) fires no callback.
     */
    public ObservableBoolean okBtnStatus = new ObservableBoolean();
    public ObservableBoolean isOkClick = new ObservableBoolean();

    /**
     * Hold the picked areas; later picks overwrite them, but stepping back does not clear them.
     */
    public CityModel.AreasBean provinceAreasBean;
    public CityModel.AreasBean cityAreasBean;
    public CityModel.AreasBean districtAreasBean;

    public AddrSelectVM(BaseActivity baseActivity) {
        super(baseActivity);

        init();
    }

    @Override
    protected void onNetworkChange(Boolean isOnline, NetType type) {

    }

    @Override
    public void onVMResume() {
        super.onVMResume();
    }

    /**
     * Starts at level 0 and asks for areas with parent id 0 and type 0, which fills provincelist.
     */
    private void init() {
        status.set(0);
        province.set(baseActivity.getString(R.string.addr_select_text));
        city.set(baseActivity.getString(R.string.addr_select_text));
        district.set(baseActivity.getString(R.string.addr_select_text));
        requestData(0, 0);
    }

    /**
     * status switches to area_type before the payload is checked, so an empty areas list changes
     * the level but leaves every list as it was. Null entries are skipped, and each item is built
     * with the current level so that its click reports the next one.
     */
    public void dataHandler(CityModel model, int area_type) {
        if (model != null) {
            status.set(area_type);
            List<CityModel.AreasBean> areasBeanList = model.getAreas();
            if (areasBeanList != null && !areasBeanList.isEmpty()) {
                if (status.get() == 0) {
                    provincelist.clear();
                } else if (status.get() == 1) {
                    citylist.clear();
                } else if (status.get() == 2) {
                    districtlist.clear();
                }
                for (int i = 0; i < areasBeanList.size(); i++) {
                    CityModel.AreasBean areasBean = areasBeanList.get(i);
                    if (areasBean != null) {
                        AddrSelectListItemVM itemVM = new AddrSelectListItemVM(baseActivity);
                        itemVM.setAreasBean(areasBean, status.get(), new OnItemCallBack() {
                            @Override
                            public void onItemClick(CityModel.AreasBean areasBean, int status) {
                                requestData(areasBean, status);
                            }
                        });
                        RecyItemData recyItemData = new RecyItemData(BR.addrSelectItemVM, itemVM, R.layout.addr_select_list_item);
                        if (status.get() == 0) {
                            provincelist.add(recyItemData);
                        } else if (status.get() == 1) {
                            citylist.add(recyItemData);
                        } else if (status.get() == 2) {
                            districtlist.add(recyItemData);
                        }
                    }
                }
            }
        }
    }

    /**
     * Ids and types are sent as strings, so area 11 at type 1 becomes "11" and "1". The progress
     * flag is cleared on error or completion, and a reply failing isOk only shows its message.
     */
    public void requestData(int area_id, int area_type) {
        isShowProgress.set(true);
        Observable<ResponseBody> resBody = HttpService.getApi().addressesAreas(area_id + "", area_type + "");
        TypeToken typeToken = new TypeToken<BaseModel<CityModel>>() {
        };
        resBody
                .compose(GsonUtil.getInstance().json2Object(typeToken.getType()))
                .observeOn(AndroidSchedulers.mainThread())
                .compose(baseActivity.<BaseModel<CityModel>>bindToLifecycle())
                .subscribe(new Observer<BaseModel<CityModel>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(BaseModel<CityModel> model) {
                        if (isOk(model)) {
                            CityModel categories = (model == null ? null : model.getPayload());
                            dataHandler(categories, area_type);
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
     * this.status, the level on screen, decides which label and bean receive the pick, while the
     * status argument is the next level. Example: tapping a district at level 2 arrives with 3, so
     * the district is stored and OK is enabled, with no request and status left at 2.
     */
    public void requestData(CityModel.AreasBean areasBean, int status) {
        if (this.status.get() == 0) {
            province.set(areasBean.getName());
            provinceAreasBean = areasBean;
        } else if (this.status.get() == 1) {
            cityAreasBean = areasBean;
            city.set(areasBean.getName());
        } else if (this.status.get() == 2) {
            districtAreasBean = areasBean;
            district.set(areasBean.getName());
        }
        if (status == 3) {
            okBtnStatus.set(true);
        } else {
            requestData(areasBean.getId(), status);
        }
    }

    /**
     * Only moves backward: at level 2, actionType 1 sets level 1, disables OK and resets the city
     * and district labels. An actionType equal to or above the current level does nothing.
     */
    public void selectClick(int actionType) {
        if (actionType < status.get()) {
            status.set(actionType);

            okBtnStatus.set(false);
            if (status.get() == 0) {
                province.set(baseActivity.getString(R.string.addr_select_text));
                city.set(baseActivity.getString(R.string.addr_select_text));
                district.set(baseActivity.getString(R.string.addr_select_text));
            } else if (status.get() == 1) {
                city.set(baseActivity.getString(R.string.addr_select_text));
                district.set(baseActivity.getString(R.string.addr_select_text));
            }
        }
    }

    public void okClick() {
        isOkClick.set(true);
    }

    public interface OnItemCallBack {
        public void onItemClick(CityModel.AreasBean areasBean, int status);
    }
}
