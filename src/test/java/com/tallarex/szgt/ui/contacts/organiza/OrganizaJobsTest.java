/*
 * Drives OrganizaActivity against the rule's server. It browses down units and back by key and by
 * breadcrumb, searches users, and pages through search results. Each check looks for visible texts
 * in the window and reads the OrganizaViewModel through the same factory and activity, which
 * yields the screen's own instance. setUp logs in and builds the screen before each test. The
 * paging test restarts the server with 25 colleagues, so it logs in and builds the screen again.
 */
package com.tallarex.szgt.ui.contacts.organiza;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static com.tallarex.szgt.ScreenViews.click;
import static com.tallarex.szgt.ScreenViews.find;
import static com.tallarex.szgt.ScreenViews.idle;
import static com.tallarex.szgt.ScreenViews.idleUntil;
import static com.tallarex.szgt.ScreenViews.views;
import static com.tallarex.szgt.ScreenViews.waitFor;
import static com.tallarex.szgt.ScreenViews.waitForText;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;

import androidx.lifecycle.ViewModelProvider;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;
import com.tallarex.szgt.ServerRule;
import com.tallarex.szgt.model.UserInfoModel;
import com.tallarex.szgt.ui.contacts.userinfo.UserInfoActivity;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import unnamed.AppViewModelFactory;

/**
 * The organisation browser against the server stand-in: levels, breadcrumb, back, search.
 */
@RunWith(RobolectricTestRunner.class)
public class OrganizaJobsTest {
    @Rule
    public ServerRule server = new ServerRule();
    private OrganizaActivity activity;

    @Before
    public void setUp() throws Exception {
        server.login("13800000001");
        activity = Robolectric.buildActivity(OrganizaActivity.class).setup().get();
    }

    @Test
    public void browsesLevelsThroughBreadcrumbAndBack() throws Exception {
        // The root breadcrumb shows a count in parentheses; the same text is clicked later to jump
        // back to the top.
        waitForText(root(), "示例集团(7)");
        waitForText(root(), "信息中心");
        click(waitForText(root(), "东区分公司"));
        waitForText(root(), "业务部");
        click(waitForText(root(), "综合部"));
        // a unit without sub-units lists its users, as user rows
        View user = waitForText(root(), "赵六");
        assertNotNull(find(user.getRootView(), "部长"));
        // Root, branch and department give three entries. Back pops one, leaving two, and clicking
        // the root breadcrumb cuts the stack to one.
        assertEquals(3, viewModel().navigationStack.size());

        activity.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        waitForText(root(), "业务部");
        assertEquals(2, viewModel().navigationStack.size());

        click(waitForText(root(), "示例集团(7)"));
        waitForText(root(), "西区分公司");
        assertEquals(1, viewModel().navigationStack.size());
    }

    @Test
    public void searchesUsersByNameAndOpensTheCard() throws Exception {
        waitForText(root(), "信息中心");
        // The first EditText in the window is the search box.
        EditText search = views(root(), EditText.class).get(0);
        search.setText("王");
        click(find(root(), "搜索"));
        View found = waitForText(root(), "王五");
        click(found);
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(UserInfoActivity.class.getName(), started.getComponent().getClassName());
        // The tapped user travels as the serializable model extra, and the cellphone identifies
        // which user was sent.
        assertEquals("13800000003", ((UserInfoModel) started.getSerializableExtra("model")).getCellphone());

        click(find(root(), "取消"));
        idle();
        // Cancel empties the view model's results, and after idling the row is gone from the
        // window.
        assertEquals(0, viewModel().searchResults.size());
        assertNull(find(root(), "王五"));
    }

    @Test
    public void searchLoadsMoreAndAsksForAFailedPageAgain() throws Throwable {
        // 25 colleagues make a first page of 20 and a second of 5. The restart is followed by a
        // fresh login and a new screen.
        server.restartWithColleagues(25);
        server.login("13800000001");
        activity = Robolectric.buildActivity(OrganizaActivity.class).setup().get();
        waitForText(root(), "信息中心");
        views(root(), EditText.class).get(0).setText("同事");
        click(find(root(), "搜索"));
        waitFor(() -> viewModel().searchResults.size() == 20 ? root() : null);
        SmartRefreshLayout refresh = views(root(), SmartRefreshLayout.class).get(0);
        // the server being down, the load-more fails; the next one asks for the same page
        server.offlineWhile("13800000001", () -> {
            assertTrue(refresh.autoLoadMore());
            // Waits for both the network toast and the layout back in its None state, so the
            // second load-more below starts from an idle layout.
            idleUntil(() -> ShadowToast.showedToast("网络连接失败") && refresh.getState() == RefreshState.None);
        });
        assertTrue(refresh.autoLoadMore());
        // Reaching 25 (20 + 5) shows that the failed page was asked for again rather than skipped.
        waitFor(() -> viewModel().searchResults.size() == 25 ? root() : null);
    }

    private View root() {
        return activity.getWindow().getDecorView();
    }

    private OrganizaViewModel viewModel() {
        // A new provider over the same activity returns the ViewModel the screen already holds, so
        // its state can be read.
        return new ViewModelProvider(activity, AppViewModelFactory.getInstance(activity.getApplication())).get(OrganizaViewModel.class);
    }
}
