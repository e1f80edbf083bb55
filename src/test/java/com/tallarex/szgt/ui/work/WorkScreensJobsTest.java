package com.tallarex.szgt.ui.work;

import static com.tallarex.szgt.ScreenViews.click;
import static com.tallarex.szgt.ScreenViews.find;
import static com.tallarex.szgt.ScreenViews.views;
import static com.tallarex.szgt.ScreenViews.waitForText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import com.google.gson.Gson;
import com.tallarex.szgt.ServerRule;
import com.tallarex.szgt.model.WorkRemindModel;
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
import org.robolectric.shadows.ShadowToast;

/**
 * The work sub-screens against the server stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class WorkScreensJobsTest {
    @Rule
    public ServerRule server = new ServerRule();

    @Before
    public void setUp() {
        server.login("13800000001");
    }

    private static Activity open(Class<? extends Activity> screen, String key, java.io.Serializable value) {
        Intent intent = new Intent().putExtra(key, value);
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    @Test
    public void noticeCategoriesOpenTheirAppsNotices() throws Exception {
        Activity activity = open(NoticeClassifyActivity.class, "none", "");
        click(waitForText(activity.getWindow().getDecorView(), "人事服务"));
        Intent list = shadowOf(activity).getNextStartedActivity();
        assertEquals(NoticeListActivity.class.getName(), list.getComponent().getClassName());
        assertEquals("hr", list.getStringExtra("appId"));

        Activity notices = Robolectric.buildActivity(NoticeListActivity.class, list).setup().get();
        View root = notices.getWindow().getDecorView();
        waitForText(root, "孙七的请假申请");
        views(root, EditText.class).get(0).setText("工资");
        click(find(root, "搜索"));
        waitForText(root, "六月工资已发放");
        assertNull(find(root, "孙七的请假申请"));
    }

    @Test
    public void approveListsTheRemindersAlertsAndOpensOne() throws Exception {
        WorkRemindModel remind = new Gson().fromJson("{\"id\":\"r1\",\"code\":\"todo\",\"name\":\"待办事项\","
                + "\"paramsMap\":{\"category\":\"todo\",\"messageSource\":\"oa\"}}", WorkRemindModel.class);
        Activity activity = open(ApproveActivity.class, "model", remind);
        View root = activity.getWindow().getDecorView();
        waitForText(root, "待办事项");
        click(waitForText(root, "会议纪要待确认"));
        assertEquals(EnterH5Activity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void customWorkListsTheCatalogAndOpensSearch() throws Exception {
        Activity activity = open(CustomWorkActivity.class, "code", "c1");
        View root = activity.getWindow().getDecorView();
        waitForText(root, "用车");
        click(find(root, "搜索应用"));
        Intent search = shadowOf(activity).getNextStartedActivity();
        assertEquals(SearchCustomWorkActivity.class.getName(), search.getComponent().getClassName());

        Activity searching = Robolectric.buildActivity(SearchCustomWorkActivity.class, search).setup().get();
        View searchRoot = searching.getWindow().getDecorView();
        waitForText(searchRoot, "会议");
        click(find(searchRoot, "搜索"));
        assertEquals("请输入关键词搜索", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void applyForShowsBothTabsWithTheirRows() throws Exception {
        Activity activity = open(ApplyForActivity.class, "none", "");
        View root = activity.getWindow().getDecorView();
        waitForText(root, "已完成");
        click(views(root, android.widget.LinearLayout.class).stream()
                .filter(v -> find(v, "点击查看 〉") != null && v.hasOnClickListeners()).findFirst().get());
        assertEquals("点击查看", ShadowToast.getTextOfLatestToast());
    }
}
