/*
 * Holds the state and network logic of the notice list: the keyword, the paging counters, the
 * bound item list and the commands the layout triggers. Each command adjusts page and then calls
 * getMessageList. That method sends appId, the optional title keyword, page and a fixed page size
 * of 20. On success it clears the list for page 1 and otherwise appends. Results and failures
 * reach the activity through the three events in UiChangeObservable, so the refresh layout stops
 * its indicators and learns whether load-more stays on. page is shared mutable state: callers set
 * it before a request and the failure paths step it back.
 */
package com.tallarex.szgt.ui.work.noticelist;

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
import com.tallarex.szgt.model.MessageListModel;

import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import unnamed.ActionNoArg;
import unnamed.AppApiRepository;
import unnamed.Command;
import me.tatarka.bindingcollectionadapter2.ItemBinding;
import io.reactivex.disposables.Disposable;
import unnamed.EventLiveData;
import unnamed.NoticeItemViewModel;
import unnamed.ResponseErrorHandler;
import unnamed.RxSchedulers;
import unnamed.ToastUtil;

public class NoticeListViewModel extends BaseViewModel<AppApiRepository> {

    public ObservableField<String> keyword = new ObservableField<>();
    /**
     * Drives the clear button: true after a search, false after clearing.
     */
    public ObservableField<Boolean> clearVisible = new ObservableField<>();

    /**
     * 1-based page number sent with the next request.
     */
    public int page = 1;

    /**
     * True only when the last successful response held exactly 20 items; the activity reads it to
     * enable load-more.
     */
    public boolean hasMoreData = false;

    public String appId;

    //给RecyclerView添加ObservableList
    public ObservableList<NoticeItemViewModel> items = new ObservableArrayList<>();
    //给RecyclerView添加ItemBinding
    public ItemBinding<NoticeItemViewModel> itemBinding =
            ItemBinding.of(BR.viewModel, R.layout.item_noticelist);

    //封装一个界面发生改变的观察者
    public UiChangeObservable uiChangeObservable = new UiChangeObservable();

    /**
     * Pull-to-refresh restarts from page 1, which also makes the response handler replace the
     * list.
     */
    public Command refreshCommand = new Command(new ActionNoArg() {
        @Override
        public void call() {
            page = 1;
            getMessageList();
        }
    });
    public Command loadMoreCommand = new Command(new ActionNoArg() {
        @Override
        public void call() {
            // Incremented before the request; both failure paths decrement it again, so the next
            // load-more retries the same page.
            page++;
            getMessageList();
        }
    });
    public Command backCommand = new Command(new ActionNoArg() {
        @Override
        public void call() {
            finish();
        }
    });
    public Command clearCommand = new Command(new ActionNoArg() {
        @Override
        public void call() {
            // With an empty keyword, getMessageList omits the title parameter and reloads the
            // unfiltered first page.
            keyword.set("");
            page = 1;
            getMessageList();
            clearVisible.set(false);
        }
    });
    public Command searchCommand = new Command(new ActionNoArg() {
        @Override
        public void call() {
            page = 1;
            getMessageList();
            clearVisible.set(true);
        }
    });

    public NoticeListViewModel(Application application, AppApiRepository apiRepository) {
        super(application, apiRepository);
    }

    /**
     * 获取通知公告列表
     */
    public void getMessageList() {
        Map<String, Object> map = new HashMap<>();
        map.put("appId", appId);
        // title is sent only for a non-empty keyword; null and an empty string both mean no
        // filter.
        if (!TextUtils.isEmpty(keyword.get())){
            map.put("title", keyword.get());
        }
        map.put("page", page);
        // This size must match the full-page check of 20 in the success handler.
        map.put("pageSize", 20);
        addSubscribe(model.getMessageList(map)
                .compose(RxSchedulers.schedulersTransformer())
                .compose(RxSchedulers.exceptionTransformer())   //网络错误的异常转换
                .doOnSubscribe(this)    //请求与ViewModel周期同步
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                    }
                })
                .subscribe(new Consumer<BaseResponse<ArrayList<MessageListModel>>>() {
                               @Override
                               public void accept(BaseResponse<ArrayList<MessageListModel>> responseData) throws Exception {
                                   // Both indicators are stopped on every response, whether its
                                   // code is success or not.
                                   uiChangeObservable.finishRefresh.call();
                                   uiChangeObservable.finishLoadMore.call();
                                   if (responseData.getCode() == 0) {
                                       if (page == 1) {
                                           items.clear();
                                       }
                                       if (responseData.getData() != null && responseData.getData().size() > 0) {
                                           for (int i = 0; i < responseData.getData().size(); i++) {
                                               NoticeItemViewModel viewModel = new NoticeItemViewModel(NoticeListViewModel.this, responseData.getData().get(i));
                                               items.add(viewModel);
                                           }
                                       }
                                       // A full page suggests more may follow. For example, 20
                                       // items on page 2 keeps load-more on, while 7 or none turns
                                       // it off. When the total is an exact multiple of 20, one
                                       // extra load returns an empty page before load-more turns
                                       // off.
                                       if (responseData.getData() != null && responseData.getData().size() == 20){
                                           hasMoreData = true;
                                       } else {
                                           hasMoreData = false;
                                       }
                                       // The value is flipped from its last state, with null
                                       // counting as false, rather than set, so each success posts
                                       // a value different from the previous one; the activity
                                       // ignores it and reads hasMoreData.
                                       uiChangeObservable.loadMoreEnabled.setValue(!(uiChangeObservable.loadMoreEnabled.getValue() != null && uiChangeObservable.loadMoreEnabled.getValue()));
                                   } else {
                                       // A failed page is asked for again by the next load-more.
                                       if (page > 1) {
                                           // Page 1 is never decremented, so page stays at 1 or
                                           // above.
                                           page--;
                                       }
                                       ResponseErrorHandler.responseFail(responseData,true);
                                   }
                               }
                           }, new Consumer<Throwable>() {
                               @Override
                               public void accept(Throwable throwable) throws Exception {
                                   // Only a ResponseThrowable shows a toast. Any other error just
                                   // stops the indicators and steps a load-more's page back.
                                   uiChangeObservable.finishRefresh.call();
                                   uiChangeObservable.finishLoadMore.call();
                                   if (page > 1) {
                                       page--;
                                   }
                                   if (throwable instanceof ResponseThrowable) {
                                       ToastUtil.showShort(((ResponseThrowable) throwable).message);
                                       ResponseErrorHandler.responseThrowable(throwable);
                                   }
                               }
                           },
                        new Action() {
                            @Override
                            public void run() throws Exception {
                                // Completion runs the same two stop calls as the handlers above.
                                uiChangeObservable.finishRefresh.call();
                                uiChangeObservable.finishLoadMore.call();
                            }
                        }));
    }

    /**
     * 封装一个界面改变的 Observable
     */
    public static class UiChangeObservable {
        /**
         * Carries no payload; it is fired after each response, error or completion to stop the
         * pull-to-refresh spinner.
         */
        public EventLiveData finishRefresh = new EventLiveData<>();
        /**
         * Fired at the same points as finishRefresh, to stop the load-more footer.
         */
        public EventLiveData finishLoadMore = new EventLiveData<>();
        /**
         * The Boolean only makes each emission differ; its meaning lives in hasMoreData.
         */
        public EventLiveData<Boolean> loadMoreEnabled = new EventLiveData<>();
    }
}
