/*
 * Robolectric tests, run in native graphics mode, for the Mine tab and the screens it opens. These
 * are the profile, the menu rows, my info, the avatar pick and upload, settings with cache, update
 * and logout, the privacy menu, system permissions and three static text pages. Each test logs in
 * with the rule when it needs a session, builds the screen and finds views by their visible text.
 * Navigation is checked by tapping the row that holds a label and reading the next started
 * activity. The vm helper returns the same ViewModel instance the screen uses, so a test can empty
 * userInfo and then wait for the screen to load it again. Native graphics lets a real bitmap be
 * encoded as a PNG for the avatar test.
 */
package com.tallarex.szgt.ui.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static com.tallarex.szgt.ScreenViews.findAny;
import static com.tallarex.szgt.ScreenViews.idleUntil;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStoreOwner;

import com.google.gson.JsonParser;
import com.tallarex.szgt.ServerRule;
import com.tallarex.szgt.ui.common.simpleweb.SimpleWebActivity;
import com.tallarex.szgt.ui.login.login.LoginActivity;
import com.tallarex.szgt.ui.main.MainActivity;
import com.tallarex.szgt.ui.main.mine.MineFragment;
import com.tallarex.szgt.ui.main.mine.MineViewModel;
import com.tallarex.szgt.ui.mine.appper.AppPerActivity;
import com.tallarex.szgt.ui.mine.avatar.AvatarActivity;
import com.tallarex.szgt.ui.mine.feedbacklist.FeedbackListActivity;
import com.tallarex.szgt.ui.mine.infoshare.InfoShareActivity;
import com.tallarex.szgt.ui.mine.myinfo.MyInfoActivity;
import com.tallarex.szgt.ui.mine.myinfo.MyInfoViewModel;
import com.tallarex.szgt.ui.mine.personinfo.PersonInfoActivity;
import com.tallarex.szgt.ui.mine.pivacy.PrivacyActivity;
import com.tallarex.szgt.ui.mine.setting.SettingActivity;
import com.tallarex.szgt.ui.mine.systemper.SystemPerActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import unnamed.AppViewModelFactory;
import unnamed.RxBus;
import unnamed.UserSession;

/** Jobs of the Mine tab and its screens, against the stand-in server. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MineJobsTest {

    /**
     * The account every test logs in with, and whose stored user JSON the avatar test reads back.
     */
    private static final String PHONE = "13800000001";

    @Rule
    public ServerRule rule = new ServerRule();

    @Test
    public void ownProfileLoadsRefreshesAndReloadsWithoutSpoilingTheToken() {
        // login returns the session token, which is kept so it can be compared after repeated
        // refreshes.
        String token = rule.login(PHONE);
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        idleUntil(() -> mine(activity) != null && mine(activity).getView() != null);
        View root = mine(activity).getView();
        // This fetches the same view model the fragment holds, not a new one.
        MineViewModel vm = vm(mine(activity), MineViewModel.class);
        idleUntil(() -> has(root, "张三"));
        assertTrue(has(root, "示例集团"));
        assertTrue(has(root, "集团办公室-主任"));

        // Pull to refresh, four times over: the 4th call keeps the token as it was.
        SmartRefreshLayout refresh = (SmartRefreshLayout) root;
        for (int i = 0; i < 4; i++) {
            // userInfo is emptied before each pull, so the wait proves that a new load arrived for
            // every one of the four calls.
            vm.userInfo.set(null);
            idle();
            refresh.autoRefresh();
            idleUntil(() -> vm.userInfo.get() != null && has(root, "张三"));
        }
        assertEquals(token, UserSession.getInstance().getToken());

        vm.userInfo.set(null);
        // Posting this RxBus message reloads the profile without any gesture.
        RxBus.getDefault().sendNoMsg("MSG_REFRESH_USERINFO");
        idleUntil(() -> vm.userInfo.get() != null);
    }

    @Test
    public void menuRowsOpenTheirScreens() {
        rule.login(PHONE);
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        idleUntil(() -> mine(activity) != null && mine(activity).getView() != null);
        View root = mine(activity).getView();
        assertEquals(MyInfoActivity.class.getName(), open(root, "我的信息").getComponent().getClassName());
        assertEquals(FeedbackListActivity.class.getName(), open(root, "意见反馈").getComponent().getClassName());
        Intent about = open(root, "关于我们");
        assertEquals(SimpleWebActivity.class.getName(), about.getComponent().getClassName());
        // "关于我们" opens a simple web page, given its title and address as extras.
        assertEquals("关于我们", about.getStringExtra("title"));
        assertEquals("https://h5.example:443/setting/aboutUs", about.getStringExtra("url"));
        assertEquals(SettingActivity.class.getName(), open(root, "设置").getComponent().getClassName());
    }

    @Test
    public void myInfoShowsMaskedPhoneReloadsOpensAvatarAndCloses() {
        rule.login(PHONE);
        MyInfoActivity activity = Robolectric.buildActivity(MyInfoActivity.class).setup().get();
        View root = activity.getWindow().getDecorView();
        // The phone shows with its first 3 and last 4 digits kept, so 13800000001 becomes
        // 138****0001.
        idleUntil(() -> has(root, "138****0001"));
        assertTrue(has(root, "张三") && has(root, "主任") && has(root, "示例集团") && has(root, "集团办公室"));

        MyInfoViewModel vm = vm(activity, MyInfoViewModel.class);
        vm.userInfo.set(null);
        // My info reloads on the same RxBus message as the Mine tab does.
        RxBus.getDefault().sendNoMsg("MSG_REFRESH_USERINFO");
        idleUntil(() -> vm.userInfo.get() != null);

        assertEquals(AvatarActivity.class.getName(), open(root, "头像").getComponent().getClassName());
        ((ViewGroup) find(root, "个人信息").getParent()).getChildAt(0).performClick();
        idle();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void avatarPicksAPhotoAndUploadsIt() throws Exception {
        rule.login(PHONE);
        ActivityController<AvatarActivity> controller = Robolectric.buildActivity(AvatarActivity.class).setup();
        AvatarActivity activity = controller.get();
        View root = activity.getWindow().getDecorView();

        // Camera and storage not granted: the notice first, then the album.
        row(root, "选择照片").performClick();
        idle();
        Dialog notice = ShadowDialog.getLatestDialog();
        View popup = notice.getWindow().getDecorView();
        assertTrue(has(popup, "更改头像需要使用相机和存储功能进行拍摄或相册选择"));
        row(popup, "我知道了").performClick();
        idle();
        // The album is started for a result, and its intent is needed to send the result back.
        Intent album = shadowOf(activity).getNextStartedActivityForResult().intent;

        File png = new File(activity.getCacheDir(), "pick.png");
        // A 300 by 300 blue bitmap is written to the cache as a PNG and stands in as the picked
        // photo.
        Bitmap bitmap = Bitmap.createBitmap(300, 300, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.BLUE);
        try (FileOutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // The pick returns RESULT_OK with a file Uri, as an album would.
        shadowOf(activity).receiveResult(album, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(png)));
        idle();
        View upload = row(root, "上传头像");
        // The upload row is visible once a photo has been picked.
        assertEquals(View.VISIBLE, upload.getVisibility());

        // Mine listens for the refresh the upload posts.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        idleUntil(() -> mine(main) != null && vm(mine(main), MineViewModel.class).userInfo.get() != null);
        // The user starts with no avatar, so a later value must come from the upload.
        assertNull(vm(mine(main), MineViewModel.class).userInfo.get().getAvatar());

        upload.performClick();
        idleUntil(activity::isFinishing);
        // This reads the avatar that the server stored for the user after the upload.
        String avatar = JsonParser.parseString(rule.server.userJson(PHONE)).getAsJsonObject().get("avatar").getAsString();
        assertNotNull(avatar);
        // Mine picks up the refresh posted by the upload, and its avatar ends up equal to the
        // server's.
        idleUntil(() -> avatar.equals(vm(mine(main), MineViewModel.class).userInfo.get().getAvatar()));
    }

    @Test
    public void settingsShowsVersionClearsCacheChecksUpdatesOpensPrivacyAndLogsOut() throws Exception {
        rule.login(PHONE);
        // 4096 bytes written into the cache make the shown cache size non-zero.
        new FileOutputStream(new File(RuntimeEnvironment.getApplication().getCacheDir(), "junk")).write(new byte[4096]);
        SettingActivity activity = Robolectric.buildActivity(SettingActivity.class).setup().get();
        View root = activity.getWindow().getDecorView();
        String versionName = activity.getPackageManager().getPackageInfo(activity.getPackageName(), 0).versionName;
        assertTrue(has(root, "V" + versionName));
        // The size TextView is the second child next to its label.
        TextView cache = (TextView) ((ViewGroup) find(root, "清除缓存").getParent()).getChildAt(1);
        assertTrue(cache.getText().toString(), !cache.getText().toString().startsWith("0"));

        row(root, "清除缓存").performClick();
        idle();
        assertTrue(ShadowToast.showedToast("清除成功"));
        assertTrue(cache.getText().toString(), cache.getText().toString().startsWith("0"));

        // The stand-in serves versionCode 2, above the installed one: the update popup shows.
        row(root, "检查更新").performClick();
        idleUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        ShadowDialog.getLatestDialog().dismiss();

        assertEquals(PrivacyActivity.class.getName(), open(root, "隐私设置").getComponent().getClassName());

        // The confirm panel sits two parents above its question text and is hidden until logout is
        // tapped.
        View confirm = (View) find(root, "确定退出登录吗？").getParent().getParent();
        assertEquals(View.GONE, confirm.getVisibility());
        row(root, "退出登录").performClick();
        idle();
        assertEquals(View.VISIBLE, confirm.getVisibility());
        row(root, "取消").performClick();
        idle();
        assertEquals(View.GONE, confirm.getVisibility());
        row(root, "退出登录").performClick();
        // The confirm is tapped straight after logout, with no idle between the two taps.
        row(root, "确定").performClick();
        idle();
        Intent login = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
        assertTrue(activity.isFinishing());
        // The token is checked as empty only after LoginActivity has been started from the logout
        // intent.
        Robolectric.buildActivity(LoginActivity.class, login).setup();
        idle();
        assertEquals("", UserSession.getInstance().getToken());
    }

    @Test
    public void privacyMenuOpensItsSixPages() {
        // No login is needed for these menu pages.
        PrivacyActivity activity = Robolectric.buildActivity(PrivacyActivity.class).setup().get();
        View root = activity.getWindow().getDecorView();
        assertEquals(SystemPerActivity.class.getName(), open(root, "系统权限管理").getComponent().getClassName());
        Intent policy = open(root, "隐私政策");
        assertEquals(SimpleWebActivity.class.getName(), policy.getComponent().getClassName());
        assertEquals("隐私政策", policy.getStringExtra("title"));
        assertEquals(PersonInfoActivity.class.getName(), open(root, "个人信息采集清单").getComponent().getClassName());
        assertEquals(InfoShareActivity.class.getName(), open(root, "第三方信息共享清单").getComponent().getClassName());
        assertEquals(AppPerActivity.class.getName(), open(root, "应用权限说明").getComponent().getClassName());
        Intent agreement = open(root, "用户协议");
        assertEquals(SimpleWebActivity.class.getName(), agreement.getComponent().getClassName());
        assertEquals("用户协议", agreement.getStringExtra("title"));
        ((ViewGroup) find(root, "隐私设置").getParent()).getChildAt(0).performClick();
        idle();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void systemPermissionsShowTheirStateOnResumeAndOpenSettings() {
        ActivityController<SystemPerActivity> controller = Robolectric.buildActivity(SystemPerActivity.class).setup();
        View root = controller.get().getWindow().getDecorView();
        // Each state TextView is the second child beside its label.
        TextView camera = (TextView) ((ViewGroup) find(root, "相机").getParent()).getChildAt(1);
        TextView storage = (TextView) ((ViewGroup) find(root, "存储").getParent()).getChildAt(1);
        assertEquals("去设置", camera.getText().toString());
        assertEquals("去设置", storage.getText().toString());

        // CAMERA and READ_MEDIA_IMAGES are granted on the shadow application, and the screen has
        // not re-read them yet.
        shadowOf((Application) RuntimeEnvironment.getApplication())
                .grantPermissions(Manifest.permission.CAMERA, Manifest.permission.READ_MEDIA_IMAGES);
        // Pausing and then resuming makes the screen re-read the permissions, so both rows switch
        // to the allowed state.
        controller.pause().resume();
        idle();
        assertEquals("已允许", camera.getText().toString());
        assertEquals("已允许", storage.getText().toString());

        for (String row : new String[]{"相机", "存储"}) {
            Intent settings = open(root, row);
            assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, settings.getAction());
            // Both rows open this app's details page in the system settings, addressed by its
            // package Uri.
            assertEquals("package:com.tallarex.szgt", settings.getDataString());
        }
    }

    @Test
    public void staticPagesShowTitleAndText() {
        // Each entry is a screen class, the title it shows and the string resource of its body
        // text.
        Object[][] pages = {
                {PersonInfoActivity.class, "个人信息采集清单", com.tallarex.szgt.R.string.ui2_personinfo_text},
                {InfoShareActivity.class, "第三方信息共享清单", com.tallarex.szgt.R.string.ui2_infoshare_text},
                {AppPerActivity.class, "应用权限说明", com.tallarex.szgt.R.string.ui2_appper_text}};
        for (Object[] page : pages) {
            @SuppressWarnings("unchecked")
            Activity activity = Robolectric.buildActivity((Class<? extends Activity>) page[0]).setup().get();
            View root = activity.getWindow().getDecorView();
            assertTrue((String) page[1], has(root, (String) page[1]));
            // The body is compared with the string as the activity resolves it, so the test needs
            // no copy of the text.
            assertTrue(has(root, activity.getString((Integer) page[2])));
        }
    }

    /**
     * Returns the first attached MineFragment, or null before the pager adds it.
     */
    private static MineFragment mine(MainActivity activity) {
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (f instanceof MineFragment) {
                return (MineFragment) f;
            }
        }
        return null;
    }

    private static <T extends ViewModel> T vm(ViewModelStoreOwner owner, Class<T> type) {
        // ViewModelProvider returns the instance already in the owner's store for this type, and
        // builds one with the app's factory only if none exists.
        return new ViewModelProvider(owner, AppViewModelFactory.getInstance(RuntimeEnvironment.getApplication())).get(type);
    }

    /** The nearest view holding this label that takes taps. */
    private static View row(View root, String label) {
        View view = find(root, label);
        // find has already asserted that the label exists. From there the loop climbs until it
        // reaches a view with a click listener, which may be the label itself.
        while (!view.hasOnClickListeners()) {
            view = (View) view.getParent();
        }
        return view;
    }

    /** Taps the row holding this label and returns the activity it starts. */
    private static Intent open(View root, String label) {
        row(root, label).performClick();
        // The 500 ms idle lets the click's posted work run before the started-activity queue is
        // read.
        idle();
        Intent intent = shadowOf((Application) RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertNotNull(label, intent);
        return intent;
    }

    private static boolean has(View root, String text) {
        // Unlike find, this does not fail when the text is absent.
        return findAny(root, text) != null;
    }

    private static View find(View root, String text) {
        View view = findAny(root, text);
        // The missing text is used as the failure message.
        assertNotNull(text, view);
        return view;
    }

    private static void idle() {
        // Advances the paused main looper by 500 ms, running the tasks that fall due in that time.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
    }

}
