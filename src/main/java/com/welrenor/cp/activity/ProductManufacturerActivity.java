/*
 * Shows one manufacturer's profile with a paged product list under it, and a header bar that fades
 * in as the page scrolls. initPush reads the id, creates the loading dialog and calls
 * loadManufacturer. On success, loadManufacturer fills the name, descriptions and logo, then calls
 * loadProducts for page 1. onScroll drives the header alpha and requests the next page once the
 * bottom of the description block comes into view. The hasMore flag, shared by onScroll and
 * loadProducts, is cleared while a page is loading and set again from the reply, so only one page
 * request runs at a time.
 */
package com.welrenor.cp.activity;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.welrenor.cp.LoadingDialog;
import com.welrenor.cp.R;
import com.welrenor.cp.ToastUtil;
import com.welrenor.cp.base.BaseActivity;
import com.welrenor.cp.image.UiUtils;
import com.welrenor.cp.net.ResponseSubscriber;
import com.welrenor.cp.net.payload.CPManufacturerDetailPayload;
import com.welrenor.cp.net.payload.CPProductListPayload;
import com.welrenor.cp.net.payload.bean.ManufacturersBean;
import com.welrenor.cp.viewgroup.CPProductLayout;
import com.welrenor.cp.viewgroup.DropZoomScrollView;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.qianka.framework.android.qlink.annotation.QLinkActivity;
import com.qianka.framework.android.qlink.annotation.QLinkExtra;

import java.io.IOException;
import java.util.List;

import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.ViewById;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

@QLinkActivity("productManufacturer")
@EActivity
public class ProductManufacturerActivity extends BaseActivity implements DropZoomScrollView.OnScrollListener {
  public static final String TAG = ProductManufacturerActivity.class.getSimpleName();

  @ViewById FrameLayout headerBar;
  @ViewById DropZoomScrollView scrollView;
  @ViewById LinearLayout descContainer;
  @ViewById ImageView logoImage;
  @ViewById TextView titleText, titleLabel;
  @ViewById LinearLayout descList;
  @ViewById View spacerView, topView;
  @ViewById CPProductLayout productLayout;
  @ViewById LinearLayout emptyProductView;
  @ViewById ImageView headerIconDark, headerIconWhite;

  /**
   * Created in initPush before the first request; shown by loadManufacturer and dismissed by
   * whichever reply ends the load chain.
   */
  LoadingDialog loadingDialog;

  /**
   * Stays 0 unless the intent carries a "manufacturer_id" int extra, which initPush reads into it.
   */
  @QLinkExtra("manufacturer_id")
  int manufacturerId = 0;
  int page = 1;
  boolean hasMore = true;

  @Override
  public void initPush() {
    super.initPush();
    if (getIntent().hasExtra("manufacturer_id")) {
      manufacturerId = getIntent().getIntExtra("manufacturer_id", 0);
      Log.d(TAG, "PARAMS_MANU_ID:" + manufacturerId);
    }
    // The dialog must exist before loadManufacturer runs, because loadManufacturer shows it at
    // once.
    loadingDialog = LoadingDialog.create(this, "");
    scrollView.setOnScrollListener(this);
    loadManufacturer();
  }

  @Override
  public void onScroll(int scrollY) {
    Log.d(TAG, "onScroll:" + scrollY);
    // Alpha stays at or below 0 until scrollY passes the logo height plus half the spacer minus
    // the header height, then rises to 1 over one title-label height. Example: logo 300, spacer
    // 40, header 100 and label 50 give a start of 300+20-100=220, so scrollY 245 yields
    // (245-220)/50=0.5. The half spacer uses integer division.
    float alpha = ((float) scrollY - (logoImage.getMeasuredHeight() + spacerView.getMeasuredHeight() / 2 - headerBar.getMeasuredHeight())) / titleLabel.getMeasuredHeight();
    Log.d("onScroll", "alpha:" + alpha);
    // The icon choice uses the value before clamping, so the white icon shows from alpha 1 upward,
    // including values above 1.
    headerIconDark.setVisibility((alpha < 1) ? View.VISIBLE : View.GONE);
    headerIconWhite.setVisibility(!(alpha < 1) ? View.VISIBLE : View.GONE);
    if (alpha < 0) alpha = 0;
    if (alpha > 1) alpha = 1;
    headerBar.setAlpha(alpha);
    if (hasMore) {
      int descHeight = descContainer.getMeasuredHeight();
      int scrollHeight = scrollView.getMeasuredHeight();

      // Fires when the visible bottom (scrollHeight + scrollY) reaches the end of descContainer,
      // and only if that container is at least as tall as the viewport. hasMore is cleared first
      // so later scroll events do not send the same page again; only a successful reply sets it
      // anew.
      if (scrollHeight <= descHeight && scrollHeight + scrollY >= descHeight) {
        Log.d(TAG, "loadMore");
        hasMore = false;
        page++;
        loadProducts();
      }
    }
  }

  /**
   * A null payload counts as no more products; otherwise the boolean from the product layout's
   * addProducts becomes the new hasMore value.
   */
  public boolean updateProducts(CPProductListPayload payload) {
    if (payload == null) {
      return false;
    }
    return productLayout.addProducts(payload.getProducts(), false);
  }

  @Click void onCloseClick() {
    finish();
  }

  private Context asContext() {
    return this;
  }

  public void loadManufacturer() {
    Log.d(TAG, "getManufacturer");
    loadingDialog.show();
    getApiService()
      .getManufacturerDetail(manufacturerId)
      .subscribeOn(Schedulers.io())
      .unsubscribeOn(Schedulers.io())
      .observeOn(AndroidSchedulers.mainThread())
      .subscribe(new ResponseSubscriber<CPManufacturerDetailPayload>() {
        @Override
        public void onSuccess(CPManufacturerDetailPayload payload) {
          // With nothing to show, the chain stops here, so the dialog is dismissed now instead of
          // in loadProducts.
          if (payload == null || payload.getManufacturer() == null) {
            loadingDialog.dismiss();
            return;
          }
          ManufacturersBean manufacturer = payload.getManufacturer();
          if (!TextUtils.isEmpty(manufacturer.getName())) {
            titleLabel.setText(manufacturer.getName());
            titleText.setText(manufacturer.getName());
          }
          List<String> descs = manufacturer.getDescs();
          if (descs != null) {
            // Each description line gets its own inflated text view appended to descList; existing
            // views are never removed.
            for (String s : descs) {
              TextView textView = (TextView)View.inflate(asContext(), R.layout.view_text_manufacturer, null);
              textView.setText(s);
              descList.addView(textView);
            }
          }
          if (!TextUtils.isEmpty(manufacturer.getImg())) {
            DisplayImageOptions options = UiUtils.getDisplayOptionsForLoading(R.color.color_00000000);
            ImageLoader.getInstance().displayImage(manufacturer.getImg(), logoImage, options);
          }
          // The dialog is still showing at this point and is dismissed in loadProducts' callbacks,
          // so one spinner covers both requests.
          loadProducts();
        }

        @Override
        public void onIoError(IOException e) {
          loadingDialog.dismiss();
          ToastUtil.show(asContext(), getString(R.string.http_net_error)).show();
        }

        @Override
        public void onFailure(String apiError) {
          loadingDialog.dismiss();
          ToastUtil.show(asContext(), apiError).show();
        }
      });
  }

  public void loadProducts() {
    Log.d(TAG, "geProducts:" + page);
    getApiService()
      .getManufacturerProducts(manufacturerId, page)
      .subscribeOn(Schedulers.io())
      .unsubscribeOn(Schedulers.io())
      .observeOn(AndroidSchedulers.mainThread())
      .subscribe(new ResponseSubscriber<CPProductListPayload>() {
        @Override
        public void onSuccess(CPProductListPayload payload) {
          loadingDialog.dismiss();
          // A false result stops further paging; on the first page it also shows the
          // empty-products view.
          hasMore = updateProducts(payload);
          emptyProductView.setVisibility((hasMore || page > 1) ? View.GONE : View.VISIBLE);
        }

        @Override
        public void onIoError(IOException exception) {
          loadingDialog.dismiss();
          ToastUtil.show(asContext(), getString(R.string.http_net_error)).show();
        }

        @Override
        public void onFailure(String apiError) {
          loadingDialog.dismiss();
          ToastUtil.show(asContext(), apiError).show();
        }
      });
  }

  @Click void onBackClick() {
    finish();
  }
}
