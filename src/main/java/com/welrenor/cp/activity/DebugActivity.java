/*
 * Debug screen that shows the build type, app version, device and OS, and lets the API base
 * address stored in preferences be replaced. initPush fills the read-only views and pre-fills the
 * address field. onSaveClick checks the input and writes the address only when the app reports
 * debug mode and the password equals the version code read in initPush, so initPush must run
 * first.
 */
package com.welrenor.cp.activity;

import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.TextView;

import com.welrenor.cp.CPApplication;
import com.welrenor.cp.ToastUtil;
import com.welrenor.cp.base.BaseActivity;
import com.qianka.framework.android.qlink.QLink;
import com.qianka.framework.android.qlink.annotation.QLinkActivity;

import org.androidannotations.annotations.App;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.ViewById;

@QLinkActivity("debug")
@EActivity
public class DebugActivity extends BaseActivity{
    @ViewById
    TextView envView;
    @ViewById
    TextView buildTimeView;
    @ViewById
    TextView versionView;
    @ViewById
    TextView deviceView;
    @ViewById
    TextView osView;
    @ViewById
    EditText passwordInput;
    @ViewById
    EditText apiInput;

    @App
    CPApplication appConfig;

    @Override
    public void initPush() {
        envView.setText(appConfig.isDebug()?"debug":"release");
        deviceView.setText(Build.MANUFACTURER+"("+Build.MODEL+")");
        osView.setText(Build.VERSION.RELEASE+"("+Build.VERSION.SDK+")");
        try {
            packageInfo = getPackageManager().getPackageInfo(getPackageName(), 0);
            versionView.setText(packageInfo.versionName+"."+packageInfo.versionCode);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }

        // An empty stored address leaves the input blank instead of writing an empty string into
        // it.
        String apiUrl = getPrefs().apiUrl().get();
        if (!TextUtils.isEmpty(apiUrl)){
            apiInput.setText(apiUrl);
        }
    }

    @Click
    void onBackClick(){
        finish();
    }

    PackageInfo packageInfo;

    @Click
    void onSaveClick(){
        String password = passwordInput.getText().toString();
        String apiUrl = apiInput.getText().toString();
        if (!TextUtils.isEmpty(apiUrl) && !apiUrl.startsWith("http://")){
            ToastUtil.show(this, "API address error!").show();
        }else if (TextUtils.isEmpty(password)){
            ToastUtil.show(this, "Please input password!").show();
        }else if (appConfig.isDebug() && password.equals(String.valueOf(packageInfo.versionCode))){
            getPrefs().apiUrl().put(apiUrl);
            // The address is only written to preferences; the toast asks the user to restart the
            // app.
            ToastUtil.show(this, "Save Succeed,please restart app!").show();
            finish();
        }else {
            ToastUtil.show(this, "Password error!").show();
        }

    }

    @Click
    void onWebTestClick(){
        // Opens a fixed test page through QLink's web route.
        QLink.getInstance().open(this, Uri.parse("kgcp://web?url=http://203.0.113.10:8080/h5/test"));
    }

}
