/*
 * Holds the two permission flags that SystemPerActivity fills in. It also sets up the toolbar to
 * show only a title, with no right text, right icon or left back button.
 */
package com.tallarex.szgt.ui.mine.systemper;

import android.app.Application;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableField;

import com.tallarex.szgt.ui.base.ToolbarViewModel;

import unnamed.ActionNoArg;
import unnamed.AppApiRepository;
import unnamed.Command;

/**
 * @description : 系统权限管理
 */
public class SystemPerViewModel extends ToolbarViewModel<AppApiRepository> {

    /**
     * Both start false and stay so until the activity's first onResume writes the real check
     * results, so anything bound to them reads false before then.
     */
    public ObservableField<Boolean> cameraPermission = new ObservableField<>(false);
    public ObservableField<Boolean> storagePermission = new ObservableField<>(false);

    public SystemPerViewModel(@NonNull Application application, AppApiRepository repository) {
        super(application, repository);
        new Command<>(new ActionNoArg() {
            @Override
            public void call() {
                finish();
            }
        });
        // Runs once, from the constructor.
        initToolbar();
    }

    public void initToolbar() {
        setRightTextVisible(View.GONE);
        setRightIconVisible(View.GONE);
        setLeftFinishVisible(View.GONE);
        setTitleText("系统权限管理");
    }

}
