/*
 * Fetches notice categories and publishes them through a diff-backed bound list, so each reload
 * replaces the rows while redrawing only those that differ. getNoticeList is called by the
 * activity on every resume; its result passes through the shared scheduling and exception
 * transformers, and failures go to the shared error handler. No loading dialog is shown for this
 * request.
 */
package com.tallarex.szgt.ui.work.noticeclassify;

import android.app.Application;
import android.text.TextUtils;

import androidx.recyclerview.widget.DiffUtil;

import com.tallarex.mvvm.base.BaseViewModel;
import com.tallarex.mvvm.http.BaseResponse;
import com.tallarex.mvvm.http.ResponseThrowable;
import com.tallarex.szgt.BR;
import com.tallarex.szgt.R;
import com.tallarex.szgt.model.NoticeListModel;

import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import java.util.ArrayList;
import java.util.HashMap;

import me.tatarka.bindingcollectionadapter2.collections.DiffObservableList;
import unnamed.ActionNoArg;
import unnamed.AppApiRepository;
import unnamed.Command;
import io.reactivex.disposables.Disposable;
import me.tatarka.bindingcollectionadapter2.ItemBinding;
import unnamed.NoticeClassifyItem;
import unnamed.ResponseErrorHandler;
import unnamed.RxSchedulers;
import unnamed.ToastUtil;

public class NoticeClassifyViewModel extends BaseViewModel<AppApiRepository> {
    // 公告分类列表
    public DiffObservableList<NoticeClassifyItem> noticeItems = new DiffObservableList<>(new DiffUtil.ItemCallback<NoticeClassifyItem>() {
        @Override
        public boolean areItemsTheSame(NoticeClassifyItem oldItem, NoticeClassifyItem newItem) {
            // Returning true for any pair means rows are paired without an identity check, so only
            // areContentsTheSame decides whether a paired row changed.
            return true;
        }

        @Override
        public boolean areContentsTheSame(NoticeClassifyItem oldItem, NoticeClassifyItem newItem) {
            // A missing model on either side, or any exception while reading them, falls through
            // to false and the row is redrawn.
            try {
                NoticeListModel oldModel = oldItem.model.get();
                NoticeListModel newModel = newItem.model.get();
                if(oldModel != null && newModel != null) {
                    // Equal only when both app id and total match; e.g. the same app id with total
                    // 3 before and 5 after counts as changed.
                    if (TextUtils.equals(oldModel.getAppId(), newModel.getAppId()) && oldModel.getTotal() == newModel.getTotal()) {
                        return true;
                    }
                }
            }
            catch (Exception e) {

            }
            return false;
        }
    });
    public ItemBinding<NoticeClassifyItem> itemBinding = ItemBinding.of(BR.viewModel, R.layout.item_noticeclassify);

    public NoticeClassifyViewModel(Application application, AppApiRepository apiRepository) {
        super(application, apiRepository);
    }

    //返回按钮
    public Command backCommand = new Command<>(new ActionNoArg() {
        @Override
        public void call() {
            finish();
        }
    });

    // 获取公告分类列表
    public void getNoticeList() {
        // The request is sent with an empty parameter map, so every call asks for the same list.
        HashMap<String,Object> params = new HashMap<>();
        addSubscribe(model.getNoticeList(params)
                .compose(RxSchedulers.schedulersTransformer()) //线程调度
                .compose(RxSchedulers.exceptionTransformer()) // 异常处理
                .doOnSubscribe(this)
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                    }
                })
                .subscribe(new Consumer<BaseResponse<ArrayList<NoticeListModel>>>() {
                    @Override
                    public void accept(BaseResponse<ArrayList<NoticeListModel>> response) throws Exception {
                        // On a nonzero code the current rows stay in place.
                        if(response.getCode() != 0) {
                            //错误处理
                            ResponseErrorHandler.responseFail(response, true);
                            return;
                        }
                        ArrayList<NoticeClassifyItem> items = new ArrayList<>();
                        // Null or empty data yields an empty list, which update applies as the
                        // removal of every row.
                        if(response.getData() != null && response.getData().size() > 0) {
                            for(int i = 0;i < response.getData().size();i++) {
                                NoticeClassifyItem item = new NoticeClassifyItem(NoticeClassifyViewModel.this, response.getData().get(i));
                                items.add(item);
                            }
                        }
                        noticeItems.update(items);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // Errors other than ResponseThrowable are dropped without a message, and
                        // the rows stay unchanged.
                        if (throwable instanceof ResponseThrowable) {
                            ToastUtil.showShort(((ResponseThrowable) throwable).message);
                            ResponseErrorHandler.responseThrowable(throwable);
                        }
                    }
                }, new Action() {
                    @Override
                    public void run() throws Exception {
                        //结束
                    }
                }));
    }
}
