/*
 * Downloads an update APK behind a progress dialog, then launches the system installer. download()
 * shows a dialog the user cannot cancel and starts a worker thread that streams the file to
 * external storage. Progress, success and failure come back as messages to a Handler made in the
 * constructor, and handleMessage updates or dismisses the dialog on that handler's thread. On
 * failure, a dialog offers to retry later or to open the URL elsewhere, and both choices call the
 * listener's onRetry. The constructor needs a thread with a Looper, normally the main thread.
 */
package com.welrenor.cp.core;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.view.View;

import com.welrenor.cp.dialog.ThreeButtonDialog;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

import org.androidannotations.annotations.EBean;

@EBean
public class UpdateDownloader implements Handler.Callback {
    public static final String TAG = UpdateDownloader.class.getSimpleName();

    public final int MSG_PROGRESS = 1;
    public final int MSG_FINISHED = 2;
    public final int MSG_ERROR = 3;

    private ProgressDialog progressDialog;
    private Handler handler;
    private Context context;
    private String url;
    private DownloadListener listener;

    public UpdateDownloader(Context context) {
        this.context = context;
        // Binds to the Looper of the thread that builds this object; Handler's constructor throws
        // on a thread without one.
        this.handler = new Handler(this);
    }

    void showFailureDialog() {
        ThreeButtonDialog dialog = new ThreeButtonDialog(context);
        dialog.setTitle("提示");
        dialog.setMessage("下载失败!");
        dialog.setCancelable(false);
        dialog.setNegativeButton("稍后再试", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onRetry();
                }
            }
        });
        dialog.setPositiveButton("手动下载", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    // Opens the last requested URL with ACTION_VIEW so another app can fetch the
                    // file. A failure to start is only logged, and onRetry still fires.
                    Uri uri = Uri.parse(url);
                    Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                    context.startActivity(intent);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                if (listener != null) {
                    listener.onRetry();
                }

            }
        });
        dialog.show();
    }

    public void setListener(DownloadListener listener) {
        this.listener = listener;
    }

    protected void installApk(File file) {
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_VIEW);
        // Points the package installer at the saved file through a file Uri.
        intent.setDataAndType(Uri.fromFile(file), "application/vnd.android.package-archive");
        context.startActivity(intent);
    }

    public void download(String url) {
        this.url = url;
        progressDialog = new ProgressDialog(context);
        progressDialog.setCancelable(false);
        progressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
        progressDialog.setMessage("正在下载新版本...");
        progressDialog.show();
        new Thread() {
            public void run() {
                try {
                    File file = downloadFile(UpdateDownloader.this.url);
                    if (file == null) {
                        handler.sendMessage(handler.obtainMessage(MSG_ERROR));
                    } else {
                        // Waits one second before starting the installer. MSG_FINISHED is posted
                        // only after installApk returns, and any exception here, including one
                        // from starting the installer, becomes MSG_ERROR.
                        sleep(1000);
                        installApk(file);
                        handler.sendMessage(handler.obtainMessage(MSG_FINISHED));
                    }
                } catch (Exception e) {
                    handler.sendMessage(handler.obtainMessage(MSG_ERROR));
                    e.printStackTrace();
                }

            }
        }.start();
    }

    public File downloadFile(String path) throws Exception {
        // Returns null when external storage is not mounted, and download() turns that into
        // MSG_ERROR.
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            URL url = new URL(path);
            HttpURLConnection conn = (HttpURLConnection) url.openConnection();
            InputStream ins = null;
            FileOutputStream fos = null;
            try {
            conn.setConnectTimeout(5 * 1000);
            int contentLength = conn.getContentLength();
            ins = conn.getInputStream();
            // Names the file after the last path segment of the URL, e.g. a path ending in
            // /files/app.apk is saved as app.apk in the storage root, replacing any earlier file
            // of that name.
            File file = new File(Environment.getExternalStorageDirectory(),
                    new File(path).getName());
            fos = new FileOutputStream(file);
            BufferedInputStream bis = new BufferedInputStream(ins);
            byte[] buffer = new byte[1024];
            int len;
            int total = 0;
            while ((len = bis.read(buffer)) != -1) {
                fos.write(buffer, 0, len);
                total += len;
                // Percent is the bytes so far over the reported length, e.g. 512 of 2048 bytes
                // gives 25. When the server sends no length, getContentLength returns -1, the
                // result is negative and handleMessage switches the bar to indeterminate.
                int percent = (int) (((float) total / contentLength) * 100);
                // Posts one progress message for each buffer read of up to 1024 bytes.
                handler.sendMessage(handler.obtainMessage(MSG_PROGRESS, percent));
            }
            fos.close();
            bis.close();
            ins.close();
            return file;
            } finally {
                if (fos != null) {
                    fos.close();
                }
                if (ins != null) {
                    ins.close();
                }
                conn.disconnect();
            }
        }
        return null;
    }

    @Override
    public boolean handleMessage(Message msg) {
        switch (msg.what) {
            case MSG_PROGRESS:
                if (progressDialog != null) {
                    if ((Integer) msg.obj < 0) {
                        progressDialog.setIndeterminate(true);
                    } else {
                        progressDialog.setProgress((Integer) msg.obj);
                    }
                }
                return true;
            case MSG_FINISHED:
                progressDialog.dismiss();
                if (listener != null) {
                    listener.onDownloadComplete();
                }
                return true;
            case MSG_ERROR:
                progressDialog.dismiss();
                showFailureDialog();
                return true;
        }
        // Returning false for any other message code lets the Handler fall through to its own
        // handleMessage.
        return false;
    }

    public interface DownloadListener {
        public void onDownloadComplete();

        public void onRetry();
    }
}
