/*
 * Holds the process-wide SDK singleton and drives its startup. init saves the app key and options
 * to disk in the main process and then runs initSdk, while initFromSavedConfig rebuilds from that
 * saved file when init was never called. initSdk installs a crash handler and starts NIMClient in
 * every process, but it creates the instance (with its DataStore, SessionManager and
 * LoginManager), does the UI setup, registers the online-status observer and starts the first
 * login only in the main process. Later init calls go to updateOptions instead. All static getters
 * pass through getInstance, and setUserInfo handles logout, user upgrade and user data updates on
 * that instance.
 */
package com.qiyukf.unicorn;

import android.content.Context;
import android.os.Environment;
import android.text.TextUtils;

import com.qiyukf.nimlib.c_2;
import com.qiyukf.nimlib.d_2;
import com.qiyukf.nimlib.sdk.NIMClient;
import com.qiyukf.nimlib.sdk.SDKOptions;
import com.qiyukf.nimlib.sdk.StatusCode;
import com.qiyukf.nimlib.sdk.auth.AuthService;
import com.qiyukf.nimlib.sdk.auth.AuthServiceObserver;
import com.qiyukf.nimlib.sdk.auth.LoginInfo;
import com.qiyukf.unicorn.api.StatusBarNotificationConfig;
import com.qiyukf.unicorn.api.UnicornImageLoader;
import com.qiyukf.unicorn.api.YSFOptions;
import com.qiyukf.unicorn.api.YSFUserInfo;
import com.qiyukf.unicorn.common.ContextHolder;
import com.qiyukf.unicorn.im.LoginManager;
import com.qiyukf.unicorn.im.OnlineStatusObserver;
import com.qiyukf.unicorn.im.protocol.request.CloseSessionRequest;
import com.qiyukf.unicorn.im.protocol.request.SessionRequestMessage;
import com.qiyukf.unicorn.manager.DataStore;
import com.qiyukf.unicorn.manager.MessageSender;
import com.qiyukf.unicorn.manager.SessionManager;
import com.qiyukf.unicorn.power.PowerConfigManager;
import com.qiyukf.unicorn.provider.YsfUserInfoProvider;
import com.qiyukf.unicorn.report.ErrorReporter;
import com.qiyukf.unicorn.storage.ConfigStore;
import com.qiyukf.unicorn.storage.YsfPrefs;
import com.qiyukf.unicorn.util.AppInitializer;
import com.qiyukf.unicorn.util.CrashHandler;
import com.qiyukf.unicorn.util.ProcessUtil;

import java.io.File;

/**
 * 七鱼集成入口.
 */
public final class Unicorn2 {

    /**
     * Set at the end of initSdk, and checked under lock by init and initFromSavedConfig, so those
     * two run initSdk at most once per process.
     */
    public static boolean initialized = false;
    /**
     * Assigned only in the main-process branch of initSdk, so in any other process it stays null.
     */
    private static Unicorn2 instance = null;
    /**
     * Makes the check of initialized and the call to initSdk one step for init and
     * initFromSavedConfig.
     */
    private static final Object lock = new Object();

    public Context context;
    public String appKey;
    private YSFOptions options;
    private UnicornImageLoader imageLoader;

    private DataStore dataStore;
    public SessionManager sessionManager;
    public LoginManager loginManager;

    private Unicorn2() {
    }

    /**
     * Every static getter below goes through here, so calling one before a main-process initSdk,
     * or from another process, throws IllegalStateException instead of returning null.
     */
    public static Unicorn2 getInstance() {
        if (instance == null) {
            throw new IllegalStateException("Unicorn not initialized!");
        }
        return instance;
    }

    /**
     * 初始化七鱼实例.
     *
     * @param context     上下文
     * @param appKey      七鱼appkey
     * @param options     七鱼可选配置项
     * @param imageLoader 七鱼客户端图片加载器
     * @return Unicorn
     */
    public static Unicorn2 init(Context context, String appKey, YSFOptions options, UnicornImageLoader imageLoader) {
        synchronized (lock) {
            try {
                // A repeated init rebuilds nothing; it only pushes the new options through
                // updateOptions.
                if (initialized) {
                    updateOptions(context, options);
                } else {
                    // Only the main process writes the config file; other processes can still read
                    // it through initFromSavedConfig.
                    if (isMainProcess(context)) {
                        ConfigStore.save(context, appKey, options);
                    }
                    initSdk(context, appKey, options);
                }

                // The image-loader assignment relies on instance, which exists only after a
                // main-process initSdk.
                if (d_2.g()) {
                    registerPushToken(options);
                    instance.imageLoader = imageLoader;
                }
                if (d_2.f()) {
                    PowerConfigManager.getInstance().apply(options.savePowerConfig);
                }
            } catch (Throwable t) {
                // Errors are logged and not rethrown; the caller still gets the current instance,
                // which is null if the main-process setup never ran.
                com.qiyukf.nimlib.g.a_2.a("Unicorn", "init error");
            }
            return instance;
        }
    }

    /**
     * 七鱼lib内部使用. 请不要在外面调用该方法.
     */
    public static void sendSessionRequest(long flag) {
        // Sets saver mode 1 before sending, as setUserInfo also does, then sends a session request
        // with the stored device id and the caller's flag.
        NIMClient.getService(AuthService.class).changeSaverMode(1);
        MessageSender.send(new SessionRequestMessage(YsfPrefs.getDeviceId(), flag), true);
    }

    public static void initFromSavedConfig(Context context) {
        // Checked once without the lock for the common already-initialized case, and again inside
        // it, so two concurrent callers cannot both run initSdk.
        if (!initialized) {
            synchronized (lock) {
                if (!initialized) {
                    ConfigStore config = ConfigStore.load(context);
                    // load returns null when the file is missing or unreadable; then nothing runs,
                    // initialized stays false, and a later call tries again.
                    if (config != null) {
                        initSdk(context, config.appKey, config.options);
                    }
                }
            }
        }
    }


    public static void updateOptions(Context context, YSFOptions options) {
        // Does nothing unless options is non-null and one of the two d_2 checks passes.
        if (options != null && (d_2.g() || d_2.f())) {
            com.qiyukf.nimlib.b_2.d().statusBarNotificationConfig = options.statusBarNotificationConfig;
            // The storage-root calls run only when the path really changes, so a repeated init
            // with the same path skips them; TextUtils.equals treats two nulls as equal.
            if (!TextUtils.equals(options.externalStoragePath, com.qiyukf.nimlib.b_2.d().sdkStorageRootPath)) {
                com.qiyukf.nimlib.b_2.d().sdkStorageRootPath = options.externalStoragePath;
                String externalStoragePath = options.externalStoragePath;
                com.qiyukf.nimlib.l.a.a_2.a().a(context, externalStoragePath);
                c_2.a();
            }
            // Only the main process has an instance, so the stored options are replaced only
            // there, while the NIM-side values above are updated in every process.
            if (isMainProcess(context)) {
                instance.options = options;
            }
        }
    }

    // 初始化七鱼sdk
    private static void initSdk(Context context, String appKey, YSFOptions options) {
        // The application context is used for the static fields set below, so no Activity passed
        // in by the caller is held by them.
        Context appContext = context.getApplicationContext();
        try {
            // Falling back to YSFOptions.DEFAULT means the fields read from options below are
            // never read from null.
            if (options == null) {
                options = YSFOptions.DEFAULT;
            }

            // 捕获 crash
            Thread.UncaughtExceptionHandler handler = Thread.getDefaultUncaughtExceptionHandler();
            // The earlier default handler is passed into CrashHandler rather than discarded.
            Thread.setDefaultUncaughtExceptionHandler(new CrashHandler(appContext, handler));

            // Set before anything below calls YsfPrefs.getString or YsfPrefs.put.
            YsfPrefs.context = appContext.getApplicationContext();
            YsfPrefs.appKey = appKey;
            ContextHolder.context = appContext.getApplicationContext();

            StatusBarNotificationConfig tempConfig = options.statusBarNotificationConfig;

            // NIMClient starts in every process with the app key, notification config and storage
            // root from options; the user info provider stays null here and is set from DataStore
            // later, in the main process only.
            SDKOptions sdkOptions = new SDKOptions();
            sdkOptions.appKey = appKey;
            sdkOptions.statusBarNotificationConfig = tempConfig;
            sdkOptions.sdkStorageRootPath = options.externalStoragePath;
            sdkOptions.userInfoProvider = null;
            NIMClient.init(appContext, LoginManager.getLoginInfo(), sdkOptions);

            if (isMainProcess(appContext)) {
                AppInitializer.setup(appContext);

                com.qiyukf.nimlib.g.a_2.b("test", "init, appkey: " + appKey + "account: " + YsfPrefs.getString("YSF_ID_YX"));

                Unicorn2 unicorn = new Unicorn2();
                // instance is assigned before its fields are filled, and the steps below read
                // dataStore, loginManager and context through it, so these assignments must come
                // first.
                instance = unicorn;
                unicorn.context = appContext;
                unicorn.appKey = appKey;
                unicorn.options = options;
                unicorn.dataStore = new DataStore(appContext);
                unicorn.sessionManager = new SessionManager();
                unicorn.loginManager = new LoginManager();

                // 初始化UIKit
                YsfUserInfoProvider provider = instance.dataStore.userInfoProvider;
                com.qiyukf.nim.uikit.common.b.e.c_2.a(appContext);
                com.qiyukf.nim.uikit.d_2.a = appContext.getApplicationContext();
                // Replaces the null provider given in SDKOptions with the one owned by DataStore.
                com.qiyukf.nimlib.b_2.d().userInfoProvider = provider;

                com.qiyukf.nim.uikit.a_2.a(appContext);

                // 缓存目录, 未指定时使用外部存储下以包名命名的目录
                com.qiyukf.nim.uikit.common.b.c.a_2 cacheDirs = com.qiyukf.nim.uikit.common.b.c.a_2.a();
                if (!TextUtils.isEmpty(null)) {
                    File file = new File((String) null);
                    if (!file.exists()) {
                        file.mkdirs();
                    }
                    if (file.exists() && !file.isFile()) {
                        cacheDirs.a = null;
                        if (!((String) null).endsWith("/")) {
                            cacheDirs.a = (String) null + "/";
                        }
                    }
                }
                // With no cache directory set, it falls back to a folder named after the package
                // under external storage, for example <external root>/com.example.app/ with a
                // trailing slash.
                if (TextUtils.isEmpty(cacheDirs.a)) {
                    cacheDirs.a = Environment.getExternalStorageDirectory().getPath() + "/"
                            + appContext.getPackageName() + "/";
                }
                cacheDirs.b();

                com.qiyukf.nim.uikit.common.b.c.a_2.a().a(com.qiyukf.nim.uikit.common.b.c.b_2.TYPE_LOG);

                OnlineStatusObserver listener = new OnlineStatusObserver(instance.loginManager);
                // Registered before the login below starts, so status changes caused by that login
                // reach the observer.
                NIMClient.getService(AuthServiceObserver.class).observeOnlineStatus(listener, true);

                // With no saved login info, a fresh login starts for the app key; otherwise the
                // saved credentials are reused through autoLogin.
                if (LoginManager.getLoginInfo() == null) {
                    instance.loginManager.login(getInstance().context, getInstance().appKey);
                } else {
                    LoginManager.autoLogin();
                }

                // 设置crash
                ErrorReporter.report(null);
            }

        } catch (Throwable e) {
            com.qiyukf.nimlib.g.a_2.d("Unicorn", "init error.", e);

            // 设置crash
            if (isMainProcess(appContext)) {
                // The failure is reported only from the main process; other processes only log it.
                ErrorReporter.report(e);
            }
        }
        // Reached even after a caught failure, so neither init nor initFromSavedConfig runs
        // initSdk again afterwards.
        initialized = true;
    }

    public static void registerPushToken(YSFOptions options) {
        // When the configured device identifier differs from the stored push token, the new one is
        // saved and YSF_TOKEN_REGISTERED is set to false; an unchanged identifier, null options or
        // a null savePowerConfig leave both keys alone.
        if (options != null && options.savePowerConfig != null) {
            String pushDeviceToken = YsfPrefs.getString("YSF_PUSH_TOKEN");
            if (!TextUtils.equals(pushDeviceToken, options.savePowerConfig.deviceIdentifier)) { // 推送标识更新了，存入SP中待提交
                YsfPrefs.put("YSF_TOKEN_REGISTERED", false);
                YsfPrefs.put("YSF_PUSH_TOKEN", options.savePowerConfig.deviceIdentifier);
            }
        }
    }

    public static Context getContext() {
        return getInstance().context;
    }

    public static boolean isMainProcess(Context context) {
        // Compares the package name with the current process name, so com.example.app counts as
        // main while com.example.app:remote does not.
        return context.getPackageName().equals(ProcessUtil.getProcessName(context));
    }

    public static String getAppKey() {
        return getInstance().appKey;
    }

    public static YSFOptions getOptions() {
        return getInstance().options;
    }

    public static UnicornImageLoader getImageLoader() {
        return getInstance().imageLoader;
    }

    public static DataStore getDataStore() {
        return getInstance().dataStore;
    }

    // /////// 用户管理 ////////////////////

    /**
     * 用户登录/登出/切换..
     *
     * @param userInfo YSFUserInfo
     * @return boolean
     */
    public final boolean setUserInfo(YSFUserInfo userInfo) {
        try {
            // Saver mode 1 is set first, before any branch below.
            NIMClient.getService(AuthService.class).changeSaverMode(1);

            LoginManager manager = this.loginManager;
            // If the current user id is already empty, logout does nothing and returns true.
            if (userInfo == null) {
                // 登出: 关闭所有会话并恢复为匿名用户
                if (!TextUtils.isEmpty(manager.userId)) {
                    DataStore store = getInstance().dataStore;
                    // A CloseSessionRequest goes out for every session still stored in DataStore,
                    // skipping null entries, before the NIM logout.
                    for (String key : store.sessions.keySet()) {
                        DataStore.SessionInfo sessionInfo = store.sessions.get(key);
                        if (sessionInfo != null) {
                            CloseSessionRequest request = new CloseSessionRequest();
                            request.sessionId = sessionInfo.sessionId;
                            MessageSender.send(request, false);
                        }
                    }
                    NIMClient.getService(AuthService.class).logout();
                    // Login info, NIM status, the user id and the YSF_ID_DV, YSF_FOREIGN_NAME and
                    // YSF_CRM_DATA keys are cleared, then login runs again with no user id.
                    LoginManager.setLoginInfo(null);
                    d_2.a(StatusCode.UNLOGIN);
                    manager.userId = null;
                    YsfPrefs.put("YSF_ID_DV", null);
                    YsfPrefs.put("YSF_FOREIGN_NAME", null);
                    YsfPrefs.put("YSF_CRM_DATA", null);
                    manager.login(getInstance().context, getInstance().appKey);
                }
                return true;
            }

            String userId = userInfo.userId;
            // Both ids empty is rejected, and two different non-empty ids are rejected, so
            // switching users needs a null call first; the same id, an empty current id with a new
            // one, or an empty new id all go on to the data check.
            if (TextUtils.isEmpty(manager.userId) && TextUtils.isEmpty(userId)) {
                com.qiyukf.nimlib.g.a_2.a("AM", "anonymous user can not update user info");
                return false;
            } else if (!TextUtils.isEmpty(manager.userId) && !TextUtils.isEmpty(userId) && !userId.equals(manager.userId)) {
                com.qiyukf.nimlib.g.a_2.a("AM", "should logout first before switch userId");
                return false;
            } else {
                // updateUserInfo is always called when an anonymous user gets a user id, and
                // otherwise only when userInfo.data differs from the stored YSF_CRM_DATA; equal data
                // then returns true without a request, and a false result from updateUserInfo
                // returns false.
                if ((TextUtils.isEmpty(manager.userId) || !TextUtils.equals(YsfPrefs.getString("YSF_CRM_DATA"), userInfo.data)) && !manager.updateUserInfo(userInfo)) {
                    return false;
                }
                return true;
            }
        } catch (Throwable e) {
            // Any exception here is logged and reported to the caller as false.
            com.qiyukf.nimlib.g.a_2.d("Unicorn", "setUserInfo exception.", e);
            return false;
        }
    }

}
