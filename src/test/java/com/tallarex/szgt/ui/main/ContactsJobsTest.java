/*
 * Robolectric tests that drive the Contacts tab of MainActivity through its data binding and its
 * two RecyclerViews. setUp seeds the server rule with 25 colleagues and logs in. It then builds
 * MainActivity, waits for the ContactsFragment view to exist, and keeps the binding, the
 * department list and the search list in fields that every test uses. The tests type into the
 * search box, click labelled views and pull the refresh layout. Because loads finish
 * asynchronously, they poll the main looper with idleUntil until the expected row counts, toasts
 * or refresh states appear. The private helpers find the fragment, count adapter items, lay out
 * and fetch rows, read row TextViews and click views by their label.
 */
package com.tallarex.szgt.ui.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static com.tallarex.szgt.ScreenViews.findAny;
import static com.tallarex.szgt.ScreenViews.idleUntil;
import static com.tallarex.szgt.ScreenViews.views;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.constant.RefreshState;
import com.tallarex.szgt.ServerRule;
import com.tallarex.szgt.model.UserInfoModel;
import com.tallarex.szgt.ui.contacts.userinfo.UserInfoActivity;
import com.tallarex.szgt.ui.main.contacts.ContactsFragment;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.List;

import unnamed.FragmentContactsBinding;

/** Jobs of the Contacts tab inside MainActivity, against the stand-in server. */
@RunWith(RobolectricTestRunner.class)
public class ContactsJobsTest {

    /**
     * A new rule instance is made for each test, so the server data and the login in setUp start
     * fresh every time.
     */
    @Rule
    public ServerRule rule = new ServerRule();

    private FragmentContactsBinding binding;
    private RecyclerView deptList;
    private RecyclerView searchList;

    @Before
    public void setUp() throws Exception {
        // With 25 colleagues, a search spans a full first page of 20 and a short second page of 5,
        // and the paging asserts below depend on this.
        rule.restartWithColleagues(25);
        rule.login("13800000001");

        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The pager attaches the fragment asynchronously and getView stays null until its view is
        // created, so both conditions are polled before the root is read.
        idleUntil(() -> contactsFragment(activity) != null && contactsFragment(activity).getView() != null);
        View root = contactsFragment(activity).getView();
        binding = DataBindingUtil.getBinding(root);
        // The department list is taken as the first RecyclerView and the search list as the
        // second, in the order views returns them.
        List<RecyclerView> lists = views(root, RecyclerView.class);
        deptList = lists.get(0);
        searchList = lists.get(1);
    }

    @Test
    public void departmentContactsShowAndRefresh() {
        // The department list holds three contacts, and the first one has no avatar.
        idleUntil(() -> count(deptList) == 3);
        View row = row(deptList, 0);
        // No avatar: the two-character chip shows.
        assertEquals(View.VISIBLE, ((View) textView(row, 0).getParent()).getVisibility());
        // Index 0 is the chip's text and index 1 the name, so the same two characters appear
        // twice.
        assertEquals("张三", text(row, 0));
        assertEquals("张三", text(row, 1));
        assertEquals("示例集团-主任", text(row, 2));

        // The items are emptied first so that getting back to three rows proves the refresh
        // reloaded them, rather than the old rows staying.
        binding.getViewModel().deptItems.clear();
        binding.refreshLayout.autoRefresh();
        idleUntil(() -> count(deptList) == 3);
    }

    @Test
    public void searchPagesRefreshesFromPageOneAndResets() throws Throwable {
        binding.searchInput.setText("同事");
        click(binding.getRoot(), "搜索");
        // A count of 20 is one full first page of the 25 matches.
        idleUntil(() -> count(searchList) == 20);
        assertEquals(View.GONE, deptList.getVisibility());
        CharSequence name = textView(row(searchList, 0), 1).getText();
        assertEquals("同事01", name.toString());
        // Exactly one ForegroundColorSpan covers characters 0 to 2, which is the matched keyword
        // inside the name.
        assertEquals(1, ((Spanned) name).getSpans(0, 2, ForegroundColorSpan.class).length);

        // With the name cleared, a refresh or a load-more asks for a name, its indicator stops and
        // the page stays.
        binding.searchInput.setText("");
        // autoRefresh returns true only when the layout accepts the request, and the wait then
        // needs both the prompt toast and the header back at None.
        assertTrue(binding.refreshLayout.autoRefresh());
        idleUntil(() -> ShadowToast.showedToast("请输入姓名进行搜索") && binding.refreshLayout.getState() == RefreshState.None);
        // A load-more with an empty name likewise ends at None and leaves the list as it was.
        assertTrue(binding.refreshLayout.autoLoadMore());
        idleUntil(() -> binding.refreshLayout.getState() == RefreshState.None);
        assertEquals(RefreshState.None, binding.refreshLayout.getState());
        // The toasts are cleared so that later showedToast checks cannot match the prompts shown
        // above.
        ShadowToast.reset();
        binding.searchInput.setText("同事");
        // The keyboard's Done is not a search.
        binding.searchInput.onEditorAction(EditorInfo.IME_ACTION_DONE);

        // A load-more that fails, the server being down, asks for the same page the next time.
        rule.offlineWhile("13800000001", () -> {
            // While the rule keeps this phone number offline, the load-more fails with the network
            // toast instead of returning page 2.
            assertTrue(binding.refreshLayout.autoLoadMore());
            idleUntil(() -> ShadowToast.showedToast("网络连接失败") && binding.refreshLayout.getState() == RefreshState.None);
        });
        // A full page turns load-more on; the short last page turns it off.
        assertTrue(binding.refreshLayout.autoLoadMore());
        // 25 is 20 plus the 5 on page 2, so the failed attempt did not move the page counter
        // forward.
        idleUntil(() -> count(searchList) == 25 && binding.refreshLayout.getState() == RefreshState.None);
        // After the short last page, load-more is off, and autoLoadMore returns false.
        assertFalse(binding.refreshLayout.autoLoadMore());

        // Refresh in search mode reloads page 1 instead of appending the current page again.
        assertTrue(binding.refreshLayout.autoRefresh());
        // The wait needs page 1 and 20 rows, not 25 or 30, so the refresh must replace the list
        // rather than append to it.
        idleUntil(() -> binding.getViewModel().page == 1 && count(searchList) == 20);

        // Reset empties the search list, shows the department list again and clears the input, as
        // the asserts below check.
        click(binding.getRoot(), "重置");
        idle();
        assertEquals(0, count(searchList));
        assertEquals(View.VISIBLE, deptList.getVisibility());
        assertEquals("", binding.searchInput.getText().toString());

        // With the input now empty, tapping search only shows the prompt toast and stays on the
        // department list.
        click(binding.getRoot(), "搜索");
        idle();
        assertTrue(ShadowToast.showedToast("请输入姓名进行搜索"));
        assertEquals(View.VISIBLE, deptList.getVisibility());
    }

    @Test
    public void aRowOpensTheContactCard() {
        idleUntil(() -> count(deptList) == 3);
        // Row 1 is the second department contact, so the card opened for it must carry that
        // contact's name.
        row(deptList, 1).performClick();
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(UserInfoActivity.class.getName(), intent.getComponent().getClassName());
        // The contact is passed as a Serializable UserInfoModel under the "model" extra.
        assertEquals("李四", ((UserInfoModel) intent.getSerializableExtra("model")).getUsername());
    }

    /**
     * Returns the first attached ContactsFragment, or null before the pager has added it, which
     * lets the setUp predicate poll safely.
     */
    private static ContactsFragment contactsFragment(MainActivity activity) {
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (f instanceof ContactsFragment) {
                return (ContactsFragment) f;
            }
        }
        return null;
    }

    private static int count(RecyclerView list) {
        // Returns 0 while no adapter is set, so idleUntil predicates can run before the first
        // load.
        return list.getAdapter() == null ? 0 : list.getAdapter().getItemCount();
    }

    private static View row(RecyclerView list, int position) {
        // A RecyclerView creates view holders only after measure and layout, so without this step
        // findViewHolderForAdapterPosition returns null. The tall 5000-pixel viewport lets
        // positions further down the list bind as well.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(5000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 5000);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private static TextView textView(View row, int index) {
        // The index counts TextViews in the order views walks the row.
        return views(row, TextView.class).get(index);
    }

    private static String text(View row, int index) {
        return textView(row, index).getText().toString();
    }

    private static void click(View root, String label) {
        // findAny locates a view by its text, and the assert message names the missing label.
        TextView t = findAny(root, label);
        assertNotNull("no " + label, t);
        t.performClick();
    }

    private static void idle() {
        // Advances the paused main looper by 500 ms, running the tasks that fall due in that time.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
    }

}
