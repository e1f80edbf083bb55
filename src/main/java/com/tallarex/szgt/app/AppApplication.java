/*
 * Sets up the app once per process start. onCreate uses shouldInit to act only in the main
 * process, named after the package, where it sets up logging, crash handling, the Android P
 * warning flag and default refresh header and footer; X5, location and Bugly start there only once
 * the stored boolean SP_HIDE_FIRST_PRIVACY is true. initUmengPush runs in every process and
 * repeats that gate after its pre-init. attachBaseContext installs MultiDex first, and
 * getResources keeps the font scale at 1.0.
 */
package com.tallarex.szgt.app;

import android.app.ActivityManager;
import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Build;

import androidx.multidex.MultiDex;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshFooter;
import com.scwang.smart.refresh.layout.api.RefreshHeader;
import com.scwang.smart.refresh.layout.listener.DefaultRefreshFooterCreator;
import com.scwang.smart.refresh.layout.listener.DefaultRefreshHeaderCreator;
import com.tencent.bugly.crashreport.CrashReport;
import com.tencent.smtt.sdk.QbSdk;
import com.umeng.commonsdk.utils.UMUtils;
import com.tallarex.mvvm.base.BaseApplication;
import com.tallarex.mvvm.crash.CaocConfig;
import com.tallarex.szgt.R;
import com.tallarex.szgt.view.SmartFooter;
import com.tallarex.szgt.view.SmartHeaderCommon;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.List;

import unnamed.LocationService;
import unnamed.Logger;
import unnamed.PushManager;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import unnamed.SpUtils;

public class AppApplication extends BaseApplication {

    /**
     * 关闭安卓P弹窗
     */
    private void closeAndroidPDialog() {
        // Only on API 28 and above; separate try blocks let the second step run even when the
        // first throws, and errors are just printed.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            try {
                Class<?> aClass = Class.forName("android.content.pm.PackageParser$Package");
                Constructor<?> declaredConstructor = aClass.getDeclaredConstructor(String.class);
                declaredConstructor.setAccessible(true);
            } catch (Exception e) {
                e.printStackTrace();
            }
            try {
                // Gets the current ActivityThread through its static currentActivityThread method
                // and sets its mHiddenApiWarningShown field to true, so the warning counts as
                // already shown.
                Class cls = Class.forName("android.app.ActivityThread");
                Method declaredMethod = cls.getDeclaredMethod("currentActivityThread");
                declaredMethod.setAccessible(true);
                Object activityThread = declaredMethod.invoke(null);
                Field mHiddenApiWarningShown = cls.getDeclaredField("mHiddenApiWarningShown");
                mHiddenApiWarningShown.setAccessible(true);
                mHiddenApiWarningShown.setBoolean(activityThread, true);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 初始化崩溃捕获
     */
    private void initCrash() {
        CaocConfig.Builder.create()
                .backgroundMode(0)
                .enabled(false)
                .showErrorDetails(false)
                .showRestartButton(false)
                .trackActivities(false)
                .minTimeBetweenCrashesMs(2000)
                .errorDrawable(R.mipmap.ic_launcher_round)
                .apply();
    }

    /**
     * 初始化定位
     */
    private void initLBS() {
        LocationService.getInstance().init(getApplicationContext());
    }

    /**
     * 初始化下拉刷新
     */
    private void initSmartRefreshLayout() {
        // These static creators must be set before any SmartRefreshLayout is built; each layout
        // then gets a SmartHeaderCommon header and a SmartFooter footer made with its own context.
        SmartRefreshLayout.setDefaultRefreshHeaderCreator(new DefaultRefreshHeaderCreator() {
            @Override
            public RefreshHeader createRefreshHeader(Context context, RefreshLayout refreshLayout) {
                return new SmartHeaderCommon(context);
            }
        });
        SmartRefreshLayout.setDefaultRefreshFooterCreator(new DefaultRefreshFooterCreator() {
            @Override
            public RefreshFooter createRefreshFooter(Context context, RefreshLayout refreshLayout) {
                return new SmartFooter(context);
            }
        });
    }

    /**
     * 初始化友盟推送
     */
    private void initUmengPush() {
        // preInit runs every time; the full init waits until SP_HIDE_FIRST_PRIVACY is true.
        PushManager.preInit(this);
        if (!SpUtils.getInstance().getBoolean("SP_HIDE_FIRST_PRIVACY")) {
            return;
        }
        // In the main process init runs on a new thread so onCreate is not blocked; elsewhere it
        // runs on the calling thread.
        if (UMUtils.isMainProgress(this)) {
            new Thread(new Runnable() {
                @Override
                public void run() {
                    PushManager.init(getApplicationContext());
                }
            }).start();
        } else {
            PushManager.init(getApplicationContext());
        }
    }

    /**
     * 初始化X5浏览器内核
     */
    private void initX5() {
        // The settings are passed in before initX5Environment, and the core may download without
        // Wi-Fi.
        HashMap<String, Object> tbsMap = new HashMap<>();
        tbsMap.put("use_speedy_classloader", true);
        tbsMap.put("use_dexloader_service", true);
        QbSdk.initTbsSettings(tbsMap);
        QbSdk.setDownloadWithoutWifi(true);
        QbSdk.PreInitCallback preInitCallback = new QbSdk.PreInitCallback() {
            @Override
            public void onCoreInitFinished() {
                Logger.d("开启TBS===X5加速失败");
            }

            @Override
            public void onViewInitFinished(boolean isX5Core) {
                Logger.d("开启TBS===X5加速成功");
            }
        };
        QbSdk.initX5Environment(getApplicationContext(), preInitCallback);
    }

    /**
     * True only when a running-process entry matches both this pid and the package name, which
     * holds in the default process; in a process named <package>:push the name differs and it
     * returns false.
     */
    private boolean shouldInit() {
        ActivityManager am = ((ActivityManager) getSystemService(Context.ACTIVITY_SERVICE));
        List<ActivityManager.RunningAppProcessInfo> processInfos = am.getRunningAppProcesses();
        String mainProcessName = getPackageName();
        int myPid = android.os.Process.myPid();
        for (ActivityManager.RunningAppProcessInfo info : processInfos) {
            if (info.pid == myPid && mainProcessName.equals(info.processName)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // Runs right after super.attachBaseContext and before onCreate, so classes in secondary
        // dex files are loadable by all startup code.
        MultiDex.install(base);
    }

    @Override
    public Resources getResources() {//禁止app字体大小跟随系统字体大小调节
        // When the scale differs from 1.0 it is reset in place on each call; a system scale of 1.3
        // becomes 1.0, so sp text keeps its default size.
        Resources resources = super.getResources();
        if (resources != null && resources.getConfiguration().fontScale != 1.0f) {
            Configuration configuration = resources.getConfiguration();
            configuration.fontScale = 1.0f;
            resources.updateConfiguration(configuration, resources.getDisplayMetrics());
        }
        return resources;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        if (shouldInit()) {
            Logger.init(false);
            initCrash();//初始化崩溃捕获
            closeAndroidPDialog();//关闭安卓P弹窗
            initSmartRefreshLayout();//初始化下拉刷新
            if (SpUtils.getInstance().getBoolean("SP_HIDE_FIRST_PRIVACY")) {
                initX5();//初始化X5内核
                initLBS();//初始化定位
                CrashReport.initCrashReport(getApplicationContext(), "YOUR_BUGLY_APP_ID", false);
            }
        }
        // Called outside the shouldInit check, so it runs in every process; it makes its own flag
        // and process checks.
        initUmengPush();
    }

}
