/*
 * Supplies the privacy menu's click commands, one per entry, each bound from the layout. Every
 * command either closes the screen or starts another activity. The policy and user agreement
 * entries open SimpleWebActivity with a Bundle carrying a "url" and a "title" string, while the
 * others start their activities with no extras. The view model keeps no state of its own.
 */
package com.tallarex.szgt.ui.mine.pivacy;

import android.app.Application;
import android.os.Bundle;

import com.tallarex.mvvm.base.BaseViewModel;
import com.tallarex.szgt.ui.common.simpleweb.SimpleWebActivity;
import com.tallarex.szgt.ui.mine.appper.AppPerActivity;
import com.tallarex.szgt.ui.mine.infoshare.InfoShareActivity;
import com.tallarex.szgt.ui.mine.personinfo.PersonInfoActivity;
import com.tallarex.szgt.ui.mine.systemper.SystemPerActivity;

import unnamed.ActionNoArg;
import unnamed.AppApiRepository;
import unnamed.Command;

/**
 * The fields are public so the data-binding layout can reach each Command through the viewModel
 * variable.
 */
public class PrivacyViewModel extends BaseViewModel<AppApiRepository> {
    // 返回按钮的点击事件
    public Command finishCommand = new Command(new ActionNoArg() {
        @Override
        public void call() {
            finish();
        }
    });
    // 系统权限管理
    public Command systemPerCommand = new Command(new ActionNoArg() {
        @Override
        public void call() {
            startActivity(SystemPerActivity.class);
        }
    });
    // 隐私政策
    public Command privacyPolicyCommand = new Command(new ActionNoArg() {
        @Override
        public void call() {
            // The "url" and "title" keys are read by SimpleWebActivity, so renaming them here
            // breaks the web screen unless it changes too.
            Bundle bundle = new Bundle();
            bundle.putString("url",
                    "https://h5.portal.example:443/setting/secret");
            bundle.putString("title", "隐私政策");
            startActivity(SimpleWebActivity.class, bundle);
        }
    });
    // 个人信息采集清单
    public Command personInfoCommand = new Command(new ActionNoArg() {
        @Override
        public void call() {
            startActivity(PersonInfoActivity.class);
        }
    });
    // 第三方共享信息清单
    public Command infoShareCommand = new Command(new ActionNoArg() {
        @Override
        public void call() {
            startActivity(InfoShareActivity.class);
        }
    });
    // app权限列表
    public Command appPerCommand = new Command(new ActionNoArg() {
        @Override
        public void call() {
            startActivity(AppPerActivity.class);
        }
    });
    // 用户协议
    public Command userProtocolCommand = new Command(new ActionNoArg() {
        @Override
        public void call() {
            // Built the same way as the privacy policy bundle, with only the URL path and the
            // title differing.
            Bundle bundle = new Bundle();
            bundle.putString("url",
                    "https://h5.portal.example:443/setting/userProtocol");
            bundle.putString("title", "用户协议");
            startActivity(SimpleWebActivity.class, bundle);
        }
    });

    /**
     * This two-argument signature is what AppViewModelFactory passes when PrivacyActivity builds
     * this view model.
     */
    public PrivacyViewModel(Application application, AppApiRepository repository) {
        super(application, repository);
    }
}
