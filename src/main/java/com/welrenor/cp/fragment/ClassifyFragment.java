/*
 * Displays a product category screen: a row of tabs, one per top-level category, and for the
 * selected tab a grid of sub-category icons and a set of manufacturer chips. Once views are ready
 * the category payload is fetched off the main thread; on success it is stored and the tabs are
 * built, and a click on the first tab fills the detail area. Every icon and chip opens its item's
 * URL through QLink. Selection is marked by disabling the chosen tab, and each tab carries its
 * category object as its tag.
 */
package com.welrenor.cp.fragment;

import android.net.Uri;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.welrenor.cp.R;
import com.welrenor.cp.ToastUtil;
import com.welrenor.cp.base.BaseFragment;
import com.welrenor.cp.image.UiUtils;
import com.welrenor.cp.net.ResponseSubscriber;
import com.welrenor.cp.net.payload.CPClassifyPayload;
import com.welrenor.cp.net.payload.bean.ListCategoriesBean;
import com.welrenor.cp.net.payload.bean.ManufacturersBean;
import com.welrenor.cp.net.payload.bean.SubCategoriesBean;
import com.welrenor.cp.viewgroup.FlowRadioGroup;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.imageaware.ImageViewAware;
import com.qianka.framework.android.qlink.QLink;
import com.qianka.framework.android.qlink.annotation.QLinkFragment;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.androidannotations.annotations.EFragment;
import org.androidannotations.annotations.ViewById;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

@QLinkFragment("productCategory")
@EFragment
public class ClassifyFragment extends BaseFragment implements View.OnClickListener {

    private static final String TAG = ClassifyFragment.class.getSimpleName();

    /**
     * These fields are assigned by the binding subclass after the view is created, and are null
     * before that and after the view is destroyed.
     */
    @ViewById
    TextView titleView;

    @ViewById
    ImageView backIcon;

    @ViewById
    LinearLayout tabContainer;

    @ViewById
    TextView classificationZhView;

    @ViewById
    TextView classificationEnView;

    @ViewById
    LinearLayout subCategoriesContainer;

    @ViewById
    TextView manufacturerZhView;

    @ViewById
    TextView manufacturerEnView;

    @ViewById
    LinearLayout manufacturersContainer;

    /**
     * Latest category response; set only by a non-null successful load and read by showTabs.
     */
    CPClassifyPayload payload;

    /**
     * Text views of the built tabs in payload order; a non-empty list means the tabs already
     * exist.
     */
    List<TextView> tabViews = new ArrayList<>();

    Subscription subscription;

    public void loadData() {
        // The request runs and unsubscribes on the IO scheduler while results arrive on the main
        // thread, which the view updates in onSuccess require.
        subscription = getApiService()
                .getClassify()
                .subscribeOn(Schedulers.io())//http request
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()) // UI Thread
                .subscribe(new ResponseSubscriber<CPClassifyPayload>() {

                    @Override
                    public void onSuccess(CPClassifyPayload result) {
                        // A null result is ignored, leaving any earlier payload and tabs in place.
                        if (null != result) {
                            payload = result;
                            showTabs();
                        }
                    }

                    @Override
                    public void onIoError(IOException e) {
                        // Network failures show a generic error toast; failures reported by the
                        // server show the message from the response.
                        ToastUtil.show(getContext(), getString(R.string.http_net_error)).show();
                    }

                    @Override
                    public void onFailure(String errorMessage) {
                        ToastUtil.show(getContext(), errorMessage).show();
                    }
                });
    }

    public void showCategory(ListCategoriesBean categoryBean) {
        // Everything from the previously selected category is cleared first, so switching tabs
        // never stacks old rows or chips under the new ones.
        classificationZhView.setText("");
        classificationEnView.setText("");
        subCategoriesContainer.removeAllViews();
        manufacturerZhView.setText("");
        manufacturerEnView.setText("");
        manufacturersContainer.removeAllViews();

        fillSubCategories(categoryBean);
        fillManufacturers(categoryBean);
    }

    public void fillSubCategories(final ListCategoriesBean categoryBean) {
        if (!TextUtils.isEmpty(categoryBean.getName())) {
            classificationZhView.setText(this.getString(R.string.cp_classify_classification_zh, categoryBean.getName()));
        }

        if (!TextUtils.isEmpty(categoryBean.getEn())) {
            classificationEnView.setText(categoryBean.getEn());
        }

        // Each cell is a third of the container's measured width, e.g. 900 px gives 300 px cells,
        // so the container must already have been measured.
        int iconWidth = subCategoriesContainer.getMeasuredWidth()/3;
        List<SubCategoriesBean> subCategoriesBeanList = categoryBean.getSub_categories();
        if (subCategoriesBeanList != null && subCategoriesBeanList.size() > 0) {
            LinearLayout llHorizontal = null;
            for (int i = 0; i < subCategoriesBeanList.size(); i++) {
                // A new horizontal row starts at every third item, so seven sub-categories fill
                // rows of 3, 3 and 1; llHorizontal is always set before use because index 0 starts
                // the first row.
                if (i % 3 == 0) {
                    llHorizontal = new LinearLayout(getContext());
                    llHorizontal.setOrientation(LinearLayout.HORIZONTAL);
                    llHorizontal.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
                    subCategoriesContainer.addView(llHorizontal);
                }

                final SubCategoriesBean subCategory = subCategoriesBeanList.get(i);

                View view = View.inflate(getContext(), R.layout.view_classification, null);
                ImageView iconView = (ImageView)view.findViewById(R.id.ivSubImage);
                TextView nameView = (TextView)view.findViewById(R.id.tvSubName);
                LinearLayout llMain = (LinearLayout)view.findViewById(R.id.llMain);
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(iconWidth, LinearLayout.LayoutParams.WRAP_CONTENT);
                llMain.setLayoutParams(layoutParams);

                nameView.setText(subCategory.getName());

                // The icon is loaded asynchronously into the view, with display options built from
                // the default image resource.
                ImageLoader.getInstance().displayImage(subCategory.getIcon(),new ImageViewAware(iconView, false), UiUtils.getDisplayOptionsForLoading(R.mipmap.ic_default));
                view.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The final local captures each item, so every cell opens its own
                        // sub-category URL.
                        QLink.getInstance().open(getContext(), Uri.parse(subCategory.getUrl()));
                    }
                });

                llHorizontal.addView(view);
            }
        }
    }

    public void fillManufacturers(final ListCategoriesBean categoryBean) {
        // Both manufacturer headings are fixed strings, shown only when the category has a name;
        // the category's English name is not used here.
        if (!TextUtils.isEmpty(categoryBean.getName())) {
            manufacturerZhView.setText(this.getString(R.string.cp_classify_manufacturer_zh));
        }

        if (!TextUtils.isEmpty(categoryBean.getName())) {
            manufacturerEnView.setText(this.getString(R.string.cp_classify_manufacturer_en));
        }

        List<ManufacturersBean> manufacturersBeanList = categoryBean.getManufacturers();
        if (manufacturersBeanList != null && manufacturersBeanList.size() > 0) {
            // One 10 dp value in pixels serves as both the inner padding and the margin of every
            // chip.
            int paddingInDp = 10;
            final int padding = UiUtils.dpToPx(getContext(), paddingInDp);
            FlowRadioGroup radioGroup = new FlowRadioGroup(getContext());
            radioGroup.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            // A single params object is shared by all chips; after setMargins, the left and bottom
            // margins are set again to the same 10 dp.
            RadioGroup.LayoutParams layoutParams = new RadioGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            layoutParams.setMargins(padding, padding, padding, padding);
            layoutParams.leftMargin = UiUtils.dpToPx(getContext(), 10);
            layoutParams.bottomMargin = UiUtils.dpToPx(getContext(), 10);
            for (final ManufacturersBean manufacturer : manufacturersBeanList) {
                TextView textView = new TextView(getContext());
                textView.setLayoutParams(layoutParams);
                textView.setPadding(padding, padding, padding, padding);
                textView.setText(manufacturer.getName());
                textView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 12);
                textView.setSelected(true);
                textView.setTextColor(android.support.v4.content.ContextCompat.getColor(getContext(), R.color.color_999999));
                textView.setBackgroundResource(R.drawable.bg_classify_manufacturer);
                textView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        QLink.getInstance().open(getContext(), Uri.parse(manufacturer.getUrl()));
                    }
                });
                // All chips go into one group, which is added to the container only when the
                // manufacturer list is non-empty.
                radioGroup.addView(textView);
            }

            manufacturersContainer.addView(radioGroup);
        }
    }

    @Override
    public void onViewsReady() {
        super.onViewsReady();

        // The back icon is hidden, then the load starts; the views are bound here because the
        // binding calls this right after assigning them.
        titleView.setText(R.string.cp_classify_title);
        backIcon.setVisibility(View.GONE);

        loadData();
    }

    public void showTabs() {
        // Tabs are built only while tabViews is empty; once built, later loads replace payload
        // without rebuilding the row.
        if (tabViews.size() <= 0) {
            tabViews.clear();
            tabContainer.removeAllViews();
            for (ListCategoriesBean categoriesBean : payload.getList_categories()) {
                View tabView = View.inflate(this.getContext(), R.layout.view_classify_tab, null);
                TextView ctvTab = (TextView)tabView.findViewById(R.id.ctvTab);
                ctvTab.setText(categoriesBean.getName());
                tabViews.add(ctvTab);
                ctvTab.setTag(categoriesBean);
                tabContainer.addView(tabView);
                ctvTab.setOnClickListener(this);
            }
            // Clicking the first tab in code runs onClick, which selects it and fills the detail
            // area.
            if (!tabViews.isEmpty()) {
                tabViews.get(0).performClick();
            }
        }
    }

    @Override
    public void onDestroyView() {
        if (subscription != null) {
            subscription.unsubscribe();
            subscription = null;
        }
        tabViews.clear();
        super.onDestroyView();
    }

    @Override
    public void onClick(View v) {
        // The clicked tab is disabled to mark it selected and to ignore repeat clicks, while all
        // others are re-enabled; the tag set in showTabs supplies the category.
        for (TextView tabView : tabViews) {
            if (v == tabView) {
                tabView.setEnabled(false);
                showCategory((ListCategoriesBean) v.getTag());
            } else {
                tabView.setEnabled(true);
            }
        }
    }
}
