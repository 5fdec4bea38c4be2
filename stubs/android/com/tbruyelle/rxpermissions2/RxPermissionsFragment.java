/*
 * Small replacement for RxPermissions for RxJava 2 (com.tbruyelle.rxpermissions2), which no
 * registry serves: the headless Fragment that asks the framework for permissions and passes each
 * answer on.
 */
package com.tbruyelle.rxpermissions2;

import android.app.Fragment;
import android.content.pm.PackageManager;
import android.os.Bundle;

import io.reactivex.Observable;
import io.reactivex.subjects.ReplaySubject;

public class RxPermissionsFragment extends Fragment {

    static final String TAG = "RxPermissions2Fragment";
    static final int REQUEST_CODE = 43;

    private ReplaySubject<Permission> pending;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setRetainInstance(true);
    }

    Observable<Permission> request(String[] permissions) {
        // While a request is pending, another call gets the pending answers and asks nothing for
        // its own permissions. The library asks for each permission with no pending request.
        if (pending == null) {
            pending = ReplaySubject.create();
            requestPermissions(permissions, REQUEST_CODE);
        }
        return pending;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        if (requestCode != REQUEST_CODE || pending == null) {
            return;
        }
        ReplaySubject<Permission> subject = pending;
        pending = null;
        for (int i = 0; i < permissions.length; i++) {
            boolean granted = i < grantResults.length && grantResults[i] == PackageManager.PERMISSION_GRANTED;
            subject.onNext(new Permission(permissions[i], granted,
                    !granted && shouldShowRequestPermissionRationale(permissions[i])));
        }
        subject.onComplete();
    }
}
