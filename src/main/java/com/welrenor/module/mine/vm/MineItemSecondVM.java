/*
 * Holds one observable list of row items for a group of second-level cells, so bound views can
 * observe its changes.
 */
package com.welrenor.module.mine.vm;

import android.databinding.ObservableArrayList;
import android.databinding.ObservableList;

import com.welrenor.lib.common.base.adapter.RecyItemData;

/**
 * 我的：二级条目组, a row of MineItemSecondChildVM cells.
 */
public class MineItemSecondVM {
    public final ObservableList<RecyItemData> list = new ObservableArrayList<>();
}
