/*
 * Builds on PayResultActivity for the payment outcome screen and, unlike the other screens here,
 * has no link annotation. It uses the shared start-up order: make viewHelper current, run
 * initialize, call the parent onCreate, restore the notifier, then set the layout. initialize
 * fills the inherited helpers and calls showSuccess, which only copies the login flag, title,
 * pay_info, pay_jump and from extras into fields. The layout call runs onViewChanged to bind the
 * title, status and loading views and four buttons. The nested builder supplies pay_info, pay_jump
 * and from.
 */
package com.welrenor.cp.activity;

import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.welrenor.cp.R;
import com.welrenor.cp.core.AppSettings;
import com.welrenor.cp.core.DeviceInfoSingleton;
import com.welrenor.cp.net.ContextApiClient;
import com.welrenor.cp.net.payload.bean.AlipayBean;

import org.androidannotations.api.builder.ActivityIntentBuilder;
import org.androidannotations.api.builder.PostActivityStarter;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class PayResultActivity_
  extends PayResultActivity
  implements HasViews, OnViewChangedListener
{
  /**
   * Gathers this activity's listener during onCreate and fires onViewChanged after every
   * setContentView overload.
   */
  private final OnViewChangedNotifier viewHelper = new OnViewChangedNotifier();
  
  public static PayResultActivityBuilder newIntentBuilder(Context context)
  {
    return new PayResultActivityBuilder(context);
  }
  
  /**
   * Runs before super.onCreate, so alipayInfo, orderUrl and the other fields are filled before the
   * parent's onCreate runs.
   */
  private void initialize(Bundle bundle)
  {
    this.prefs = new AppSettings(this);
    OnViewChangedNotifier.registerOnViewChangedListener(this);
    this.windowManager = ((WindowManager)getSystemService("window"));
    this.appHelper = DeviceInfoSingleton.getInstance(this);
    this.apiProvider = ContextApiClient.getInstance(this);
    showSuccess();
  }
  
  @Override
  public <T extends View> T internalFindViewById(int id) {
    return findViewById(id);
  }

  /**
   * Missing ids leave fields null, and each listener is attached only when its view exists.
   */
  @Override
  public void onViewChanged(HasViews hasViews)
  {
    titleText = ((TextView)hasViews.internalFindViewById(R.id.tvTitle));
    messageText = ((TextView)hasViews.internalFindViewById(R.id.tvStatus));
    backButton = ((ImageView)hasViews.internalFindViewById(R.id.ivBack));
    resultIcon = ((ImageView)hasViews.internalFindViewById(R.id.ivStatus));
    loadingContainer = ((FrameLayout)hasViews.internalFindViewById(R.id.flBodyView));
    retryButton = ((TextView)hasViews.internalFindViewById(R.id.tvRepay));
    continueButton = ((TextView)hasViews.internalFindViewById(R.id.tvBack));
    viewOrderButton = ((TextView)hasViews.internalFindViewById(R.id.tvOrderDetail));
    if (backButton != null) {
      backButton.setOnClickListener(new View.OnClickListener()
      {
        @Override
        public void onClick(View view)
        {
          onBackClick();
        }
      });
    }
    // The retry button (tvRepay) calls onDoneClick.
    if (retryButton != null) {
      retryButton.setOnClickListener(new View.OnClickListener()
      {
        @Override
        public void onClick(View view)
        {
          onDoneClick();
        }
      });
    }
    if (viewOrderButton != null) {
      viewOrderButton.setOnClickListener(new View.OnClickListener()
      {
        @Override
        public void onClick(View view)
        {
          onViewOrderClick();
        }
      });
    }
    // The continue button (tvBack) calls onContinueClick; the image back button calls onBackClick.
    if (continueButton != null) {
      continueButton.setOnClickListener(new View.OnClickListener()
      {
        @Override
        public void onClick(View view)
        {
          onContinueClick();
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
    setContentView(R.layout.acitvity_pay_result);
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
   * Replacing the intent reruns showSuccess, so its extras overwrite fields only where keys are
   * present.
   */
  @Override
  public void setIntent(Intent intent)
  {
    super.setIntent(intent);
    showSuccess();
  }
  
  /**
   * Sets fields only and touches no views. pay_info is read with getSerializable and cast to
   * AlipayBean, so a value of another type throws ClassCastException.
   */
  private void showSuccess()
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
      if (extras.containsKey("pay_info")) {
        alipayInfo = ((AlipayBean)extras.getSerializable("pay_info"));
      }
      if (extras.containsKey("pay_jump")) {
        orderUrl = extras.getString("pay_jump");
      }
      if (extras.containsKey("from")) {
        from = extras.getString("from");
      }
    }
  }
  
  /**
   * Has only a Context constructor, so its fragment fields stay unset and startForResult uses the
   * Activity or plain-context branch.
   */
  public static class PayResultActivityBuilder
    extends ActivityIntentBuilder<PayResultActivityBuilder>
  {
    private Fragment fragment;
    private android.support.v4.app.Fragment supportActivity;
    
    public PayResultActivityBuilder(Context context)
    {
      super(context, PayResultActivity_.class);
    }
    
    /**
     * Stored under "pay_info" and read back by showSuccess with getSerializable into alipayInfo.
     */
    public PayResultActivityBuilder setPayInfo(AlipayBean payInfo)
    {
      return super.extra("pay_info", payInfo);
    }
    
    /**
     * Stored under "pay_jump", which showSuccess copies into orderUrl.
     */
    public PayResultActivityBuilder setPayJump(String payJump)
    {
      return super.extra("pay_jump", payJump);
    }
    
    /**
     * When the context is not an Activity, the plain startActivity fallback drops requestCode, so
     * the caller gets no result.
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
     * Stored under "from", which showSuccess copies into from.
     */
    public PayResultActivityBuilder setFrom(String from)
    {
      return super.extra("from", from);
    }
  }
}
