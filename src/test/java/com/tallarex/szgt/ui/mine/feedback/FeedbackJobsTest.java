/*
 * Drives FeedbackActivity and FeedbackListActivity under Robolectric against the server that
 * ServerRule provides, logged in as one account before each test. Each test builds an activity and
 * waits through waitFor until asynchronous loads show their text. It then clicks views found by
 * their shown text and asserts on toasts, dialogs, started intents and adapter counts. Photos come
 * from answering the album intent the form started, using a PNG that png writes to the cache
 * directory. insertFeedback stores entries through the repository so the list has pages to load,
 * and offlineWhile makes that account's requests fail only inside its block.
 */
package com.tallarex.szgt.ui.mine.feedback;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static com.tallarex.szgt.ScreenViews.click;
import static com.tallarex.szgt.ScreenViews.find;
import static com.tallarex.szgt.ScreenViews.idle;
import static com.tallarex.szgt.ScreenViews.views;
import static com.tallarex.szgt.ScreenViews.waitFor;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.ClipData;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;


import com.lxj.xpopup.photoview.PhotoView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.tallarex.szgt.ServerRule;
import com.tallarex.szgt.request.InsertFeedBackRequest;
import com.tallarex.szgt.ui.mine.feedbacklist.FeedbackListActivity;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.util.List;

import unnamed.RetrofitClient;


/**
 * Writing feedback and reading it back, against the server stand-in.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.LEGACY)
public class FeedbackJobsTest {
    @Rule
    public ServerRule server = new ServerRule();

    @Before
    public void setUp() throws Exception {
        // Runs before each test, so the screens and insertFeedback act as this account; the
        // offlineWhile calls below name the same account.
        server.login("13800000002");
    }

    @Test
    public void typesTextAndTheChecksBeforeSubmit() throws Exception {
        Activity activity = Robolectric.buildActivity(FeedbackActivity.class).setup().get();
        View root = activity.getWindow().getDecorView();
        // The type options load asynchronously, so waiting for one of them makes the submit checks
        // below run against a loaded form.
        waitFor(() -> find(root, "其他"));
        // With no type chosen, submit stops at the type check and shows its toast, so the content
        // check is never reached.
        click(find(root, "提交"));
        assertTrue(ShadowToast.showedToast("请正确选择问题类型"));

        click(find(root, "界面问题"));
        // Once a type is chosen, the empty content is what submit rejects next, which shows that
        // the two checks run in this order.
        click(find(root, "提交"));
        assertTrue(ShadowToast.showedToast("请填写问题说明"));

        EditText content = views(root, EditText.class).get(0);
        // new String(new char[510]) is 510 NUL characters; each is replaced, giving 510 identical
        // characters, ten more than the limit asserted below.
        content.setText(new String(new char[510]).replace('\0', '字'));
        // Lets posted work run so the field's length limit and the counter text are applied before
        // they are read.
        idle();
        assertEquals(500, content.getText().length());
        assertTrue(find(root, "500/500") != null);
    }

    @Test
    public void submitsWithAPhotoThenTheListShowsItAndPreviewsTheImage() throws Throwable {
        Application app = RuntimeEnvironment.getApplication();
        // Granted up front so tapping the empty slot can start the album intent directly, with no
        // permission request in between.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        Activity activity = Robolectric.buildActivity(FeedbackActivity.class).setup().get();
        View root = activity.getWindow().getDecorView();
        waitFor(() -> find(root, "功能建议"));

        // the empty photo slot opens the album; the picked image comes back as its result
        click(views(root, RecyclerView.class).get(1).getChildAt(0));
        // The album request is taken from the shadow and answered with RESULT_OK and a single file
        // Uri, as one picked image would return; the counter then reads (1/3).
        ShadowActivity.IntentForResult album = shadowOf(activity).getNextStartedActivityForResult();
        shadowOf(activity).receiveResult(album.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(png(app))));
        waitFor(() -> find(root, "(1/3)"));

        // The type is chosen after the photo is added, so both are set when submit runs.
        click(find(root, "功能建议"));
        views(root, EditText.class).get(0).setText("通讯录搜索希望支持拼音");
        // an upload that fails, the server being down, closes the loading dialog
        server.offlineWhile("13800000002", () -> {
            // While offline, this submit fails in the upload; waiting for the failure toast before
            // checking the dialog keeps the check from racing the request.
            click(find(root, "提交"));
            waitFor(() -> ShadowToast.showedToast("网络连接失败") ? root : null);
            // The latest dialog is the loading dialog that submit opened, and it must be closed
            // after the failure.
            assertFalse(ShadowDialog.getLatestDialog().isShowing());
        });
        // Back online, the same form submits again with its photo and text unchanged; on success
        // the activity finishes itself and shows the thanks toast.
        click(find(root, "提交"));
        waitFor(() -> activity.isFinishing() ? activity : null);
        assertTrue(ShadowToast.showedToast("感谢您的支持，我们会尽快回复处理！"));

        // A new list activity loads from the server, so finding the row here proves the entry was
        // stored.
        Activity list = Robolectric.buildActivity(FeedbackListActivity.class).setup().get();
        View listRoot = list.getWindow().getDecorView();
        View row = waitFor(() -> find(listRoot, "通讯录搜索希望支持拼音"));
        // The empty-state text must be gone once a row exists.
        assertTrue(find(listRoot, "暂无反馈") == null);

        // Each row holds its own RecyclerView of thumbnails, found through the text's parent and
        // polled until its first image is bound.
        ImageView image = waitFor(() -> {
            List<RecyclerView> images = views((View) row.getParent(), RecyclerView.class);
            return images.get(0).getChildCount() > 0 ? (ImageView) images.get(0).getChildAt(0) : null;
        });
        click(image);
        PhotoView preview = views(listRoot, PhotoView.class).get(0);
        assertTrue(preview.isShown());
        // Back first closes the preview; the list must not finish on this press.
        list.onBackPressed();
        idle();
        assertFalse(preview.isShown());
        assertFalse(list.isFinishing());

        // The list's button opens the form again, checked by the class name of the next started
        // intent.
        click(find(listRoot, "我要反馈"));
        assertEquals(FeedbackActivity.class.getName(), shadowOf(list).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void photosAtMostThreePreviewOneDeleteOne() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        Activity activity = Robolectric.buildActivity(FeedbackActivity.class).setup().get();
        View root = activity.getWindow().getDecorView();
        waitFor(() -> find(root, "功能建议"));
        RecyclerView photos = views(root, RecyclerView.class).get(1);

        // four picked in the album: three are kept and the empty slot goes
        click(photos.getChildAt(0));
        ShadowActivity.IntentForResult album = shadowOf(activity).getNextStartedActivityForResult();
        Uri shot = Uri.fromFile(png(app));
        // newRawUri gives one item and the loop adds three more, four in all: one more than the
        // form keeps.
        ClipData picked = ClipData.newRawUri("photos", shot);
        for (int i = 0; i < 3; i++) {
            picked.addItem(new ClipData.Item(shot));
        }
        Intent result = new Intent();
        result.setClipData(picked);
        shadowOf(activity).receiveResult(album.intent, Activity.RESULT_OK, result);
        // (3/3) and an adapter count of 3 show that the fourth was dropped and the empty slot
        // removed, since three photos plus a slot would count 4.
        waitFor(() -> find(root, "(3/3)"));
        assertEquals(3, photos.getAdapter().getItemCount());

        // Waits until all three items are laid out as children, so getChildAt(0) is a bound photo.
        waitFor(() -> photos.getChildCount() == 3 ? photos : null);
        click(photos.getChildAt(0));
        PhotoView preview = views(root, PhotoView.class).get(0);
        assertTrue(preview.isShown());
        activity.onBackPressed();
        idle();
        assertFalse(preview.isShown());
        assertFalse(activity.isFinishing());

        // The last ImageView in a photo cell is the one clicked here to delete that photo.
        List<ImageView> icons = views((ViewGroup) photos.getChildAt(0), ImageView.class);
        click(icons.get(icons.size() - 1));
        // Deleting one of three drops the counter to (2/3), yet the adapter still counts 3: two
        // photos and the empty slot, which is back.
        waitFor(() -> find(root, "(2/3)"));
        assertEquals(3, photos.getAdapter().getItemCount());
    }

    @Test
    public void listPagesAndTheRefreshMessageReloadsFromTheFirstPage() throws Throwable {
        // Before any insert this account has no entries, so the list shows its empty text.
        Activity empty = Robolectric.buildActivity(FeedbackListActivity.class).setup().get();
        waitFor(() -> find(empty.getWindow().getDecorView(), "暂无反馈"));

        // 21 entries are one more than the first page, which holds the 20 asserted below.
        insertFeedback(21);
        Activity list = Robolectric.buildActivity(FeedbackListActivity.class).setup().get();
        View root = list.getWindow().getDecorView();
        RecyclerView rows = views(root, RecyclerView.class).get(0);
        waitFor(() -> rows.getAdapter() != null && rows.getAdapter().getItemCount() == 20 ? rows : null);
        assertTrue(find(root, "暂无反馈") == null);

        SmartRefreshLayout refresh = views(root, SmartRefreshLayout.class).get(0);
        // The load-more listener is read by reflection from the private field mLoadMoreListener
        // and called directly, so paging runs without a scroll gesture.
        Field listener = SmartRefreshLayout.class.getDeclaredField("mLoadMoreListener");
        listener.setAccessible(true);
        // a load-more that fails, the server being down, asks for the same page the next time
        server.offlineWhile("13800000002", () -> {
            ((OnLoadMoreListener) listener.get(refresh)).onLoadMore(refresh);
            waitFor(() -> ShadowToast.showedToast("网络连接失败") ? rows : null);
        });
        insertFeedback(21);
        ((OnLoadMoreListener) listener.get(refresh)).onLoadMore(refresh);
        waitFor(() -> rows.getAdapter().getItemCount() == 21 ? rows : null);

        // a new entry posts MSG_REFRESH_FEEDBACK_LIST: the list starts again from page 1
        Activity feedback = Robolectric.buildActivity(FeedbackActivity.class).setup().get();
        View form = feedback.getWindow().getDecorView();
        // A type and a text are the least the form's checks accept.
        click(waitFor(() -> find(form, "其他")));
        views(form, EditText.class).get(0).setText("新的一条");
        click(find(form, "提交"));
        waitFor(() -> feedback.isFinishing() ? feedback : null);
        // root belongs to the list built earlier, so the new text appearing there means that list
        // reloaded on its own.
        waitFor(() -> find(root, "新的一条"));
        // After the reload the adapter holds 20 rows, one page, where it held 21 before, so the
        // list started over from page 1 rather than adding to what it had.
        assertEquals(20, rows.getAdapter().getItemCount());
    }

    /** Entries 反馈1 to 反馈count, as the form sends them. */
    private static void insertFeedback(int count) {
        for (int i = 1; i <= count; i++) {
            InsertFeedBackRequest request = new InsertFeedBackRequest();
            // Each call blocks until the server answers, and a code other than 0 fails the test at
            // once.
            request.setType("3");
            request.setOpinionContent("反馈" + i);
            assertEquals(0, RetrofitClient.getRepository().insertFeedBack(request).blockingFirst().getCode());
        }
    }

    /**
     * Writes a 40 by 40 single-colour PNG to shot.png in the cache directory, replacing any
     * earlier file, and returns it for Uri.fromFile.
     */
    private static File png(Application app) throws Exception {
        File file = new File(app.getCacheDir(), "shot.png");
        Bitmap bitmap = Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(0xff1e88e5);
        // try-with-resources closes the stream, so the file is complete before the activity reads
        // it.
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }
}
