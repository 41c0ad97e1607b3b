// Stand-in for RxPermission of the devdoo RxPermissions library, which no registry serves (its
// Permission and Permissions classes ship with the app). A working replacement, as described below.
package com.devdoo.rxpermissions;

import android.annotation.TargetApi;
import android.app.Fragment;
import android.app.FragmentManager;
import android.content.pm.PackageManager;
import android.os.Build;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;
import rx.subjects.PublishSubject;

/**
 * Runtime permission requests as an Observable. Below API 23 permissions are granted at install
 * time, so the answer is always true. From API 23 a headless fragment is added to the given
 * manager; it asks only for the permissions that are not granted yet and emits once, when the
 * user has answered.
 */
public class RxPermission {

    private static final String FRAGMENT_TAG = RxPermission.class.getSimpleName();

    private final FragmentManager fragmentManager;

    private RxPermission(FragmentManager fragmentManager) {
        this.fragmentManager = fragmentManager;
    }

    public static RxPermission with(FragmentManager fragmentManager) {
        return new RxPermission(fragmentManager);
    }

    /**
     * Emits true if all the permissions are granted, false if the user denied at least one, then
     * completes.
     */
    public Observable<Boolean> request(String... permissions) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            return Observable.just(true);
        }
        return getPermissionFragment().request(permissions);
    }

    private PermissionFragment getPermissionFragment() {
        PermissionFragment fragment = (PermissionFragment) fragmentManager.findFragmentByTag(FRAGMENT_TAG);
        if (fragment == null) {
            fragment = new PermissionFragment();
            fragmentManager.beginTransaction().add(fragment, FRAGMENT_TAG).commit();
            // The fragment must be attached before it can check or request permissions.
            fragmentManager.executePendingTransactions();
        }
        return fragment;
    }

    /**
     * Public with a no-arg constructor so the system can recreate it. It is retained, so a pending
     * request survives a configuration change.
     */
    @TargetApi(Build.VERSION_CODES.M)
    public static class PermissionFragment extends Fragment {

        private static final int REQUEST_CODE = 42;

        private PublishSubject<Boolean> resultSubject;

        public PermissionFragment() {
            setRetainInstance(true);
        }

        Observable<Boolean> request(String[] permissions) {
            Permissions current = new Permissions();
            for (String permission : permissions) {
                boolean granted = getActivity().checkSelfPermission(permission) == PackageManager.PERMISSION_GRANTED;
                if (granted) {
                    current.addGranted(new Permission(permission, true));
                } else {
                    current.addDenied(new Permission(permission, false));
                }
            }

            if (current.getDenied().isEmpty()) {
                return Observable.just(true);
            }

            List<String> missing = new ArrayList<>();
            for (Permission permission : current.getDenied()) {
                missing.add(permission.name);
            }

            resultSubject = PublishSubject.create();
            Observable<Boolean> result = resultSubject;
            requestPermissions(missing.toArray(new String[missing.size()]), REQUEST_CODE);
            return result;
        }

        @Override
        public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
            if (requestCode != REQUEST_CODE || resultSubject == null) {
                return;
            }

            // An interrupted request comes back with empty arrays and counts as denied.
            Permissions result = new Permissions();
            for (int i = 0; i < permissions.length; i++) {
                if (i < grantResults.length && grantResults[i] == PackageManager.PERMISSION_GRANTED) {
                    result.addGranted(new Permission(permissions[i], true));
                } else {
                    result.addDenied(new Permission(permissions[i], false));
                }
            }

            PublishSubject<Boolean> subject = resultSubject;
            resultSubject = null;
            subject.onNext(permissions.length > 0 && result.getDenied().isEmpty());
            subject.onCompleted();
        }
    }
}
