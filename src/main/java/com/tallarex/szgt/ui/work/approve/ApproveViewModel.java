/*
 * Loads and manages the alert messages for one WorkRemindModel. jobAlertList and allRead build the
 * same filter map from remindModel, call the repository through the shared RxSchedulers
 * transformers and register the subscription with addSubscribe. A successful allRead reloads the
 * list through jobAlertList. Each loaded MessageListModel becomes an ApproveMessageViewModel in
 * items, which itemBinding renders with item_approve. The success, error and completion paths of
 * jobAlertList all fire uiEvents.refreshEvent so the activity can end the pull-to-refresh
 * animation.
 */
package com.tallarex.szgt.ui.work.approve;

import android.app.Application;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableList;

import com.tallarex.mvvm.base.BaseViewModel;
import com.tallarex.mvvm.http.BaseResponse;
import com.tallarex.mvvm.http.ResponseThrowable;
import com.tallarex.szgt.BR;
import com.tallarex.szgt.R;
import com.tallarex.szgt.model.MessageListModel;
import com.tallarex.szgt.model.WorkRemindModel;

import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import unnamed.ActionNoArg;
import unnamed.ApproveMessageViewModel;
import unnamed.AppApiRepository;
import me.tatarka.bindingcollectionadapter2.ItemBinding;
import io.reactivex.disposables.Disposable;
import unnamed.Command;
import unnamed.EventLiveData;
import unnamed.ResponseErrorHandler;
import unnamed.RxSchedulers;
import unnamed.ToastUtil;

public class ApproveViewModel extends BaseViewModel<AppApiRepository> {
    /**
     * Header text, set by ApproveActivity from the model's name.
     */
    public ObservableField<String> title = new ObservableField<>();
    //给RecyclerView添加ObservableList
    public ObservableList<ApproveMessageViewModel> items = new ObservableArrayList<>();
    //给RecyclerView添加ItemBinding
    public ItemBinding<ApproveMessageViewModel> itemBinding = ItemBinding.of(BR.viewModel, R.layout.item_approve);
    public UiEvents uiEvents = new UiEvents();

    //上个界面传过来的数据
    public WorkRemindModel remindModel;

    /**
     * Groups one-shot events for the activity to observe. refreshEvent signals that a load has
     * finished.
     */
    public static class UiEvents {
        public EventLiveData refreshEvent = new EventLiveData();
    }

    public ApproveViewModel(@NonNull Application application, AppApiRepository repository) {
        super(application, repository);
    }

    //下拉刷新的命令
    public Command refreshCommand = new Command(new ActionNoArg() {
        @Override
        public void call() {
            // Pull-to-refresh reruns the same filtered query as the first load.
            jobAlertList();
        }
    });
    //返回界面的命令
    public Command backCommand = new Command(new ActionNoArg() {
        @Override
        public void call() {
            finish();
        }
    });
    //全部已读的命令
    public Command allReadCommand = new Command(new ActionNoArg() {
        @Override
        public void call() {
            // Marks everything matching the current filter as read, then reloads the list.
            allRead();
        }
    });

    /**
     * 全部已读
     */
    public void allRead() {
        // A filter key is added only when remindModel and its paramsMap are non-null and the value
        // is non-empty. For example, category "A" with an empty messageSource gives {category=A},
        // and a null remindModel sends an empty map.
        Map<String, Object> paramsMap = new HashMap<>();
        if (remindModel != null) {
            if (remindModel.getParamsMap() != null && !TextUtils.isEmpty(remindModel.getParamsMap().getCategory())) {
                paramsMap.put("category", remindModel.getParamsMap().getCategory());
            }
            if (remindModel.getParamsMap() != null && !TextUtils.isEmpty(remindModel.getParamsMap().getMessageSource())) {
                paramsMap.put("messageSource", remindModel.getParamsMap().getMessageSource());
            }
        }
        // The request is registered with addSubscribe. This view model is also passed to
        // doOnSubscribe as the hook that receives the Disposable, while the second doOnSubscribe
        // does nothing.
        addSubscribe(model.allRead(paramsMap)
                .compose(RxSchedulers.schedulersTransformer())
                .compose(RxSchedulers.exceptionTransformer())
                .doOnSubscribe(ApproveViewModel.this)
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                    }
                })
                .subscribe(new Consumer<BaseResponse<Object>>() {
                               @Override
                               public void accept(BaseResponse<Object> response) throws Exception {
                                   // Code 0 means success, so the list is reloaded to show the new
                                   // read state. Any other code goes to
                                   // ResponseErrorHandler.responseFail with true.
                                   if (response.getCode() == 0) {
                                       jobAlertList();
                                   } else {
                                       ResponseErrorHandler.responseFail(response, true);
                                   }
                               }
                           }, new Consumer<Throwable>() {
                               @Override
                               public void accept(Throwable throwable) throws Exception {
                                   // Only a ResponseThrowable shows a toast and reaches
                                   // ResponseErrorHandler; any other throwable produces no
                                   // message.
                                   if (throwable instanceof ResponseThrowable) {
                                       ToastUtil.showShort(((ResponseThrowable) throwable).message);
                                       ResponseErrorHandler.responseThrowable(throwable);
                                   }
                               }
                           }, new Action() {
                               @Override
                               public void run() throws Exception {
                               }
                           }
                ));
    }

    /**
     * 通过筛选的参数获取告警列表
     */
    public void jobAlertList() {
        // Uses the same filter rules as allRead, so both calls act on the same set of messages.
        Map<String, Object> paramsMap = new HashMap<>();
        if (remindModel != null) {
            if (remindModel.getParamsMap() != null && !TextUtils.isEmpty(remindModel.getParamsMap().getCategory())) {
                paramsMap.put("category", remindModel.getParamsMap().getCategory());
            }
            if (remindModel.getParamsMap() != null && !TextUtils.isEmpty(remindModel.getParamsMap().getMessageSource())) {
                paramsMap.put("messageSource", remindModel.getParamsMap().getMessageSource());
            }
        }
        addSubscribe(model.jobAlertList(paramsMap)
                .compose(RxSchedulers.schedulersTransformer())
                .compose(RxSchedulers.exceptionTransformer())
                .doOnSubscribe(ApproveViewModel.this)
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {

                    }
                })
                .subscribe(new Consumer<BaseResponse<ArrayList<MessageListModel>>>() {
                               @Override
                               public void accept(BaseResponse<ArrayList<MessageListModel>> response) throws Exception {
                                   // Fired before the code is checked, so the spinner stops on
                                   // failure codes as well as on success.
                                   uiEvents.refreshEvent.call();
                                   if (response.getCode() == 0) {
                                       //更新数据
                                       items.clear();
                                       if (response.getData() != null && response.getData().size() > 0) {
                                           for (int i = 0; i < response.getData().size(); i++) {
                                               // Adds one row per returned message in the order
                                               // received, each holding this view model and its
                                               // MessageListModel.
                                               ApproveMessageViewModel itemViewModel = new ApproveMessageViewModel(ApproveViewModel.this, response.getData().get(i));
                                               items.add(itemViewModel);
                                           }
                                       }
                                   } else {
                                       ResponseErrorHandler.responseFail(response, true);
                                   }
                               }
                           }, new Consumer<Throwable>() {
                               @Override
                               public void accept(Throwable throwable) throws Exception {
                                   //结束刷新
                                   uiEvents.refreshEvent.call();
                                   // As in allRead, an error other than ResponseThrowable only
                                   // ends the refresh and shows no message.
                                   if (throwable instanceof ResponseThrowable) {
                                       ToastUtil.showShort(((ResponseThrowable) throwable).message);
                                       ResponseErrorHandler.responseThrowable(throwable);
                                   }
                               }
                           }, new Action() {
                               // Completion also fires refreshEvent, so a request that completes
                               // without emitting a response still ends the refresh.
                               @Override
                               public void run() throws Exception {
                                   //结束刷新
                                   uiEvents.refreshEvent.call();
                               }
                           }
                ));
    }
}
