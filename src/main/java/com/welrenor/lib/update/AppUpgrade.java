/*
 * Downloads a new APK, checks it and launches the system installer, with progress shown in a
 * dialog. start shows the dialog and runs the download on a background thread. That thread reports
 * progress, success or failure only as messages to the Handler made in the constructor, and
 * handleMessage applies them on the Handler's thread. A file goes to the installer only if its
 * package name and signatures match the running app. Otherwise, and on any exception, a dialog
 * offers to try later or to open the URL elsewhere, and the listener is told the outcome.
 */
package com.welrenor.lib.update;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.support.v4.content.FileProvider;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Arrays;
import java.util.List;

/**
 * 版本更新升级
 */

public class AppUpgrade implements Handler.Callback{

    public final static String TAG = AppUpgrade.class.getSimpleName();

    private Context mContext;

    private String mUrl;

    private ProgressDialog dialog;

    /**
     * Message codes sent from the download thread; MSG_PROCESS carries an Integer percentage in
     * obj.
     */
    public final int MSG_PROCESS = 1;
    public final int MSG_SUCCEED = 2;
    public final int MSG_ERROR   = 3;

    private OnUpgradeListener listener;

    /**
     * Created with the constructing thread's Looper, so the constructor must run on a thread that
     * has one, normally the main thread, and handleMessage then runs there.
     */
    private Handler mHandler;

    public AppUpgrade(Context context){
        this.mContext = context;
        mHandler = new Handler(this);
    }

    @Override
    public boolean handleMessage(Message msg) {

        // Returns true for the three codes and false for any other message, leaving it to the
        // default handling.
        boolean flag = false;

        switch (msg.what){
            case MSG_PROCESS:
                if(dialog != null){
                    dialog.setProgress((Integer) msg.obj);
                }

                flag = true;

                break;
            case MSG_SUCCEED:
                // Success and error both dismiss the dialog without a null check, so they rely on
                // start having created it before the thread sent anything.
                dialog.dismiss();
                if(listener != null){
                    listener.onUpgradeSucceed();
                }

                flag = true;

                break;
            case MSG_ERROR:
                dialog.dismiss();
                showFailedDialog();

                flag = true;

                break;
        }

        return flag;
    }

    /**
     * 下载错误时，提示用户点击去浏览器下载
     */
    private void showFailedDialog(){

        // The dialog cannot be cancelled, so the user must pick a button, and both buttons end
        // with onUpgradeError. The manual option first hands mUrl to whatever app can view it.
        AlertDialog.Builder ab = new AlertDialog.Builder(mContext,android.R.style.Theme_Material_Light_Dialog_Alert);
        ab.setTitle("提示").setMessage("下载失败!").setCancelable(false)
                .setNegativeButton("稍后再试", new DialogInterface.OnClickListener() {

                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        if(listener != null){
                            listener.onUpgradeError();
                        }
                    }

                }).setPositiveButton("手动下载", new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int which) {
                try {
                    Uri uri = Uri.parse(mUrl);
                    Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                    mContext.startActivity(intent);
                    if(listener != null){
                        listener.onUpgradeError();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    if(listener != null){
                        listener.onUpgradeError();
                    }
                }
            }

        }).create().show();

    }

    public void start(String url){
        this.mUrl = url;

        // The dialog is created before the thread starts because handleMessage uses it for each
        // message that thread sends.
        dialog = new ProgressDialog(mContext,android.R.style.Theme_Material_Light_Dialog_Alert);
        dialog.setCancelable(false);
        dialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
        dialog.setMessage("正在下载新版本...");
        dialog.show();

        new Thread(){
            @Override
            public void run() {
                try {
                    File file = getFileFromServer(mUrl);
                    // A null file (storage not mounted) and a failed package check both end in
                    // MSG_ERROR, as does any exception from the download or the install step.
                    if(file == null || !isSignedAsThisApp(file)){
                        mHandler.sendMessage(mHandler.obtainMessage(MSG_ERROR));
                    }else{
                        sleep(1000);
                        installApk(file);
                        // MSG_SUCCEED means installApk returned, whether or not an installer was
                        // found, not that the update was installed.
                        mHandler.sendMessage(mHandler.obtainMessage(MSG_SUCCEED));
                    }

                } catch (Exception e) {
                    mHandler.sendMessage(mHandler.obtainMessage(MSG_ERROR));
                    e.printStackTrace();
                }
            }
        }.start();

    }

    /**
     * 安装apk
     */
    public void installApk(File apkFile) {
        //在7.0以上安装时需要使用FileProvider对象进行路由的导出获取Uri
        Intent intent = new Intent(Intent.ACTION_VIEW);

        // 版本在7.0以上是不能直接通过uri访问的
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {

            // setFlags replaces all flags, so on this branch the intent carries only the read
            // grant. getUriForFile needs a provider declared with the authority read from
            // R.string.filepath.
            intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);// 对目标文件临时授权读操作

            Uri contentUri = FileProvider.getUriForFile(mContext, mContext.getString(R.string.filepath), apkFile);
            intent.setDataAndType(contentUri, "application/vnd.android.package-archive");

        } else {

            intent.setDataAndType(Uri.fromFile(apkFile), "application/vnd.android.package-archive");
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }

        List<ResolveInfo> resolveLists = mContext.getPackageManager().queryIntentActivities(intent, 0);

        // 存在能处理该intent的应用时才启动安装
        if (resolveLists.size() > 0) {
            mContext.startActivity(intent);
        }

    }

    /**
     * 校验下载的apk与当前应用包名及签名一致
     */
    private boolean isSignedAsThisApp(File apkFile) {
        PackageManager pm = mContext.getPackageManager();
        String packageName = mContext.getPackageName();
        PackageInfo archive = pm.getPackageArchiveInfo(apkFile.getAbsolutePath(), PackageManager.GET_SIGNATURES);
        // A file that cannot be parsed, has no signatures or names another package is rejected
        // before the installed app's signatures are read.
        if (archive == null || archive.signatures == null || archive.signatures.length == 0
                || !packageName.equals(archive.packageName)) {
            return false;
        }
        try {
            PackageInfo installed = pm.getPackageInfo(packageName, PackageManager.GET_SIGNATURES);
            // Arrays.equals needs the same number of signatures in the same order, each equal to
            // the installed app's.
            return Arrays.equals(archive.signatures, installed.signatures);
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    private File getFileFromServer(String path) throws Exception {

        // Returns null when external storage is not mounted, which start treats as a failure.
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {

            URL url = new URL(path);
            HttpURLConnection conn = (HttpURLConnection) url.openConnection();
            conn.setConnectTimeout(5000);
            // getContentLength returns -1 when the length is unknown. No progress is then
            // reported.
            int total = conn.getContentLength();

            InputStream is = conn.getInputStream();

            // The file name is the last segment of the URL string: a path ending in /files/app.apk
            // gives app.apk in the storage root, and an existing file with that name is
            // overwritten.
            File file = new File(Environment.getExternalStorageDirectory(), new File(path).getName());
            FileOutputStream fos = new FileOutputStream(file);
            BufferedInputStream bis = new BufferedInputStream(is);
            byte[] buffer = new byte[1024];
            int len;
            int sum = 0;
            try {
                while ((len = bis.read(buffer)) != -1) {
                    fos.write(buffer, 0, len);
                    sum += len;
                    if (total > 0) {
                        // The float division keeps the fraction: 512000 of 1024000 bytes gives
                        // 0.5, sent as 50, where int division would stay at 0 until the end. One
                        // message is sent for each read that returns data.
                        int progress = (int) (((float) sum / total) * 100);
                        mHandler.sendMessage(mHandler.obtainMessage(MSG_PROCESS, progress));
                    }
                }
            } finally {
                // The streams are closed and the connection released on every path; an exception
                // still goes to MSG_ERROR.
                fos.close();
                bis.close();
                is.close();
                conn.disconnect();
            }
            return file;
        } else {
            return null;
        }

    }

    /**
     * Set this before start so the outcome can reach the caller; without a listener, results show
     * only as dialogs.
     */
    public void setListener(OnUpgradeListener listener) {
        this.listener = listener;
    }

    public interface OnUpgradeListener{
        void onUpgradeSucceed();
        void onUpgradeError();
    }

}
