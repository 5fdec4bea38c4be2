/*
 * Shows the signed-in user's avatar and description plus a server-driven menu, and starts the
 * login flow when needed. onViewsReady shows a loading dialog and draws any cached menu.
 * fetchUserInfo, run on every resume and pull-to-refresh, requests the user-control payload off
 * the main thread, caches it and passes it through bindUser to renderUser. renderUser rebuilds the
 * menu from a three-level list: groups become vertical blocks separated by spacers, rows holding
 * several items become horizontal strips, and each item view is tagged with its bean so onClick
 * can open its URL. Login starts with request code 10001, and its result ends in onLoginResult,
 * which refetches on success.
 */
package com.welrenor.cp.fragment;

import android.app.Activity;
import android.net.Uri;
import android.support.v4.widget.SwipeRefreshLayout;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.welrenor.cp.R;
import com.welrenor.cp.LoadingDialog;
import com.welrenor.cp.ToastUtil;
import com.welrenor.cp.activity.LoginActivity_;
import com.welrenor.cp.base.BaseFragment;
import com.welrenor.cp.cache.UserControlCache;
import com.welrenor.cp.gui.rounded.RoundedImageView;
import com.welrenor.cp.image.IconUtils;
import com.welrenor.cp.image.UiUtils;
import com.welrenor.cp.net.ResponseSubscriber;
import com.welrenor.cp.net.payload.CPUserControlPayload;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.qianka.framework.android.qlink.QLink;
import com.qianka.framework.android.qlink.annotation.QLinkFragment;

import java.io.IOException;
import java.util.List;

import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EFragment;
import org.androidannotations.annotations.OnActivityResult;
import org.androidannotations.annotations.Receiver;
import org.androidannotations.annotations.ViewById;

import rx.android.schedulers.AndroidSchedulers;
import rx.Subscription;
import rx.schedulers.Schedulers;

@EFragment
@QLinkFragment(value = "userCenter")
public class UserCenterFragment extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener, View.OnClickListener {


    private String logTag = UserCenterFragment.class.getName();

    @ViewById
    SwipeRefreshLayout refreshLayout;

    @ViewById
    TextView descText;

    @ViewById
    ImageView backIcon;

    @ViewById
    RoundedImageView avatarImage;

    @ViewById
    LinearLayout menuContainer;

    @ViewById
    RelativeLayout userInfoLayout;

    @ViewById
    TextView loginButton;

    /**
     * Holds the last fetched payload so loadCachedMenu can draw the menu before, or without, a
     * network response; set in onViewsReady.
     */
    UserControlCache userCache;

    /**
     * Created and shown in onViewsReady, dismissed by every fetchUserInfo outcome and by
     * onLoginResult.
     */
    private LoadingDialog loadingDialog;

    private Subscription userInfoSubscription;



    private void bindUser(CPUserControlPayload model) {
        // A payload without a user passes true, which lets renderUser clear the stored token when
        // the server also reports is_login "0".
        boolean animation = model.getUser() == null;
        renderUser(model,animation);
    }

    private void renderUser(CPUserControlPayload model,boolean animation) {
        // Only a fresh response with no user and is_login "0" clears the token; cached renders
        // pass false, so a cached payload never logs the user out.
        if ("0".equals(model.getIs_login()) && animation){
            prefs.token().remove();
        }
        // Runs after any token clearing so the login button and user info reflect the new state.
        updateLoginState();
        CPUserControlPayload.UserBean user = model.getUser();
        // Avatar values starting with "http" are loaded as remote images; any other non-empty
        // value is resolved as a local icon by IconUtils; an empty value leaves the current image.
        if (user != null && !TextUtils.isEmpty(user.getAvatar_url()) && user.getAvatar_url().startsWith("http")) {
            ImageLoader.getInstance().displayImage(user == null ? "" : user.getAvatar_url(),
                    avatarImage, UiUtils.getDisplayOptionsForLoading(R.color.color_00000000));
        } else if (user != null && !TextUtils.isEmpty(user.getAvatar_url())) {
            avatarImage.setImageDrawable(IconUtils.getIconDrawable(getActivity(),user.getAvatar_url()));
        }
        String userDesc = "";
        // The description is shown only while logged in; otherwise the text is set to "".
        if (user != null && prefs.token().exists()) {
            userDesc = user.getDesc();
        }
        descText.setText(userDesc);
        List<List<List<CPUserControlPayload.ListBean>>> beanList = model.getList();
        // Clears the previous menu so a refresh rebuilds it instead of appending duplicates.
        menuContainer.removeAllViews();
        for (int k1 = 0; k1 < beanList.size(); k1++) {
            LinearLayout listBeanParent = new LinearLayout(getActivity());
            menuContainer.addView(listBeanParent);

            listBeanParent.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
            listBeanParent.setOrientation(LinearLayout.VERTICAL);

            // A 10dp spacer is added after each group, so the last group is also followed by one.
            View blankViewParent = new View(getActivity());
            blankViewParent.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, UiUtils.dpToPx(getActivity(),10.0F)));
            menuContainer.addView(blankViewParent);
            List<List<CPUserControlPayload.ListBean>> groupRows = beanList.get(k1);
            for (int k2 = 0; k2 < groupRows.size(); k2++) {
                LinearLayout parent = new LinearLayout(getActivity());
                listBeanParent.addView(parent);
                parent.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
                List<CPUserControlPayload.ListBean> rowItems = groupRows.get(k2);
                // A row must hold at least one item, since its size is used as a divisor just
                // below.
                boolean isMany = rowItems.size()>1;
                int screenWidth = UiUtils.getScreenWidth(getActivity());
                // Remainder of the integer split, given to the last item so the row spans the full
                // screen: with a 1080px screen and 7 items, each item gets 154px and the last gets
                // 154+2=156px. A single-item row has a remainder of 0.
                int surplus = screenWidth%rowItems.size();
                int width;
                if (isMany) {
                    parent.setOrientation(LinearLayout.HORIZONTAL);
                    width = screenWidth / rowItems.size();
                } else {
                    width = UiUtils.getScreenWidth(getActivity());
                    parent.setOrientation(LinearLayout.VERTICAL);
                }
                for (int k3 = 0; k3 < rowItems.size(); k3++) {
                    CPUserControlPayload.ListBean itemBean = rowItems.get(k3);
                    View menuItemRoot =  View.inflate(getActivity(), R.layout.view_menu_item, null);
                    parent.addView(menuItemRoot);
                    // Only the last item in the row gets the remainder.
                    menuItemRoot.setLayoutParams(new LinearLayout.LayoutParams(k3 == rowItems.size()-1?width+surplus:width, LinearLayout.LayoutParams.WRAP_CONTENT));
                    LinearLayout mLLParent = (LinearLayout) menuItemRoot.findViewById(R.id.mLLParent);
                    // The bean is stored as the tag and this fragment as the listener, so onClick
                    // can read back which item was tapped.
                    mLLParent.setTag(itemBean);
                    mLLParent.setOnClickListener(this);
                    TextView mTvTitle = (TextView) menuItemRoot.findViewById(R.id.mTvTitle);
                    TextView mTvCoupon = (TextView) menuItemRoot.findViewById(R.id.mTvCoupon);
                    TextView mTvCount = (TextView) menuItemRoot.findViewById(R.id.mTvCount);
                    ImageView mIvIcon = (ImageView) menuItemRoot.findViewById(R.id.mIvIcon);
                    ImageView mIvNext = (ImageView) menuItemRoot.findViewById(R.id.mIvNext);
                    mTvTitle.setText(itemBean.getName());
                    // Multi-item tiles use 12sp titles; single-item rows use 14sp.
                    mTvTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP,isMany ? 12:14);
                    mTvCoupon.setText(itemBean.getDesc());
                    mTvCount.setText(itemBean.getBadge());
                    // Same rule as the avatar: "http" icons load remotely, and other non-empty
                    // values map to a local drawable.
                    if (!TextUtils.isEmpty(itemBean.getIcon()) && itemBean.getIcon().startsWith("http")){
                        ImageLoader.getInstance().displayImage(itemBean.getIcon(),mIvIcon,UiUtils.getDefaultDisplayOptions());
                    } else if (!TextUtils.isEmpty(itemBean.getIcon())){
                        mIvIcon.setImageDrawable(IconUtils.getIconDrawable(getActivity(),itemBean.getIcon()));
                    }
                    // Multi-item tiles show an icon and a badge (the badge only when non-empty)
                    // and hide the arrow and description; single-item rows are the reverse, with
                    // badge and icon always hidden.
                    mIvNext.setVisibility(isMany ? View.GONE : View.VISIBLE);
                    mTvCount.setVisibility(isMany  && !TextUtils.isEmpty(itemBean.getBadge()) ? View.VISIBLE : View.GONE);
                    mIvIcon.setVisibility(isMany ? View.VISIBLE : View.GONE);
                    mTvCoupon.setVisibility(isMany ? View.GONE : View.VISIBLE);
                    if (!isMany){
                        // Single-item rows are 42dp tall with a left-aligned title, and each is
                        // followed by a white spacer view.
                        mLLParent.setLayoutParams(new LinearLayout.LayoutParams(width, UiUtils.dpToPx(getActivity(), 42.0F)));
                        mTvTitle.setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);
                        View blankView = new View(getActivity());
                        // The spacer gets a 12dp by 1dp size except after the group's last row,
                        // where it keeps the default params from addView.
                        if (k2 != groupRows.size()-1) {
                            blankView.setLayoutParams(new LinearLayout.LayoutParams(UiUtils.dpToPx(getActivity(), 12.0F), UiUtils.dpToPx(getActivity(),1.0F)
                            ));
                        }
                        blankView.setBackgroundResource(R.color.color_ffffff);
                        parent.addView(blankView);
                    } else {
                        // Offsets the badge by half its measured text width plus its left padding
                        // plus 2dp; the cast requires the badge's layout params to be FrameLayout
                        // params.
                        int marginLeft = (int) (UiUtils.measureTextWidth(mTvCount)/2.0F + mTvCount.getPaddingLeft() + UiUtils.dpToPx(getActivity(), 2.0F));
                        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) mTvCount.getLayoutParams();
                        layoutParams.leftMargin = marginLeft;
                        layoutParams.bottomMargin = UiUtils.dpToPx(getActivity(), 15.0F);
                        mTvCount.setLayoutParams(layoutParams);

                        // Multi-item tiles are 54dp tall with all padding removed.
                        mLLParent.setLayoutParams(new LinearLayout.LayoutParams(width, UiUtils.dpToPx(getActivity(), 54.0F)));
                        mLLParent.setPadding(0,0,0,0);
                    }
                }

            }

        }
    }

    private void loadCachedMenu() {
        updateLoginState();
        // Draws from the cache only when the menu is still empty and the cache has a list, so it
        // never overwrites a menu already built from a response.
        if (menuContainer.getChildCount() <= 0 && userCache.getValue() != null && userCache.getValue().getList() != null) {
            renderUser(userCache.getValue(),false);
        }
    }

    @Override
    public void onRefresh() {
        // Shows cached content first, then requests fresh data; the spinner stops in the fetch
        // callbacks.
        loadCachedMenu();
        fetchUserInfo();
    }

    @OnActivityResult(10001)
    void onLoginResult(int resultCode){
        // The dialog is shown in onViewsReady, so a returning login flow also dismisses it.
        loadingDialog.dismiss();
        getActivity();
        // Only a successful login refetches; a cancelled one leaves the current content.
        if (resultCode == Activity.RESULT_OK) {
            fetchUserInfo();
        }
    }

    @Override
    public void onViewsReady() {
        super.onViewsReady();

        loadingDialog = LoadingDialog.create(getActivity(), "");

        userCache = UserControlCache.getInstance(getActivity());
        // Stays visible until a fetch result or a login result dismisses it.
        loadingDialog.show();

        backIcon.setVisibility(View.GONE);
        refreshLayout.setOnRefreshListener(this);
        loadCachedMenu();
    }

    public void updateLoginState() {
        // Toggles between the login button and the user info block; either view may be unbound, so
        // each is checked for null.
        if (prefs.token().exists()) {
            if (loginButton != null) {
                loginButton.setVisibility(View.GONE);
            }
            if (userInfoLayout != null) {
                userInfoLayout.setVisibility(View.VISIBLE);
            }
        } else {
            if (loginButton != null) {
                loginButton.setVisibility(View.VISIBLE);
            }
            if (userInfoLayout != null) {
                userInfoLayout.setVisibility(View.GONE);
            }
        }
    }

    public void fetchUserInfo() {
        // The request and unsubscription run on the io scheduler and callbacks run on the main
        // thread, so the callbacks may touch views directly.
        if (userInfoSubscription != null) {
            userInfoSubscription.unsubscribe();
        }
        userInfoSubscription = getApiService().getUserControl()
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResponseSubscriber<CPUserControlPayload>() {
                    @Override
                    public void onSuccess(CPUserControlPayload responseModel) {
                        // refreshLayout is checked because the view may have been destroyed before
                        // the response arrived.
                        if (refreshLayout != null) {
                            refreshLayout.setRefreshing(false);
                        }
                        // Cached before rendering so a later loadCachedMenu can reuse this
                        // payload.
                        userCache.setValue(responseModel).save();
                        if (descText != null && menuContainer != null) {
                            bindUser(responseModel);
                        }
                        loadingDialog.dismiss();

                    }

                    @Override
                    public void onIoError(IOException ioException) {
                        if (refreshLayout != null) {
                            refreshLayout.setRefreshing(false);
                        }
                        // On an I/O error the menu is left as it is; only the login state is
                        // refreshed and a toast shows the network error text.
                        updateLoginState();
                        ToastUtil.show(getActivity(), getString(R.string.http_error)).show();
                        loadingDialog.dismiss();
                    }

                    @Override
                    public void onFailure(String s) {
                        if (refreshLayout != null) {
                            refreshLayout.setRefreshing(false);
                        }
                        updateLoginState();
                        // Shows the server-supplied failure message.
                        ToastUtil.show(getActivity(), s).show();
                        loadingDialog.dismiss();
                    }
                });
    }

    @Click
    void onLoginClick() {
        // Does nothing when already logged in; otherwise starts login with the request code that
        // routes back to onLoginResult.
        if (!prefs.token().exists()) {
            LoginActivity_.newIntentBuilder(getActivity()).startForResult(10001);
        }
    }

    @Receiver(actions = "com.welrenor.cp.USER_LOGIN")
    protected void onUserLoginBroadcast() {
        // Unlike the click handler, starts login without checking the current token.
        LoginActivity_.newIntentBuilder(this.getActivity()).startForResult(10001);
    }

    @Override
    public void onClick(View v) {
        CPUserControlPayload.ListBean listBean = (CPUserControlPayload.ListBean) v.getTag();
        // Items without a URL are ignored; otherwise QLink opens the parsed URI.
        if (!TextUtils.isEmpty(listBean.getUrl()))
            QLink.getInstance().open(getActivity(), Uri.parse(listBean.getUrl()));
    }

    @Override
    public void onResume() {
        super.onResume();
        // Refetches every time the fragment resumes, including the first time, which dismisses the
        // dialog shown in onViewsReady.
        fetchUserInfo();
    }

    @Override
    public void onPause() {
        if (userInfoSubscription != null) {
            userInfoSubscription.unsubscribe();
            userInfoSubscription = null;
        }
        super.onPause();
    }
}
