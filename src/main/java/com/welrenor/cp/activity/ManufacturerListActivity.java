/*
 * Lists manufacturers in a pull-to-refresh list, one page per request, and opens a manufacturer's
 * link when its row is tapped. initPush wires the list, the empty view, a footer line and both
 * listeners, then loads page 1. Pull-down resets to page 1, whose reply replaces the shared list; pull-up
 * moves to the next page. Both go through loadManufacturers, which appends the new page and ends
 * the refresh animation on every outcome.
 */
package com.welrenor.cp.activity;

import android.content.Context;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.welrenor.cp.R;
import com.welrenor.cp.ToastUtil;
import com.welrenor.cp.adapter.ManufacturersAdapter;
import com.welrenor.cp.base.BaseActivity;
import com.welrenor.cp.gui.CPListView;
import com.welrenor.cp.net.ResponseSubscriber;
import com.welrenor.cp.net.payload.CPManufacturersPayload;
import com.welrenor.cp.net.payload.bean.ManufacturersBean;
import com.qianka.framework.android.qlink.QLink;
import com.qianka.framework.android.qlink.annotation.QLinkActivity;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.ViewById;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 厂商列表页
 */
@QLinkActivity("productManufacturerList")
@EActivity
public class ManufacturerListActivity extends BaseActivity implements AdapterView.OnItemClickListener, PullToRefreshBase.OnRefreshListener2 {
  public static final String TAG = ManufacturerListActivity.class.getSimpleName();

  @ViewById View emptyView;
  @ViewById CPListView listView;

  ManufacturersAdapter adapter;
  /**
   * The list instance handed to the adapter in initPush; loadManufacturers changes it in place
   * and then relies on notifyDataSetChanged to redraw.
   */
  List<ManufacturersBean> manufacturers;
  /**
   * The next page to request; it starts at 1, the two pull callbacks change it, and a failed
   * pull-up request moves it back.
   */
  int page = 1;

  @Override
  public void initPush() {
    super.initPush();
    manufacturers = new ArrayList<>();
    adapter = new ManufacturersAdapter(this, manufacturers);
    listView.setEmptyView(emptyView);
    listView.getRefreshableView().addFooterView(View.inflate(asContext(), R.layout.view_bottom_line, null));
    listView.setAdapter(adapter);
    listView.setOnRefreshListener(this);
    listView.setOnItemClickListener(this);
    loadManufacturers();
  }

  @Click void onBackClick() {
    finish();
  }

  private Context asContext() {
    return this;
  }

  private void finishRefresh() {
    listView.onRefreshComplete();
  }

  private void rollBackPage(int requestedPage) {
    if (requestedPage > 1 && page == requestedPage) {
      page--;
    }
  }

  public void loadManufacturers() {
    Log.d(TAG, "getManufacturersData");
    final int requestedPage = page;
    getApiService()
      .getManufacturers(requestedPage)
      .subscribeOn(Schedulers.io())
      .unsubscribeOn(Schedulers.io())
      .observeOn(AndroidSchedulers.mainThread())
      .subscribe(new ResponseSubscriber<CPManufacturersPayload>() {
        @Override
        public void onSuccess(CPManufacturersPayload payload) {
          // The refresh is ended on success and on both error paths, so the pull indicator stops
          // after every reply.
          finishRefresh();
          if (requestedPage == 1) {
            manufacturers.clear();
          }
          manufacturers.addAll(payload.getManufacturers());
          // The adapter's empty flag is true only while no manufacturer has been loaded from any
          // page so far.
          adapter.setEmpty(manufacturers.size() > 0 ? false : true);
          adapter.notifyDataSetChanged();
        }

        @Override
        public void onIoError(IOException exception) {
          finishRefresh();
          rollBackPage(requestedPage);
          ToastUtil.show(asContext(), getString(R.string.http_net_error)).show();
        }

        @Override
        public void onFailure(String apiError) {
          finishRefresh();
          rollBackPage(requestedPage);
          ToastUtil.show(asContext(), apiError).show();
        }
      });
  }

  @Override
  public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
    // Click positions include the inner ListView's header views, so these are skipped and
    // subtracted to get the adapter index: with one header, position 3 maps to index 2.
    int headerCount = listView.getRefreshableView().getHeaderViewsCount();
    if (position < headerCount) {
      return;
    }
    int index = position - headerCount;
    Log.d(TAG, "onItemClick,position:" + position + ",index:" + index);
    if (index < adapter.getCount()) {
      ManufacturersBean manufacturer = adapter.getManufacturer(index);
      QLink.getInstance().open(asContext(), manufacturer.getUrl());
    }
  }

  @Override
  public void onPullDownToRefresh(PullToRefreshBase refreshView) {
    page = 1;
    // The list is cleared when the page 1 reply arrives, so it then holds only page 1.
    loadManufacturers();
  }

  @Override
  public void onPullUpToRefresh(PullToRefreshBase refreshView) {
    page++;
    loadManufacturers();
  }
}
