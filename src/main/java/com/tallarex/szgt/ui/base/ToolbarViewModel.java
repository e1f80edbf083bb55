/*
 * Base view model that holds observable toolbar state for data binding: the title, the right-side
 * text and icon, and visibility values, each with a setter. Four bound Commands send clicks to
 * protected hooks. Back and close both call finish. The right-text and right-icon hooks do nothing
 * unless a subclass overrides them.
 */
package com.tallarex.szgt.ui.base;

import android.app.Application;
import android.view.View;

import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;

import com.tallarex.mvvm.base.BaseViewModel;
import com.tallarex.szgt.R;

import unnamed.BaseRepository;
import unnamed.ActionNoArg;
import unnamed.Command;

/**
 * Description: <ToolbarViewModel><br>
 * Annotation：标题栏ViewModel
 */
public class ToolbarViewModel<M extends BaseRepository> extends BaseViewModel<M> {
    /**
     * 设置文本
     */
    public ObservableField<String> title = new ObservableField<>("");
    /**
     * Defaults: the right text reads "更多" and is hidden, and the right icon is a light-gray dot
     * image, also hidden. The title and bottom line are shown, and the back button is hidden.
     */
    public ObservableField<String> rightText = new ObservableField<>("更多");
    /**
     * Read through getRightTextAbleValue; rightTextCommand itself never checks this value.
     */
    public ObservableBoolean rightTextAble = new ObservableBoolean(false);

    public ObservableInt rightIcon = new ObservableInt(R.mipmap.more_dot_ico_light_gray);

    /**
     * 设置visible
     */
    public ObservableInt rightTextVisible = new ObservableInt(View.GONE);
    public ObservableInt rightIconVisible = new ObservableInt(View.GONE);

    public ObservableInt titleVisible = new ObservableInt(View.VISIBLE);
    public ObservableInt leftFinishVisible = new ObservableInt(View.GONE);
    public ObservableInt bottomLineVisible = new ObservableInt(View.VISIBLE);


    /**
     * Points at this instance once the constructor body runs, and stays null during field
     * initialization.
     */
    public ToolbarViewModel self;

    protected void onLeftClick() {
        finish();
    }

    protected void onRightIconClick() {

    }

    protected void onRightTextClick() {

    }

    public boolean getRightTextAbleValue() {
        return rightTextAble.get();
    }

    public void setBottomLineVisible(int visible) {
        bottomLineVisible.set(visible);
    }

    public void setLeftFinishVisible(int visible) {
        leftFinishVisible.set(visible);
    }

    public void setRightIcon(int resId) {
        rightIcon.set(resId);
    }

    public void setRightIconVisible(int visible) {
        rightIconVisible.set(visible);
    }

    public void setRightText(String text) {
        rightText.set(text);
    }

    public void setRightTextAble(boolean able) {
        rightTextAble.set(able);
    }

    public void setRightTextVisible(int visible) {
        rightTextVisible.set(visible);
    }

    public void setTitleText(String text) {
        title.set(text);
    }

    public ToolbarViewModel(Application application) {
        // Delegates with a null repository, for screens that have no model.
        this(application,null);
    }

    public ToolbarViewModel(Application application, M model) {
        super(application, model);
        this.self = this;
    }

    protected void onCloseClick() {
        finish();
    }

    /**
     * Each command is built in a field initializer and calls its overridable hook only at click
     * time, so subclass overrides still take effect.
     */
    public Command leftBackCommand = new Command(new ActionNoArg() {
        @Override
        public void call() {
            onLeftClick();
        }
    });

    public Command closeCommand = new Command(new ActionNoArg() {
        @Override
        public void call() {
           onCloseClick();
        }
    });

    public Command rightTextCommand = new Command(new ActionNoArg() {
        @Override
        public void call() {
            onRightTextClick();
        }
    });

    public Command rightIconCommand = new Command(new ActionNoArg() {
        @Override
        public void call() {
            onRightIconClick();
        }
    });
}
