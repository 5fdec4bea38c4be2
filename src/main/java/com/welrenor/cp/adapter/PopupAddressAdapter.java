/*
 * Adapter that lists plain address strings in AddressTextView rows and marks as selected the row
 * whose index equals selectedPosition.
 */
package com.welrenor.cp.adapter;

import android.content.Context;
import android.view.ViewGroup;

import com.welrenor.cp.R;
import com.welrenor.cp.ui.item.AddressTextView;

import java.util.List;

public class PopupAddressAdapter extends GenericBaseAdapter {
    private Context context;

    /**
     * This field is public, and -1 means no row is selected. Nothing in this class refreshes the
     * list when it changes.
     */
    public int selectedPosition = -1;
    private List<String> items;


    public PopupAddressAdapter(Context context, List<String> items) {
        this.context = context;
        this.items = items;
    }


    public AddressTextView createItemView(int position, ViewGroup menuContainer) {
        return new AddressTextView(context, R.layout.view_popup_adress);
    }


    /**
     * The selected state is set on every bind, so a reused row drops the mark left from an earlier
     * position.
     */
    public void bindItemView(int position, AddressTextView item) {
        String address = items.get(position);
        item.address.setText(address);
        item.address.setSelected(position == selectedPosition);
    }

    @Override
    public void bindView(int position, ViewGroup view) {
        bindItemView(position, (AddressTextView) view);
    }

    @Override
    public ViewGroup createView(int position, ViewGroup menuContainer) {
        return createItemView(position, menuContainer);
    }

    @Override
    public int getCount() {
        return items.size();
    }

}
