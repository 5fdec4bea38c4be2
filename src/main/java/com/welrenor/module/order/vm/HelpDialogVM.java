/*
 * View model for a help dialog: setData fills the observable title and content map that the layout
 * binds to, and okClick closes the dialog by setting the inherited isClose flag.
 */
package com.welrenor.module.order.vm;

import android.databinding.ObservableArrayMap;
import android.databinding.ObservableField;
import android.databinding.ObservableMap;

import com.welrenor.lib.common.base.vm.BaseDialogVM;

import java.util.Map;

public class HelpDialogVM extends BaseDialogVM {

    public ObservableField<String> title = new ObservableField<>();  //标题
    public ObservableMap<String,String[]> mapContent = new ObservableArrayMap<>();

    public HelpDialogVM(Object baseVM) {
        super(baseVM);
    }

    public void okClick() { //ok 点击
        isClose.set(true);
    }

    public void setData(String titleStr,Map<String,String[]> map){
        title.set(titleStr);
        // putAll merges into the existing map, so keys from an earlier call stay unless the new
        // map replaces them.
        mapContent.putAll(map);
    }
}
