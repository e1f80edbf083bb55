/*
 * Asks the user for the fine-location runtime permission and starts LocationService once it is
 * granted. When the permission is missing, the check methods first show an XPopup confirm dialog
 * with an explanation; confirming leads to a system request through RxPermissions. The persisted
 * flag SP_LOCATION_DIALOG ties the methods together: startLocation sets it after a denial, and
 * every dialog's confirm handler reads it to skip the request and only post MSG_LOCATION_FAIL on
 * RxBus. Rx subscriptions are handed to the caller's BaseViewModel through addSubscribe. Fragment
 * and FragmentActivity overloads follow the same flow.
 */
package unnamed;

import android.Manifest;
import android.content.pm.PackageManager;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.interfaces.OnConfirmListener;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.tallarex.mvvm.base.BaseViewModel;

import io.reactivex.functions.Consumer;
import java.util.concurrent.TimeUnit;

public class LocationPermissions {

    //未授予定位权限时延迟弹出说明框，否则直接申请权限
    public static void startFirstPermissionCheck(final Fragment fragment, final BaseViewModel model) {
        // Only fine location decides whether a dialog is shown; READ_PHONE_STATE is not checked
        // here.
        int permissionState = ContextCompat.checkSelfPermission(fragment.getActivity(),
                Manifest.permission.ACCESS_FINE_LOCATION);
        // When not granted, a 500 ms timer is observed on the main thread and the dialog is built
        // in doOnComplete, so it appears after the delay on the UI thread. maxWidth is 80% of the
        // screen width, e.g. 1080 px gives 864 after the int cast. No cancel listener is passed,
        // so closing the dialog other than by confirm neither requests anything nor posts
        // MSG_LOCATION_FAIL.
        if (permissionState != PackageManager.PERMISSION_GRANTED) {
            //启动弹窗
            model.addSubscribe(io.reactivex.Observable.timer(500, TimeUnit.MILLISECONDS).observeOn(AndroidSchedulers.mainThread())
                    .doOnComplete(() -> new XPopup.Builder(fragment.getActivity())
                            .maxWidth((int) (ScreenUtils.getScreenWidth(fragment.getActivity())*0.8))
                            .asConfirm(null,
                                    "开启位置和设备信息权限，可享受更多周边服务！",
                                    null,
                                    "我知道了",
                                    new OnConfirmListener() {
                                        @Override
                                        public void onConfirm() {
                                            // The flag is true only after an earlier denial in
                                            // startLocation; in that case the system request is
                                            // skipped and callers learn of the failure through
                                            // MSG_LOCATION_FAIL instead.
                                            if (!SpUtils.getInstance().getBoolean("SP_LOCATION_DIALOG")) {
                                                startFirstPermission(fragment, model);
                                            } else {
                                                RxBus.getDefault().sendNoMsg("MSG_LOCATION_FAIL");
                                            }
                                        }
                                    }, null, true)
                            .show())
                    .subscribe());
        } else {
            // Even with location already granted, this path still goes through
            // startFirstPermission, so READ_PHONE_STATE is requested before startLocation runs.
            startFirstPermission(fragment, model);
        }
    }

    /**
     * Requests READ_PHONE_STATE and ignores the result: granted or denied, it proceeds to
     * startLocation, so phone state never blocks the location request.
     */
    public static void startFirstPermission(final Fragment fragment, final BaseViewModel model) {
        RxPermissions rxPermissions = new RxPermissions(fragment);
        rxPermissions.setLogging(false);
        model.addSubscribe(rxPermissions
                .request(Manifest.permission.READ_PHONE_STATE)
                .subscribe(new Consumer<Boolean>() {
                    @Override
                    public void accept(Boolean granted) {
                        LocationPermissions.startLocation(fragment, model);
                    }
                }));
    }

    //***************************************Fragment***********************************************
    public static void startLocationHome(final Fragment fragment, final BaseViewModel model, String msg) {
        // Same delayed-dialog flow as startFirstPermissionCheck, but with a caller-supplied
        // message and going straight to startLocation, so READ_PHONE_STATE is not requested.
        int permissionState = ContextCompat.checkSelfPermission(fragment.getActivity(),
                Manifest.permission.ACCESS_FINE_LOCATION);
        if (permissionState != PackageManager.PERMISSION_GRANTED) {
            model.addSubscribe(io.reactivex.Observable.timer(500, TimeUnit.MILLISECONDS).observeOn(AndroidSchedulers.mainThread())
                    .doOnComplete(() -> new XPopup.Builder(fragment.getActivity())
                            .maxWidth((int) (ScreenUtils.getScreenWidth(fragment.getActivity())*0.8))
                            .asConfirm(null, msg,
                                    null,
                                    "我知道了",
                                    new OnConfirmListener() {
                                        @Override
                                        public void onConfirm() {
                                            if (!SpUtils.getInstance().getBoolean("SP_LOCATION_DIALOG")) {
                                                // Runs only while SP_LOCATION_DIALOG is unset, so a
                                                // user who denied once is not asked again from here.
                                                startLocation(fragment, model);
                                            } else {
                                                RxBus.getDefault().sendNoMsg("MSG_LOCATION_FAIL");
                                            }
                                        }
                                    }, null, true)
                            .show())
                    .subscribe());
        } else {
            startLocation(fragment, model);
        }
    }

    public static void startLocationCheckPermission(final Fragment fragment, final BaseViewModel model, String msg) {
        int permissionState = ContextCompat.checkSelfPermission(fragment.getActivity(),
                Manifest.permission.ACCESS_FINE_LOCATION);
        // Unlike startLocationHome there is no timer: the dialog is shown immediately on the
        // calling thread, and nothing is added to model until the permission request starts.
        if (permissionState != PackageManager.PERMISSION_GRANTED) {
            new XPopup.Builder(fragment.getActivity())
                    .maxWidth((int) (ScreenUtils.getScreenWidth(fragment.getActivity())*0.8))
                    .asConfirm(null, msg,
                            null,
                            "我知道了",
                            new OnConfirmListener() {
                                @Override
                                public void onConfirm() {
                                    if (!SpUtils.getInstance().getBoolean("SP_LOCATION_DIALOG")) {
                                        startLocation(fragment, model);
                                    } else {
                                        RxBus.getDefault().sendNoMsg("MSG_LOCATION_FAIL");
                                    }
                                }
                            }, null, true)
                    .show();
        } else {
            startLocation(fragment, model);
        }
    }

    /**
     * Requests fine location through an RxPermissions instance bound to the fragment; the
     * resulting disposable is registered with model.
     */
    public static void startLocation(final Fragment fragment, final BaseViewModel model) {
        RxPermissions rxPermissions = new RxPermissions(fragment);
        rxPermissions.setLogging(false);
        model.addSubscribe(rxPermissions
                .request(Manifest.permission.ACCESS_FINE_LOCATION)
                .subscribe(new Consumer<Boolean>() {
                    @Override
                    public void accept(Boolean granted) {
                        // Granted starts LocationService; denied persists SP_LOCATION_DIALOG as
                        // true so later dialogs stop re-asking.
                        if (granted) {
                            //定位服务
                            LocationService.getInstance().start();
                        } else {
                            //拒绝=不需要不再提示
                            SpUtils.getInstance().put("SP_LOCATION_DIALOG", true);
                            // The same message the dialogs post when the flag is already set, so
                            // listeners handle a fresh denial and a remembered one alike.
                            RxBus.getDefault().sendNoMsg("MSG_LOCATION_FAIL");
                        }
                    }
                }));
    }

    //***************************************Activity***********************************************
    public static void startLocationCheckPermission(final FragmentActivity activity, final BaseViewModel model, String msg) {
        // Activity counterpart of the Fragment version: the dialog and the follow-up request use
        // the activity directly, with the same flag check and failure message.
        int permissionState = ContextCompat.checkSelfPermission(activity,
                Manifest.permission.ACCESS_FINE_LOCATION);
        if (permissionState != PackageManager.PERMISSION_GRANTED) {
            new XPopup.Builder(activity)
                    .maxWidth((int) (ScreenUtils.getScreenWidth(activity)*0.8))
                    .asConfirm(null, msg,
                            null,
                            "我知道了",
                            new OnConfirmListener() {
                                @Override
                                public void onConfirm() {
                                    if (!SpUtils.getInstance().getBoolean("SP_LOCATION_DIALOG")) {
                                        startLocation(activity, model);
                                    } else {
                                        // Reached only when an earlier denial set the flag; no
                                        // system request is made.
                                        RxBus.getDefault().sendNoMsg("MSG_LOCATION_FAIL");
                                    }
                                }
                            }, null, true)
                    .show();
        } else {
            startLocation(activity, model);
        }
    }

    /**
     * Activity counterpart of startLocation(Fragment, BaseViewModel); RxPermissions is bound to
     * the activity instead of a fragment.
     */
    public static void startLocation(final FragmentActivity activity, final BaseViewModel model) {
        RxPermissions rxPermissions = new RxPermissions(activity);
        rxPermissions.setLogging(false);
        model.addSubscribe(rxPermissions
                .request(Manifest.permission.ACCESS_FINE_LOCATION)
                .subscribe(new Consumer<Boolean>() {
                    @Override
                    public void accept(Boolean granted) {
                        // A grant starts LocationService, and a denial sets the same shared flag
                        // that the Fragment and Activity dialogs read.
                        if (granted) {
                            //定位服务
                            LocationService.getInstance().start();
                        } else {
                            //拒绝=不需要不再提示
                            SpUtils.getInstance().put("SP_LOCATION_DIALOG", true);
                            // Posted after the flag is written, so a listener that starts another
                            // check already sees the denial remembered.
                            RxBus.getDefault().sendNoMsg("MSG_LOCATION_FAIL");
                        }
                    }
                }));
    }
}
