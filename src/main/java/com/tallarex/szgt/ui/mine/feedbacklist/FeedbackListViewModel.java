/*
 * Fetches feedback records from the repository in pages of 20. Each record becomes a
 * FeedbackListItemViewModel in the observable items list, which the layout renders through
 * itemBinding. The constructor, refreshCommand and the RxBus refresh message each reset
 * currentPage to 1 before calling queryFeedBackPage. loadMoreCommand advances the page first, so
 * currentPage is state shared by all of them. Each result clears the list only for page 1, appends
 * otherwise, derives canLoadMore from the page size and fires uiEvents so the activity stops its
 * animations and updates load-more. A failed load-more steps currentPage back so the same page is
 * asked for again.
 */
package com.tallarex.szgt.ui.mine.feedbacklist;

import android.app.Application;
import android.view.View;

import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableList;

import com.tallarex.mvvm.http.BaseResponse;
import com.tallarex.mvvm.http.ResponseThrowable;
import com.tallarex.szgt.BR;
import com.tallarex.szgt.R;
import com.tallarex.szgt.model.FeedbackModel;
import com.tallarex.szgt.ui.base.ToolbarViewModel;
import com.tallarex.szgt.ui.mine.feedback.FeedbackActivity;

import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import unnamed.AppApiRepository;
import me.tatarka.bindingcollectionadapter2.ItemBinding;
import io.reactivex.disposables.Disposable;
import unnamed.Command;
import unnamed.EventLiveData;
import unnamed.FeedbackListItemViewModel;
import unnamed.ResponseErrorHandler;
import unnamed.RxBus;
import unnamed.RxSchedulers;
import unnamed.ToastUtil;

public class FeedbackListViewModel extends ToolbarViewModel<AppApiRepository> {
    /**
     * Starts at 0 before any result. It becomes 1 once a response arrives, even one with an error
     * code, and 2 when the request throws.
     */
    public ObservableField<Integer> loadState = new ObservableField<>(0);
    /**
     * Null means no image is selected. Both clearSelectionCommand and the activity's back handling
     * reset it to null.
     */
    public ObservableField<String> selectedImageUrl = new ObservableField<>();
    /**
     * A 1-based page number, read by queryFeedBackPage when building the request, so callers must
     * set it before calling.
     */
    private int currentPage = 1;
    /**
     * True when the last successful page held exactly 20 records, meaning another page may exist.
     */
    public boolean canLoadMore = true;

    public ObservableList<FeedbackListItemViewModel> items = new ObservableArrayList<>();

    public ItemBinding<FeedbackListItemViewModel> itemBinding = ItemBinding.of(BR.viewModel, R.layout.item_feedback_list);

    /**
     * Only enableLoadMoreEvent carries a value, and that value just alternates. The other two
     * events are plain signals.
     */
    public static class UiEvents {
        public EventLiveData finishRefreshEvent = new EventLiveData<>();
        public EventLiveData finishLoadMoreEvent = new EventLiveData<>();
        public EventLiveData<Boolean> enableLoadMoreEvent = new EventLiveData<>();
    }

    public FeedbackListViewModel.UiEvents uiEvents = new FeedbackListViewModel.UiEvents();
    public Command refreshCommand = new Command<>(() -> {
        currentPage = 1;
        queryFeedBackPage();
    });
    /**
     * Incremented before the request, and decremented again by either failure path. For example,
     * if page 3 fails, currentPage returns to 2 and the next load-more asks for 3 again.
     */
    public Command loadMoreCommand = new Command<>(() -> {
        currentPage++;
        queryFeedBackPage();
    });
    public Command addFeedbackCommand = new Command<>(() -> {
        startActivity(FeedbackActivity.class);
    });
    public Command clearSelectionCommand = new Command<>(() -> {
        selectedImageUrl.set(null);
    });


    public FeedbackListViewModel(Application application, AppApiRepository repository) {
        super(application, repository);
        initToolbar();
        queryFeedBackPage();

        // Any sender of this message makes the list reload from page 1, as refresh does.
        RxBus.getDefault().register(this, "MSG_REFRESH_FEEDBACK_LIST", () -> {
            currentPage = 1;
            queryFeedBackPage();
        });
    }

    /**
     * 初始化Toolbar
     */
    public void initToolbar() {
        //初始化标题
        setRightTextVisible(View.GONE);
        setRightIconVisible(View.GONE);
        setLeftFinishVisible(View.GONE);
        setTitleText("意见反馈");

    }

    /**
     * The pageSize of 20 sent here must match the size check in the success handler that sets
     * canLoadMore.
     */
    public void queryFeedBackPage() {
        Map<String, Object> map = new HashMap<>();
        map.put("page", currentPage);
        map.put("pageSize", 20);
        addSubscribe(model.queryFeedBackPage(map)
                .compose(RxSchedulers.schedulersTransformer())
                .compose(RxSchedulers.exceptionTransformer())
                .doOnSubscribe(this)
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                    }
                })
                .subscribe(new Consumer<BaseResponse<ArrayList<FeedbackModel>>>() {
                               @Override
                               public void accept(BaseResponse<ArrayList<FeedbackModel>> response) throws Exception {
                                   // The animations are stopped before the response code is
                                   // checked, so a failed response also ends the spinner.
                                   loadState.set(1);
                                   uiEvents.finishRefreshEvent.call();
                                   uiEvents.finishLoadMoreEvent.call();
                                   if (response.getCode() != 0) {
                                       // A failed page is asked for again by the next load-more.
                                       if (currentPage > 1) {
                                           currentPage--;
                                       }
                                       ResponseErrorHandler.responseFail(response, true);
                                       return;
                                   }
                                   // A successful page 1 replaces the list, while later pages
                                   // append. Because clearing waits for a successful response, the
                                   // old rows stay visible if a refresh fails.
                                   if (currentPage == 1) {
                                       items.clear();
                                   }
                                   // A null data list leaves both canLoadMore and the load-more
                                   // event unchanged.
                                   if (response.getData() != null) {
                                       if (response.getData().size() > 0) {
                                           //请求成功
                                           for (int i = 0; i < response.getData().size(); i++) {
                                               FeedbackListItemViewModel itemViewModel = new FeedbackListItemViewModel(FeedbackListViewModel.this, response.getData().get(i));
                                               items.add(itemViewModel);
                                           }
                                       }
                                       // For example, 20 records keep load-more on, while 7 or 0
                                       // records turn it off because the server ran out of items.
                                       if(response.getData().size()==20){
                                           canLoadMore = true;
                                       }else{
                                           canLoadMore = false;
                                       }
                                       // toggle the value so observers are always notified
                                       uiEvents.enableLoadMoreEvent.setValue(!(uiEvents.enableLoadMoreEvent.getValue() != null && uiEvents.enableLoadMoreEvent.getValue()));
                                   }
                               }
                           }, new Consumer<Throwable>() {
                               @Override
                               public void accept(Throwable throwable) throws Exception {
                                   // No response reached the code check, so nothing is added or
                                   // cleared and the list keeps its previous rows.
                                   loadState.set(2);
                                   uiEvents.finishRefreshEvent.call();
                                   uiEvents.finishLoadMoreEvent.call();
                                   if (currentPage > 1) {
                                       currentPage--;
                                   }
                                   // Only ResponseThrowable gets a toast. Other errors just set
                                   // loadState to 2 and step a load-more's page back.
                                   if (throwable instanceof ResponseThrowable) {
                                       ToastUtil.showShort(((ResponseThrowable) throwable).message);
                                       ResponseErrorHandler.responseThrowable(throwable);
                                   }
                               }
                           },
                        new Action() {
                            @Override
                            public void run() throws Exception {
                                // Completion stops the animations again, which also covers a
                                // stream that completes without emitting a response.
                                uiEvents.finishRefreshEvent.call();
                                uiEvents.finishLoadMoreEvent.call();
                            }
                        }));
    }
}
