/*
 * Builds on ProductManufacturerActivity for the manufacturer detail screen, using the same
 * start-up order: install the notifier, run initialize, run the parent onCreate, restore the
 * notifier, then set the layout. initialize fills the inherited helpers and calls asContext, which
 * copies the login flag and title from the intent; setIntent repeats that copy. Each
 * setContentView notifies viewHelper, whose onViewChanged fetches the header, scroll, description
 * and product views and wires the two header icons.
 */
package com.welrenor.cp.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.welrenor.cp.R;
import com.welrenor.cp.core.AppSettings;
import com.welrenor.cp.core.DeviceInfoSingleton;
import com.welrenor.cp.net.ContextApiClient;
import com.welrenor.cp.viewgroup.CPProductLayout;
import com.welrenor.cp.viewgroup.DropZoomScrollView;
import com.qianka.framework.android.qlink.annotation.QLinkActivity;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

@QLinkActivity(value = "productManufacturer")
public final class ManufacturerDetailActivity_
  extends ProductManufacturerActivity
  implements HasViews, OnViewChangedListener
{
  /**
   * Receives this activity's listener during onCreate and triggers onViewChanged from each
   * setContentView overload.
   */
  private final OnViewChangedNotifier viewHelper = new OnViewChangedNotifier();
  
  /**
   * Called before super.onCreate, so the parent's onCreate already sees the helpers and the
   * extras.
   */
  private void initialize(Bundle bundle)
  {
    this.prefs = new AppSettings(this);
    OnViewChangedNotifier.registerOnViewChangedListener(this);
    this.windowManager = ((WindowManager)getSystemService("window"));
    this.appHelper = DeviceInfoSingleton.getInstance(this);
    this.apiProvider = ContextApiClient.getInstance(this);
    asContext();
  }
  
  @Override
  public <T extends View> T internalFindViewById(int id) {
    return findViewById(id);
  }

  /**
   * Views whose ids are missing from the layout end up as null fields. Only the two header icons
   * get listeners, and only when they were found.
   */
  @Override
  public void onViewChanged(HasViews hasViews)
  {
    headerIconWhite = ((ImageView)hasViews.internalFindViewById(R.id.ivNavBack));
    headerBar = ((FrameLayout)hasViews.internalFindViewById(R.id.flTitle));
    headerIconDark = ((ImageView)hasViews.internalFindViewById(R.id.ivBack));
    titleText = ((TextView)hasViews.internalFindViewById(R.id.tvTitle));
    topView = hasViews.internalFindViewById(R.id.nav_driver);
    scrollView = ((DropZoomScrollView)hasViews.internalFindViewById(R.id.scrollView));
    descContainer = ((LinearLayout)hasViews.internalFindViewById(R.id.llContent));
    logoImage = ((ImageView)hasViews.internalFindViewById(R.id.ivImg));
    titleLabel = ((TextView)hasViews.internalFindViewById(R.id.tvName));
    descList = ((LinearLayout)hasViews.internalFindViewById(R.id.llDesc));
    spacerView = hasViews.internalFindViewById(R.id.vDriver);
    productLayout = ((CPProductLayout)hasViews.internalFindViewById(R.id.llProducts));
    emptyProductView = ((LinearLayout)hasViews.internalFindViewById(R.id.llBottom));
    // The dark header icon goes to onBackClick and the white one to onCloseClick, so the two share
    // no handler.
    if (headerIconDark != null) {
      headerIconDark.setOnClickListener(new View.OnClickListener()
      {
        @Override
        public void onClick(View view)
        {
          onBackClick();
        }
      });
    }
    if (headerIconWhite != null) {
      headerIconWhite.setOnClickListener(new View.OnClickListener()
      {
        @Override
        public void onClick(View view)
        {
          onCloseClick();
        }
      });
    }
    // Push setup runs after binding, on each layout change.
    initPush();
  }
  
  @Override
  public void onCreate(Bundle bundle)
  {
    // Listeners registered during initialization go to this activity's notifier
    OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(this.viewHelper);
    initialize(bundle);
    super.onCreate(bundle);
    OnViewChangedNotifier.replaceNotifier(previousNotifier);
    setContentView(R.layout.acitvity_manufacturer_detail);
  }
  
  @Override
  public void setContentView(int layoutResId)
  {
    super.setContentView(layoutResId);
    this.viewHelper.notifyViewChanged(this);
  }
  
  @Override
  public void setContentView(View view)
  {
    super.setContentView(view);
    this.viewHelper.notifyViewChanged(this);
  }
  
  @Override
  public void setContentView(View view, ViewGroup.LayoutParams layoutParams)
  {
    super.setContentView(view, layoutParams);
    this.viewHelper.notifyViewChanged(this);
  }
  
  /**
   * Re-reads the extras from the replacing intent; keys it lacks leave their fields unchanged.
   */
  @Override
  public void setIntent(Intent intent)
  {
    super.setIntent(intent);
    asContext();
  }
  
  /**
   * Reads only isneedlogin and title, each only when present. An intent with no extras changes
   * nothing.
   */
  private void asContext()
  {
    Bundle extras = getIntent().getExtras();
    if (extras != null)
    {
      if (extras.containsKey("isneedlogin")) {
        needLogin = extras.getInt("isneedlogin");
      }
      if (extras.containsKey("title")) {
        title = extras.getString("title");
      }
    }
  }
}
