/*
 * Backs the mineSecondLayoutAdapter binding attribute: each time the bound list is set, a new
 * MineSecondBaseAdapter is built over that list and installed on the MineSecondLayout.
 */
package com.welrenor.module.mine.util;

import android.databinding.BindingAdapter;
import android.databinding.ObservableList;

import com.welrenor.lib.common.base.adapter.RecyItemData;
import com.welrenor.module.mine.widget.MineSecondBaseAdapter;
import com.welrenor.module.mine.widget.MineSecondLayout;

public class MineBindingApi {


    @BindingAdapter("mineSecondLayoutAdapter")
    public static void bindMineSecondLayoutAdapter(MineSecondLayout recyclerView,
                                                 ObservableList<RecyItemData> data) {
        // A new adapter is created on every call; the previous one is not reused.
        MineSecondBaseAdapter adapter = new MineSecondBaseAdapter(data);
        recyclerView.setAdapter(adapter);
    }
}
