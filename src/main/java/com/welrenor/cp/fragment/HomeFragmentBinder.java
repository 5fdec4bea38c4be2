/*
 * Wires HomeFragment into the fragment lifecycle. onCreate sets the base-class dependencies and
 * reads the arguments, and onCreateView inflates fragment_home. After the view exists, every view
 * is looked up by id and then onViewsReady is called. The annotationHelper notifier links the two
 * phases: onCreate registers this as its listener, and onViewCreated fires it, which runs
 * onViewChanged. onDestroyView drops the root and every view reference, so findViewById returns
 * null until the next onCreateView.
 */
package com.welrenor.cp.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.handmark.pulltorefresh.library.PullToRefreshScrollView;
import com.welrenor.cp.R;
import com.welrenor.cp.core.AppSettings;
import com.welrenor.cp.core.DeviceInfoSingleton;
import com.welrenor.cp.net.ContextApiClient;
import com.welrenor.cp.viewgroup.CPProductLayout;
import com.qianka.framework.android.qlink.annotation.QLinkFragment;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

/**
 * The class registers under the same QLink name as HomeFragment and adds the view binding that
 * HomeFragment relies on.
 */
@QLinkFragment("home")
public final class HomeFragmentBinder extends HomeFragment
  implements HasViews, OnViewChangedListener
{
  private final OnViewChangedNotifier annotationHelper = new OnViewChangedNotifier();
  private View rootView;

  public HomeFragmentBinder()
  {
  }

  /**
   * Registering the listener only reaches annotationHelper because onCreate makes it the current
   * notifier before this runs.
   */
  private void injectDependencies(Bundle bundle)
  {
    prefs = new AppSettings(getActivity());
    OnViewChangedNotifier.registerOnViewChangedListener(this);
    readArguments();
    appHelper = DeviceInfoSingleton.getInstance(getActivity());
    apiProvider = ContextApiClient.getInstance(getActivity());
  }

  /**
   * Only keys that are present overwrite the inherited argType and title; null arguments change
   * nothing.
   */
  private void readArguments()
  {
    Bundle bundle = getArguments();
    if (bundle != null)
    {
      if (bundle.containsKey("isneedlogin"))
        argType = bundle.getInt("isneedlogin");
      if (bundle.containsKey("title"))
        title = bundle.getString("title");
    }
  }

  @Override
  public void onViewChanged(HasViews hasviews)
  {
    // Each field is filled from its layout id; for example, R.id.scrollView becomes
    // refreshScrollView. onViewsReady is called last, so every field it uses is already set.
    mainLayout = ((FrameLayout)hasviews.internalFindViewById(R.id.flMain));
    topLayout = ((LinearLayout)hasviews.internalFindViewById(R.id.llTop));
    topImage = ((ImageView)hasviews.internalFindViewById(R.id.ivTop));
    topMoveLayout = ((LinearLayout)hasviews.internalFindViewById(R.id.llTopMove));
    topMoveImage = ((ImageView)hasviews.internalFindViewById(R.id.ivTopMove));
    refreshScrollView = ((PullToRefreshScrollView)hasviews.internalFindViewById(R.id.scrollView));
    manufacturersLayout = ((LinearLayout)hasviews.internalFindViewById(R.id.llManufacturers));
    productsLayout = ((CPProductLayout)hasviews.internalFindViewById(R.id.llProducts));
    emptyView = hasviews.internalFindViewById(R.id.emptyView);
    bottomLayout = ((LinearLayout)hasviews.internalFindViewById(R.id.llBottom));
    onViewsReady();
  }

  @Override
  public <T extends View> T internalFindViewById(int paramInt)
  {
    // Returns null before onCreateView and after onDestroyView.
    if (this.rootView == null)
      return null;
    return this.rootView.findViewById(paramInt);
  }

  @Override
  public void onCreate(Bundle paramBundle)
  {
    // Route view-change notifications to this fragment's notifier while injecting
    OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(this.annotationHelper);
    // Injection comes before super.onCreate, so prefs, appHelper and apiProvider are already set
    // when the base class's onCreate runs.
    injectDependencies(paramBundle);
    super.onCreate(paramBundle);
    // Restores the earlier notifier, so later registrations do not reach this fragment's helper.
    OnViewChangedNotifier.replaceNotifier(previousNotifier);
  }

  @Override
  public View onCreateView(LayoutInflater paramLayoutInflater, ViewGroup paramViewGroup, Bundle paramBundle)
  {
    // A view from the base class is used if there is one; otherwise fragment_home is inflated
    // without attaching it, because the fragment manager attaches the returned view.
    this.rootView = super.onCreateView(paramLayoutInflater, paramViewGroup, paramBundle);
    if (this.rootView == null)
      this.rootView = paramLayoutInflater.inflate(R.layout.fragment_home, paramViewGroup, false);
    return this.rootView;
  }

  @Override
  public void onDestroyView()
  {
    super.onDestroyView();
    // Clearing these references keeps the destroyed layout from being reached through the fields
    // until the views are bound again.
    this.rootView = null;
    this.mainLayout = null;
    this.topLayout = null;
    this.topImage = null;
    this.topMoveLayout = null;
    this.topMoveImage = null;
    this.refreshScrollView = null;
    this.manufacturersLayout = null;
    this.productsLayout = null;
    this.emptyView = null;
    this.bottomLayout = null;
  }

  @Override
  public void onViewCreated(View paramView, Bundle paramBundle)
  {
    super.onViewCreated(paramView, paramBundle);
    // Fires only after super.onViewCreated and after rootView is set, so the lookups in
    // onViewChanged find real views.
    this.annotationHelper.notifyViewChanged(this);
  }
}
