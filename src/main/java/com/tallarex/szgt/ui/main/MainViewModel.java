/*
 * Checks the server for a newer app version and hands any newer version to the screen.
 * versionUpdate sends the request through the repository, and on success compares the returned
 * versionCode with the installed one. Only a strictly larger code sets UpdateFlags.hasNewVersion
 * and emits on updateState, which MainActivity observes to show the update popup.
 */
package com.tallarex.szgt.ui.main;

import android.app.Application;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import androidx.annotation.NonNull;

import com.tallarex.mvvm.base.BaseViewModel;
import com.tallarex.mvvm.http.ResponseThrowable;
import com.tallarex.szgt.model.VersionUpdateModel;

import java.util.HashMap;
import java.util.Map;

import unnamed.AppApiRepository;
import unnamed.ContextHolder;
import unnamed.EventLiveData;
import unnamed.ResponseErrorHandler;
import unnamed.RxSchedulers;
import unnamed.ToastUtil;
import unnamed.UpdateFlags;

public class MainViewModel extends BaseViewModel<AppApiRepository> {
    public MainViewModel(@NonNull Application application, AppApiRepository repository) {
        super(application, repository);
    }

    /**
     * Holds the one-shot event that MainActivity observes; the field is public so the activity can
     * observe it directly.
     */
    public UpdateState updateState = new UpdateState();

    public static class UpdateState {
        public EventLiveData<VersionUpdateModel> liveData = new EventLiveData<>();
    }


    /**
     * 获取版本号
     **/
    private int getCurAppVersionCode() {
        // Reads the installed package's versionCode through the global context.
        PackageManager packageManager = ContextHolder.getContext().getPackageManager();
        try {
            PackageInfo packageInfo = packageManager.getPackageInfo(ContextHolder.getContext().getPackageName(), 0);
            return packageInfo.versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        // Falls back to 0 when the package lookup fails, so any server version above 0 then counts
        // as newer.
        return 0;
    }

    /** 版本更新 **/
    public void versionUpdate() {
        Map<String, Object> maps = new HashMap<>();
        // The only request parameter, identifying the platform to the server.
        maps.put("systemType", "Android");
        addSubscribe(model.versionUpdate(maps)
                .compose(RxSchedulers.schedulersTransformer())
                .compose(RxSchedulers.exceptionTransformer())
                .doOnSubscribe(this)
                .doOnSubscribe(disposable -> {
                })
                .subscribe(response -> {
                            // A non-zero code is handed to the error handler and stops here, so no
                            // version comparison happens.
                            if (response.getCode() != 0) {
                                ResponseErrorHandler.responseFail(response, true);
                                return;
                            }
                            // Example: server code 12 and installed code 10 emit the update; 10
                            // against 10 emits nothing.
                            if (response.getData() != null && response.getData().getVersionCode() > getCurAppVersionCode()) {
                                UpdateFlags.hasNewVersion = true;
                                updateState.liveData.setValue(response.getData());
                            }
                        }, throwable -> {
                            // Only ResponseThrowable errors show a toast and reach the handler;
                            // any other error is dropped without notice.
                            if (throwable instanceof ResponseThrowable) {
                                ToastUtil.showShort(((ResponseThrowable) throwable).message);
                                ResponseErrorHandler.responseThrowable(throwable);
                            }
                        }
                        , () -> {
                        }));
    }
}
