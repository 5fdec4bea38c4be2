/*
 * Persists the app key and options as a Java-serialized file so the SDK can be initialized later
 * without the caller's arguments. save writes the key with writeUTF and then the options with
 * writeObject, and load must read them back in that same order. Both methods are synchronized on
 * the class, so a read never overlaps a write in this process.
 */
package com.qiyukf.unicorn.storage;

import android.content.Context;

import com.qiyukf.unicorn.api.YSFOptions;

import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

/**
 * 将 appKey 与配置项序列化至本地, 以便未经入口初始化时从本地读取并完成初始化.
 */
public final class ConfigStore implements Serializable {

    public String appKey;
    public YSFOptions options;

    private ConfigStore(String appKey, YSFOptions options) {
        this.appKey = appKey;
        this.options = options;
    }

    public static synchronized ConfigStore load(Context context) {
        ConfigStore config = null;
        FileInputStream fis = null;
        try {
            fis = new FileInputStream(getFilePath(context));
            ObjectInputStream ois = new ObjectInputStream(fis);
            String appKey = ois.readUTF();
            // YSFOptions must be Serializable for this; a missing file, class mismatch or any
            // other error prints the trace and load returns null.
            YSFOptions options = (YSFOptions) ois.readObject();
            config = new ConfigStore(appKey, options);
        } catch (Throwable t) {
            t.printStackTrace();
        } finally {
            if (fis != null) {
                try {
                    fis.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return config;
    }

    public static synchronized void save(Context context, String appKey, YSFOptions options) {
        FileOutputStream fos = null;
        try {
            fos = new FileOutputStream(getFilePath(context));
            ObjectOutputStream oos = new ObjectOutputStream(fos);
            // A null appKey makes writeUTF throw, which is caught; the file, already truncated on
            // open, then holds no key, and load returns null.
            oos.writeUTF(appKey);
            oos.writeObject(options);
            oos.flush();
        } catch (Throwable t) {
            t.printStackTrace();
        } finally {
            if (fos != null) {
                try {
                    fos.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    private static String getFilePath(Context context) {
        // Built from the app's dataDir, so every process of the app resolves the same file.
        return context.getApplicationInfo().dataDir + "/unicorn#cheese#";
    }

}
