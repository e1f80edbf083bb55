/*
 * Robolectric tests of MainActivity as a whole. They cover the bottom tabs and pager, the work
 * page with its catalogs, badges and pull to refresh, the version check with its update popup and
 * download, push and shortcut extras, and the press-back-twice exit. Each test logs in through
 * startMain before building the activity with an intent, so the screen starts with a session. The
 * server content comes from ServerRule, and some tests change it first through restartWith or
 * direct repository calls. Results are read by walking the view tree for text, from Robolectric's
 * started-activity queue, from the latest dialog and from shown toasts. Helpers resolve pager
 * pages, tab titles, tile badges and clickable ancestors, and drain clears the started-activity
 * queue so each check sees only its own launch.
 */
package com.tallarex.szgt.ui.main;

import static com.tallarex.szgt.ScreenViews.await;
import static com.tallarex.szgt.ScreenViews.idleUntil;
import static com.tallarex.szgt.ScreenViews.started;
import static com.tallarex.szgt.ScreenViews.findAny;
import static com.tallarex.szgt.ScreenViews.views;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager2.widget.ViewPager2;

import com.google.gson.Gson;
import com.king.app.updater.service.DownloadService;
import com.tallarex.szgt.R;
import com.tallarex.szgt.ServerRule;
import com.tallarex.szgt.dialog.AppUpdaterPopup;
import com.tallarex.szgt.model.UMPushCustomModel;
import com.tallarex.szgt.request.ModifyWorkRequest;
import com.tallarex.szgt.ui.common.enterh5.EnterH5Activity;
import com.tallarex.szgt.ui.contacts.organiza.OrganizaActivity;
import com.tallarex.szgt.ui.main.contacts.ContactsFragment;
import com.tallarex.szgt.ui.main.mine.MineFragment;
import com.tallarex.szgt.ui.main.work.WorkFragment;
import com.tallarex.szgt.ui.mine.feedback.FeedbackActivity;
import com.tallarex.szgt.ui.mine.setting.SettingActivity;
import com.tallarex.szgt.ui.work.approve.ApproveActivity;
import com.tallarex.szgt.ui.work.noticeclassify.NoticeClassifyActivity;
import com.tallarex.szgt.view.TabNormal;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import unnamed.RetrofitClient;

@RunWith(RobolectricTestRunner.class)
public class MainJobsTest {

    @Rule
    public ServerRule rule = new ServerRule();

    /**
     * The application is used to build intents and to read the started-activity queue through its
     * shadow.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    private MainActivity startMain(Intent intent) {
        // The login comes before the build so MainActivity starts already signed in, and the
        // passed intent carries any push or shortcut extras.
        rule.login("13800000001");
        return Robolectric.buildActivity(MainActivity.class, intent).setup().get();
    }

    @Test
    public void tabsStartOnWorkAndShowTheirPages() throws Exception {
        MainActivity activity = startMain(new Intent(app, MainActivity.class));
        // Idling runs the posted work that attaches the pager's pages and sets up the tabs.
        shadowOf(Looper.getMainLooper()).idle();
        ViewPager2 pager = activity.findViewById(R.id.viewPager);
        // The tabs come in view order: contacts, work and mine, and the work tab is the one
        // checked at start.
        List<TabNormal> tabs = views(activity.getWindow().getDecorView(), TabNormal.class);
        assertEquals(3, tabs.size());
        assertEquals("通讯录", title(tabs.get(0)).getText().toString());
        assertEquals("工作台", title(tabs.get(1)).getText().toString());
        assertEquals("我的", title(tabs.get(2)).getText().toString());
        // The checked and default colour resources are compared with each title's current text
        // colour to tell which tab is selected.
        int checked = activity.getResources().getColor(R.color.bottom_tab_bar_text_check);
        int normal = activity.getResources().getColor(R.color.bottom_tab_bar_text_default);
        assertEquals(checked, title(tabs.get(1)).getCurrentTextColor());
        assertEquals(normal, title(tabs.get(0)).getCurrentTextColor());
        // Swiping is off, so only a tab tap changes the page.
        assertFalse(pager.isUserInputEnabled());
        assertTrue(page(activity, pager) instanceof WorkFragment);

        // Every tap is followed by an idle so the pager has switched before the page is checked.
        tabs.get(0).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(page(activity, pager) instanceof ContactsFragment);
        assertEquals(checked, title(tabs.get(0)).getCurrentTextColor());
        tabs.get(2).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(page(activity, pager) instanceof MineFragment);
        tabs.get(1).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(page(activity, pager) instanceof WorkFragment);
    }

    @Test
    public void workPageShowsGreetingCatalogsRemindersBadgesAndPullToRefreshReloads() throws Exception {
        MainActivity activity = startMain(new Intent(app, MainActivity.class));
        View root = activity.getWindow().getDecorView();
        // The greeting, the welcome text, a catalog service and a reminder all arrive from the
        // server, so the test waits until each of them is on screen.
        await(() -> findAny(root, "Hi 张三") != null && findAny(root, "欢迎使用掌上办公，祝您工作顺利！") != null
                && findAny(root, "请假") != null && findAny(root, "审批提醒") != null);
        // The page shows today's date in the MM月dd日 format of the China locale.
        assertNotNull(findAny(root, new SimpleDateFormat("MM月dd日", Locale.CHINA).format(new Date())));
        // catalogs with their enabled services only
        assertNotNull(findAny(root, "日常办公"));
        assertNotNull(findAny(root, "人事服务"));
        assertNotNull(findAny(root, "公文"));
        assertNotNull(findAny(root, "会议"));
        // Disabled services do not appear under their catalogs.
        assertEquals(null, findAny(root, "用车"));
        assertEquals(null, findAny(root, "工资条"));
        // badge services show the unread count of their app; reminders the count of their category
        await(() -> badge(findAny(root, "公文")) != null && badge(findAny(root, "请假")) != null
                && badge(findAny(root, "待办事项")) != null);
        assertEquals("3", badge(findAny(root, "公文")));
        assertEquals("2", badge(findAny(root, "请假")));
        assertEquals("2", badge(findAny(root, "待办事项")));
        assertEquals("1", badge(findAny(root, "审批提醒")));
        // A service with no count shows no badge, so badge returns null.
        assertEquals(null, badge(findAny(root, "会议")));

        // pull to refresh shows what the server holds now, and the header closes again
        ModifyWorkRequest follow = new ModifyWorkRequest();
        // Enabling s103 on the server through the repository, blocking until it answers, changes
        // only what the server holds, so "用车" can appear only after a refresh fetches the catalogs
        // again.
        follow.serviceId = "s103";
        follow.enabled = 1;
        RetrofitClient.getRepository().modifyWork(follow).blockingFirst();
        View page = findAny(root, "Hi 张三");
        // The test climbs from the greeting text to the SmartRefreshLayout that wraps the work
        // page.
        while (!(page instanceof SmartRefreshLayout)) {
            page = (View) page.getParent();
        }
        SmartRefreshLayout refresh = (SmartRefreshLayout) page;
        assertTrue(refresh.autoRefresh());
        idleUntil(() -> findAny(root, "用车") != null && refresh.getState() == RefreshState.None);

        // Launches queued by earlier steps are discarded, so the next getNextStartedActivity
        // returns the one started by this click.
        drain();
        clickable(findAny(root, "会议")).performClick();
        Intent h5 = shadowOf(app).getNextStartedActivity();
        assertEquals(EnterH5Activity.class.getName(), h5.getComponent().getClassName());
        assertEquals("oa", h5.getStringExtra("appId"));
        // The tile passes its app id and its full H5 address to EnterH5Activity.
        assertEquals("https://h5.app.example:443/oa/meeting", h5.getStringExtra("appUrl"));

        // The reminder row opens ApproveActivity with a Serializable model extra.
        clickable(findAny(root, "审批提醒")).performClick();
        Intent approve = shadowOf(app).getNextStartedActivity();
        assertEquals(ApproveActivity.class.getName(), approve.getComponent().getClassName());
        assertNotNull(approve.getSerializableExtra("model"));
    }

    @Test
    public void newerVersionShowsTheUpdatePopupAndEqualSaysUpToDate() throws Exception {
        // installed 1, server 2
        startMain(new Intent(app, MainActivity.class));
        // The update popup comes from the version check that runs when MainActivity starts.
        await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        View popup = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        List<AppUpdaterPopup> found = views(popup, AppUpdaterPopup.class);
        assertEquals(1, found.size());
        assertNotNull(findAny(popup, "1. 优化登录体验\n2. 修复已知问题"));
        // The cancel row is visible because this update is not forced.
        assertEquals(View.VISIBLE, popup.findViewById(R.id.app_update_popup_cancel_layout).getVisibility());

        // installed 2, server 2: Settings' check says so
        shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName()).versionCode = 2;
        Activity settings = Robolectric.buildActivity(SettingActivity.class).setup().get();
        View root = settings.getWindow().getDecorView();
        clickable(findAny(root, "检查更新")).performClick();
        await(() -> ShadowToast.showedToast("当前已经是最新版本"));
    }

    @Test
    public void aForcedUpdateHidesCancel() throws Exception {
        // restartWith edits the server's JSON data, here setting forceUpdate on the version entry,
        // before the activity asks for it.
        rule.restartWith(data -> data.getAsJsonObject("version").addProperty("forceUpdate", true));
        startMain(new Intent(app, MainActivity.class));
        await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        View popup = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        assertEquals(View.GONE, popup.findViewById(R.id.app_update_popup_cancel_layout).getVisibility());
    }

    @Test
    public void updateDownloadsTheServersPackageShowingThePercent() throws Exception {
        // Robolectric does not start services for bindService by itself. Registering the created
        // service's binder for DownloadService lets the updater bind to it and download inside the
        // test.
        DownloadService service = Robolectric.buildService(DownloadService.class).create().get();
        shadowOf(app).setComponentNameAndServiceForBindService(
                new ComponentName(app, DownloadService.class), service.onBind(new Intent()));
        startMain(new Intent(app, MainActivity.class));
        await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        View popup = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        TextView percent = popup.findViewById(R.id.app_update_popup_progress_text);
        // Tapping the update row starts the download, and the progress TextView then counts up
        // while it runs.
        popup.findViewById(R.id.app_update_popup_update_layout).performClick();
        await(() -> ShadowToast.showedToast("文件下载完成！"));
        // By the time the done toast shows, the progress text has reached 100.
        assertEquals("100", percent.getText().toString());
    }

    @Test
    public void aPushOfTypeUrlOpensItsAppAndIsMarkedRead() throws Exception {
        rule.login("13800000001");
        // The unread total for s101 is checked before the push so the drop to 2 can be seen
        // afterwards.
        assertEquals(3, undoNum("s101"));
        UMPushCustomModel push = new Gson().fromJson(
                "{\"type\":\"url\",\"value\":\"https://h5.app.example:443/oa/notice/3\",\"appId\":\"oa\",\"messageId\":\"m003\"}",
                UMPushCustomModel.class);
        // The push arrives as a Serializable extra on the launching intent, just as a tapped
        // notification would deliver it.
        startMain(new Intent(app, MainActivity.class).putExtra("pushModel", push));
        Intent h5 = started(EnterH5Activity.class);
        assertNotNull(h5);
        assertEquals("oa", h5.getStringExtra("appId"));
        assertEquals("https://h5.app.example:443/oa/notice/3", h5.getStringExtra("appUrl"));
        // Opening message m003 marks it read on the server, so s101's unread total falls from 3 to
        // 2.
        await(() -> undoNum("s101") == 2);
    }

    @Test
    public void shortcutKeysOpenWhatTheyName() throws Exception {
        // HashMap order is unspecified, but each iteration builds and checks its own activity.
        Map<String, Class<?>> keys = new HashMap<>();
        keys.put("notice", NoticeClassifyActivity.class);
        keys.put("organiza", OrganizaActivity.class);
        keys.put("feedback", FeedbackActivity.class);
        for (Map.Entry<String, Class<?>> key : keys.entrySet()) {
            // Old launches are cleared so that one key's check cannot be satisfied by what an
            // earlier key started.
            drain();
            startMain(new Intent(app, MainActivity.class).putExtra("shortCuts", key.getKey()));
            assertNotNull(key.getKey(), started(key.getValue()));
        }
    }

    @Test
    public void backTwiceWithinTwoSecondsExits() throws Exception {
        MainActivity activity = startMain(new Intent(app, MainActivity.class));
        // The same down event is sent for every press.
        KeyEvent back = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK);
        // Toasts are counted from this baseline so that toasts from startup do not change the
        // arithmetic below.
        int toasts = ShadowToast.shownToastCount();
        assertTrue(activity.onKeyDown(KeyEvent.KEYCODE_BACK, back));
        assertEquals("再按一次退出程序", ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());
        // a second press after 2 s only warns again
        Thread.sleep(2100);
        activity.onKeyDown(KeyEvent.KEYCODE_BACK, back);
        // Two more toasts means each press only warned, and none of them exited.
        assertEquals(toasts + 2, ShadowToast.shownToastCount());
        assertEquals("再按一次退出程序", ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());
        // This third press comes 1 s after the second, inside the window, so the activity
        // finishes.
        Thread.sleep(1000);
        activity.onKeyDown(KeyEvent.KEYCODE_BACK, back);
        assertTrue(activity.isFinishing());
    }

    // ---- helpers ----

    private int undoNum(String serviceId) {
        // Reads the unread total of one service straight from the server through the repository,
        // blocking until the first response arrives.
        Map<String, Object> params = new HashMap<>();
        params.put("serviceId", serviceId);
        return RetrofitClient.getRepository().getWorkUndoNum(params).blockingFirst().getData().getTotal();
    }

    private static Fragment page(MainActivity activity, ViewPager2 pager) {
        // FragmentStateAdapter tags each page "f" plus its item id, and with the default ids,
        // which equal positions, this finds the current page.
        return activity.getSupportFragmentManager().findFragmentByTag("f" + pager.getCurrentItem());
    }

    private static TextView title(TabNormal tab) {
        // The title TextView inside a bottom tab.
        return tab.findViewById(R.id.tab_normal_title);
    }

    /** The count shown beside a tile's name (a visible number in the same item), or null. */
    private static String badge(View name) {
        if (name == null) {
            return null;
        }
        // The search covers the whole clickable tile that holds the name and returns the first
        // other visible TextView made only of digits. For example, a "公文" tile with a visible "3"
        // returns "3", and a hidden or non-numeric text is skipped.
        View item = clickable(name);
        List<TextView> texts = views(item, TextView.class);
        for (TextView t : texts) {
            if (t != name && t.getVisibility() == View.VISIBLE && t.getText().toString().matches("\\d+")) {
                return t.getText().toString();
            }
        }
        return null;
    }

    private static View clickable(View view) {
        // Walks up from the view, which may itself be returned, to the first ancestor that has a
        // click listener. It returns null when the walk reaches a parent that is not a View.
        View v = view;
        while (v != null && !v.hasOnClickListeners()) {
            v = v.getParent() instanceof View ? (View) v.getParent() : null;
        }
        return v;
    }



    private void drain() {
        // getNextStartedActivity removes the intent it returns, so the empty body is enough to
        // empty the whole queue.
        while (shadowOf(app).getNextStartedActivity() != null) {
        }
    }

}
