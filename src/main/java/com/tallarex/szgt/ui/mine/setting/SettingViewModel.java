/*
 * Holds the settings screen's state and click commands. cacheSize and switchEnabled are bound to
 * the layout, and cacheSize is written by SettingActivity. Work that needs the Activity is handed
 * off through the two EventLiveData fields in uiEvents: clear-cache goes straight to the activity,
 * while version-update first asks the server through AppApiRepository. Only a returned versionCode
 * above the installed one sets UpdateFlags.hasNewVersion and posts the model for the popup. Logout
 * turns the switch off, opens LoginActivity and finishes this screen, in that order.
 */
package com.tallarex.szgt.ui.mine.setting;

import android.app.Application;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import androidx.databinding.ObservableField;

import com.tallarex.mvvm.base.BaseViewModel;
import com.tallarex.mvvm.http.ResponseThrowable;
import com.tallarex.szgt.model.VersionUpdateModel;
import com.tallarex.szgt.ui.login.login.LoginActivity;
import com.tallarex.szgt.ui.mine.pivacy.PrivacyActivity;

import java.util.HashMap;
import java.util.Map;

import unnamed.ActionNoArg;
import unnamed.AppApiRepository;
import unnamed.Command;
import unnamed.ContextHolder;
import unnamed.EventLiveData;
import unnamed.ResponseErrorHandler;
import unnamed.RxSchedulers;
import unnamed.ToastUtil;
import unnamed.UpdateFlags;

public class SettingViewModel extends BaseViewModel<AppApiRepository> {
    //缓存大小
    public ObservableField<String> cacheSize = new ObservableField<>();
    /**
     * Starts false; only the switch on, switch off and logout commands change it.
     */
    public ObservableField<Boolean> switchEnabled = new ObservableField<>(false);

    //UI事件
    public SettingUiEvents uiEvents = new SettingUiEvents();

    /**
     * Groups the events that SettingActivity observes in initViewObservable; each one stands for
     * an action the activity must perform.
     */
    public static class SettingUiEvents {
        public EventLiveData<Boolean> clearCacheEvent = new EventLiveData<>();
        public EventLiveData<VersionUpdateModel> versionUpdateEvent = new EventLiveData<>();
    }

    // 返回按钮的点击事件
    public Command finishCommand = new Command(new ActionNoArg() {
        @Override
        public void call() {
            finish();
        }
    });
    // 检查版本更新的点击事件
    public Command versionUpdateCommand = new Command(new ActionNoArg() {
        @Override
        public void call() {
            versionUpdate();
        }
    });

    // 清除缓存的点击事件
    public Command clearCacheCommand = new Command(new ActionNoArg() {
        @Override
        public void call() {
            // Flips the value: null gives true, true gives false, false gives true. Each click
            // therefore sets a different value, and the activity ignores the value itself.
            uiEvents.clearCacheEvent.setValue(uiEvents.clearCacheEvent.getValue() == null ? true : !uiEvents.clearCacheEvent.getValue());
        }
    });

    // 隐私
    public Command privacyCommand = new Command(new ActionNoArg() {
        @Override
        public void call() {
            startActivity(PrivacyActivity.class);
        }
    });

    public Command switchOnCommand = new Command(new ActionNoArg() {
        @Override
        public void call() {
            switchEnabled.set(true);
        }
    });

    public Command switchOffCommand = new Command(new ActionNoArg() {
        @Override
        public void call() {
            switchEnabled.set(false);
        }
    });

    // 退出登录
    public Command logoutCommand = new Command(new ActionNoArg() {
        @Override
        public void call() {
            // The switch is reset before leaving, and finish() comes after startActivity so this
            // screen closes once the login screen has been started.
            switchEnabled.set(false);
            // 退出登录的跳转
            startActivity(LoginActivity.class);
            finish();
        }
    });

    public SettingViewModel(Application application, AppApiRepository repository) {
        super(application, repository);
    }

    /**
     * 获取当前 app 版本号
     */
    private int getCurAppVersionCode() {
        // Returns 0 if the lookup fails, so any server versionCode above 0 then counts as a new
        // version.
        int versionCode = 0;
        PackageManager packageManager = ContextHolder.getContext().getPackageManager();
        try {
            PackageInfo packageInfo = packageManager.getPackageInfo(ContextHolder.getContext().getPackageName(), 0);
            versionCode = packageInfo.versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return versionCode;
    }

    /**
     * 版本更新
     */
    public void versionUpdate() {
        Map<String, Object> params = new HashMap<>();
        // The request carries only systemType; the server decides which version to report.
        params.put("systemType", "Android");
        // Passing the chain to addSubscribe hands its Disposable to the base view model.
        addSubscribe(model.versionUpdate(params)
                .compose(RxSchedulers.schedulersTransformer())
                .compose(RxSchedulers.exceptionTransformer())
                .doOnSubscribe(this)
                .doOnSubscribe(disposable -> {
                })
                .subscribe(response -> {

                    // Any non-zero code goes to ResponseErrorHandler and stops here, so no update
                    // check happens.
                    if (response.getCode() != 0) {
                        ResponseErrorHandler.responseFail(response, true);
                        return;
                    }
                    // A success response with null data produces no toast and no event.
                    if (response.getData() != null) {
                        // 判断是否需要更新
                        if (response.getData().getVersionCode() > getCurAppVersionCode()) {
                            UpdateFlags.hasNewVersion = true;
                            uiEvents.versionUpdateEvent.setValue(response.getData());
                        } else {
                            ToastUtil.showShort("当前已经是最新版本");
                        }
                    }

                }, throwable -> {
                    // Only ResponseThrowable errors are shown and handled; any other error ends
                    // the request silently.
                    if (throwable instanceof ResponseThrowable) {
                        ToastUtil.showShort(((ResponseThrowable) throwable).message);
                        ResponseErrorHandler.responseThrowable(throwable);
                    }

                }, () -> {
                }));
    }
}
