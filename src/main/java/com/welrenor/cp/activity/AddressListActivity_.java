/*
 * Concrete address list screen, registered for QLink as addressList, that fills in what
 * AddressListActivity expects. Before the parent's onCreate it injects services and reads extras:
 * whether login is needed, the title, the selection mode and the preselected address id. After the
 * layout is set, the notifier calls onViewChanged to bind the list, the empty view and the
 * buttons. onActivityResult routes results to the parent's handlers by request code, and the
 * nested builder launches the screen with call and addressId extras.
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
import android.widget.TextView;

import com.welrenor.cp.R;
import com.welrenor.cp.core.AppSettings;
import com.welrenor.cp.core.DeviceInfoSingleton;
import com.welrenor.cp.gui.CPListView;
import com.welrenor.cp.net.ContextApiClient;
import com.welrenor.cp.viewgroup.CPEmptyView;
import com.qianka.framework.android.qlink.annotation.QLinkActivity;

import org.androidannotations.api.builder.ActivityIntentBuilder;
import org.androidannotations.api.builder.PostActivityStarter;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

@QLinkActivity("addressList")
public final class AddressListActivity_ extends AddressListActivity implements HasViews, OnViewChangedListener {

    /**
     * Owned by this activity and made current during onCreate, so that initComponents registers
     * this screen on it.
     */
    private final OnViewChangedNotifier notifier = new OnViewChangedNotifier();

    public static AddressListIntentBuilder intentBuilder(Context context) {
        return new AddressListIntentBuilder(context);
    }

    /**
     * Must run before super.onCreate, so the parent starts with its services and extras already
     * set.
     */
    private void initComponents(Bundle savedInstanceState) {
        prefs = new AppSettings(this);
        OnViewChangedNotifier.registerOnViewChangedListener((OnViewChangedListener) this);
        windowManager = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
        appHelper = DeviceInfoSingleton.getInstance(this);
        apiProvider = ContextApiClient.getInstance(this);
        readExtras();
    }

    /**
     * Missing keys leave their fields unchanged. This also reruns from setIntent when a new intent
     * arrives.
     */
    private void readExtras() {
        Intent intent = getIntent();
        Bundle extras = intent.getExtras();
        if (extras != null) {
            if (extras.containsKey("isneedlogin")) {
                needLogin = extras.getInt("isneedlogin");
            }
            if (extras.containsKey("title")) {
                title = extras.getString("title");
            }
            // The call extra written by setCall becomes fromSelect, and the addressId extra
            // written by setAddressId becomes selectedId.
            if (extras.containsKey("call")) {
                fromSelect = extras.getBoolean("call");
            }
            if (extras.containsKey("addressId")) {
                selectedId = extras.getString("addressId");
            }
        }
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        return findViewById(id);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // The mTVDel view is kept as editButton and mTVDelConfirm as deleteButton. Below,
        // editButton calls onDeleteClick and deleteButton calls onDeleteConfirmClick.
        editButton = (TextView) hasViews.internalFindViewById(R.id.mTVDel);
        deleteButton = (TextView) hasViews.internalFindViewById(R.id.mTVDelConfirm);
        emptyView = (CPEmptyView) hasViews.internalFindViewById(R.id.emptyView);
        listView = (CPListView) hasViews.internalFindViewById(R.id.mListView);
        tipView = (TextView) hasViews.internalFindViewById(R.id.mTvCreateAddress);
        View mIvBackView = hasViews.internalFindViewById(R.id.mIvBack);
        if (mIvBackView != null) {
            mIvBackView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    AddressListActivity_.this.onBackClick();
                }

            });
        }
        if (tipView != null) {
            tipView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    AddressListActivity_.this.onAddClick();
                }

            });
        }
        if (editButton != null) {
            editButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    AddressListActivity_.this.onDeleteClick();
                }

            });
        }
        if (deleteButton != null) {
            deleteButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    AddressListActivity_.this.onDeleteConfirmClick();
                }

            });
        }
        // Runs once all views are bound, and again on every content view change.
        initPush();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The parent's handler runs first, then the request code is matched. Code 1 goes to
        // onLoginResult, 2 to onAddressAddResult, and 3 to onAddressUpdated, which also gets the
        // data intent; other codes are ignored. Screens started from here must use these codes for
        // their results to be handled.
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case 1:
                onLoginResult(resultCode);
                break;
            case 2:
                onAddressAddResult(resultCode);
                break;
            case 3:
                onAddressUpdated(resultCode, data);
                break;
            default:
                break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Making notifier current first means the registration inside initComponents attaches to
        // it; the previous notifier is restored after the parent's onCreate.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(notifier);
        initComponents(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // Goes through the override below, which notifies this activity's own notifier, so
        // onViewChanged still runs.
        setContentView(R.layout.activity_address);
    }

    @Override
    public void setContentView(int layoutResID) {
        // Each overload re-runs onViewChanged, so the fields always match the current layout.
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
        readExtras();
    }

    public static class AddressListIntentBuilder
            extends ActivityIntentBuilder<AddressListIntentBuilder> {

        private android.support.v4.app.Fragment supportFragment;
        private Fragment fragment;

        public AddressListIntentBuilder(Context context) {
            super(context, AddressListActivity_.class);
        }

        public AddressListIntentBuilder setAddressId(String addressId) {
            // Read back by readExtras into selectedId.
            return super.extra("addressId", addressId);
        }

        public AddressListIntentBuilder setCall(boolean call) {
            // Read back by readExtras into fromSelect.
            return super.extra("call", call);
        }

        @Override
        public PostActivityStarter startForResult(int requestCode) {
            // Tries a support fragment, then a platform fragment, then an activity. A context that
            // is not an Activity only starts the screen, so no result comes back to it.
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
            return new PostActivityStarter(context);
        }

    }

}
