/*
 * Builds on ManufacturerListActivity for the manufacturer list screen. onCreate makes viewHelper
 * current, runs initialize to fill the inherited helpers and read the login flag and title extras,
 * calls the parent onCreate, restores the previous notifier and sets the list layout. That layout
 * call fires onViewChanged, which fetches the empty view and the list and wires a back button;
 * setIntent re-reads the extras.
 */
package com.welrenor.cp.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import com.welrenor.cp.R;
import com.welrenor.cp.core.AppSettings;
import com.welrenor.cp.core.DeviceInfoSingleton;
import com.welrenor.cp.gui.CPListView;
import com.welrenor.cp.net.ContextApiClient;
import com.qianka.framework.android.qlink.annotation.QLinkActivity;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

@QLinkActivity(value = "productManufacturerList")
public final class ManufacturerListActivity_
  extends ManufacturerListActivity
  implements HasViews, OnViewChangedListener
{
  /**
   * Notifier that receives this activity's listener during onCreate and triggers onViewChanged
   * after each setContentView.
   */
  private final OnViewChangedNotifier viewHelper = new OnViewChangedNotifier();
  
  /**
   * Runs before super.onCreate, so the inherited fields and the extras are ready when the parent's
   * onCreate runs.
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
   * The back view is held only in a local, so after binding only emptyView and listView stay
   * reachable as fields. Missing ids leave them null.
   */
  @Override
  public void onViewChanged(HasViews hasViews)
  {
    emptyView = hasViews.internalFindViewById(R.id.emptyView);
    listView = ((CPListView)hasViews.internalFindViewById(R.id.mListView));
    View backView = hasViews.internalFindViewById(R.id.ivBack);
    if (backView != null) {
      backView.setOnClickListener(new View.OnClickListener()
      {
        @Override
        public void onClick(View view)
        {
          onBackClick();
        }
      });
    }
    // Push setup runs after the views are bound.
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
    setContentView(R.layout.acitvity_manufacturer_list);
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
   * Replacing the intent re-applies any extras it carries; absent keys keep their old values.
   */
  @Override
  public void setIntent(Intent intent)
  {
    super.setIntent(intent);
    asContext();
  }
  
  /**
   * Copies isneedlogin into needLogin and title into title, each only when its key is present.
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
