/*
 * Fills the about page's title and version text at construction, closes the activity on the title
 * bar's back action, and saves the bundled QR code picture into the public Pictures folder,
 * showing the save result as a toast.
 */
package com.welrenor.module.mine.vm;

import android.content.pm.PackageManager;
import android.databinding.ObservableField;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Environment;
import android.view.View;

import com.welrenor.lib.common.base.view.BaseActivity;
import com.welrenor.lib.common.base.vm.BaseActivityVM;
import com.welrenor.lib.common.network.NetType;
import com.welrenor.lib.common.util.ToastUtil;
import com.welrenor.lib.common.widget.TitleLayout;
import com.welrenor.module.mine.R;
import com.welrenor.module.mine.util.BitmapHandler;

import java.io.File;

/**
 * 关于我们: title, app version, and saving the QR code picture to the gallery.
 */
public class AboutUsVM extends BaseActivityVM {

    public final ObservableField<String> title = new ObservableField<>();
    public final ObservableField<String> versionInfo = new ObservableField<>();

    public AboutUsVM(BaseActivity baseActivity) {
        super(baseActivity);
        title.set(baseActivity.getString(R.string.mine_about_us_title));
        try {
            // Prefixes "V" to the installed package's versionName; if the package lookup fails the
            // text is set empty instead.
            versionInfo.set("V" + baseActivity.getPackageManager()
                    .getPackageInfo(baseActivity.getPackageName(), 0).versionName);
        } catch (PackageManager.NameNotFoundException e) {
            versionInfo.set("");
        }
    }

    /**
     * Network changes do not affect this page, so the hook does nothing.
     */
    @Override
    protected void onNetworkChange(Boolean networkConnected, NetType netType) {

    }

    public TitleLayout.TitleListener getListener() {
        return listener;
    }

    private TitleLayout.TitleListener listener = new TitleLayout.TitleListener() {
        @Override
        public void onClick(View view, ActionType actionType) {
            // Only the back action is handled; other title actions do nothing.
            if (actionType == ActionType.BACK) {
                baseActivity.finish();
            }
        }
    };

    public void saveQrcode() {
        // Decodes the bundled QR drawable into a bitmap that is then handed to the saver.
        Bitmap bitmap = BitmapFactory.decodeResource(baseActivity.getResources(), R.drawable.mine_about_us_qrcode);
        File dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        // The millisecond timestamp in the file name keeps successive saves from reusing one name.
        String path = new File(dir, "qrcode_" + System.currentTimeMillis() + ".jpg").getAbsolutePath();
        BitmapHandler.saveBitmapHandler(path, bitmap, baseActivity, new BitmapHandler.BitmapSaveCallback() {
            @Override
            public void callback(int resultType, String resultMsg) {
                // The message is shown whatever resultType reports, so success and failure both
                // reach the user.
                ToastUtil.shortShow(baseActivity, resultMsg);
            }
        });
    }
}
