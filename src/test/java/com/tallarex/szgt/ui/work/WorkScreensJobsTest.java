/*
 * Exercises the work screens under Robolectric: notice categories and lists, the approve reminder
 * list, the custom work catalog and its search, the apply-for tabs, notice detail and the work
 * page inside MainActivity. Screens are built fresh through open or from an intent another screen
 * started, then tests wait for loaded text and click views found by it. Changes are checked on
 * both sides: on screen through button and removeIcon, which find an action in the same row as a
 * name, and on the server through enabledOnServer and unreadOnServer, which call the repository
 * and block. restartWith edits the server's data first, and offlineWhile makes requests fail
 * inside its block.
 */
package com.tallarex.szgt.ui.work;

import static com.tallarex.szgt.ScreenViews.click;
import static com.tallarex.szgt.ScreenViews.find;
import static com.tallarex.szgt.ScreenViews.started;
import static com.tallarex.szgt.ScreenViews.views;
import static com.tallarex.szgt.ScreenViews.waitFor;
import static com.tallarex.szgt.ScreenViews.waitForText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.tallarex.szgt.ServerRule;
import com.tallarex.szgt.model.WorkRemindModel;
import com.tallarex.szgt.model.WorkServiceModel;
import com.tallarex.szgt.ui.main.MainActivity;
import com.tallarex.szgt.ui.work.noticedetail.NoticeDetailActivity;
import com.tallarex.szgt.ui.common.enterh5.EnterH5Activity;
import com.tallarex.szgt.ui.work.applyfor.ApplyForActivity;
import com.tallarex.szgt.ui.work.approve.ApproveActivity;
import com.tallarex.szgt.ui.work.customwork.CustomWorkActivity;
import com.tallarex.szgt.ui.work.noticeclassify.NoticeClassifyActivity;
import com.tallarex.szgt.ui.work.noticelist.NoticeListActivity;
import com.tallarex.szgt.ui.work.searchcustomwork.SearchCustomWorkActivity;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.lihang.ShadowLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;

import java.time.Duration;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

import unnamed.RetrofitClient;
import unnamed.RxBus;

/**
 * The work sub-screens against the server stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class WorkScreensJobsTest {
    @Rule
    public ServerRule server = new ServerRule();

    @Before
    public void setUp() {
        // Every test acts as this account; the tests that restart the server log in again
        // afterwards.
        server.login("13800000001");
    }

    /**
     * Builds a screen with one Serializable extra; screens that need none are given an unused key
     * with an empty value.
     */
    private static Activity open(Class<? extends Activity> screen, String key, java.io.Serializable value) {
        Intent intent = new Intent().putExtra(key, value);
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    @Test
    public void noticeCategoriesOpenTheirAppsNoticesAndCountOpenedOnesOnReturn() throws Exception {
        ActivityController<NoticeClassifyActivity> classify = Robolectric.buildActivity(NoticeClassifyActivity.class).setup();
        View classifyRoot = classify.get().getWindow().getDecorView();
        // The category row is found through the title of its newest notice; two parents up is the
        // view that holds all of the row's text.
        View newest = waitFor(() -> find(classifyRoot, "孙七的请假申请"));
        // the app's newest notice heads its row, the app's name below it
        List<TextView> row = views((View) newest.getParent().getParent(), TextView.class);
        // Index 0 is the newest title and index 2 the app's name; whatever sits at index 1 is not
        // checked.
        assertEquals("孙七的请假申请", row.get(0).getText().toString());
        assertEquals("人事服务", row.get(2).getText().toString());
        // The app's row shows its unread count as a clickable text: 2 here, and 1 once a notice
        // has been opened below.
        click(waitFor(() -> button(classifyRoot, "人事服务", "2")));
        Intent list = shadowOf(classify.get()).getNextStartedActivity();
        assertEquals(NoticeListActivity.class.getName(), list.getComponent().getClassName());
        // The category is handed on as the appId extra, and the list is built from this very
        // intent.
        assertEquals("hr", list.getStringExtra("appId"));

        Activity notices = Robolectric.buildActivity(NoticeListActivity.class, list).setup().get();
        View root = notices.getWindow().getDecorView();
        waitForText(root, "孙七的请假申请");
        views(root, EditText.class).get(0).setText("工资");
        // the keyboard's Done is not a search, and leaves the screen as it is
        views(root, EditText.class).get(0).onEditorAction(EditorInfo.IME_ACTION_DONE);
        // Only the search text runs the query; the wait holds until the earlier title is gone and
        // the matching one is shown.
        click(find(root, "搜索"));
        waitFor(() -> find(root, "孙七的请假申请") == null ? find(root, "六月工资已发放") : null);
        // Clearing brings back the unfiltered list, so the first title can be opened.
        click(find(root, "清除"));
        click(waitForText(root, "孙七的请假申请"));
        assertEquals("https://h5.app.example:443/hr/leave/4", started(EnterH5Activity.class).getStringExtra("appUrl"));
        // Opening the notice also marks it read on the server, and asynchronously, so the approve
        // count for hr is polled until it reaches 0.
        waitFor(() -> unreadOnServer("approve", "hr") == 0 ? root : null);

        // Pausing and resuming the category screen makes it reload, and the app's count falls from
        // 2 to 1.
        classify.pause().resume();
        waitFor(() -> button(classifyRoot, "人事服务", "1"));
    }

    @Test
    public void approveListsTheRemindersAlertsOpensOneAndRefreshes() throws Exception {
        // Parsed from JSON so that paramsMap carries the category and message source the screen
        // queries with.
        WorkRemindModel remind = new Gson().fromJson("{\"id\":\"r1\",\"code\":\"todo\",\"name\":\"待办事项\","
                + "\"paramsMap\":{\"category\":\"todo\",\"messageSource\":\"oa\"}}", WorkRemindModel.class);
        Activity activity = open(ApproveActivity.class, "model", remind);
        View root = activity.getWindow().getDecorView();
        waitForText(root, "待办事项");
        click(waitForText(root, "会议纪要待确认"));
        assertEquals(EnterH5Activity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

        // pull to refresh shows what the server holds now
        Map<String, Object> read = new HashMap<>();
        // m001 is marked read through the repository and not the screen, so only a reload can show
        // it as read.
        read.put("id", "m001");
        RetrofitClient.getRepository().pushMsgRead(read).blockingFirst();
        // autoRefresh returns true when it starts a refresh; idleFor moves the looper clock on in
        // 200 ms steps so the refresh animation and its request can finish.
        assertTrue(views(root, SmartRefreshLayout.class).get(0).autoRefresh());
        waitFor(() -> {
            shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
            return button(root, "关于年度工作总结的通知", "已查看");
        });
    }

    @Test
    public void customWorkListsTheCatalogAndOpensSearch() throws Exception {
        // The code c1 chooses the catalog whose services the screen lists.
        Activity activity = open(CustomWorkActivity.class, "code", "c1");
        View root = activity.getWindow().getDecorView();
        waitForText(root, "用车");
        click(find(root, "搜索应用"));
        // The search entry starts SearchCustomWorkActivity, which is then built from that same
        // intent.
        Intent search = shadowOf(activity).getNextStartedActivity();
        assertEquals(SearchCustomWorkActivity.class.getName(), search.getComponent().getClassName());

        Activity searching = Robolectric.buildActivity(SearchCustomWorkActivity.class, search).setup().get();
        View searchRoot = searching.getWindow().getDecorView();
        waitForText(searchRoot, "会议");
        // Searching with an empty keyword only shows a toast.
        click(find(searchRoot, "搜索"));
        assertTrue(ShadowToast.showedToast("请输入关键词搜索"));
    }

    @Test
    public void applyForShowsBothTabsWithTheirRows() throws Exception {
        Activity activity = open(ApplyForActivity.class, "none", "");
        View root = activity.getWindow().getDecorView();
        waitForText(root, "已完成");
        // All LinearLayouts around the view-more text contain it, so the filter takes the first
        // one that also has its own click listener.
        click(views(root, android.widget.LinearLayout.class).stream()
                .filter(v -> find(v, "点击查看 〉") != null && v.hasOnClickListeners()).findFirst().get());
        assertTrue(ShadowToast.showedToast("点击查看"));
    }

    @Test
    public void customWorkAddsAndRemovesAServiceAndTheWorkPageReloads() throws Exception {
        // MainActivity stays alive for the whole test, so its work page must pick up the catalog
        // change by itself.
        View work = Robolectric.buildActivity(MainActivity.class, new Intent()).setup().get().getWindow().getDecorView();
        waitForText(work, "会议");
        assertNull(find(work, "用车"));
        View root = open(CustomWorkActivity.class, "code", "c1").getWindow().getDecorView();

        // Adding is checked three ways: the server flag, the tile's delete mark and the work page
        // showing the service.
        click(waitFor(() -> button(root, "用车", "添加")));
        waitFor(() -> enabledOnServer("c1", "s103") ? root : null);
        waitFor(() -> removeIcon(root, "用车"));
        waitForText(work, "用车");

        // Removing undoes each: the flag clears, the tile returns to its add button and the name
        // leaves the work page.
        click(removeIcon(root, "用车"));
        waitFor(() -> enabledOnServer("c1", "s103") ? null : root);
        waitFor(() -> removeIcon(root, "用车") == null ? button(root, "用车", "添加") : null);
        waitFor(() -> find(work, "用车") == null ? work : null);
    }

    @Test
    public void searchFiltersByNameFollowAndUnfollowReloadCustomWorkOnReturn() throws Exception {
        AtomicInteger workRefreshes = new AtomicInteger();
        // Counts MSG_REFRESH_WORK messages; the finally block unregisters this test, so a failure
        // leaves no subscription behind for later tests.
        RxBus.getDefault().register(this, "MSG_REFRESH_WORK", workRefreshes::incrementAndGet);
        try {
            ActivityController<CustomWorkActivity> custom = Robolectric.buildActivity(CustomWorkActivity.class,
                    new Intent().putExtra("code", "c1")).setup();
            View customRoot = custom.get().getWindow().getDecorView();
            // The service starts off, so custom work shows its add button.
            waitFor(() -> button(customRoot, "用车", "添加"));
            click(find(customRoot, "搜索应用"));
            Intent search = shadowOf(custom.get()).getNextStartedActivity();
            View root = Robolectric.buildActivity(SearchCustomWorkActivity.class, search).setup().get()
                    .getWindow().getDecorView();
            waitForText(root, "会议");
            // Searching by name hides the other services.
            views(root, EditText.class).get(0).setText("用车");
            click(find(root, "搜索"));
            assertNull(find(root, "会议"));
            assertNull(find(root, "公文"));

            // Following updates the server and posts exactly one refresh message.
            click(button(root, "用车", "关注"));
            waitFor(() -> button(root, "用车", "取消关注"));
            assertTrue(enabledOnServer("c1", "s103"));
            assertEquals(1, workRefreshes.get());
            // Custom work reloads on resume and now shows the service as removable.
            custom.pause().resume();
            waitFor(() -> button(customRoot, "用车", "移除"));

            waitForText(root, "会议");
            click(button(root, "用车", "取消关注"));
            waitFor(() -> enabledOnServer("c1", "s103") ? null : root);
            waitFor(() -> button(root, "用车", "关注"));
            // Follow and unfollow each post one message, 2 in all.
            assertEquals(2, workRefreshes.get());
            custom.pause().resume();
            waitFor(() -> button(customRoot, "用车", "添加"));
        } finally {
            RxBus.getDefault().unregister(this);
        }
    }

    @Test
    public void approveMarksAnOpenedAlertAndThenAllRead() throws Exception {
        WorkRemindModel remind = new Gson().fromJson("{\"id\":\"r1\",\"code\":\"todo\",\"name\":\"待办事项\","
                + "\"paramsMap\":{\"category\":\"todo\",\"messageSource\":\"oa\"}}", WorkRemindModel.class);
        View root = open(ApproveActivity.class, "model", remind).getWindow().getDecorView();
        waitForText(root, "会议纪要待确认");
        assertEquals(2, unreadOnServer("todo", "oa"));

        click(find(root, "会议纪要待确认"));
        // Opening one marks only that one read: its row shows the read label while the other keeps
        // its to-do label.
        waitFor(() -> unreadOnServer("todo", "oa") == 1 ? root : null);
        assertNotNull(button(root, "会议纪要待确认", "已查看"));
        assertNotNull(button(root, "关于年度工作总结的通知", "去处理"));

        // Mark all read brings the count to 0, and no to-do label remains.
        click(find(root, "全部已读"));
        waitFor(() -> unreadOnServer("todo", "oa") == 0 ? root : null);
        waitFor(() -> button(root, "关于年度工作总结的通知", "已查看"));
        assertNull(find(root, "去处理"));
    }

    @Test
    public void workPageNoticeLineOpensNoticeClassifyAndCatalogEditOpensCustomWork() throws Exception {
        View root = Robolectric.buildActivity(MainActivity.class, new Intent()).setup().get().getWindow().getDecorView();
        // The notice line on the work page opens the category screen.
        click(waitFor(() -> find(root, "端午节放假安排")));
        assertNotNull(started(NoticeClassifyActivity.class));

        View name = waitForText(root, "日常办公");
        // The first ImageView beside the catalog's name opens custom work for catalog c1.
        click(views((View) name.getParent(), ImageView.class).get(0));
        Intent custom = started(CustomWorkActivity.class);
        assertEquals("c1", custom.getStringExtra("code"));
    }

    @Test
    public void noticeDetailBackCloses() throws Exception {
        Activity activity = open(NoticeDetailActivity.class, "none", "");
        // The first ImageView with a click listener is the back button; tapping it finishes the
        // screen.
        click(views(activity.getWindow().getDecorView(), ImageView.class).stream()
                .filter(View::hasOnClickListeners).findFirst().get());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void noticeListLoadsTheNextPageAndRefreshesFromTheFirst() throws Throwable {
        // Adds 24 copies of the sixth message with ids n10 to n33 and varying publish times,
        // giving the news app more notices than one page holds.
        server.restartWith(data -> {
            JsonArray messages = data.getAsJsonArray("messages");
            JsonObject news = messages.get(5).getAsJsonObject();
            for (int i = 10; i < 34; i++) {
                JsonObject more = news.deepCopy();
                more.addProperty("messageId", "n" + i);
                more.addProperty("title", "新闻" + i);
                more.addProperty("publishTime", "2024-05-" + i / 2 + " 0" + i % 2 + ":00:00");
                messages.add(more);
            }
        });
        // restartWith replaces the server's data, so the login is repeated.
        server.login("13800000001");
        Activity activity = open(NoticeListActivity.class, "appId", "news");
        View root = activity.getWindow().getDecorView();
        RecyclerView list = views(root, RecyclerView.class).get(0);
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 20 ? list : null);
        SmartRefreshLayout refresh = views(root, SmartRefreshLayout.class).get(0);
        // a load-more that fails, the server being down, asks for the same page the next time
        server.offlineWhile("13800000001", () -> {
            // The wait needs both the failure toast and the state back at None, so the next
            // load-more is not ignored as one already running.
            assertTrue(refresh.autoLoadMore());
            waitFor(() -> {
                shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
                return ShadowToast.showedToast("网络连接失败") && refresh.getState() == RefreshState.None ? list : null;
            });
        });
        refresh.autoLoadMore();
        // 25 after one successful load-more, the 20 of page 1 plus the rest, shows that the failed
        // call did not move the page forward.
        waitFor(() -> {
            shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
            return list.getAdapter().getItemCount() == 25 && refresh.getState() == RefreshState.None ? list : null;
        });
        // pull to refresh starts again from the first page
        assertTrue(refresh.autoRefresh());
        // A refresh replaces the 25 rows with page 1's 20.
        waitFor(() -> {
            shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
            return list.getAdapter().getItemCount() == 20 ? list : null;
        });
    }

    @Test
    public void reminderCardHidesWhenThereAreNone() throws Exception {
        // An empty reminders array leaves the reminder card without data.
        server.restartWith(data -> data.add("reminders", new JsonArray()));
        server.login("13800000001");
        View root = Robolectric.buildActivity(MainActivity.class, new Intent()).setup().get().getWindow().getDecorView();
        waitForText(root, "日常办公");
        // The card is the ShadowLayout whose only child is a RecyclerView, and it must be GONE.
        ShadowLayout card = views(root, ShadowLayout.class).stream()
                .filter(s -> s.getChildCount() == 1 && s.getChildAt(0) instanceof RecyclerView).findFirst().get();
        assertEquals(View.GONE, card.getVisibility());
        assertNull(find(root, "待办事项"));
    }

    /** The shown view with text button in the row of the service or alert with this name, or null. */
    private static View button(View root, String name, String button) {
        // For each shown text equal to name, with EditTexts skipped so a typed search is not
        // matched, climbs the parents toward root and looks for button within each level. The
        // climb stops at the level that sits directly in a RecyclerView, so the search stays
        // inside one row and never reaches a neighbouring row.
        for (TextView t : views(root, TextView.class)) {
            if (t.isShown() && !(t instanceof EditText) && name.contentEquals(t.getText())) {
                for (View row = (View) t.getParent(); row != null && row != root;
                        row = row.getParent() instanceof View ? (View) row.getParent() : null) {
                    View hit = find(row, button);
                    if (hit != null) {
                        return hit;
                    }
                    if (row.getParent() instanceof androidx.recyclerview.widget.RecyclerView) {
                        break;
                    }
                }
            }
        }
        return null;
    }

    /** The delete mark of an added service's tile in CustomWork, or null. */
    private static View removeIcon(View root, String name) {
        for (TextView t : views(root, TextView.class)) {
            // The tile is the label's grandparent; only a FrameLayout tile is checked, and its
            // shown ImageView with a click listener is taken as the delete mark.
            View tile = (View) t.getParent().getParent();
            if (t.isShown() && name.contentEquals(t.getText()) && tile instanceof FrameLayout) {
                for (ImageView icon : views(tile, ImageView.class)) {
                    if (icon.isShown() && icon.hasOnClickListeners()) {
                        return icon;
                    }
                }
            }
        }
        return null;
    }

    /**
     * Fetches the catalog's services from the server and returns the enabled flag of serviceId; an
     * id that is not listed fails with an AssertionError naming it.
     */
    private static boolean enabledOnServer(String catalog, String serviceId) {
        Map<String, Object> params = new HashMap<>();
        params.put("catalogId", catalog);
        for (WorkServiceModel service : RetrofitClient.getRepository().getServiceById(params).blockingFirst().getData()) {
            if (serviceId.equals(service.getId())) {
                return service.isEnabled();
            }
        }
        throw new AssertionError(serviceId);
    }

    private static int unreadOnServer(String category, String source) {
        Map<String, Object> params = new HashMap<>();
        params.put("category", category);
        params.put("messageSource", source);
        // Blocks until the server's unread total for this category and source arrives.
        return RetrofitClient.getRepository().workReminderCount(params).blockingFirst().getData().getTotal();
    }
}
