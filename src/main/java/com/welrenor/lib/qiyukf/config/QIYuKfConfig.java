/*
 * Sets up and drives the Qiyu customer-service SDK (Unicorn) for this app. initSDK builds the
 * options and UI customization, initializes Unicorn and pushes the cached user as visitor info.
 * consultQIYuKfService is also reached from parseQIYuKfIntent when an activity was started from a
 * Qiyu notification. It first makes sure a user is known through initQIYuKfUserInfo, which uses
 * the static userBean cache or loads the user from the server with the saved token, and then opens
 * the chat screen. The static ysfOptions and userBean are shared by all of these, and setUserBean
 * keeps the cache and the SDK's visitor info in step.
 */
package com.welrenor.lib.qiyukf.config;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.welrenor.lib.common.base.view.BaseActivity;
import com.welrenor.lib.common.model.BaseModel;
import com.welrenor.lib.common.model.rxbus.MineResponse;
import com.welrenor.lib.common.model.rxbus.UserBean;
import com.welrenor.lib.common.network.HttpService;
import com.welrenor.lib.common.util.GsonUtil;
import com.welrenor.lib.common.util.LogUtil;
import com.welrenor.lib.common.util.SharedPreferencesUtil;
import com.welrenor.lib.common.util.ToastUtil;
import com.welrenor.lib.qiyukf.R;
import com.welrenor.lib.qiyukf.model.UserData;
import com.welrenor.lib.qiyukf.utils.Utils;
import com.qiyukf.unicorn.api.ConsultSource;
import com.qiyukf.unicorn.api.OnBotEventListener;
import com.qiyukf.unicorn.api.OnMessageItemClickListener;
import com.qiyukf.unicorn.api.ProductDetail;
import com.qiyukf.unicorn.api.SavePowerConfig;
import com.qiyukf.unicorn.api.UICustomization;
import com.qiyukf.unicorn.api.Unicorn;
import com.qiyukf.unicorn.api.UnreadCountChangeListener;
import com.qiyukf.unicorn.api.YSFOptions;
import com.qiyukf.unicorn.api.YSFUserInfo;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

import okhttp3.ResponseBody;

public class QIYuKfConfig {

    /**
     * Kept after initSDK so that consultQIYuKfService can set the right-hand avatar on this same
     * options object before each chat. It stays null until initSDK gets valid arguments.
     */
    public static YSFOptions ysfOptions;

    /**
     * Cached logged-in user. Null makes initQIYuKfUserInfo ask the server again. Write it through
     * setUserBean so the SDK visitor info follows the cache.
     */
    public static UserBean userBean;

    public static void initSDK(Context context, final String qiyuAppKey,final QiYuKfInitCallback callback) {
        // A null context or an empty app key skips initialization entirely, which leaves
        // ysfOptions unset and the callback uncalled.
        if (context == null || TextUtils.isEmpty(qiyuAppKey)) {
            Log.d("QIYuKfConfig", "网易七鱼初始化失败，参数为空");
            return;
        }
        ysfOptions = ysfOptions(context);
        Unicorn.init(context, qiyuAppKey, ysfOptions, new GlideImageLoader(context));
        QIYuKfConfig.setUserInfo(QIYuKfConfig.getUserBean());
        if (callback != null){
            // The callback receives whether the current process is the app's main process, as
            // reported by Utils.inMainProcess.
            callback.processStatus(Utils.inMainProcess(context));
        }
    }

    /**
     * 网易七鱼初始化回调
     */
    public interface QiYuKfInitCallback{
         void processStatus(boolean inMainProcess);
    }

    /**
     * 处理七鱼推送的消息
     */
    public static boolean parseQIYuKfIntent(BaseActivity context) {
        // 如果从点击通知栏某一条消息进入，用于接收启动时的intent
        if (context != null
                && context.getIntent().hasExtra(
                    "com.netease.nim.EXTRA.NOTIFY_CONTENT.UNICORN")) {
            consultQIYuKfService(context, null, null, null, null, null);
            // Replacing the intent removes the notification extra, so a later call on the same
            // activity does not open the chat a second time.
            context.setIntent(new Intent());
            return true;
        } else {
            return false;
        }
    }

    /**
     *  sourceURL     来源URL
     *  sourceTitle   来源标题
     *  activityTitle 会话窗口标题
     *  productDetail 商品详情
     *  custom        会话来源的自定义字段
     */
    public static void consultQIYuKfService(final BaseActivity context,
                                            final String sourceURL,
                                            final String sourceTitle,
                                            final String activityTitle,
                                            final ProductDetail productDetail,
                                            final String custom) {
        // When the service is unavailable, the call returns without opening the chat. The retry
        // dialog appears only if the network is also down.
        if (!Unicorn.isServiceAvailable()) {
            //网络不通
            if (!Utils.isNetworkAvailable(context)) {
                AlertDialog.Builder dialog = new AlertDialog.Builder(context);
                dialog.setMessage("网络状况不佳，请重试。");
                dialog.setPositiveButton("确定", null);
                dialog.show();
            }
            return;
        }
        initQIYuKfUserInfo(context, new InitQIYuKfUserCallback() {
            // Only status 3 or 0 opens the chat; status 1 or 2 ends here with nothing opened.
            @Override
            public void initResult(int status) {
                // 3：已有用户信息，0：获取用户信息成功
                if (status == 3
                        ||status ==  0){
                    // The avatar is reapplied on every consultation: the user's avatar URL if it
                    // has one, otherwise the bundled logo. The step is skipped when initSDK never
                    // built the options.
                    if (ysfOptions != null
                            && ysfOptions.uiCustomization != null &&userBean != null){
                        String avatarPath = userBean.getAvatar_url();
                        if (!TextUtils.isEmpty(avatarPath)){
                            ysfOptions.uiCustomization.rightAvatar = avatarPath;
                        }else{
                            ysfOptions.uiCustomization.rightAvatar = "drawable://"+ R.drawable.logo_youlian;
                        }
                    }
                    ConsultSource source = new ConsultSource(sourceURL,
                                                            sourceTitle,
                                                            custom);
                    source.productDetail = productDetail;
                    // A null or empty activity title falls back to the default title text.
                    Unicorn.openServiceActivity(context,
                            TextUtils.isEmpty(activityTitle) ? "在线客服" : activityTitle,
                                            source);
                }
            }
        });
    }

    /**
     * 网易七鱼配置
     */
    private static YSFOptions ysfOptions(Context context) {
        YSFOptions options = new YSFOptions();
        // 不使用SDK默认的通知栏提醒
        options.statusBarNotificationConfig = null;
        // hideAudio is set on the object that uiCustomization just returned, so that method must
        // keep returning a non-null customization.
        options.uiCustomization = uiCustomization(context);
        options.uiCustomization.hideAudio = true;
        options.savePowerConfig = new SavePowerConfig();
        // 设置: 消息中链接的点击处理，在内置网页中打开
        options.onMessageItemClickListener = new OnMessageItemClickListener() {
            @Override
            public void onURLClicked(Context context, String url) {
                // The web view activity is named only by class name. If it cannot be started, the
                // exception is swallowed and the click does nothing.
                try {
                    Intent intent = new Intent();
                    intent.setClassName(context,"com.welrenor.lib.webview.view.WebViewActivity");
                    intent.putExtra("url",url);
                    context.startActivity(intent);
                } catch (Exception e) {
                }
            }
        };
        // 设置: 机器人消息中链接的点击处理
        options.onBotEventListener = new OnBotEventListener() {
            @Override
            public boolean onUrlClick(Context context, String url) {
                // Returns true when an app was started for the URL, and false when starting it
                // threw, for example because no app can view that URL.
                try {
                    // 设置intent的Action属性
                    Intent intent = new Intent(Intent.ACTION_VIEW,
                            // 设置intent的Data属性
                            Uri.parse(url));
                    // 启动
                    context.startActivity(intent);
                    return true;
                }catch (Exception e){
                    return false;
                }
            }
        };
        return options;
    }

    /**
     * 设置七鱼客服的访客信息
     */
    public static void setUserInfo(UserBean userBean) {
        // A null user clears the visitor info held by the SDK.
        if (userBean == null) {
            Unicorn.setUserInfo(null);
        } else {
            YSFUserInfo userInfo = new YSFUserInfo();
            // userId and the real_name entry both take the user's id as text. data is sent as a
            // JSON array of key/value UserData objects built by Gson.
            userInfo.userId = String.valueOf(userBean.getId());
            List<UserData> userDatas = new ArrayList<UserData>();
            UserData realName = new UserData();
            realName.setKey("real_name");
            realName.setValue(String.valueOf(userBean.getId()));
            userDatas.add(realName);

            UserData mobilePhone = new UserData();
            mobilePhone.setKey("mobile_phone");
            mobilePhone.setValue(String.valueOf(userBean.getPhone()));
            userDatas.add(mobilePhone);

            UserData avatar = new UserData();
            avatar.setKey("avatar");
            avatar.setValue(userBean.getAvatar_url());
            // The avatar entry is added only for a non-empty value that starts with "http", so an
            // absolute http or https address is sent, while a relative path such as "/img/a.png"
            // or an empty value is left out.
            if (!TextUtils.isEmpty(userBean.getAvatar_url()) && userBean.getAvatar_url().startsWith("http"))
                userDatas.add(avatar);
            userInfo.data = new Gson().toJson(userDatas);
            Unicorn.setUserInfo(userInfo);
        }
    }

    /**
     * 网易七鱼会话界面样式自定义
     */
    private static UICustomization uiCustomization(Context context) {
        UICustomization customization = new UICustomization();
        // 标题栏设置
        customization.titleBarStyle = 1; // 标题栏风格
        customization.msgBackgroundColor = Color.WHITE;//会话窗口背景颜色

        // The divider height is converted from 15 dp to pixels for the current screen by
        // Utils.dp2px, whereas the text sizes are passed as plain numbers.
        customization.msgListViewDividerHeight = Utils.dp2px(context, 15); // 会话窗口消息列表分割线高度
        customization.avatarShape = 0; // 头像形状
        // 左侧消息的头像
        customization.leftAvatar = "drawable://" + R.drawable.logo_youlian;
        // 文字颜色设置
        customization.textMsgColorLeft = 0xFF333333;
        customization.textMsgColorRight = Color.WHITE;
        customization.textMsgSize = 16; // 消息字号设置
        customization.inputTextSize = 16;
        customization.titleBackgroundColor = Color.WHITE;
        customization.titleBarStyle = 0;
        customization.titleCenter = true;//标题居中显示
        customization.screenOrientation = 0;
        return customization;
    }

    /**
     * 未读消息监听
     */
    public static void addUnreadCountChangeListener(boolean register,UnreadCountChangeListener unreadCountChangeListener){
        // A null listener is ignored; otherwise the register flag is passed to the SDK unchanged.
        if (unreadCountChangeListener == null)
            return;
        Unicorn.addUnreadCountChangeListener(unreadCountChangeListener,register);
    }

    /**
     * 设置用户的信息
     */
    public static void setUserBean(UserBean userBean) {
        // Updating the cache and the SDK together means that, after a non-null user is set,
        // initQIYuKfUserInfo reports 3 at once without a request.
        QIYuKfConfig.userBean = userBean;
        setUserInfo(QIYuKfConfig.userBean);
    }

    /**
     * 客服用户信息
     */
    public static UserBean getUserBean() {
        return QIYuKfConfig.userBean;
    }

    /**
     * 初始化获取用户的信息
     * 回调结果：0 成功，1 失败或未登录，2 网络错误，3 已有用户信息
     */
    public static void initQIYuKfUserInfo(final BaseActivity activity,final InitQIYuKfUserCallback initQIYuKfUserCallback) {
        // With a null activity or callback, nothing happens and no status is ever delivered.
        if (activity == null || initQIYuKfUserCallback == null)
            return;
        // Status 3 is delivered synchronously, before this method returns. The server path
        // delivers its status later on the main thread.
        if(QIYuKfConfig.userBean != null){
             initQIYuKfUserCallback.initResult(3);
        }else{
            SharedPreferencesUtil sharedPreferencesUtil = new SharedPreferencesUtil(activity);
            String token = sharedPreferencesUtil.getToken();
            // Without a saved token the user counts as logged out: the cache and the SDK visitor
            // info are cleared, and status 1 is reported without any request.
            if (TextUtils.isEmpty(token)) {
                QIYuKfConfig.setUserBean(null);
                initQIYuKfUserCallback.initResult(1);
                return;
            }
            Observable<ResponseBody> observable = HttpService.getApi().my();
            // The body is parsed into BaseModel<MineResponse>, delivered on the main thread so the
            // callback and toasts can touch the UI, and tied to the activity's lifecycle through
            // its bindToLifecycle transformer.
            observable
                    .compose(GsonUtil.getInstance().json2Object(new TypeToken<BaseModel<MineResponse>>() {
                    }.getType()))
                    .observeOn(AndroidSchedulers.mainThread())
                    .compose(activity.bindToLifecycle())
                    .subscribe(new Observer<BaseModel<MineResponse>>() {
                        @Override
                        public void onSubscribe(Disposable d) {
                        }

                        @Override
                        public void onNext(BaseModel<MineResponse> mineResponseBaseModel) {
                            final String status = mineResponseBaseModel.getStatus();
                            // Only the status "ok" with a user in the payload counts as success.
                            // Any other status shows the server's message and reports 1.
                            if ("ok".equals(status)) {
                                MineResponse mineResponse = mineResponseBaseModel.getPayload();
                                if (mineResponse != null && mineResponse.getUser() != null) {
                                    // setUserBean runs before the callback, so
                                    // consultQIYuKfService finds userBean set when it picks the
                                    // avatar.
                                    QIYuKfConfig.setUserBean(mineResponse.getUser());
                                    initQIYuKfUserCallback.initResult(0);
                                } else {
                                    ToastUtil.longShow(activity,"数据失败");
                                    initQIYuKfUserCallback.initResult(1);
                                }
                            } else {
                                ToastUtil.longShow(activity, mineResponseBaseModel.getMessage());
                                initQIYuKfUserCallback.initResult(1);
                            }
                        }

                        @Override
                        public void onError(Throwable e) {
                            LogUtil.i(e.toString());
                            ToastUtil.shortShow(activity,activity.getString(R.string.comm_network_error));
                            // Request or parsing failures report 2, which keeps them apart from
                            // the 1 used for a rejected or empty response.
                            initQIYuKfUserCallback.initResult(2);
                        }

                        @Override
                        public void onComplete() {
                        }
                    });
        }

    }

    /**
     * Callers in this class open the chat only for 0 and 3.
     */
    public interface InitQIYuKfUserCallback{
        void initResult(int status);

    }

}
