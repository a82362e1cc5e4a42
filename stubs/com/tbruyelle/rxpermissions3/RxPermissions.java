/*
 * Stand-in for RxPermissions (com.github.tbruyelle:rxpermissions, not served by the registries
 * here): Android's runtime permissions as an Observable, with only the members the app calls. It
 * asks through the activity's ActivityResultRegistry (RequestMultiplePermissions), which answers at
 * once when all are granted.
 */
package com.tbruyelle.rxpermissions3;

import android.content.pm.PackageManager;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;

import io.reactivex.rxjava3.core.Observable;

import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

public class RxPermissions {

    private static final AtomicInteger requests = new AtomicInteger();

    private final FragmentActivity activity;

    public RxPermissions(FragmentActivity activity) {
        this.activity = activity;
    }

    public boolean isGranted(String permission) {
        return ContextCompat.checkSelfPermission(activity, permission) == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * Asks for the permissions when subscribed (on the main thread); emits once, true when all are
     * granted, and completes.
     */
    public Observable<Boolean> request(String... permissions) {
        // This stub has no check for an empty permission list, unlike RxPermissions, which throws
        // IllegalArgumentException for one.
        return Observable.create(emitter -> {
            ActivityResultLauncher<String[]>[] launcher = new ActivityResultLauncher[1];
            launcher[0] = activity.getActivityResultRegistry().register(
                    "RxPermissions#" + requests.incrementAndGet(),
                    new ActivityResultContracts.RequestMultiplePermissions(),
                    (Map<String, Boolean> results) -> {
                        launcher[0].unregister();
                        boolean granted = results.size() == permissions.length;
                        for (Boolean result : results.values()) {
                            granted &= result;
                        }
                        emitter.onNext(granted);
                        emitter.onComplete();
                    });
            launcher[0].launch(permissions);
        });
    }
}
