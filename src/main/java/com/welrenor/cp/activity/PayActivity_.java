/*
 * Builds on OrderPayActivity for the order payment screen. Besides the shared start-up order,
 * initialize registers a broadcast receiver for the WX_PAY_SUCCEED action that calls
 * onCloseReceived, and onDestroy unregisters it. onViewChanged binds the amount, pay button,
 * method list and loading view, and routes list taps as the tapped PaymentMethodBean.
 * onActivityResult passes request code 3 to onPayResult, and the builder sets the order_ids and
 * from extras that readIntentExtras reads back.
 */
package com.welrenor.cp.activity;

import android.app.Activity;
import android.app.Fragment;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.welrenor.cp.R;
import com.welrenor.cp.core.AppSettings;
import com.welrenor.cp.core.DeviceInfoSingleton;
import com.welrenor.cp.net.ContextApiClient;
import com.welrenor.cp.net.payload.bean.PaymentMethodBean;
import com.qianka.framework.android.qlink.annotation.QLinkActivity;

import org.androidannotations.api.builder.ActivityIntentBuilder;
import org.androidannotations.api.builder.PostActivityStarter;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

@QLinkActivity(value = "orderPay")
public final class PayActivity_
  extends OrderPayActivity
  implements HasViews, OnViewChangedListener
{
  private final OnViewChangedNotifier viewHelper = new OnViewChangedNotifier();
  /**
   * Matches only the action added in initialize; the filter is built and registered once per
   * activity instance.
   */
  private final IntentFilter payResultFilter = new IntentFilter();
  /**
   * Ignores the intent's contents, so any broadcast matching payResultFilter triggers
   * onCloseReceived.
   */
  private final BroadcastReceiver paymentSucceedReceiver = new BroadcastReceiver()
  {
    @Override
    public void onReceive(Context context, Intent intent)
    {
      onCloseReceived();
    }
  };
  
  public static PayActivityBuilder newIntentBuilder(Context context)
  {
    return new PayActivityBuilder(context);
  }
  
  private void initialize(Bundle bundle)
  {
    this.prefs = new AppSettings(this);
    OnViewChangedNotifier.registerOnViewChangedListener(this);
    this.windowManager = ((WindowManager)getSystemService("window"));
    this.appHelper = DeviceInfoSingleton.getInstance(this);
    this.apiProvider = ContextApiClient.getInstance(this);
    readIntentExtras();
    // The action is added and the receiver registered in initialize, so they cover the activity's
    // whole life until onDestroy.
    payResultFilter.addAction("com.welrenor.cp.WX_PAY_SUCCEED");
    registerReceiver(paymentSucceedReceiver, payResultFilter);
  }
  
  @Override
  public <T extends View> T internalFindViewById(int id) {
    return findViewById(id);
  }

  @Override
  public void onViewChanged(HasViews hasViews)
  {
    priceText = ((TextView)hasViews.internalFindViewById(R.id.tvAmount));
    payButton = ((TextView)hasViews.internalFindViewById(R.id.tvPay));
    methodList = ((ListView)hasViews.internalFindViewById(R.id.lvPayment));
    loadingView = ((LinearLayout)hasViews.internalFindViewById(R.id.llBodyView));
    View backView = hasViews.internalFindViewById(R.id.ivBack);
    if (payButton != null) {
      payButton.setOnClickListener(new View.OnClickListener()
      {
        @Override
        public void onClick(View view)
        {
          onPayClick();
        }
      });
    }
    if (backView != null) {
      backView.setOnClickListener(new View.OnClickListener()
      {
        @Override
        public void onClick(View view)
        {
          onCancelClick();
        }
      });
    }
    if (methodList != null) {
      methodList.setOnItemClickListener(new AdapterView.OnItemClickListener()
      {
        @Override
        public void onItemClick(AdapterView<?> parent, View itemView, int position, long id)
        {
          // The item at the tapped position is fetched from the list's adapter and cast. Any
          // adapter item that is not a PaymentMethodBean makes the cast throw ClassCastException.
          onMethodClick((PaymentMethodBean)parent.getAdapter().getItem(position));
        }
      });
    }
    initPush();
  }
  
  /**
   * Only request code 3 reaches onPayResult; other codes are handled by super alone.
   */
  @Override
  public void onActivityResult(int requestCode, int resultCode, Intent data)
  {
    super.onActivityResult(requestCode, resultCode, data);
    switch (requestCode)
    {
    case 3: 
      onPayResult(resultCode, data);
    }
  }
  
  @Override
  public void onCreate(Bundle bundle)
  {
    // Listeners registered during initialization go to this activity's notifier
    OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(this.viewHelper);
    initialize(bundle);
    super.onCreate(bundle);
    OnViewChangedNotifier.replaceNotifier(previousNotifier);
    setContentView(R.layout.activity_pay);
  }
  
  /**
   * Unregistering here pairs with the single registration in initialize, so the receiver is
   * removed before the activity is torn down.
   */
  @Override
  public void onDestroy()
  {
    unregisterReceiver(paymentSucceedReceiver);
    super.onDestroy();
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
  
  @Override
  public void setIntent(Intent intent)
  {
    super.setIntent(intent);
    readIntentExtras();
  }
  
  /**
   * Reads four optional keys. For example, extras holding order_ids="a" and from="b" set orderIds
   * and from and leave needLogin and title unchanged.
   */
  private void readIntentExtras()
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
      if (extras.containsKey("order_ids")) {
        orderIds = extras.getString("order_ids");
      }
      if (extras.containsKey("from")) {
        from = extras.getString("from");
      }
    }
  }
  
  /**
   * Offers only a Context constructor, so startForResult uses ActivityCompat when that context is
   * an Activity and a plain startActivity otherwise.
   */
  public static class PayActivityBuilder
    extends ActivityIntentBuilder<PayActivityBuilder>
  {
    private Fragment fragment;
    private android.support.v4.app.Fragment supportActivity;
    
    public PayActivityBuilder(Context context)
    {
      super(context, PayActivity_.class);
    }
    
    /**
     * Stored under "order_ids", which readIntentExtras copies into orderIds.
     */
    public PayActivityBuilder setOrderIds(String orderIds)
    {
      return super.extra("order_ids", orderIds);
    }
    
    /**
     * Launch order is the support fragment, then the framework fragment, then an Activity context.
     * Without any of these it falls back to startActivity, which ignores requestCode.
     */
    @Override
    public PostActivityStarter startForResult(int requestCode)
    {
      if (this.supportActivity != null) {
        this.supportActivity.startActivityForResult(this.intent, requestCode);
      } else if (this.fragment != null) {
        this.fragment.startActivityForResult(this.intent, requestCode, this.lastOptions);
      } else if ((this.context instanceof Activity)) {
        ActivityCompat.startActivityForResult((Activity)this.context, this.intent, requestCode, this.lastOptions);
      } else {
        this.context.startActivity(this.intent, this.lastOptions);
      }
      return new PostActivityStarter(this.context);
    }
    
    /**
     * Stored under "from", which readIntentExtras copies into from.
     */
    public PayActivityBuilder setFrom(String from)
    {
      return super.extra("from", from);
    }
  }
}
