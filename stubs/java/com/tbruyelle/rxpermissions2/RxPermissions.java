// Stand-in for RxPermissions' com.tbruyelle.rxpermissions2.RxPermissions (library not served):
// asks the platform for the permissions through an activity result and emits true when all of
// them are granted.
package com.tbruyelle.rxpermissions2;

import android.content.pm.PackageManager;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import java.util.Map;

import io.reactivex.Observable;
import io.reactivex.subjects.PublishSubject;

public class RxPermissions {
    private static int requests;
    private final Fragment fragment;
    private final FragmentActivity activity;
    private ActivityResultLauncher<String[]> launcher;

    public RxPermissions(FragmentActivity activity) {
        this.activity = activity;
        this.fragment = null;
    }

    public RxPermissions(Fragment fragment) {
        this.fragment = fragment;
        this.activity = null;
    }

    public void setLogging(boolean logging) {
    }

    public Observable<Boolean> request(String... permissions) {
        return Observable.defer(() -> {
            FragmentActivity host = activity != null ? activity : fragment.requireActivity();
            boolean granted = true;
            for (String permission : permissions) {
                granted &= ContextCompat.checkSelfPermission(host, permission) == PackageManager.PERMISSION_GRANTED;
            }
            if (granted) {
                return Observable.just(true);
            }
            PublishSubject<Boolean> subject = PublishSubject.create();
            launcher = host.getActivityResultRegistry().register("rxpermissions_" + (requests++),
                    new ActivityResultContracts.RequestMultiplePermissions(), (Map<String, Boolean> result) -> {
                        launcher.unregister();
                        boolean all = !result.isEmpty();
                        for (Boolean value : result.values()) {
                            all &= value;
                        }
                        subject.onNext(all);
                        subject.onComplete();
                    });
            launcher.launch(permissions);
            return subject;
        });
    }
}
