/*
 * Shows the user's addresses in a pull-to-refresh list, with add, edit and batch delete. When
 * opened with fromSelect, it returns one address to the caller as JSON. initPush either starts
 * login (request 1) or calls setupList, which binds the adapter to the shared addressList and
 * calls loadAddresses. Every later change (add result 2, edit result 3, delete success, pull
 * refresh) reloads the whole list from the API. Requests run on the io scheduler and report on the
 * main thread, where each callback stops the refresh indicator and the loading dialog.
 */
package com.welrenor.cp.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.welrenor.cp.LoadingDialog;
import com.welrenor.cp.R;
import com.welrenor.cp.ToastUtil;
import com.welrenor.cp.adapter.AddressAdapter;
import com.welrenor.cp.base.BaseActivity;
import com.welrenor.cp.gui.CPListView;
import com.welrenor.cp.net.ApiException;
import com.welrenor.cp.net.ApiSubscriber;
import com.welrenor.cp.net.payload.CPAddressPayload;
import com.welrenor.cp.net.payload.CPEmptyPayload;
import com.welrenor.cp.net.payload.bean.AddressBean;
import com.welrenor.cp.viewgroup.CPEmptyView;
import com.qianka.framework.android.qlink.annotation.QLinkActivity;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.Extra;
import org.androidannotations.annotations.OnActivityResult;
import org.androidannotations.annotations.ViewById;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Serves as the adapter's row click, check and edit-icon listener, as well as the list's item and
 * refresh listener, so all list events come back to this one activity.
 */
@EActivity
@QLinkActivity("addressList")
public class AddressListActivity extends BaseActivity
        implements View.OnClickListener, AdapterView.OnItemClickListener,
        PullToRefreshBase.OnRefreshListener, com.welrenor.cp.adapter.AddressAdapter.OnAddressCheckListener
{

    private static final String TAG = AddressListActivity.class.getSimpleName();

    @ViewById
    TextView editButton;

    @ViewById
    TextView deleteButton;

    @ViewById
    CPEmptyView emptyView;

    @ViewById
    CPListView listView;

    @ViewById
    TextView tipView;

    String actionType;

    /**
     * Created in setupList, so the request callbacks that dismiss it assume setupList has already
     * run.
     */
    LoadingDialog loadingDialog;

    @Extra
    boolean fromSelect = false;
    @Extra
    String selectedId = "";

    /**
     * The adapter holds this same list object, so loadAddresses clears and refills it in place;
     * assigning a new list here would leave the adapter showing stale rows.
     */
    List<AddressBean> addressList;
    AddressAdapter adapter;

    /**
     * 选中的address的ID
     */
    String checkedIds = "";

    @Override
    public void initPush()
    {
        super.initPush();

        emptyView.setMessage(getString(R.string.cp_address_empty));

        // Without a token the list is not built yet; onLoginResult builds it once login returns
        // RESULT_OK.
        if (needsLogin()
                && TextUtils.isEmpty(SettingsHolder.getInstance().getToken()))
        {
            LoginActivity_.newIntentBuilder(this).startForResult(1);
        } else
        {
            setupList();
        }
    }

    @OnActivityResult(1)
    protected void onLoginResult(int resultCode)
    {
        if (resultCode == RESULT_OK)
        {
            setupList();
        } else
        {
            // Any other result closes the screen, since setupList never ran and there is no list
            // or adapter to show.
            finish();
        }
    }

    @OnActivityResult(3)
    protected void onAddressUpdated(int resultCode, Intent data)
    {
        if (resultCode == RESULT_OK)
        {
            actionType = "UPDATE_ADDRESS";
            loadAddresses();
        }
    }

    @OnActivityResult(2)
    protected void onAddressAddResult(int resultCode)
    {
        if (resultCode == RESULT_OK)
        {
            loadAddresses();
        }
    }

    @Click
    void onBackClick()
    {
        onBackPressed();
    }

    @Click
    void onAddClick()
    {
        AddressAddActivity_.intentBuilder(this).startForResult(2);
    }

    @Click
    void onDeleteClick()
    {
        // Enters delete mode: the edit button hides, the delete button first reads as cancel, and
        // the rows show their checkboxes; onDeleteConfirmClick hides them again.
        editButton.setVisibility(View.GONE);
        deleteButton.setText(getString(R.string.cp_address_del_cancel));
        deleteButton.setVisibility(View.VISIBLE);
        adapter.setSelectable(true);
        adapter.notifyDataSetChanged();
    }

    @Click
    void onDeleteConfirmClick()
    {
        actionType = "delConfirm";
        editButton.setVisibility(View.VISIBLE);
        deleteButton.setVisibility(View.GONE);
        adapter.setSelectable(false);
        adapter.notifyDataSetChanged();
        // Joins checked ids, adding a comma only once the string is non-empty, so ids 5 and 9 give
        // "5,9". With nothing checked no request is sent and the mode simply exits, which is why
        // the same button serves as cancel.
        String addressId = "";
        for (AddressBean addressBean : addressList)
        {
            if (addressBean.getChecked())
            {
                if (!TextUtils.isEmpty(addressId))
                {
                    addressId += ",";
                }
                addressId += addressBean.getId();
            }
        }
        if (!TextUtils.isEmpty(addressId))
        {
            deleteAddresses(addressId);
        }
    }

    /**
     * Must run before any reload, because it creates the list, adapter and dialog that
     * loadAddresses and its callbacks use.
     */
    void setupList()
    {
        loadingDialog = LoadingDialog.create(this, "");

        addressList = new ArrayList<>();
        adapter = new AddressAdapter(this, addressList);
        adapter.setOnItemClickListener(this);
        adapter.setOnCheckListener(this);
        listView.setEmptyView(emptyView);
        // Only pull-down refresh is enabled, and it reloads everything; there is no paging.
        listView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
        listView.setAdapter(adapter);
        listView.setOnRefreshListener(this);
        listView.setOnItemClickListener(this);
        loadAddresses();
    }

    void deleteAddresses(String addressId)
    {
        getApiService().deleteAddress(addressId)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiSubscriber<CPEmptyPayload>()
                {
                    @Override
                    public void onSuccess(CPEmptyPayload cpEmptyPayload)
                    {
                        // After a delete the list is fetched again rather than edited locally, so
                        // rows match the server.
                        ToastUtil.show(AddressListActivity.this, cpEmptyPayload.getMsg()).show();
                        loadAddresses();
                    }

                    @Override
                    public void onNetworkError(IOException e)
                    {
                        ToastUtil.show(AddressListActivity.this, getString(R.string.http_error)).show();
                        loadingDialog.dismiss();
                    }

                    @Override
                    public void onFailure(String message)
                    {
                        ToastUtil.show(AddressListActivity.this, message).show();
                        loadingDialog.dismiss();
                    }
                });
    }

    void loadAddresses()
    {
        Log.d(TAG, "getAddress");
        // Cleared before the request, and again when its answer comes, so that reloads that
        // overlap do not each append their rows.
        addressList.clear();
        adapter.notifyDataSetChanged();
        getApiService().getAddresses()
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiSubscriber<CPAddressPayload>()
                {
                    @Override
                    public void onSuccess(CPAddressPayload payload)
                    {
                        dismissLoading();
                        listView.onRefreshComplete();
                        loadingDialog.dismiss();
                        addressList.clear();
                        addressList.addAll(payload.getAddresses());
                        // The edit button appears only when at least one address exists, and
                        // setEmpty gets true only when the list is empty.
                        editButton.setVisibility(addressList.size() > 0 ? View.VISIBLE : View.GONE);
                        adapter.setEmpty(addressList.size() > 0? false: true);
                        adapter.notifyDataSetChanged();
                    }

                    @Override
                    public void onNetworkError(IOException e)
                    {
                        dismissLoading();
                        listView.onRefreshComplete();
                        ToastUtil.show(AddressListActivity.this, getString(R.string.http_error)).show();
                        loadingDialog.dismiss();
                    }

                    @Override
                    public void onFailure(String message)
                    {
                        dismissLoading();
                        listView.onRefreshComplete();
                        ToastUtil.show(AddressListActivity.this, message).show();
                        loadingDialog.dismiss();
                    }

                    @Override
                    public void onApiError(String error, int errorCode)
                    {
                        super.onApiError(error, errorCode);

                        switch (errorCode)
                        {
                            // login required
                            case ApiException.NOT_LOGGED_IN:

                                // Uses start rather than startForResult, so no result handler here
                                // reloads the list after this relogin.
                                LoginActivity_
                                        .newIntentBuilder(AddressListActivity.this)
                                        .setExpire(true)
                                        .start();
                                break;
                        }
                    }
                });
    }

    @Override
    public void onClick(View v)
    {
        switch (v.getId())
        {
            case R.id.mIvEdit:
                // The edit icon's tag carries its AddressBean, and that id becomes checkedIds
                // before the editor opens with request 3, whose OK result reloads the list.
                AddressBean addressBean = (AddressBean) v.getTag();
                checkedIds = String.valueOf(addressBean.getId());
                AddressAddActivity_
                        .intentBuilder(this)
                        .setBean(addressBean)
                        .startForResult(3);
                break;
        }
    }

    @Override
    public void onAddressChecked()
    {
        // Rebuilt from every row on each check change; the delete button reads confirm while
        // anything is checked and cancel otherwise.
        checkedIds = "";
        for (AddressBean mAddress : addressList)
        {
            if (mAddress.getChecked())
            {
                if (!TextUtils.isEmpty(checkedIds))
                {
                    checkedIds += ",";
                }
                checkedIds += mAddress.getId();
            }
        }
        if (TextUtils.isEmpty(checkedIds))
        {
            deleteButton.setText(getString(R.string.cp_address_del_cancel));
        } else
        {
            deleteButton.setText(getString(R.string.cp_address_del_confirm));
        }
    }

    void returnSelectedAddress()
    {
        if (fromSelect)
        {
            // selectedId must equal one of the joined ids, so "3" does not pass against "13,7".
            // The extra put is the address with selectedId as JSON, the list's first when that
            // one was deleted, or null for an empty list; if the test fails no result is set.
            if (!TextUtils.isEmpty(checkedIds)
                    && (Arrays.asList(checkedIds.split(",")).contains(selectedId)))
            {
                AddressBean selected = addressList.size() < 1 ? null : addressList.get(0);
                for (AddressBean address : addressList)
                {
                    if (String.valueOf(address.getId()).equals(selectedId))
                    {
                        selected = address;
                    }
                }
                setResult(RESULT_OK, new Intent()
                        .putExtra("address", selected == null ?
                                null : (new Gson().toJson(selected))));
            }
        }
    }

    @Override
    public void onBackPressed()
    {
        // The result has to be set before finish so the caller receives it.
        returnSelectedAddress();
        finish();
    }

    @Override
    public void onRefresh(PullToRefreshBase refreshView)
    {
        loadAddresses();
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id)
    {
        if (fromSelect)
        {
            // Pull-to-refresh header rows shift adapter positions: with one header, position 3
            // maps to address index 2, and positions inside the header are ignored.
            int headerCount = listView.getRefreshableView().getHeaderViewsCount();
            if (position < headerCount)
                return;

            int updatedPos = position - headerCount;

            Log.d(TAG, "onItemClick,position:" + position + ",index:" + updatedPos);

            int cnt = adapter.getCount();

            // Only in selection mode does a tap return the tapped address and close; otherwise
            // item clicks do nothing here.
            if (cnt > 0)
            {
                AddressBean addressBean = adapter.getAddress(updatedPos);

                setResult(RESULT_OK, new Intent().putExtra("address", new Gson().toJson(addressBean)));
                finish();
            }
        }
    }

}
