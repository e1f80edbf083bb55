/*
 * Loads the current user's profile on creation, when refreshCommand runs and when the RxBus
 * message "MSG_REFRESH_USERINFO" arrives. Each loaded profile is stored both in UserSession and in
 * userInfo, the observable field the layout binds. The other commands open the profile, about,
 * feedback list and settings screens; the about page is a web page given a fixed URL and title.
 * Every profile request fires refreshFinishEvent on success, failure and completion.
 */
package com.tallarex.szgt.ui.main.mine;

import android.app.Application;
import android.os.Bundle;

import androidx.databinding.ObservableField;

import com.tallarex.mvvm.base.BaseViewModel;
import com.tallarex.mvvm.http.BaseResponse;
import com.tallarex.mvvm.http.ResponseThrowable;
import com.tallarex.szgt.model.UserInfoModel;
import com.tallarex.szgt.ui.common.simpleweb.SimpleWebActivity;
import com.tallarex.szgt.ui.mine.feedbacklist.FeedbackListActivity;
import com.tallarex.szgt.ui.mine.myinfo.MyInfoActivity;
import com.tallarex.szgt.ui.mine.setting.SettingActivity;

import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import java.util.HashMap;
import java.util.Map;

import unnamed.ActionNoArg;
import unnamed.AppApiRepository;
import io.reactivex.disposables.Disposable;
import unnamed.Command;
import unnamed.EventLiveData;
import unnamed.ResponseErrorHandler;
import unnamed.RxBus;
import unnamed.RxSchedulers;
import unnamed.ToastUtil;
import unnamed.UserSession;

public class MineViewModel extends BaseViewModel<AppApiRepository> {

    /**
     * Holds the last loaded profile; it stays null until the first successful response with data.
     */
    public ObservableField<UserInfoModel> userInfo = new ObservableField<>();

    public MineViewModel(Application application, AppApiRepository model) {
        super(application, model);
        getUserInfo();

        // Lets other screens trigger a reload by posting this message key; the registration is
        // keyed to this instance.
        RxBus.getDefault().register(this, "MSG_REFRESH_USERINFO", new ActionNoArg() {
            @Override
            public void call() {
                getUserInfo();
            }
        });
    }

    /**
     * Created by field initialisation before the constructor body, so the request started in the
     * constructor can fire its events.
     */
    public UiEvents uiEvents = new UiEvents();

    public static class UiEvents {
        public EventLiveData refreshFinishEvent = new EventLiveData();
    }

    /**刷新用户信息*/

    public Command refreshCommand = new Command(new ActionNoArg() {
        @Override
        public void call() {
            getUserInfo();
        }
    });

    public Command myInfoCommand = new Command<>(new ActionNoArg() {
        @Override
        public void call() {
            startActivity(MyInfoActivity.class);
        }
    });

    public Command aboutCommand = new Command<>(new ActionNoArg() {
        @Override
        public void call() {
            Bundle bundle = new Bundle();
            // The web screen receives the page address and its title as the "url" and "title"
            // extras.
            bundle.putString("url", "https://h5.example:443/setting/aboutUs");
            bundle.putString("title","关于我们");
            startActivity(SimpleWebActivity.class,bundle);
        }
    });

    public Command feedbackCommand = new Command<>(new ActionNoArg() {
        @Override
        public void call() {
            startActivity(FeedbackListActivity.class);
        }
    });

    public Command settingCommand = new Command<>(new ActionNoArg() {
        @Override
        public void call() {
            startActivity(SettingActivity.class);
        }
    });

    /**
     * Sends an empty parameter map; the server decides which user's profile to return.
     */
    public void getUserInfo(){
        Map<String,Object> params = new HashMap<String, Object>();

        addSubscribe(model.getUserInfo(params)
                .compose(RxSchedulers.schedulersTransformer())
                .compose(RxSchedulers.exceptionTransformer())
                .doOnSubscribe(this)
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                    }
                })
                .subscribe(new Consumer<BaseResponse<UserInfoModel>>() {
                               @Override
                               public void accept(BaseResponse<UserInfoModel> responseModel) throws Exception {
                                   // The indicator stops before the code is checked, so a failed
                                   // response also ends the refresh.
                                   uiEvents.refreshFinishEvent.call();
                                   if(responseModel.getCode() != 0){
                                       ResponseErrorHandler.responseFail(responseModel,true);
                                       return;
                                   }

                                   // Null data leaves both the session and userInfo as they were.
                                   if(responseModel.getData() != null){
                                       // The session is updated together with userInfo, so code
                                       // reading UserSession sees the same profile as this screen.
                                       UserSession.getInstance().setInfo(responseModel.getData());
                                       userInfo.set(responseModel.getData());
                                   }
                               }
                           },
                        new Consumer<Throwable>() {
                            @Override
                            public void accept(Throwable throwable) throws Exception {
                                uiEvents.refreshFinishEvent.call();
                                // Only ResponseThrowable errors are shown; any other error just
                                // ends the refresh.
                                if(throwable instanceof ResponseThrowable){
                                    ToastUtil.showShort(((ResponseThrowable) throwable).message);
                                    ResponseErrorHandler.responseThrowable(throwable);
                                }
                            }
                        },new Action() {
                            @Override
                            public void run() throws Exception {
                                // Completion also stops the indicator, covering a stream that
                                // completes without emitting a response.
                                uiEvents.refreshFinishEvent.call();
                            }
                        }));
    }
}
