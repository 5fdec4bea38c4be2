/*
 * Wires ProductCategoryListFragment into the fragment lifecycle and supplies a builder that
 * creates it with arguments. Before super.onCreate, onCreate sets the dependencies and reads
 * category_id, sub_category_id and showBack, plus the inherited isneedlogin and title.
 * onCreateView inflates activity_product_detail_list. onViewCreated then fires the notifier, whose
 * onViewChanged binds the views and click handlers and finally calls onViewsReady. The builder
 * writes under the same keys readArguments reads; for example,
 * newBuilder().categoryId(3).showBack(true).build() ends up with categoryId 3, showBack true and
 * subCategoryId still 0. onDestroyView drops every view reference.
 */
package com.welrenor.cp.fragment;

import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.welrenor.cp.R;
import com.welrenor.cp.core.AppSettings;
import com.welrenor.cp.core.DeviceInfoSingleton;
import com.welrenor.cp.gui.StickyLayout;
import com.welrenor.cp.net.ContextApiClient;
import com.qianka.framework.android.qlink.annotation.QLinkFragment;

import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

/**
 * Registered under the same QLink name as the base fragment.
 */
@QLinkFragment("productCategoryList")
public final class ProductCategoryListFragmentBinder extends ProductCategoryListFragment
  implements HasViews, OnViewChangedListener
{
  private final OnViewChangedNotifier annotationHelper = new OnViewChangedNotifier();
  private View rootView;

  public ProductCategoryListFragmentBinder()
  {
  }

  /**
   * The listener is registered while onCreate has made annotationHelper the current notifier, so
   * onViewCreated reaches this fragment.
   */
  private void injectDependencies(Bundle bundle)
  {
    this.prefs = new AppSettings(getActivity());
    OnViewChangedNotifier.registerOnViewChangedListener(this);
    readArguments();
    this.appHelper = DeviceInfoSingleton.getInstance(getActivity());
    this.apiProvider = ContextApiClient.getInstance(getActivity());
  }

  /**
   * Each call returns a new builder with its own arguments.
   */
  public static ProductCategoryListFragmentBuilder newBuilder()
  {
    return new ProductCategoryListFragmentBuilder();
  }

  /**
   * A missing key keeps the field's current value: categoryId and subCategoryId stay 0 and
   * showBack stays false.
   */
  private void readArguments()
  {
    Bundle localBundle = getArguments();
    if (localBundle != null)
    {
      if (localBundle.containsKey("isneedlogin"))
        this.argType = localBundle.getInt("isneedlogin");
      if (localBundle.containsKey("title"))
        this.title = localBundle.getString("title");
      if (localBundle.containsKey("category_id"))
        this.categoryId = localBundle.getInt("category_id");
      if (localBundle.containsKey("sub_category_id"))
        this.subCategoryId = localBundle.getInt("sub_category_id");
      if (localBundle.containsKey("showBack"))
        this.showBack = localBundle.getBoolean("showBack");
    }
  }

  @Override
  public void onViewChanged(HasViews hasviews)
  {
    this.emptyView = hasviews.internalFindViewById(R.id.emptyView);
    this.exceptionMessage = ((TextView)hasviews.internalFindViewById(R.id.exception_message));
    this.viewPager = ((ViewPager)hasviews.internalFindViewById(R.id.id_stickynavlayout_viewpager));
    this.recyclerView = ((RecyclerView)hasviews.internalFindViewById(R.id.id_stickynavlayout_indicator));
    this.titleText = ((TextView)hasviews.internalFindViewById(R.id.mIvTitle));
    this.backImage = ((ImageView)hasviews.internalFindViewById(R.id.mIvBack));
    this.swipeRefresh = ((SwipeRefreshLayout)hasviews.internalFindViewById(R.id.swipe));
    this.stickyLayout = ((StickyLayout)hasviews.internalFindViewById(R.id.stick));
    // The retry button is not kept in a field; it is only given a click handler below.
    View localView = hasviews.internalFindViewById(R.id.exception_button);
    // Each view is checked for null, so a layout that lacks one of them still binds the rest.
    // Tapping the empty view or the retry button calls onRetryClick.
    if (this.emptyView != null)
      this.emptyView.setOnClickListener(new View.OnClickListener()
      {
        @Override
        public void onClick(View paramView)
        {
          ProductCategoryListFragmentBinder.this.onRetryClick();
        }
      });
    if (localView != null)
      localView.setOnClickListener(new View.OnClickListener()
      {
        @Override
        public void onClick(View paramView)
        {
          ProductCategoryListFragmentBinder.this.onRetryClick();
        }
      });
    // The back image finishes the activity through onBackClick, whether or not showBack made it
    // visible.
    if (this.backImage != null)
      this.backImage.setOnClickListener(new View.OnClickListener()
      {
        @Override
        public void onClick(View paramView)
        {
          ProductCategoryListFragmentBinder.this.onBackClick();
        }
      });
    // onViewsReady runs last, after every field and click handler is set.
    onViewsReady();
  }

  @Override
  public <T extends View> T internalFindViewById(int paramInt)
  {
    // Returns null outside the time between onCreateView and onDestroyView.
    if (this.rootView == null)
      return null;
    return this.rootView.findViewById(paramInt);
  }

  @Override
  public void onCreate(Bundle paramBundle)
  {
    // Route view-change notifications to this fragment's notifier while injecting
    OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(this.annotationHelper);
    injectDependencies(paramBundle);
    // The fields are injected and the arguments read before the base class's onCreate runs.
    super.onCreate(paramBundle);
    // The previous notifier is restored, so this fragment's helper gets no later registrations.
    OnViewChangedNotifier.replaceNotifier(previousNotifier);
  }

  @Override
  public View onCreateView(LayoutInflater paramLayoutInflater, ViewGroup paramViewGroup, Bundle paramBundle)
  {
    // The base class's view is used if it supplies one; otherwise the layout is inflated
    // unattached, for the fragment manager to attach.
    this.rootView = super.onCreateView(paramLayoutInflater, paramViewGroup, paramBundle);
    if (this.rootView == null)
      this.rootView = paramLayoutInflater.inflate(R.layout.activity_product_detail_list, paramViewGroup, false);
    return this.rootView;
  }

  @Override
  public void onDestroyView()
  {
    super.onDestroyView();
    // Clears the root and the view fields, so the destroyed layout is not reached through them.
    this.rootView = null;
    this.emptyView = null;
    this.exceptionMessage = null;
    this.viewPager = null;
    this.recyclerView = null;
    this.titleText = null;
    this.backImage = null;
    this.swipeRefresh = null;
    this.stickyLayout = null;
  }

  @Override
  public void onViewCreated(View paramView, Bundle paramBundle)
  {
    super.onViewCreated(paramView, paramBundle);
    // Runs after rootView is set, so onViewChanged finds real views.
    this.annotationHelper.notifyViewChanged(this);
  }

  /**
   * Collects the fragment's arguments in the inherited args bundle, and each setter returns the
   * builder so calls can be chained.
   */
  public static class ProductCategoryListFragmentBuilder extends FragmentBuilder<ProductCategoryListFragmentBuilder, ProductCategoryListFragment>
  {
    public ProductCategoryListFragment build()
    {
      // Builds the binder subclass so the view wiring is in place, and returns it as the base
      // type.
      ProductCategoryListFragmentBinder localProductCategoryListFragment = new ProductCategoryListFragmentBinder();
      localProductCategoryListFragment.setArguments(this.args);
      return localProductCategoryListFragment;
    }

    public ProductCategoryListFragmentBuilder categoryId(int paramInt)
    {
      // The key matches the one readArguments checks, so the value reaches categoryId.
      this.args.putInt("category_id", paramInt);
      return this;
    }

    public ProductCategoryListFragmentBuilder showBack(boolean paramBoolean)
    {
      // The key is the same showBack that readArguments reads.
      this.args.putBoolean("showBack", paramBoolean);
      return this;
    }

    public ProductCategoryListFragmentBuilder subCategoryId(int paramInt)
    {
      // The key matches the one readArguments checks, so the value reaches subCategoryId.
      this.args.putInt("sub_category_id", paramInt);
      return this;
    }
  }
}
