/*
 * Application base that, on create, reads a debug flag from manifest meta-data and stores the
 * application context statically. It then starts, in this order, the share SDK, the image loader,
 * the link registry, the Qiyu helper and push registration. Static helpers give the rest of the
 * app the context, the cached user and the notification preference. The prefs and mLinkRegistry
 * fields must be set before onCreate, and the CPApplication_ subclass does this.
 */
package com.welrenor.cp;

import android.app.Application;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.util.Log;

import cn.sharesdk.framework.ShareSDK;

import com.welrenor.cp.cache.UserControlCache;
import com.welrenor.cp.core.AppSettings;
import com.welrenor.cp.core.LinkRegistry;
import com.welrenor.cp.net.payload.CPUserControlPayload;
import com.welrenor.cp.qiyukf.QiyuHelper;
import com.welrenor.cp.umeng.KGUmengPushService;
import com.nostra13.universalimageloader.cache.disc.DiskCache;
import com.nostra13.universalimageloader.cache.disc.impl.ext.LruDiskCache;
import com.nostra13.universalimageloader.cache.disc.naming.Md5FileNameGenerator;
import com.nostra13.universalimageloader.cache.memory.impl.FIFOLimitedMemoryCache;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.assist.QueueProcessingType;
import com.nostra13.universalimageloader.utils.StorageUtils;
import com.umeng.message.IUmengRegisterCallback;
import com.umeng.message.PushAgent;

import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.EApplication;
import org.androidannotations.annotations.sharedpreferences.Pref;

import java.io.File;
import java.io.IOException;

@EApplication
public class CPApplication extends Application {

    /**
     * This is set only in onCreate, so getContext returns null to any caller before then.
     */
    public static Context context;
    @Pref
    static AppSettings prefs;
    @Bean
    LinkRegistry mLinkRegistry;

    private boolean debug = false;

    /**
     * Configures the shared ImageLoader singleton with three loader threads and a 10 MB in-memory
     * cache. It uses a disk cache in the app cache directory, capped at 50 MB and 100 files, and
     * names the files from an MD5 hash of the URL. It must run before any displayImage call.
     */
    public static void initImageLoader(Context context) {
        ImageLoaderConfiguration.Builder config = new ImageLoaderConfiguration.Builder(
                context)
                .threadPoolSize(3)
                // 线程池内加载的数量
                .threadPriority(3)
                // 线程优先级
                .tasksProcessingOrder(QueueProcessingType.FIFO)
                .denyCacheImageMultipleSizesInMemory()
                .memoryCache(new FIFOLimitedMemoryCache(1024 * 1024 * 10)) // 可以通过自己的内存缓存实现
                .memoryCacheSize(1024 * 1024 * 10)
                .memoryCacheSizePercentage(13)
                .diskCache(createDiskCache(context))
                .diskCacheSize(50 * 1024 * 1024).diskCacheFileCount(100)
                .diskCacheFileNameGenerator(new Md5FileNameGenerator())// 通过文件的URL进行MD5加密后的密文作为文件名
                .tasksProcessingOrder(QueueProcessingType.LIFO);
        ImageLoader.getInstance().init(config.build());
    }

    private static DiskCache createDiskCache(Context context) {
        File cacheDir = StorageUtils.getCacheDirectory(context);
        try {
            return new LruDiskCache(cacheDir, null, new Md5FileNameGenerator(), 50 * 1024 * 1024, 100);
        } catch (IOException e) {
            return null;
        }
    }

    public static Context getContext() {
        return context;
    }

    /**
     * Returns null when the user control cache holds no value, and otherwise the user from the
     * cached payload.
     */
    public static CPUserControlPayload.UserBean getCurrentUser() {
        CPUserControlPayload.UserBean user = null;
        if (UserControlCache.getInstance(getContext()).getValue() != null) {
            user = UserControlCache.getInstance(getContext()).getValue().getUser();
        }
        return user;
    }

    public static boolean isNotificationEnabled() {
        return prefs.enableNotifacation().get();
    }

    public boolean isDebug() {
        return debug;
    }

    /**
     * Registers the device for push. On success the device token is stored in prefs as the push
     * id; on failure only a log line is written.
     */
    public void initUmeng() {
        final PushAgent mPushAgent = PushAgent.getInstance(this);
        //注册推送服务，每次调用register方法都会回调该接口
        mPushAgent.register(new IUmengRegisterCallback() {

            @Override
            public void onSuccess(String deviceToken) {
                prefs.pushId().put(deviceToken);
                Log.e("CPApplication",
                        "umengId:" + deviceToken);
            }

            @Override
            public void onFailure(String s, String s1) {
                Log.e("CPApplication", "init umeng error :" + s + " ->" + s1);
            }
        });
        //推送消息的handler
        mPushAgent.setPushIntentServiceClass(KGUmengPushService.class);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        try {
            final ApplicationInfo appInfo = getPackageManager().getApplicationInfo(getPackageName(), PackageManager.GET_META_DATA);
            // getBoolean gives false when CP_DEBUG is absent from the meta-data, so debug stays
            // off by default.
            debug = appInfo.metaData.getBoolean("CP_DEBUG");
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }


        context = getApplicationContext();

        ShareSDK.initSDK(this);
        initImageLoader(this);
        // This depends on mLinkRegistry having been set before this onCreate, which the subclass
        // does in initCore.
        mLinkRegistry.init();
        QiyuHelper.init(this);
        initUmeng();
    }
}
