/*
 * The window and its view model are tied together through data binding in init: the layout reads
 * the view model through BR.addrSelectVM, and the window listens to its isOkClick flag to learn
 * when the user confirms.
 */
package com.welrenor.module.widget;

import android.databinding.Observable;

import com.welrenor.lib.common.base.view.BaseActivity;
import com.welrenor.lib.common.widget.BaseBottomWindow;
import com.welrenor.module.addr.BR;
import com.welrenor.module.addr.R;
import com.welrenor.module.model.response.CityModel;
import com.welrenor.module.vm.AddrSelectVM;

/**
 * 省市区选择 弹窗: hosts an AddrSelectVM and, on its OK click, hands the chosen province, city
 * and district to the listener and closes.
 */
public class AddrSelectWindow extends BaseBottomWindow {
    private AddrSelectVM addrSelectVM;
    private OnAddrSelectListener onAddrSelectListener;

    public AddrSelectWindow(BaseActivity context) {
        super(context);
        // The view model must exist before init, which binds it into the layout and registers on
        // its isOkClick.
        addrSelectVM = new AddrSelectVM(context);
        init();
    }

    public void setOnAddrSelectListener(OnAddrSelectListener onAddrSelectListener) {
        this.onAddrSelectListener = onAddrSelectListener;
    }

    @Override
    protected int initLayoutId() {
        return R.layout.addr_select_window;
    }

    private void init() {
        getViewDataBinding().setVariable(BR.addrSelectVM, addrSelectVM);
        addrSelectVM.isOkClick.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable observable, int i) {
                // The callback fires on any change of the flag, so a reset to false is ignored and
                // only a change to true acts.
                if (addrSelectVM.isOkClick.get()) {
                    if (onAddrSelectListener != null) {
                        onAddrSelectListener.addrSelect(addrSelectVM.provinceAreasBean,
                                addrSelectVM.cityAreasBean, addrSelectVM.districtAreasBean);
                    }
                    // Closes even with no listener set, in which case the selection is dropped.
                    dismiss();
                }
            }
        });
    }

    @Override
    public int getRootLayoutId() {
        // Returns a view id, not a layout id as initLayoutId does.
        return R.id.pop_layout;
    }

    public interface OnAddrSelectListener {
        public void addrSelect(CityModel.AreasBean provinceAreasBean, CityModel.AreasBean cityAreasBean,
                               CityModel.AreasBean districtAreasBean);
    }
}
