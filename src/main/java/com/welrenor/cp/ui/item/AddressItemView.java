/*
 * Inflates the given address row layout through BaseItemView and caches its check box, address,
 * name, phone, default marker and edit icon as public fields. findView's generic result is cast to
 * each field's type, so a layout with a different view type fails here at construction.
 */
package com.welrenor.cp.ui.item;

import android.content.Context;
import android.support.annotation.LayoutRes;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import com.welrenor.cp.R;

public class AddressItemView extends BaseItemView {

    public CheckBox checkBox;
    public TextView address;
    public TextView name;
    public TextView phone;
    public TextView isDefault;
    public ImageView edit;

    public AddressItemView(Context context, @LayoutRes int resource) {
        super(context, resource);
        checkBox = findView(R.id.mCbCheck);
        address = findView(R.id.mTvAddress);
        name = findView(R.id.mTvName);
        phone = findView(R.id.mTvPhone);
        isDefault = findView(R.id.mTvDef);
        edit = findView(R.id.mIvEdit);
    }
}
