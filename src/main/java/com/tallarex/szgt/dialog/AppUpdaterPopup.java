/*
 * Bottom popup that shows a version's release notes and, when the user taps update, downloads the
 * package from the model's download address with AppUpdater. onCreate binds the views, starts in
 * the button state, hides the cancel option for forced updates and wires the click handlers. The
 * update click builds an updater whose callback switches the popup to a percent display and
 * dismisses it when the download is cancelled, fails or finishes.
 */
package com.tallarex.szgt.dialog;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.king.app.updater.AppUpdater;
import com.king.app.updater.UpdateConfig;
import com.king.app.updater.callback.UpdateCallback;
import com.king.app.updater.http.OkHttpManager;
import com.lxj.xpopup.core.BottomPopupView;
import com.tallarex.szgt.R;
import com.tallarex.szgt.model.VersionUpdateModel;

import java.io.File;

import unnamed.ToastUtil;

public class AppUpdaterPopup extends BottomPopupView {

    private FrameLayout cancelLayout;
    private TextView versionContentText;
    private FrameLayout updateLayout;
    private TextView progressText;

    private LinearLayout downloadButtonLayout;
    private LinearLayout progressLayout;

    /**
     * Supplied through the constructor and read only in onCreate; it must be non-null, because
     * onCreate calls its methods directly.
     */
    private VersionUpdateModel versionModel;
    /**
     * Replaced on each update click; every tap builds and starts a new updater.
     */
    private AppUpdater appUpdater;

    public AppUpdaterPopup(Context context, VersionUpdateModel versionModel) {
        super(context);
        this.versionModel = versionModel;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.view_appupdater;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        cancelLayout = findViewById(R.id.app_update_popup_cancel_layout);
        versionContentText = findViewById(R.id.app_update_popup_version_content);
        updateLayout = findViewById(R.id.app_update_popup_update_layout);
        progressText = findViewById(R.id.app_update_popup_progress_text);

        downloadButtonLayout = findViewById(R.id.app_update_popup_download_button_layout);
        progressLayout = findViewById(R.id.app_update_popup_progress_layout);

        // Initial state: the update area is visible and the progress area is gone, until the
        // download callback swaps them.
        updateLayout.setVisibility(View.VISIBLE);
        progressLayout.setVisibility(View.GONE);

        // With forceUpdate true the cancel area is hidden, so the popup offers no button of its
        // own to dismiss it.
        if (versionModel.isForceUpdate()) {
            cancelLayout.setVisibility(View.GONE);
        } else {
            cancelLayout.setVisibility(View.VISIBLE);
        }
        versionContentText.setText(versionModel.getVersionContent());

        cancelLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        updateLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                UpdateConfig updateConfig = new UpdateConfig();
                updateConfig.setUrl(versionModel.getDownloadAddress());
                updateConfig.setChannelName("应用更新");
                // The updater gets the shared OkHttpManager and a callback; cancel, error and
                // finish each show a toast and dismiss the popup.
                appUpdater = new AppUpdater(getContext(), updateConfig)
                        .setHttpManager(OkHttpManager.getInstance())
                        .setUpdateCallback(new UpdateCallback() {
                            @Override
                            public void onCancel() {
                                ToastUtil.showShort("取消文件下载！");
                                dismiss();
                            }

                            @Override
                            public void onDownloading(boolean isDownloading) {
                                // When isDownloading is false the button row is hidden and the
                                // progress area is shown at 0, ready for onProgress updates.
                                if (!isDownloading) {
                                    downloadButtonLayout.setVisibility(View.GONE);
                                    progressLayout.setVisibility(View.VISIBLE);
                                    progressText.setText(String.valueOf(0));
                                }
                            }

                            @Override
                            public void onError(Exception e) {
                                ToastUtil.showShort("文件下载失败！");
                                dismiss();
                            }

                            @Override
                            public void onFinish(File file) {
                                ToastUtil.showShort("文件下载完成！");
                                dismiss();
                            }

                            @Override
                            public void onProgress(long progress, long total, boolean isChange) {
                                // Updates only on changed, positive values, which also rules out
                                // dividing by a zero total; for example 512 of 2048 bytes gives
                                // 51200 / 2048 = 25.
                                if (isChange && progress > 0 && total > 0) {
                                    int percent = (int) (progress * 100 / total);
                                    progressText.setText(String.valueOf(percent));
                                }
                            }

                            @Override
                            public void onStart(String url) {

                            }
                        });
                appUpdater.start();
            }
        });

    }

}
