/*
 * Loads the services of one catalog and splits them into two bound lists: every service for the
 * full list and the enabled ones for the selected list. The activity sets catalogCode before
 * calling getServiceById; modifyWork switches a single service on or off, then reloads the same
 * list and broadcasts a work-refresh message. A bus subscription registered in the constructor
 * counts refresh messages in refreshCount, which the activity's onResume reads and resets to
 * decide whether to refetch. Both requests show a dialog while running and are tracked through
 * addSubscribe.
 */
package com.tallarex.szgt.ui.work.customwork;

import android.app.Application;
import android.os.Bundle;

import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableList;

import com.tallarex.mvvm.base.BaseViewModel;
import com.tallarex.mvvm.http.BaseResponse;
import com.tallarex.mvvm.http.ResponseThrowable;
import com.tallarex.szgt.BR;
import com.tallarex.szgt.R;
import com.tallarex.szgt.model.WorkServiceModel;
import com.tallarex.szgt.request.ModifyWorkRequest;
import com.tallarex.szgt.ui.work.searchcustomwork.SearchCustomWorkActivity;

import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import unnamed.ActionNoArg;
import unnamed.AppApiRepository;
import unnamed.Command;
import io.reactivex.disposables.Disposable;
import unnamed.CustomWorkServiceViewModel;
import me.tatarka.bindingcollectionadapter2.ItemBinding;
import unnamed.ResponseErrorHandler;
import unnamed.RxBus;
import unnamed.RxSchedulers;
import unnamed.ToastUtil;
import unnamed.WorkServiceViewModel;

public class CustomWorkViewModel extends BaseViewModel<AppApiRepository> {
    /**
     * Sent to the server as "catalogId"; it must be set before getServiceById, since the value
     * goes into the params map as it is, null included.
     */
    public String catalogCode;
    /**
     * Counts bus refresh messages not yet acted on; a positive value makes the next onResume
     * reload and reset it to 0.
     */
    public int refreshCount = 0;

    //已启用的服务列表
    public ObservableList<WorkServiceViewModel> enabledItems = new ObservableArrayList<>();
    /**
     * Each enabled entry is inflated with item_customwork_select, with its row view model bound
     * under BR.viewModel.
     */
    public ItemBinding<WorkServiceViewModel> enabledItemBinding = ItemBinding.of(BR.viewModel, R.layout.item_customwork_select);
    //全部的服务列表
    public ObservableList<CustomWorkServiceViewModel> allItems = new ObservableArrayList<>();
    public ItemBinding<CustomWorkServiceViewModel> allItemBinding = ItemBinding.of(BR.viewModel, R.layout.item_customwork_all);

    public CustomWorkViewModel(Application application, AppApiRepository apiRepository) {
        super(application, apiRepository);
        // The handler only increments the counter, so messages arriving while the screen is hidden
        // cause no request until it resumes.
        RxBus.getDefault().register(this, "MSG_REFRESH_CUSTOMWORK", new ActionNoArg() {
            @Override
            public void call() {
                refreshCount++;
            }
        });
    }

    //返回按钮
    public Command backCommand = new Command<>(new ActionNoArg() {
        @Override
        public void call() {
            finish();
        }
    });

    //搜索业务按钮
    public Command searchCommand = new Command<>(new ActionNoArg() {
        @Override
        public void call() {
            // Clearing the counter here drops messages received before the search opens, so only
            // messages that arrive from then on trigger a reload on return.
            refreshCount = 0;
            Bundle bundle = new Bundle();
            bundle.putString("code", catalogCode);
            startActivity(SearchCustomWorkActivity.class, bundle);
        }
    });

    /**
     * Fetches the catalog's services and rebuilds both lists; it is called from the activity's
     * initData and onResume and from modifyWork after a successful change.
     */
    public void getServiceById() {
        Map<String,Object> params = new HashMap<>();
        params.put("catalogId", catalogCode);
        addSubscribe(model.getServiceById(params)
                .compose(RxSchedulers.schedulersTransformer()) //线程调度
                .compose(RxSchedulers.exceptionTransformer()) // 异常处理
                .doOnSubscribe(this)
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        showDialog();
                    }
                })
                .subscribe(new Consumer<BaseResponse<ArrayList<WorkServiceModel>>>() {
                    @Override
                    public void accept(BaseResponse<ArrayList<WorkServiceModel>> response) throws Exception {
                        dismissDialog();
                        // A nonzero code leaves both lists as they were and hands the response to
                        // the shared error handler.
                        if(response.getCode() != 0) {
                            //错误处理
                            ResponseErrorHandler.responseFail(response, true);
                            return;
                        }
                        // Both lists are cleared before refilling, so repeated loads replace
                        // rather than append; null or empty data leaves them empty.
                        enabledItems.clear();
                        allItems.clear();
                        if(response.getData() != null && response.getData().size() > 0) {
                            for(int i=0;i < response.getData().size();i++) {
                                //是否可用
                                if(response.getData().get(i).isEnabled()) {
                                    WorkServiceViewModel enableItem = new WorkServiceViewModel(CustomWorkViewModel.this, response.getData().get(i));
                                    enabledItems.add(enableItem);
                                }
                                CustomWorkServiceViewModel workItem = new CustomWorkServiceViewModel(CustomWorkViewModel.this, response.getData().get(i));
                                allItems.add(workItem);
                            }
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // Only ResponseThrowable errors produce a toast and go to the shared
                        // handler; other throwables just hide the dialog.
                        dismissDialog();
                        if (throwable instanceof ResponseThrowable) {
                            ToastUtil.showShort(((ResponseThrowable) throwable).message);
                            ResponseErrorHandler.responseThrowable(throwable);
                        }
                    }
                }, new Action() {
                    // Runs when the request completes, so on success the dialog is dismissed both
                    // here and in the data callback.
                    @Override
                    public void run() throws Exception {
                        //结束
                        dismissDialog();
                    }
                }));
    }

    /**
     * Turning a service on sends enabled 1 and turning it off sends 0, together with its id.
     */
    public void modifyWork(String serviceId, boolean enable) {
        ModifyWorkRequest req = new ModifyWorkRequest();
        req.serviceId = serviceId;
        if(enable) {
            req.enabled = 1;
        }
        else {
            req.enabled = 0;
        }
        addSubscribe(model.modifyWork(req)
                .compose(RxSchedulers.schedulersTransformer()) //线程调度
                .compose(RxSchedulers.exceptionTransformer()) // 异常处理
                .doOnSubscribe(this)
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        showDialog();
                    }
                })
                .subscribe(new Consumer<BaseResponse<Object>>() {
                    @Override
                    public void accept(BaseResponse<Object> response) throws Exception {
                        dismissDialog();
                        if(response.getCode() != 0) {
                            //错误处理
                            ResponseErrorHandler.responseFail(response, true);
                            return;
                        }
                        //重新获取数据
                        getServiceById();
                        // Sent only after a successful change so that listeners of
                        // "MSG_REFRESH_WORK" can reload; the list here was just refetched from the
                        // server instead of patched locally.
                        RxBus.getDefault().sendNoMsg("MSG_REFRESH_WORK");
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        dismissDialog();
                        if (throwable instanceof ResponseThrowable) {
                            ToastUtil.showShort(((ResponseThrowable) throwable).message);
                            ResponseErrorHandler.responseThrowable(throwable);
                        }
                    }
                }, new Action() {
                    @Override
                    public void run() throws Exception {
                        //结束
                        dismissDialog();
                    }
                }));
    }
}
