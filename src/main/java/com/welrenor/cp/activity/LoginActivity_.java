/*
 * Builds on LoginActivity to wire the login screen. onCreate makes this activity's own notifier
 * current, fills the inherited helpers and reads the intent extras, runs the parent onCreate, puts
 * the previous notifier back and then inflates the layout. Each setContentView overload notifies
 * viewHelper, which calls onViewChanged to look up the close, send-code and login buttons and the
 * two inputs, then attach their click handlers. The nested builder makes intents aimed at this
 * class, carrying the expire and goHome extras that readIntentExtras reads back.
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
import android.widget.ImageView;
import android.widget.TextView;

import com.welrenor.cp.R;
import com.welrenor.cp.core.AppSettings;
import com.welrenor.cp.core.DeviceInfoSingleton;
import com.welrenor.cp.gui.LineEditText;
import com.welrenor.cp.net.ContextApiClient;
import com.qianka.framework.android.qlink.annotation.QLinkActivity;

import org.androidannotations.api.builder.ActivityIntentBuilder;
import org.androidannotations.api.builder.PostActivityStarter;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

@QLinkActivity(value = "login")
public final class LoginActivity_
  extends LoginActivity
  implements HasViews, OnViewChangedListener
{
  /**
   * Collects the listeners registered while it is the current notifier. Only its notifyViewChanged
   * calls, made after each setContentView, reach onViewChanged.
   */
  private final OnViewChangedNotifier viewHelper = new OnViewChangedNotifier();
  
  /**
   * Builder bound to a Context. If that context is not an Activity, startForResult falls back to a
   * plain startActivity, so no result comes back.
   */
  public static LoginActivityBuilder newIntentBuilder(Context context)
  {
    return new LoginActivityBuilder(context);
  }
  
  /**
   * Builder bound to a support fragment, so startForResult delivers the result to that fragment
   * rather than to its host activity.
   */
  public static LoginActivityBuilder newIntentBuilder(android.support.v4.app.Fragment supportFragment)
  {
    return new LoginActivityBuilder(supportFragment);
  }
  
  /**
   * Runs before super.onCreate, so prefs, windowManager, appHelper, apiProvider and the extras are
   * already set when the parent's onCreate runs. The listener registration goes to whichever
   * notifier is current, which onCreate has just made viewHelper.
   */
  private void initialize(Bundle bundle)
  {
    this.prefs = new AppSettings(this);
    OnViewChangedNotifier.registerOnViewChangedListener(this);
    this.windowManager = ((WindowManager)getSystemService("window"));
    this.appHelper = DeviceInfoSingleton.getInstance(this);
    this.apiProvider = ContextApiClient.getInstance(this);
    readIntentExtras();
  }
  
  @Override
  public <T extends View> T internalFindViewById(int id) {
    // Delegates to the activity's findViewById. An id missing from the current layout yields null,
    // which is why onViewChanged null-checks each view before attaching a listener.
    return findViewById(id);
  }

  /**
   * Runs after every setContentView, so the views are fetched again and the listeners attached
   * again whenever the content is replaced.
   */
  @Override
  public void onViewChanged(HasViews hasViews)
  {
    clearButton = ((ImageView)hasViews.internalFindViewById(R.id.mIvClose));
    sendCodeButton = ((TextView)hasViews.internalFindViewById(R.id.mTvCode));
    loginButton = ((TextView)hasViews.internalFindViewById(R.id.mTvLogin));
    phoneInput = ((LineEditText)hasViews.internalFindViewById(R.id.mEtPhone));
    codeInput = ((LineEditText)hasViews.internalFindViewById(R.id.mEtCode));
    if (loginButton != null) {
      loginButton.setOnClickListener(new View.OnClickListener()
      {
        @Override
        public void onClick(View view)
        {
          onLoginClick();
        }
      });
    }
    if (sendCodeButton != null) {
      sendCodeButton.setOnClickListener(new View.OnClickListener()
      {
        @Override
        public void onClick(View view)
        {
          onSendCodeClick();
        }
      });
    }
    if (clearButton != null) {
      clearButton.setOnClickListener(new View.OnClickListener()
      {
        @Override
        public void onClick(View view)
        {
          close(view);
        }
      });
    }
    // Push setup runs after the view binding, on every layout change.
    initPush();
  }
  
  @Override
  public void onCreate(Bundle bundle)
  {
    // Listeners registered during initialization go to this activity's notifier
    OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(this.viewHelper);
    initialize(bundle);
    super.onCreate(bundle);
    // Putting the previous notifier back keeps registrations made later by other objects out of
    // this activity's notifier. Binding still works because setContentView notifies viewHelper
    // directly.
    OnViewChangedNotifier.replaceNotifier(previousNotifier);
    setContentView(R.layout.activity_login);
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
   * Reads the extras again after the intent is replaced. Keys missing from the new intent leave
   * their fields at the old values.
   */
  @Override
  public void setIntent(Intent intent)
  {
    super.setIntent(intent);
    readIntentExtras();
  }
  
  /**
   * Each field is overwritten only when its key is present. For example, an intent carrying only
   * expire=true sets tokenExpired to true and leaves needLogin, title and goHome as they were.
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
      if (extras.containsKey("expire")) {
        tokenExpired = extras.getBoolean("expire");
      }
      if (extras.containsKey("goHome")) {
        goHome = extras.getBoolean("goHome");
      }
    }
  }
  
  public static class LoginActivityBuilder
    extends ActivityIntentBuilder<LoginActivityBuilder>
  {
    private Fragment fragment;
    private android.support.v4.app.Fragment supportActivity;
    
    public LoginActivityBuilder(Context context)
    {
      super(context, LoginActivity_.class);
    }
    
    public LoginActivityBuilder(android.support.v4.app.Fragment supportFragment)
    {
      // Uses the fragment's host activity as the intent's context and keeps the fragment as the
      // target for the result.
      super(supportFragment.getActivity(), LoginActivity_.class);
      this.supportActivity = supportFragment;
    }
    
    /**
     * Stored under "expire", which readIntentExtras copies into tokenExpired.
     */
    public LoginActivityBuilder setExpire(boolean expire)
    {
      return super.extra("expire", expire);
    }
    
    /**
     * Stored under "goHome", which readIntentExtras copies into goHome.
     */
    public LoginActivityBuilder goHome(boolean goHome)
    {
      return super.extra("goHome", goHome);
    }
    
    /**
     * Tries launchers in a fixed order: the support fragment (passing no options), then the
     * framework fragment, then an Activity context through ActivityCompat. Otherwise it uses
     * startActivity, where requestCode is dropped.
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
      // Returns a starter bound to the builder's context for chained calls after launch.
      return new PostActivityStarter(this.context);
    }
  }
}
