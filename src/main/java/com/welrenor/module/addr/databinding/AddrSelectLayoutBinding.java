/*
 * Connects one layout to an AddrSelectVM, keeping three header rows (province, city, district),
 * three RecyclerViews and an OK button in step with the view model's observable fields and lists.
 * Each reported change, each new view model and each invalidateAll sets a bit in the shared
 * mDirtyFlags word and requests a rebind. executeBindings later takes and clears that word under
 * the lock, re-reads only the values whose bits are set, moves their listeners onto the current
 * observables and writes the results into the views. The integer status decides which level's list
 * and arrow are shown and which header texts get the primary colour. Clicks on the three rows and
 * the OK button go through numbered stubs back into the view model.
 */
package com.welrenor.module.addr.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ObservableBoolean;
import android.databinding.ObservableField;
import android.databinding.ObservableInt;
import android.databinding.ObservableList;
import android.databinding.ViewDataBinding;
import android.databinding.generated.callback.OnClickListener;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.welrenor.lib.common.base.adapter.RecyItemData;
import com.welrenor.module.addr.R;
import com.welrenor.module.vm.AddrSelectVM;

/**
 * Implements OnClickListener.Listener so the four OnClickListener stubs made in the constructor
 * can send their numbered clicks to _internalCallbackOnClick.
 */
public class AddrSelectLayoutBinding extends ViewDataBinding implements OnClickListener.Listener {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * The single entry maps R.id.fragment_container to binding index 14, so mapBindings finds that
     * view by its id rather than by a binding tag.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.fragment_container, 14);
    }
    // views
    @NonNull
    public final RecyclerView cityRecycle;
    @NonNull
    public final RecyclerView districtRecycle;
    @NonNull
    public final FrameLayout fragmentContainer;
    /**
     * From here the view fields are private and written only by the constructor and
     * executeBindings; the public ones (the three RecyclerViews, fragmentContainer and popLayout)
     * can also be reached by whoever holds the binding.
     */
    @NonNull
    private final RelativeLayout provinceLayout;
    @NonNull
    private final TextView okButton;
    @NonNull
    private final TextView provinceText;
    @NonNull
    private final ImageView provinceArrow;
    @NonNull
    private final RelativeLayout cityLayout;
    @NonNull
    private final TextView cityText;
    @NonNull
    private final ImageView cityArrow;
    @NonNull
    private final RelativeLayout districtLayout;
    @NonNull
    private final TextView districtText;
    @NonNull
    private final ImageView districtArrow;
    @NonNull
    public final LinearLayout popLayout;
    @NonNull
    public final RecyclerView provinceRecycle;
    // variables
    @Nullable
    private AddrSelectVM mAddrSelectVM;
    // listeners
    @NonNull
    private final android.view.View.OnClickListener mClickListener2;
    @NonNull
    private final android.view.View.OnClickListener mClickListener1;
    @NonNull
    private final android.view.View.OnClickListener mClickListener3;
    @NonNull
    private final android.view.View.OnClickListener mClickListener4;

    public AddrSelectLayoutBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The 8 passed to the base class is the number of observable slots, local ids 0 to 7, that
        // updateRegistration and onFieldChange use below.
        super(bindingComponent, root, 8);
        // Collects 15 views at indices 0 to 14: popLayout at 0, the three header rows with their
        // texts and arrows at 1 to 9, okButton at 10, the RecyclerViews at 11 to 13 and
        // fragmentContainer at 14.
        final Object[] bindings = mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds);
        this.cityRecycle = (RecyclerView) bindings[12];
        // Clearing each tag removes the binding marker mapBindings used to find the view;
        // fragmentContainer, found by id, gets no such call.
        this.cityRecycle.setTag(null);
        this.districtRecycle = (RecyclerView) bindings[13];
        this.districtRecycle.setTag(null);
        this.fragmentContainer = (FrameLayout) bindings[14];
        this.provinceLayout = (RelativeLayout) bindings[1];
        this.provinceLayout.setTag(null);
        this.okButton = (TextView) bindings[10];
        this.okButton.setTag(null);
        this.provinceText = (TextView) bindings[2];
        this.provinceText.setTag(null);
        this.provinceArrow = (ImageView) bindings[3];
        this.provinceArrow.setTag(null);
        this.cityLayout = (RelativeLayout) bindings[4];
        this.cityLayout.setTag(null);
        this.cityText = (TextView) bindings[5];
        this.cityText.setTag(null);
        this.cityArrow = (ImageView) bindings[6];
        this.cityArrow.setTag(null);
        this.districtLayout = (RelativeLayout) bindings[7];
        this.districtLayout.setTag(null);
        this.districtText = (TextView) bindings[8];
        this.districtText.setTag(null);
        this.districtArrow = (ImageView) bindings[9];
        this.districtArrow.setTag(null);
        this.popLayout = (LinearLayout) bindings[0];
        this.popLayout.setTag(null);
        this.provinceRecycle = (RecyclerView) bindings[11];
        this.provinceRecycle.setTag(null);
        // Stores this binding on the root view so it can be looked up from the view later.
        setRootTag(root);
        // listeners
        mClickListener2 = new OnClickListener(this, 2);
        mClickListener1 = new OnClickListener(this, 1);
        mClickListener3 = new OnClickListener(this, 3);
        mClickListener4 = new OnClickListener(this, 4);
        // Marks everything dirty so the first executeBindings reads every value and attaches the
        // click listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
            synchronized(this) {
                    // Replaces rather than ORs, leaving only the invalidate-all bit 0x200; every
                    // read and write mask in executeBindings contains 0x200, so this one bit
                    // refreshes every view. This also overwrites the all-ones starting value of
                    // the field.
                    mDirtyFlags = 512;
            }
        // Schedules executeBindings instead of running it now.
        requestRebind();
    }
    @Override
    public boolean hasPendingBindings() {
        // Reads under the same lock the writers use, so a bit set on another thread is seen; any
        // bit still waiting for executeBindings counts as pending.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // Only variable id 6, the view model, is known here; any other id returns false so the
            // caller learns the variable does not belong to this layout, and a value of the wrong
            // type fails the cast.
            switch(variableId) {
                // addrSelectVM
                case 6 :
                    setAddrSelectVM((AddrSelectVM) variable);
                    break;
                default :
                    variableSet = false;
                    break;
            }
        return variableSet;        }
    public void setAddrSelectVM(@Nullable AddrSelectVM AddrSelectVM) {
        this.mAddrSelectVM = AddrSelectVM;
        synchronized(this) {
            // Bit 0x100 is part of every field mask in executeBindings (0x301 to 0x380), so a new
            // view model, or null, makes every field be re-read and every listener move to the new
            // observables.
            mDirtyFlags |= 0x100L;
        }
        // Tells observers of this binding that variable 6 changed.
        notifyPropertyChanged(6);
        super.requestRebind();
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateRegistration in executeBindings, and each
        // slot's handler sets the matching bit, e.g. slot 3 (citylist) sets 0x8; returning true
        // lets the base class schedule a rebind, and an unknown slot returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeCity((ObservableField<String>) object, fieldId);
            case 1 :
                return onChangeStatus((ObservableInt) object, fieldId);
            case 2 :
                return onChangeDistrictList((ObservableList<RecyItemData>) object, fieldId);
            case 3 :
                return onChangeCityList((ObservableList<RecyItemData>) object, fieldId);
            case 4 :
                return onChangeOkBtnStatus((ObservableBoolean) object, fieldId);
            case 5 :
                return onChangeProvince((ObservableField<String>) object, fieldId);
            case 6 :
                return onChangeDistrict((ObservableField<String>) object, fieldId);
            case 7 :
                return onChangeProvinceList((ObservableList<RecyItemData>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeCity(ObservableField<String> City, int fieldId) {
        switch (fieldId) {
            // Field id 0 means the whole value changed; any other property id is ignored and
            // returns false, so no rebind follows. The other seven handlers follow the same rule.
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Bit 0x2 is what the 0x302 masks in executeBindings react to, so a status change updates the
     * nine visibility and colour values.
     */
    private boolean onChangeStatus(ObservableInt Status, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Any change to the list sets 0x4, which makes executeBindings pass the districtlist to
     * districtRecycle's adapter binding again.
     */
    private boolean onChangeDistrictList(ObservableList<RecyItemData> DistrictList, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeCityList(ObservableList<RecyItemData> CityList, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x8L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeOkBtnStatus(ObservableBoolean OkBtnStatus, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x10L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeProvince(ObservableField<String> Province, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x20L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeDistrict(ObservableField<String> District, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x40L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeProvinceList(ObservableList<RecyItemData> ProvinceList, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x80L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes and clears the pending bits in one locked step, so a change reported while the
        // views are being written sets fresh bits and leads to another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ObservableField<String> cityGetObservableField0 = null;
        int cityTextViewAndroidVisibilityPrimaryViewGON = 0;
        ObservableInt statusGetObservableInt1 = null;
        int isVisibleCommColorPrimaryImportanceCommColorBaseCommColorAssist = 0;
        ObservableList<RecyItemData> districtListGetObservableList2 = null;
        ObservableList<RecyItemData> cityListGetObservableList3 = null;
        ObservableBoolean okBtnStatusGetObservableBoolean4 = null;
        int cityTextViewAndroidVisibilityPrimaryView = 0;
        int statusTextViewTextColor = 0;
        ObservableField<String> provinceGetObservableField5 = null;
        ObservableField<String> districtGetObservableField6 = null;
        ObservableList<RecyItemData> provinceListGetObservableList7 = null;
        int statusGETObservableInt0 = 0;
        String cityGetObservableField0CityText = null;
        java.lang.String provinceGetObservableField5ProvinceText = null;
        boolean okBtnStatusGetObservableBoolean4Enabled = false;
        int isVisibleCommColorPrimaryImportanceCommColorBaseCommColorAssistTrue = 0;
        int districtViewVISIBLEGONE = 0;
        java.lang.String districtGetObservableField6DistrictText = null;
        int isVisibleCommColorPrimaryImportanceCommColorBaseCommColorAssistProvincePro = 0;
        // local copy so the view model cannot change between the null check and its use
        AddrSelectVM addrSelectVM = mAddrSelectVM;

        // 0x3ff is the union of bits 0x1 to 0x200; every later block tests a subset of it, so when
        // none is set nothing is read and no view is written.
        if ((dirtyFlags & 0x3ffL) != 0) {


            // 0x301 is city's own bit plus the new-view-model and invalidate-all bits; each other
            // field's block uses the same pattern, its own bit OR 0x300.
            if ((dirtyFlags & 0x301L) != 0) {
                        

                if (addrSelectVM != null) {
                    // read AddrSelectVM.city
                    cityGetObservableField0 = addrSelectVM.city;
                }
                // Moves slot 0's listener onto the current city field, so a field from a new view
                // model is observed from now on; with no field the slot is left unregistered.
                updateRegistration(0, cityGetObservableField0);


                // With no view model or no city field the text stays null, and the city text view
                // is then given null.
                if (cityGetObservableField0 != null) {
                    // read AddrSelectVM.city.get()
                    cityGetObservableField0CityText = cityGetObservableField0.get();
                }
            }
            if ((dirtyFlags & 0x302L) != 0) {
                        

                if (addrSelectVM != null) {
                    // read AddrSelectVM.status
                    statusGetObservableInt1 = addrSelectVM.status;
                }
                updateRegistration(1, statusGetObservableInt1);


                // With no view model or status field the value stays 0, so the province level is
                // treated as the open one.
                if (statusGetObservableInt1 != null) {
                    // read AddrSelectVM.status.get()
                    statusGETObservableInt0 = statusGetObservableInt1.get();
                }


                // read AddrSelectVM.status == 0
                boolean eqCityText = (statusGETObservableInt0) == (0);
                // read AddrSelectVM.status >= 1
                boolean grtOkBtnStatusGET = (statusGETObservableInt0) >= (1);
                // read AddrSelectVM.status == 1
                boolean eqCityTextGET = (statusGETObservableInt0) == (1);
                // read AddrSelectVM.status >= 2
                boolean grtDistrictText = (statusGETObservableInt0) >= (2);
                // read AddrSelectVM.status >= 0
                boolean grtProvinceText = (statusGETObservableInt0) >= (0);
                // read AddrSelectVM.status == 2
                boolean eqDistrictText = (statusGETObservableInt0) == (2);
            if((dirtyFlags & 0x302L) != 0) {
                    if(eqCityText) {
                            dirtyFlags |= 0x8000L;
                    }
                    else {
                            dirtyFlags |= 0x4000L;
                    }
            }
            if((dirtyFlags & 0x302L) != 0) {
                    if(grtOkBtnStatusGET) {
                            dirtyFlags |= 0x20000L;
                    }
                    else {
                            dirtyFlags |= 0x10000L;
                    }
            }
            if((dirtyFlags & 0x302L) != 0) {
                    if(eqCityTextGET) {
                            dirtyFlags |= 0x80000L;
                    }
                    else {
                            dirtyFlags |= 0x40000L;
                    }
            }
            if((dirtyFlags & 0x302L) != 0) {
                    if(grtDistrictText) {
                            dirtyFlags |= 0x800L;
                    }
                    else {
                            dirtyFlags |= 0x400L;
                    }
            }
            if((dirtyFlags & 0x302L) != 0) {
                    if(grtProvinceText) {
                            dirtyFlags |= 0x800000L;
                    }
                    else {
                            dirtyFlags |= 0x400000L;
                    }
            }
            if((dirtyFlags & 0x302L) != 0) {
                    if(eqDistrictText) {
                            dirtyFlags |= 0x2000L;
                    }
                    else {
                            dirtyFlags |= 0x1000L;
                    }
            }
                // Example with status 1: eqCityText is false, so the province list and arrow are
                // GONE; eqCityTextGET is true, so the city list and arrow are VISIBLE;
                // eqDistrictText is false, hiding the district ones. Status >= 0 and >= 1 give
                // provinceText and cityText comm_colorPrimary_importance, while status >= 2 is
                // false, so districtText gets comm_colorAssist_assist.
                cityTextViewAndroidVisibilityPrimaryViewGON = ((eqCityText) ? (View.VISIBLE) : (View.GONE));
                    isVisibleCommColorPrimaryImportanceCommColorBaseCommColorAssist = ((grtOkBtnStatusGET) ? (getColorFromResource(cityText, R.color.comm_colorPrimary_importance)) : (getColorFromResource(cityText, R.color.comm_colorAssist_assist)));
                    // A status outside 0 to 2 opens no list: with -1 all three lists are hidden
                    // and every header gets the assist colour, with 3 all three are hidden and
                    // every header gets the primary colour.
                    cityTextViewAndroidVisibilityPrimaryView = ((eqCityTextGET) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                    isVisibleCommColorPrimaryImportanceCommColorBaseCommColorAssistTrue = ((grtDistrictText) ? (getColorFromResource(districtText, R.color.comm_colorPrimary_importance)) : (getColorFromResource(districtText, R.color.comm_colorAssist_assist)));
                    statusTextViewTextColor = ((grtProvinceText) ? (getColorFromResource(provinceText, R.color.comm_colorPrimary_importance)) : (getColorFromResource(provinceText, R.color.comm_colorAssist_assist)));
                    districtViewVISIBLEGONE = ((eqDistrictText) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            if ((dirtyFlags & 0x304L) != 0) {
                        

                if (addrSelectVM != null) {
                    // read AddrSelectVM.districtlist
                    districtListGetObservableList2 = addrSelectVM.districtlist;
                }
                // Registering slot 2 means a later change to this list sets 0x4 through
                // onChangeDistrictList; the list itself is only handed to the adapter binding
                // further down.
                updateRegistration(2, districtListGetObservableList2);
            }
            if ((dirtyFlags & 0x308L) != 0) {
                        

                if (addrSelectVM != null) {
                    // read AddrSelectVM.citylist
                    cityListGetObservableList3 = addrSelectVM.citylist;
                }
                updateRegistration(3, cityListGetObservableList3);
            }
            // A missing view model or okBtnStatus field leaves the enabled value false, so the OK
            // button ends up disabled and in the assist colour.
            if ((dirtyFlags & 0x310L) != 0) {
                        

                if (addrSelectVM != null) {
                    // read AddrSelectVM.okBtnStatus
                    okBtnStatusGetObservableBoolean4 = addrSelectVM.okBtnStatus;
                }
                updateRegistration(4, okBtnStatusGetObservableBoolean4);


                if (okBtnStatusGetObservableBoolean4 != null) {
                    // read AddrSelectVM.okBtnStatus.get()
                    okBtnStatusGetObservableBoolean4Enabled = okBtnStatusGetObservableBoolean4.get();
                }
            if((dirtyFlags & 0x310L) != 0) {
                    if(okBtnStatusGetObservableBoolean4Enabled) {
                            dirtyFlags |= 0x200000L;
                    }
                    else {
                            dirtyFlags |= 0x100000L;
                    }
            }
                    // Picks the OK button's text colour from the same boolean that sets its
                    // enabled state.
                    isVisibleCommColorPrimaryImportanceCommColorBaseCommColorAssistProvincePro = ((okBtnStatusGetObservableBoolean4Enabled) ? (getColorFromResource(okButton, R.color.comm_colorPrimary_importance)) : (getColorFromResource(okButton, R.color.comm_colorAssist_assist)));
            }
            if ((dirtyFlags & 0x320L) != 0) {
                        

                if (addrSelectVM != null) {
                    // read AddrSelectVM.province
                    provinceGetObservableField5 = addrSelectVM.province;
                }
                updateRegistration(5, provinceGetObservableField5);


                if (provinceGetObservableField5 != null) {
                    // read AddrSelectVM.province.get()
                    provinceGetObservableField5ProvinceText = provinceGetObservableField5.get();
                }
            }
            if ((dirtyFlags & 0x340L) != 0) {
                        

                if (addrSelectVM != null) {
                    // read AddrSelectVM.district
                    districtGetObservableField6 = addrSelectVM.district;
                }
                updateRegistration(6, districtGetObservableField6);


                if (districtGetObservableField6 != null) {
                    // read AddrSelectVM.district.get()
                    districtGetObservableField6DistrictText = districtGetObservableField6.get();
                }
            }
            if ((dirtyFlags & 0x380L) != 0) {
                        

                if (addrSelectVM != null) {
                    // read AddrSelectVM.provincelist
                    provinceListGetObservableList7 = addrSelectVM.provincelist;
                }
                updateRegistration(7, provinceListGetObservableList7);
            }
        }
        // View writes use the same masks as the reads, so a view is written only when a value it
        // shows was re-read in this pass; otherwise the local defaults are never applied.
        if ((dirtyFlags & 0x308L) != 0) {

            // Passes the RecyclerView and the current city list, which is null when there is no
            // view model or list.
            com.welrenor.lib.common.databinding.BindingApi.bindRecyAdapter_V(this.cityRecycle, cityListGetObservableList3);
        }
        // All nine status-driven writes happen together; provinceRecycle and provinceArrow share
        // one visibility value, as do the city pair and the district pair, so a list and its arrow
        // are always shown or hidden together.
        if ((dirtyFlags & 0x302L) != 0) {

            this.cityRecycle.setVisibility(cityTextViewAndroidVisibilityPrimaryView);
            this.districtRecycle.setVisibility(districtViewVISIBLEGONE);
            this.provinceText.setTextColor(statusTextViewTextColor);
            this.provinceArrow.setVisibility(cityTextViewAndroidVisibilityPrimaryViewGON);
            this.cityText.setTextColor(isVisibleCommColorPrimaryImportanceCommColorBaseCommColorAssist);
            this.cityArrow.setVisibility(cityTextViewAndroidVisibilityPrimaryView);
            this.districtText.setTextColor(isVisibleCommColorPrimaryImportanceCommColorBaseCommColorAssistTrue);
            this.districtArrow.setVisibility(districtViewVISIBLEGONE);
            this.provinceRecycle.setVisibility(cityTextViewAndroidVisibilityPrimaryViewGON);
        }
        // Listeners are attached only on a full invalidate and stay in place afterwards; they read
        // mAddrSelectVM at click time, so a new view model needs no re-attachment.
        if ((dirtyFlags & 0x200L) != 0) {

            this.provinceLayout.setOnClickListener(mClickListener1);
            this.okButton.setOnClickListener(mClickListener4);
            this.cityLayout.setOnClickListener(mClickListener2);
            this.districtLayout.setOnClickListener(mClickListener3);
        }
        if ((dirtyFlags & 0x310L) != 0) {

            // Enabled state and text colour both follow okBtnStatus, so a disabled OK button is
            // also drawn in the assist colour.
            this.okButton.setEnabled(okBtnStatusGetObservableBoolean4Enabled);
            this.okButton.setTextColor(isVisibleCommColorPrimaryImportanceCommColorBaseCommColorAssistProvincePro);
        }
        if ((dirtyFlags & 0x304L) != 0) {

            com.welrenor.lib.common.databinding.BindingApi.bindRecyAdapter_V(this.districtRecycle, districtListGetObservableList2);
        }
        if ((dirtyFlags & 0x320L) != 0) {

            // Runs only when 0x20 or a 0x300 bit is set, so a city or district change leaves the
            // province text untouched.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.provinceText, provinceGetObservableField5ProvinceText);
        }
        if ((dirtyFlags & 0x380L) != 0) {

            com.welrenor.lib.common.databinding.BindingApi.bindRecyAdapter_V(this.provinceRecycle, provinceListGetObservableList7);
        }
        if ((dirtyFlags & 0x301L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.cityText, cityGetObservableField0CityText);
        }
        if ((dirtyFlags & 0x340L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.districtText, districtGetObservableField6DistrictText);
        }
    }
    // Listener Stub Implementations
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // sourceId is the number each stub was built with in the constructor; ids 1 to 3 pass 0, 1
        // or 2 to selectClick and id 4 calls okClick.
        switch(sourceId) {
            case 1:
            {
                // localize variables for thread safety
                // mAddrSelectVM
                com.welrenor.module.vm.AddrSelectVM addrSelectVM = mAddrSelectVM;
                // mAddrSelectVM != null
                boolean mAddrSelectVMJavaLangObjectNull = false;



                mAddrSelectVMJavaLangObjectNull = (addrSelectVM) != (null);
                // With no view model the click is dropped; the local copy keeps a concurrent
                // setAddrSelectVM from clearing it between this check and the call.
                if (mAddrSelectVMJavaLangObjectNull) {




                    // The province row passes 0; the city and district rows below pass 1 and 2.
                    addrSelectVM.selectClick(0);
                }
                break;
            }
            case 2:
            {
                // localize variables for thread safety
                // mAddrSelectVM
                com.welrenor.module.vm.AddrSelectVM addrSelectVM = mAddrSelectVM;
                // mAddrSelectVM != null
                boolean mAddrSelectVMJavaLangObjectNull = false;



                mAddrSelectVMJavaLangObjectNull = (addrSelectVM) != (null);
                if (mAddrSelectVMJavaLangObjectNull) {




                    addrSelectVM.selectClick(1);
                }
                break;
            }
            case 3:
            {
                // localize variables for thread safety
                // mAddrSelectVM
                com.welrenor.module.vm.AddrSelectVM addrSelectVM = mAddrSelectVM;
                // mAddrSelectVM != null
                boolean mAddrSelectVMJavaLangObjectNull = false;



                mAddrSelectVMJavaLangObjectNull = (addrSelectVM) != (null);
                if (mAddrSelectVMJavaLangObjectNull) {




                    addrSelectVM.selectClick(2);
                }
                break;
            }
            case 4:
            {
                // localize variables for thread safety
                // mAddrSelectVM != null
                boolean mAddrSelectVMJavaLangObjectNull = false;
                // mAddrSelectVM
                com.welrenor.module.vm.AddrSelectVM addrSelectVM = mAddrSelectVM;



                mAddrSelectVMJavaLangObjectNull = (addrSelectVM) != (null);
                if (mAddrSelectVMJavaLangObjectNull) {




                    // The OK button is disabled while okBtnStatus is false, so touch clicks reach
                    // here only while it is true.
                    addrSelectVM.okClick();
                }
                break;
            }
            // Any other source id is ignored.
            default:
                break;
        }
    }

    @NonNull
    public static AddrSelectLayoutBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The view's tag must equal this exact string; any other view, including one with a null
        // tag, is rejected with a RuntimeException instead of being bound to the wrong views.
        if (!"layout/addr_select_layout_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        // A matching view gets a new binding, whose constructor already marks everything dirty and
        // requests the first rebind.
        return new AddrSelectLayoutBinding(bindingComponent, view);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        0x1L: AddrSelectVM.city
        0x2L: AddrSelectVM.status
        0x4L: AddrSelectVM.districtlist
        0x8L: AddrSelectVM.citylist
        0x10L: AddrSelectVM.okBtnStatus
        0x20L: AddrSelectVM.province
        0x40L: AddrSelectVM.district
        0x80L: AddrSelectVM.provincelist
        0x100L: addrSelectVM
        0x200L: invalidate all
        0x400L / 0x800L: AddrSelectVM.status >= 2 (false / true)
        0x1000L / 0x2000L: AddrSelectVM.status == 2 (false / true)
        0x4000L / 0x8000L: AddrSelectVM.status == 0 (false / true)
        0x10000L / 0x20000L: AddrSelectVM.status >= 1 (false / true)
        0x40000L / 0x80000L: AddrSelectVM.status == 1 (false / true)
        0x100000L / 0x200000L: AddrSelectVM.okBtnStatus (false / true)
        0x400000L / 0x800000L: AddrSelectVM.status >= 0 (false / true)
    flag mapping end*/
}
