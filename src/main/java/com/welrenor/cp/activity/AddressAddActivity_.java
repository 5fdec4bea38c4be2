/*
 * Concrete entry point for the address edit screen, registered for QLink under addressDetail, that
 * supplies the setup the AddressEditActivity parent expects. onCreate makes its own notifier
 * current, then injects services and reads intent extras before the parent's onCreate, and finally
 * sets the layout. Every setContentView variant fires the notifier, which calls onViewChanged to
 * bind views, collect the input fields and attach click handlers. The nested builder creates
 * intents that carry the address being edited.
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
import android.widget.CheckedTextView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.welrenor.cp.R;
import com.welrenor.cp.core.AppSettings;
import com.welrenor.cp.core.DeviceInfoSingleton;
import com.welrenor.cp.gui.LineEditText;
import com.welrenor.cp.net.ContextApiClient;
import com.welrenor.cp.net.payload.bean.AddressBean;
import com.qianka.framework.android.qlink.annotation.QLinkActivity;

import org.androidannotations.api.builder.ActivityIntentBuilder;
import org.androidannotations.api.builder.PostActivityStarter;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

import java.util.ArrayList;

@QLinkActivity("addressDetail")
public final class AddressAddActivity_ extends AddressEditActivity implements HasViews, OnViewChangedListener {

    /**
     * Owned by this activity. onCreate swaps it in so that the registration inside initComponents
     * lands here.
     */
    private final OnViewChangedNotifier notifier = new OnViewChangedNotifier();

    public static AddressAddIntentBuilder intentBuilder(Context context) {
        return new AddressAddIntentBuilder(context);
    }

    /**
     * Must run before super.onCreate, so the parent already sees the injected services and the
     * extras.
     */
    private void initComponents(Bundle savedInstanceState) {
        prefs = new AppSettings(this);
        OnViewChangedNotifier.registerOnViewChangedListener((OnViewChangedListener) this);
        windowManager = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
        appHelper = DeviceInfoSingleton.getInstance(this);
        apiProvider = ContextApiClient.getInstance(this);
        loadAddressConfig();
    }

    /**
     * Each extra is copied only when present, so a missing key keeps the field's current value. A
     * null extras bundle changes nothing. setIntent runs this again for a new intent.
     */
    private void loadAddressConfig() {
        Intent intent = getIntent();
        Bundle extras = intent.getExtras();
        if (extras != null) {
            if (extras.containsKey("isneedlogin")) {
                needLogin = extras.getInt("isneedlogin");
            }
            if (extras.containsKey("title")) {
                title = extras.getString("title");
            }
            if (extras.containsKey("bean")) {
                // The bean arrives as a Serializable from setBean; the cast fails if another type
                // is stored under bean.
                address = (AddressBean) extras.getSerializable("bean");
            }
        }
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        return findViewById(id);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        rootLayout = (LinearLayout) hasViews.internalFindViewById(R.id.llMain);
        titleView = (TextView) hasViews.internalFindViewById(R.id.mIvTitle);
        defaultCheckBox = (CheckedTextView) hasViews.internalFindViewById(R.id.mCheckTv);
        submitButton = (TextView) hasViews.internalFindViewById(R.id.mTvSubmit);
        // Collects mTvUser, mTvPhone, mTvP and mTvStreet in that fixed order, skipping any the
        // layout lacks. The parent's inputs list can therefore hold fewer than four entries.
        ArrayList<LineEditText> inputData = new ArrayList<>();
        View mTvUserView = hasViews.internalFindViewById(R.id.mTvUser);
        LineEditText mTvUser = ((LineEditText) (mTvUserView));
        View mTvPhoneView = hasViews.internalFindViewById(R.id.mTvPhone);
        LineEditText mTvPhone = ((LineEditText) (mTvPhoneView));
        View mTvPView = hasViews.internalFindViewById(R.id.mTvP);
        LineEditText mTvP = ((LineEditText) (mTvPView));
        View mTvStreetView = hasViews.internalFindViewById(R.id.mTvStreet);
        LineEditText mTvStreet = ((LineEditText) (mTvStreetView));
        // The back view and mTvAddress are only given click handlers; they are not stored in
        // fields.
        View mIvBackView = hasViews.internalFindViewById(R.id.mIvBack);
        View mTvAddressView = hasViews.internalFindViewById(R.id.mTvAddress);
        if (mTvUser != null) {
            inputData.add(mTvUser);
        }
        if (mTvPhone != null) {
            inputData.add(mTvPhone);
        }
        if (mTvP != null) {
            inputData.add(mTvP);
        }
        if (mTvStreet != null) {
            inputData.add(mTvStreet);
        }
        inputs = inputData;
        if (mIvBackView != null) {
            mIvBackView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    AddressAddActivity_.this.onBackClick();
                }

            });
        }
        if (defaultCheckBox != null) {
            defaultCheckBox.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    AddressAddActivity_.this.onDefaultToggle();
                }

            });
        }
        if (mTvAddressView != null) {
            mTvAddressView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    AddressAddActivity_.this.onSelectRegion();
                }

            });
        }
        if (submitButton != null) {
            submitButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    AddressAddActivity_.this.onSubmit();
                }

            });
        }
        // Runs after all views are bound, and again each time the content view changes.
        initPush();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Making notifier current first means the registration in initComponents attaches to it.
        // The previous notifier is restored after the parent's onCreate.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(notifier);
        initComponents(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // Goes through the override below, which notifies this activity's own notifier directly,
        // so onViewChanged runs even after the restore.
        setContentView(R.layout.activity_add_address);
    }

    @Override
    public void setContentView(int layoutResID) {
        // Every setContentView overload re-runs onViewChanged, so the fields always point at the
        // current layout.
        super.setContentView(layoutResID);
        notifier.notifyViewChanged((HasViews) this);
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        notifier.notifyViewChanged((HasViews) this);
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
        notifier.notifyViewChanged((HasViews) this);
    }

    @Override
    public void setIntent(Intent newIntent) {
        // Rereads the extras so the fields follow the new intent.
        super.setIntent(newIntent);
        loadAddressConfig();
    }

    public static class AddressAddIntentBuilder
            extends ActivityIntentBuilder<AddressAddIntentBuilder> {

        private android.support.v4.app.Fragment supportFragment;
        private Fragment fragment;

        public AddressAddIntentBuilder(Context context) {
            super(context, AddressAddActivity_.class);
        }

        public AddressAddIntentBuilder setBean(AddressBean bean) {
            // Stored under the bean key that loadAddressConfig reads back.
            return super.extra("bean", bean);
        }

        @Override
        public PostActivityStarter startForResult(int requestCode) {
            // Picks the launcher in this order: support fragment, then platform fragment, then
            // activity. The support fragment path does not pass lastOptions. A context that is not
            // an Activity just starts the screen, and requestCode is not used there.
            if (supportFragment != null) {
                supportFragment.startActivityForResult(intent, requestCode);
            } else {
                if (fragment != null) {
                    fragment.startActivityForResult(intent, requestCode, lastOptions);
                } else {
                    if (context instanceof Activity) {
                        ActivityCompat.startActivityForResult(((Activity) context), intent, requestCode, lastOptions);
                    } else {
                        context.startActivity(intent, lastOptions);
                    }
                }
            }
            // Wraps the launching context for follow-up calls after the start.
            return new PostActivityStarter(context);
        }

    }

}
