/*
 * Wires the category fragment into the annotation framework's lifecycle. onCreate injects
 * settings, device info and the API client and reads the arguments, onCreateView inflates the
 * layout, and onViewCreated notifies this fragment's own notifier, which calls onViewChanged to
 * bind each view field and then onViewsReady. onDestroyView clears the root and every bound field.
 */
package com.welrenor.cp.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.welrenor.cp.R;
import com.welrenor.cp.core.AppSettings;
import com.welrenor.cp.core.DeviceInfoSingleton;
import com.welrenor.cp.net.ContextApiClient;
import com.qianka.framework.android.qlink.annotation.QLinkFragment;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

@QLinkFragment("productCategory")
public final class ClassifyFragmentBinding extends ClassifyFragment implements HasViews, OnViewChangedListener {
    private View rootView;
    private final OnViewChangedNotifier annotationHelper
        = new OnViewChangedNotifier();

    /**
     * Runs while this fragment's notifier is installed, so registering here attaches this fragment
     * as the listener that onViewCreated later triggers.
     */
    private void injectDependencies(Bundle savedInstanceState) {
        prefs = new AppSettings(getActivity());
        OnViewChangedNotifier.registerOnViewChangedListener((OnViewChangedListener) this);
        readArguments();
        appHelper = DeviceInfoSingleton.getInstance(getActivity());
        apiProvider = ContextApiClient.getInstance(getActivity());
    }

    /**
     * Only keys present in the arguments overwrite argType and title; missing keys leave the
     * inherited defaults.
     */
    private void readArguments() {
        final Bundle args = getArguments();
        if (args!= null) {
            if (args.containsKey("isneedlogin")) {
                argType = args.getInt("isneedlogin"); 
            }
            if (args.containsKey("title")) {
                title = args.getString("title"); 
            }
        }
    }

    /**
     * Field names differ from the layout IDs, so this mapping is the one place that ties them
     * together; onViewsReady must come last because it reads the fields.
     */
    @Override public void onViewChanged(final HasViews hasViews) {
        titleView = ((TextView) hasViews.internalFindViewById(R.id.mIvTitle));
        backIcon = ((ImageView) hasViews.internalFindViewById(R.id.mIvBack));
        tabContainer = ((LinearLayout) hasViews.internalFindViewById(R.id.llGroup));
        classificationZhView = ((TextView) hasViews.internalFindViewById(R.id.tv_classfication_zh));
        classificationEnView = ((TextView) hasViews.internalFindViewById(R.id.tv_classfication_en));
        subCategoriesContainer = ((LinearLayout) hasViews.internalFindViewById(R.id.llSubCategories));
        manufacturerZhView = ((TextView) hasViews.internalFindViewById(R.id.tv_manufacturer_zh));
        manufacturerEnView = ((TextView) hasViews.internalFindViewById(R.id.tv_manufacturer_en));
        manufacturersContainer = ((LinearLayout) hasViews.internalFindViewById(R.id.llManufacturers));
        onViewsReady();
    }

    /**
     * Lookups go through the fragment's root, returning null before onCreateView or after
     * onDestroyView.
     */
    @Override public <T extends View> T internalFindViewById(int id) {
        return (rootView == null)?null:rootView.findViewById(id); 
    }

    @Override public void onCreate(Bundle savedInstanceState) {
        // The global notifier is swapped in only for injection and restored afterward, so
        // registrations made elsewhere are not captured by this fragment.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(this.annotationHelper);
        injectDependencies(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = super.onCreateView(inflater, container, savedInstanceState);
        // The fragment layout is inflated only when the base class supplies no view, and it is not
        // attached to the container here.
        if (rootView == null ) {
            rootView = inflater.inflate(R.layout.fragment_classify, container, false);
        }
        return rootView;
    }

    @Override public void onDestroyView() {
        super.onDestroyView();
        // Dropping the view references lets the destroyed view hierarchy be collected while the
        // fragment itself lives on.
        rootView = null;
        titleView = null;
        backIcon = null;
        tabContainer = null;
        classificationZhView = null;
        classificationEnView = null;
        subCategoriesContainer = null;
        manufacturerZhView = null;
        manufacturerEnView = null;
        manufacturersContainer = null;
    }

    @Override public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        annotationHelper.notifyViewChanged((HasViews) this);
    }
}
