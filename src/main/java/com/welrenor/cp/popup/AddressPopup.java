/*
 * A three-step address picker: choose a province, then a city of that province, then a district of
 * that city, all in one shared ListView. selectedIds holds one chosen id per column, with 0
 * meaning none yet. Tapping a row stores its id, resets the lower columns if the id changed, and
 * then calls loadColumn for the next column. loadColumn rebuilds the items list the adapter is
 * bound to, filtering the config's cities or districts by the parent id. It also moves the tab
 * indicator and enables that tab. The confirm button reports the three ids together with the texts
 * currently shown on the three tabs.
 */
package com.welrenor.cp.popup;

import android.content.Context;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.welrenor.cp.R;
import com.welrenor.cp.adapter.PopupAddressAdapter;
import com.welrenor.cp.net.payload.CPAddressConfigPayload;
import com.welrenor.cp.net.payload.bean.AddressBean;
import com.welrenor.cp.net.payload.bean.CitiesBean;
import com.welrenor.cp.net.payload.bean.DistrictsBean;
import com.welrenor.cp.net.payload.bean.ProvincesBean;

import java.util.ArrayList;
import java.util.List;

public class AddressPopup extends BasePopup implements View.OnClickListener, AdapterView.OnItemClickListener {
    private static final String TAG = AddressPopup.class.getSimpleName();

    /**
     * One listener per tab, holding that tab's column index. Tabs start disabled, and disabled
     * views fire no clicks, so only columns that loadColumn has already shown can be reopened.
     */
    private class TabClickListener implements View.OnClickListener{
        int column;

        TabClickListener(int column) {
            this.column = column;
        }

        @Override
        public void onClick(View v) {
            if (currentColumn != this.column) {
                loadColumn(this.column);
            }
        }
    }

    public interface AddressSelectListener {
        public void onAddressSelected(int provinceId, int cityId, int districtId,
                                      String provinceName, String cityName, String districtName);
    }

    CPAddressConfigPayload config;
    /**
     * Index 0 is the province id, 1 the city id, 2 the district id. Cities are filtered by
     * selectedIds[0] and districts by selectedIds[1].
     */
    int[] selectedIds = new int[3];
    View[] indicators = new View[3];
    TextView[] columnTitles = new TextView[3];
    int currentColumn = 0;
    TextView confirmButton;
    LinearLayout mainLayout;
    PopupAddressAdapter adapter;
    ListView listView;
    /**
     * Backing list handed to the adapter. loadColumn clears and refills it in place, so the
     * adapter keeps seeing the same list object.
     */
    List<String> items = new ArrayList<>();
    List<CitiesBean> cities = new ArrayList<>();
    List<DistrictsBean> districts = new ArrayList<>();
    List<ProvincesBean> provinces = new ArrayList<>();

    AddressSelectListener listener;

    public AddressPopup(Context context, CPAddressConfigPayload config, AddressBean selectedAddress) {
        super(context);

        this.config = config;
        inflateLayout(R.layout.popup_adress);

        mainLayout = findView(R.id.llMain);
        setWidth(LinearLayout.LayoutParams.MATCH_PARENT);
        setHeight(LinearLayout.LayoutParams.MATCH_PARENT);

        confirmButton = (TextView) findView(R.id.tvConfirm);
        indicators[0] = (View) findView(R.id.drProvence);
        indicators[1] = (View) findView(R.id.drCity);
        indicators[2] = (View) findView(R.id.drCounty);

        columnTitles[0] = (TextView) findView(R.id.tvProvence);
        columnTitles[1] = (TextView) findView(R.id.tvCity);
        columnTitles[2] = (TextView) findView(R.id.tvCounty);

        listView = (ListView) findView(R.id.mListView);

        adapter = new PopupAddressAdapter(context, items);

        RelativeLayout.LayoutParams mainLayoutParams = (RelativeLayout.LayoutParams)mainLayout.getLayoutParams();
        // The card is 60 percent of the screen height, for example 1920 px gives 1152 px. The cast
        // requires llMain's parent in the layout to be a RelativeLayout.
        mainLayoutParams.height = (int)(getScreenHeight() * 0.6f);
        mainLayout.setLayoutParams(mainLayoutParams);

        for (int i = 0; i < columnTitles.length; i++) {
            selectedIds[i] = 0;
            columnTitles[i].setOnClickListener(new TabClickListener(i));
            columnTitles[i].setEnabled(false);
        }

        listView.setAdapter(adapter);
        listView.setOnItemClickListener(this);

        confirmButton.setOnClickListener(this);
        findView(R.id.topView).setOnClickListener(this);

        // Column 0 is shown first, so the province list is present even when no address was passed
        // in.
        loadColumn(0);

        if (selectedAddress != null) {
            selectedIds[0] = selectedAddress.getProvince().getId();
            selectedIds[1] = selectedAddress.getCity().getId();
            selectedIds[2] = selectedAddress.getDistrict().getId();
            // Loading the columns in order fills each tab title with the stored name and leaves
            // the district column showing. If a level has no entries, loadColumn returns early,
            // and the view stays on the last column that had entries.
            loadColumn(0);
            loadColumn(1);
            loadColumn(2);
        }

    }

    // Fills the list with the entries of the given column (0 province, 1 city, 2 district)
    private void loadColumn(int column) {
        // -1 means no entry matches the stored id. The adapter then highlights nothing and the
        // list scrolls to the top.
        int selected = -1;
        switch(column) {
            case 0:
                loadProvinces();
                items.clear();
                int i = 0;
                for (ProvincesBean province : provinces) {
                    items.add(province.getName());
                    if (province.getId() == selectedIds[column]) {
                        selected = i;
                        columnTitles[0].setText(province.getName());
                    }
                    i++;
                }

                break;

            case 1:
                // When a level has no entries, the list, the current column and the indicators are
                // all left as they were. Only the emptied tabs are blanked and hidden by
                // loadCities or loadDistricts.
                if(loadCities()) return;
                items.clear();
                i = 0;
                for (CitiesBean city : cities) {
                    items.add(city.getName());
                    if (city.getId() == selectedIds[column]) {
                        selected = i;
                        columnTitles[1].setText(city.getName());
                    }

                    i++;
                }

                break;

            case 2:
                if(loadDistricts()) return;
                items.clear();
                i = 0;
                for (DistrictsBean district : districts) {
                    items.add(district.getName());

                    if (district.getId() == selectedIds[column]) {
                        selected = i;
                        columnTitles[2].setText(district.getName());
                    }

                    i++;
                }
                break;
        }

        // currentColumn is set only after a successful load, and onItemClick reads it to decide
        // which list a tapped position indexes.
        currentColumn = column;

        adapter.selectedPosition = selected;
        columnTitles[column].setEnabled(true);
        adapter.notifyDataSetChanged();
        listView.setSelection(selected == -1 ? 0 : selected);

        for (int j = 0; j < indicators.length; j++) {
            indicators[j].setVisibility(column == j ? View.VISIBLE : View.INVISIBLE);
        }
    }

    private void loadProvinces() {
        // Provinces do not depend on any selection, so the list is copied from the config once and
        // reused on later visits to column 0.
        if (provinces.size() == 0) {
            provinces.clear();
            provinces.addAll(config.getProvinces());
        }
    }

    // Returns true when the selected province has no cities
    private boolean loadCities() {
        cities.clear();

        for (CitiesBean city : config.getCities()) {
            if (city.getProvince_id() == selectedIds[0]) {
                cities.add(city);
            }
        }

        // An empty result means the address ends at this level. Confirm becomes enabled here, and
        // the tab texts are cleared so the callback reports empty names for the missing levels.
        boolean isEmpty = cities.size() == 0;

        if (isEmpty) {
            confirmButton.setEnabled(isEmpty);
            columnTitles[1].setText("");
            columnTitles[2].setText("");
        }
        columnTitles[1].setVisibility(isEmpty ? View.INVISIBLE : View.VISIBLE);
        columnTitles[2].setVisibility(isEmpty ? View.INVISIBLE : View.VISIBLE);

        return isEmpty;
    }

    // Returns true when the selected city has no districts
    private boolean loadDistricts() {
        districts.clear();

        for (DistrictsBean district : config.getDistricts()) {
            if (district.getCity_id() == selectedIds[1]) {
                districts.add(district);
            }
        }

        boolean isEmpty = districts.size() == 0;

        // Same rule one level down: a city without districts can be confirmed, and the district
        // name is reported as empty.
        if (isEmpty) {
            confirmButton.setEnabled(isEmpty);
            columnTitles[2].setText("");
        }
        columnTitles[2].setVisibility(isEmpty ? View.INVISIBLE : View.VISIBLE);

        return isEmpty;
    }

    public void setListener(AddressSelectListener listener) {
        this.listener = listener;
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.topView:
                dismiss();
                break;

            case R.id.tvConfirm:
                if (listener != null) {
                    // selectedIds[2] may still be 0 when the chosen city has no districts.
                    // Likewise ids 1 and 2 may both be 0 for a province without cities.
                    listener.onAddressSelected(selectedIds[0], selectedIds[1], selectedIds[2],
                            columnTitles[0].getText().toString(), columnTitles[1].getText().toString(),
                            columnTitles[2].getText().toString());
                }
                break;
        }
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
        Log.d(TAG, "i:" + i);
        Log.d(TAG, "index:" + currentColumn);
        // Confirm is disabled on every tap. It becomes enabled again only when a district is
        // chosen or when the next level turns out to be empty.
        confirmButton.setEnabled(false);
        columnTitles[currentColumn].setText(items.get(i));
        adapter.selectedPosition = i;
        adapter.notifyDataSetChanged();
        switch (currentColumn) {
            case 0:
                // A different province invalidates the city and district. Their ids go back to 0
                // and their tabs return to placeholder text and are disabled, so they cannot be
                // opened until they are loaded again.
                if (selectedIds[0] != provinces.get(i).getId()) {
                    selectedIds[0] = provinces.get(i).getId();
                    selectedIds[1] = 0;
                    selectedIds[2] = 0;
                    columnTitles[1].setText(context.getString(R.string.cp_address_popup_city));
                    columnTitles[2].setText(context.getString(R.string.cp_address_popup_county));
                    columnTitles[1].setEnabled(false);
                    columnTitles[2].setEnabled(false);
                }

                // The city list is loaded even when the same province is tapped again. This moves
                // the view forward to column 1.
                loadColumn(1);

                break;
            case 1:
                if (selectedIds[1] != cities.get(i).getId()) {
                    selectedIds[1] = cities.get(i).getId();
                    selectedIds[2] = 0;
                    columnTitles[2].setText(context.getString(R.string.cp_address_popup_county));
                    columnTitles[2].setEnabled(false);
                }

                // Loading the districts moves the view to column 2, or, if the city has none,
                // stays on the city list with confirm enabled.
                loadColumn(2);


                break;
            case 2:
                // The district is the last level, so the pick completes the address and nothing
                // further is loaded.
                selectedIds[2] = districts.get(i).getId();
                confirmButton.setEnabled(true);
                break;

        }

    }

}
