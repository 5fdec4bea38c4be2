/*
 * Inflates the given layout through BaseItemView and keeps its tvAdress text view in the public
 * address field, for callers to fill in.
 */
package com.welrenor.cp.ui.item;

import android.content.Context;
import android.support.annotation.LayoutRes;
import android.widget.TextView;

import com.welrenor.cp.R;

public class AddressTextView extends BaseItemView{


    public TextView address;

    public AddressTextView(Context context, @LayoutRes int resource) {
        super(context, resource);
        address = findView(R.id.tvAdress);
    }
}
