/*
 * Backs the catalog service search. getServiceById loads every service of catalogId into items,
 * and search narrows items in memory to those whose full name contains the keyword. modifyWork
 * switches a service on or off, then reloads the catalog and broadcasts two refresh messages over
 * RxBus so other screens update. Each network call shows a dialog on subscribe and dismisses it on
 * success, error or completion. Because search filters the current items, a second search narrows
 * the already-filtered list until clearCommand or modifyWork reloads the full catalog.
 */
package com.tallarex.szgt.ui.work.searchcustomwork;

import android.app.Application;
import android.text.TextUtils;

import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableList;

import com.tallarex.mvvm.base.BaseViewModel;
import com.tallarex.mvvm.http.BaseResponse;
import com.tallarex.mvvm.http.ResponseThrowable;
import com.tallarex.szgt.BR;
import com.tallarex.szgt.R;
import com.tallarex.szgt.model.WorkServiceModel;
import com.tallarex.szgt.request.ModifyWorkRequest;

import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import unnamed.ActionNoArg;
import unnamed.AppApiRepository;
import unnamed.Command;
import me.tatarka.bindingcollectionadapter2.ItemBinding;
import io.reactivex.disposables.Disposable;
import unnamed.ResponseErrorHandler;
import unnamed.RxBus;
import unnamed.RxSchedulers;
import unnamed.ToastUtil;
import unnamed.WorkServiceViewModel;

public class SearchCustomWorkViewModel extends BaseViewModel<AppApiRepository> {

    public ObservableField<String> keyword = new ObservableField<>();

    /**
     * Must be set before getServiceById runs, since it is that request's only parameter.
     */
    public String catalogId;

    //给RecyclerView添加ObservableList
    public ObservableList<WorkServiceViewModel> items = new ObservableArrayList<>();
    //给RecyclerView添加ItemBinding
    public ItemBinding<WorkServiceViewModel> itemBinding =
            ItemBinding.of(BR.viewModel, R.layout.item_customwork_search);

    public Command backCommand = new Command(new ActionNoArg() {
        @Override
        public void call() {
            finish();
        }
    });
    public Command clearCommand = new Command(new ActionNoArg() {
        @Override
        public void call() {
            // search drops non-matching items, so clearing the keyword restores the full list by
            // reloading it from the server.
            keyword.set("");
            getServiceById();
        }
    });
    public Command searchCommand = new Command(new ActionNoArg() {
        @Override
        public void call() {
            search();
        }
    });

    public SearchCustomWorkViewModel(Application application, AppApiRepository apiRepository) {
        super(application, apiRepository);
    }

    /**
     * 根据服务目录查服务
     */
    public void getServiceById() {
        Map<String, Object> map = new HashMap<>();
        map.put("catalogId", catalogId);
        addSubscribe(model.getServiceById(map)
                .compose(RxSchedulers.schedulersTransformer())
                .compose(RxSchedulers.exceptionTransformer())   //网络错误的异常转换
                .doOnSubscribe(this)    //请求与ViewModel周期同步
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        showDialog();
                    }
                })
                .subscribe(new Consumer<BaseResponse<ArrayList<WorkServiceModel>>>() {
                               @Override
                               public void accept(BaseResponse<ArrayList<WorkServiceModel>> responseData) throws Exception {
                                   dismissDialog();
                                   if (responseData.getCode() == 0) {
                                       // Replaces the whole list, so any earlier search filter is
                                       // discarded.
                                       items.clear();
                                       if (responseData.getData() != null && responseData.getData().size() > 0) {
                                           for (int i = 0; i < responseData.getData().size(); i++) {
                                               WorkServiceViewModel viewModel = new WorkServiceViewModel(SearchCustomWorkViewModel.this, responseData.getData().get(i));
                                               items.add(viewModel);
                                           }
                                       }
                                   } else {
                                       ResponseErrorHandler.responseFail(responseData,true);
                                   }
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
                           },
                        new Action() {
                            @Override
                            public void run() throws Exception {
                                dismissDialog();
                            }
                        }));
    }

    /**
     * 自定义工作列表操作,取消关注/关注
     */
    public void modifyWork(String serviceId,boolean isAdd){
        // enabled is sent as 1 to add the service and 0 to remove it.
        ModifyWorkRequest request = new ModifyWorkRequest();
        request.serviceId = serviceId;
        if (isAdd){
            request.enabled = 1;
        } else {
            request.enabled = 0;
        }
        addSubscribe(model.modifyWork(request)
                .compose(RxSchedulers.schedulersTransformer())
                .compose(RxSchedulers.exceptionTransformer())   //网络错误的异常转换
                .doOnSubscribe(this)    //请求与ViewModel周期同步
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        showDialog();
                    }
                })
                .subscribe(new Consumer<BaseResponse<Object>>() {
                               @Override
                               public void accept(BaseResponse<Object> responseData) throws Exception {
                                   dismissDialog();
                                   if (responseData.getCode() == 0) {
                                       // The catalog is reloaded so the items reflect the change,
                                       // and the two messages tell any subscribed screens to
                                       // refresh their own lists.
                                       getServiceById();
                                       RxBus.getDefault().sendNoMsg("MSG_REFRESH_WORK");
                                       RxBus.getDefault().sendNoMsg("MSG_REFRESH_CUSTOMWORK");
                                   } else {
                                       ResponseErrorHandler.responseFail(responseData,true);
                                   }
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
                           },
                        new Action() {
                            @Override
                            public void run() throws Exception {
                                dismissDialog();
                            }
                        }));
    }

    /**
     * 搜索
     */
    public void search(){
        // A null or empty keyword only shows a toast and leaves items unchanged.
        if (TextUtils.isEmpty(keyword.get())){
            ToastUtil.showShort("请输入关键词搜索");
            return;
        }
        // Matches are collected first because items is cleared before rebuilding. Matching is a
        // case-sensitive substring test on getFullName, and items with a null entity or empty name
        // never match. For example, with "Leave request" and "Expense claim", the keyword "claim"
        // keeps only the second.
        List<WorkServiceModel> tempList = new ArrayList<>();
        for (int i = 0; i < items.size(); i++){
            if (items.get(i).entity.get() != null
                    && !TextUtils.isEmpty(items.get(i).entity.get().getFullName())
                    && items.get(i).entity.get().getFullName().contains(keyword.get())){
                tempList.add(items.get(i).entity.get());
            }
        }

        // Each kept entity gets a new WorkServiceViewModel bound to this view model, in the
        // original order.
        items.clear();
        for (int i = 0; i < tempList.size(); i++) {
            WorkServiceViewModel viewModel = new WorkServiceViewModel(SearchCustomWorkViewModel.this, tempList.get(i));
            items.add(viewModel);
        }
    }
}
