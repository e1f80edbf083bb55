/*
 * Hosts the app's main screen: a three-page ViewPager2 driven only by a custom bottom tab bar,
 * plus one-time startup work. initData builds the fragment list, then the pager, then the tabs,
 * and must keep that order because the pager and the tab listener read what the earlier steps
 * create. When launched with the "mainInit" extra it runs web-kernel, location, crash-report and
 * push setup off the UI thread. It then handles shortcut and push-message extras and asks
 * MainViewModel for a version check, whose result initViewObservable shows as a blocking update
 * popup.
 */
package com.tallarex.szgt.ui.main;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.gyf.immersionbar.ImmersionBar;
import com.huawei.hms.push.HmsMessaging;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.enums.PopupAnimation;
import com.tallarex.szgt.BR;
import com.tencent.bugly.crashreport.CrashReport;
import com.tencent.smtt.sdk.QbSdk;
import com.umeng.analytics.MobclickAgent;
import com.umeng.message.PushAgent;
import com.umeng.message.api.UPushRegisterCallback;
import com.tallarex.mvvm.base.BaseActivity;
import com.tallarex.szgt.R;
import com.tallarex.szgt.dialog.AppUpdaterPopup;
import com.tallarex.szgt.model.UMPushCustomModel;
import com.tallarex.szgt.model.VersionUpdateModel;
import com.tallarex.szgt.ui.common.enterh5.EnterH5Activity;
import com.tallarex.szgt.ui.main.contacts.ContactsFragment;
import com.tallarex.szgt.ui.main.mine.MineFragment;
import com.tallarex.szgt.ui.main.work.WorkFragment;
import com.tallarex.szgt.view.TabNormal;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import me.majiajie.pagerbottomtabstrip.NavigationController;
import me.majiajie.pagerbottomtabstrip.item.BaseTabItem;

import me.majiajie.pagerbottomtabstrip.listener.OnTabItemSelectedListener;
import unnamed.ActivityMainBinding;
import unnamed.AppManagerProvider;
import unnamed.AppViewModelFactory;
import unnamed.LocationService;
import unnamed.Logger;
import unnamed.MessageApi;
import unnamed.PushManager;
import unnamed.ShortCutHelper;
import unnamed.ThreadUtils;
import unnamed.ToastUtil;
import unnamed.Task;
import unnamed.HmsUtils;

/**
 * 主界面
 */
public class MainActivity extends BaseActivity<ActivityMainBinding, MainViewModel> {

    /**
     * Created in initBottomTab; initData calls setSelect on it right afterwards, so it is null
     * until then.
     */
    private NavigationController navigationController;
    /**
     * Page order is Work, Contacts, Mine, which differs from the tab order; filled by initFragment
     * and read by the adapter and by setOffscreenPageLimit, so it must exist before initViewPager
     * runs.
     */
    private List<Fragment> mFragments;
    /**
     * 上次按下返回键的时间
     */
    private long exitTime = 0L;

    /**
     * Builds the tabs in the order contacts, work, mine, each with the same default and checked
     * text colours taken from resources.
     */
    private void initBottomTab() {
        navigationController = binding.bottomTabLayout.custom()
                .addItem(newItem(R.mipmap.tab_contacts_normal, R.mipmap.tab_contacts_check, getString(R.string.contacts), getResources().getColor(R.color.bottom_tab_bar_text_default), getResources().getColor(R.color.bottom_tab_bar_text_check)))
                .addItem(newItem(R.mipmap.tab_work_normal, R.mipmap.tab_work_check, getString(R.string.work), getResources().getColor(R.color.bottom_tab_bar_text_default), getResources().getColor(R.color.bottom_tab_bar_text_check)))
                .addItem(newItem(R.mipmap.tab_mine_normal, R.mipmap.tab_mine_check, getString(R.string.mine), getResources().getColor(R.color.bottom_tab_bar_text_default), getResources().getColor(R.color.bottom_tab_bar_text_check)))
                .build();
        navigationController.addTabItemSelectedListener(new OnTabItemSelectedListener() {
            @Override
            public void onSelected(int index, int old) {
                // 前两个标签与页面的顺序相反
                switch (index) {
                    // Example: tab 0 (contacts) shows page 1, the ContactsFragment, and tab 1
                    // (work) shows page 0, the WorkFragment.
                    case 0:
                        binding.viewPager.setCurrentItem(1, false);
                        break;
                    case 1:
                        binding.viewPager.setCurrentItem(0, false);
                        break;
                    default:
                        // Only tab 2 (mine) has the same index as its page.
                        binding.viewPager.setCurrentItem(index, false);
                        break;
                }
            }

            // Tapping the already selected tab does nothing.
            @Override
            public void onRepeat(int index) {
            }
        });

    }


    private void initFragment() {
        mFragments = new ArrayList<Fragment>();
        mFragments.add(new WorkFragment());
        mFragments.add(new ContactsFragment());
        mFragments.add(new MineFragment());
    }

    private void initLBS() {
        // -----------location config ---------------
        LocationService locationService = LocationService.getInstance();
        //获取locationservice实例
        locationService.init(getApplicationContext());
    }

    //初始化viewpager
    private void initViewPager() {
        // Swiping is off, so pages change only through the tab listener and its index mapping.
        binding.viewPager.setUserInputEnabled(false);
        // ViewPager2 keeps its pages in an inner RecyclerView as its first child; the instanceof
        // check guards the cast before over-scroll glow is turned off.
        View view = binding.viewPager.getChildAt(0);
        if (view instanceof RecyclerView) {
            ((RecyclerView) view).setOverScrollMode(RecyclerView.OVER_SCROLL_NEVER);
        }
        binding.viewPager.setAdapter(new FragmentAdapter(getSupportFragmentManager(), getLifecycle()));
        // The limit equals the page count, so every fragment stays created after the first visit
        // instead of being rebuilt on each tab switch.
        binding.viewPager.setOffscreenPageLimit(mFragments.size());
    }

    /**
     * Inner class so it can read the activity's mFragments; it hands out the prebuilt instances by
     * position rather than making new ones.
     */
    public class FragmentAdapter extends FragmentStateAdapter {
        public FragmentAdapter(
                FragmentManager supportFragmentManager,
                Lifecycle lifecycle
        ) {
            super(supportFragmentManager, lifecycle);
        }

        @Override
        public int getItemCount() {
            return mFragments.size();
        }

        @NonNull
        @Override
        public Fragment createFragment(int position) {
            return mFragments.get(position);
        }
    }

    /**
     * Runs on the background thread from initData; the settings map is applied before
     * initX5Environment starts the kernel, and downloads are allowed on mobile data.
     */
    private void initX5() {
        HashMap<String, Object> map = new HashMap<String, Object>();
        map.put("use_speedy_classloader", true);
        map.put("use_dexloader_service", true);
        QbSdk.initTbsSettings(map);
        QbSdk.setDownloadWithoutWifi(true);
        QbSdk.PreInitCallback preInitCallback = new QbSdk.PreInitCallback() {
            @Override
            public void onCoreInitFinished() {
                Logger.d("开启TBS===X5加速失败");
            }

            @Override
            public void onViewInitFinished(boolean b) {
                Logger.d("开启TBS===X5加速成功");
            }
        };
        QbSdk.initX5Environment(getApplicationContext(), preInitCallback);
    }

    /**
     * Wraps a TabNormal with separate icons and text colours for the unchecked and checked states.
     */
    private BaseTabItem newItem(int drawable, int checkedDrawable, String text, int defaultTextColor, int checkedTextColor) {
        TabNormal tabNormal = new TabNormal(this);
        tabNormal.initialize(drawable, checkedDrawable, text);
        tabNormal.setTextDefaultColor(defaultTextColor);
        tabNormal.setTextCheckedColor(checkedTextColor);
        return tabNormal;
    }

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_main;
    }

    @Override
    public int initVariableId() {
        // 数据绑定中 ViewModel 变量的 id
        return BR.viewModel;
    }


    @Override
    public void initData() {
        //初始化沉浸式
        ImmersionBar.with(this)
                .statusBarDarkFont(true, 0.2f)
                .navigationBarColor(R.color.white)
                .navigationBarDarkIcon(true)
                .init();
        initFragment();
        initViewPager();
        initBottomTab();
        // Tab 1 is the work tab, which maps to page 0, the pager's starting page.
        navigationController.setSelect(1);
        // Defaults to false, so launches without this extra skip all the SDK setup below.
        boolean isMainInit = getIntent().getBooleanExtra("mainInit", false);
        if (isMainInit) {
            //耗时初始化放在异步队列中加载
            ThreadUtils.executeAsyncTask(new Task<String, Boolean>("") {
                @Override
                public Boolean doInIOThread(String inData) {
                    //初始化x5内核
                    initX5();
                    //初始化定位
                    initLBS();
                    //初始化bugly
                    CrashReport.initCrashReport(getApplicationContext(), "YOUR_BUGLY_APP_ID", false);
                    //初始化推送
                    PushManager.init(MainActivity.this);
                    //获取推送token
                    PushAgent.getInstance(getApplicationContext()).register(new UPushRegisterCallback() {
                        @Override
                        public void onSuccess(String token) {
                            Logger.d("push注册成功");
                            // The token is stored in PushManager before setPushAlias is called;
                            // failures are only logged.
                            PushManager.deviceToken = token;
                            PushManager.setPushAlias();
                        }

                        @Override
                        public void onFailure(String code, String desc) {
                            Logger.d("push注册失败 code:" + code + ", desc:" + desc);
                        }
                    });
                    return true;
                }

                @Override
                public void doInUIThread(Boolean result) {

                }
            });
        }
        // Enables automatic push initialisation only when HmsUtils reports the core service on the
        // device; otherwise the setting is left as is.
        if (HmsUtils.isHasHMSCore(this)) {
            setAutoInitEnabled(true);
        }

        // 处理shortcuts动态的快捷方式的打开事件
        String keyType = getIntent().getStringExtra("shortCuts");
        // Null or empty extras mean the activity was not opened from a shortcut.
        if (!TextUtils.isEmpty(keyType)) {
            ShortCutHelper.openShortCuts(viewModel, keyType);
        }

        //页面内部推送处理
        UMPushCustomModel pushModel = (UMPushCustomModel) getIntent().getSerializableExtra("pushModel");
        if (pushModel != null) {
            // All of these must hold to open the page: type exactly "url", a non-empty value used
            // as the page URL, and a non-empty appId.
            if (!TextUtils.isEmpty(pushModel.getType()) && "url".equals(pushModel.getType()) && !TextUtils.isEmpty(pushModel.getValue()) && !TextUtils.isEmpty(pushModel.getAppId())) {
                Bundle bundle = new Bundle();
                bundle.putString("appId", pushModel.getAppId());
                bundle.putString("appUrl", pushModel.getValue());
                startActivity(EnterH5Activity.class, bundle);
            }
            //标记推送消息已读
            if (!TextUtils.isEmpty(pushModel.getMessageId())) {
                MessageApi.pushMsgRead(pushModel.getMessageId());
            }
        }
        // Runs on every creation of this activity, independent of the mainInit flag.
        viewModel.versionUpdate();
    }


    /**
     * Both branches only differ in the flag passed to HmsMessaging; initData calls this with true
     * only.
     */
    private void setAutoInitEnabled(boolean enable){
        if(enable) {
            HmsMessaging.getInstance(this).setAutoInitEnabled(true);
        } else {
            HmsMessaging.getInstance(this).setAutoInitEnabled(false);
        }

    }
    @Override
    public void initParam() {
        super.initParam();
    }

    @Override
    public void initViewObservable() {
        viewModel.updateState.liveData.observe(this, new Observer<VersionUpdateModel>() {
            @Override
            public void onChanged(VersionUpdateModel versionUpdateModel) {
                // Each emitted version model opens a new popup that back-press and outside touches
                // cannot close.
                AppUpdaterPopup popup = new AppUpdaterPopup(MainActivity.this, versionUpdateModel);
                new XPopup.Builder(MainActivity.this)
                        .popupAnimation(PopupAnimation.NoAnimation)
                        .dismissOnBackPressed(false)
                        .dismissOnTouchOutside(false)
                        .asCustom(popup)
                        .show();
            }
        });
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (KeyEvent.KEYCODE_BACK == keyCode) { //连按两次后退按钮，退出应用
            // Example: the first press at time t shows the hint and sets exitTime to t; a second
            // press by t + 2000 ms exits, a later one shows the hint again. With exitTime starting
            // at 0, the first press never exits.
            if (System.currentTimeMillis() - exitTime > 2000) {
                ToastUtil.showShort("再按一次退出程序");
                exitTime = System.currentTimeMillis();
            } else {
                // Analytics are told the process is ending before the app manager closes the app.
                MobclickAgent.onKillProcess(getApplicationContext());
                AppManagerProvider.getAppManager().AppExit();
            }
            // Back is always consumed here, so the default finish never happens.
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }


    @Override
    public MainViewModel initViewModel() {
        // The shared factory supplies the repository that MainViewModel's constructor needs.
        AppViewModelFactory factory = AppViewModelFactory.getInstance(getApplication());
        return new ViewModelProvider(this, factory).get(MainViewModel.class);
    }

}
