/*
 * Loads the work page from six independent requests, each writing its own field, list or event
 * when it answers, so parts of the page fill in in any order. loadData runs at construction, on
 * refreshCommand and on every MSG_REFRESH_WORK bus message; BaseViewModel.onCleared drops that
 * registration. Simple calls go through request, which adds the shared schedulers, error mapping,
 * subscription tracking and code check. The service catalog call is written out because it must
 * also end pull to refresh. Tiles and services call back into workReminderCount and getWorkUndoNum
 * for their counts.
 */
package com.tallarex.szgt.ui.main.work;

import android.app.Application;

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
import com.tallarex.szgt.model.WorkBgModel;
import com.tallarex.szgt.model.WorkCatelogModel;
import com.tallarex.szgt.model.WorkRemindModel;
import com.tallarex.szgt.ui.work.noticeclassify.NoticeClassifyActivity;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Random;

import io.reactivex.Observable;
import me.tatarka.bindingcollectionadapter2.ItemBinding;
import unnamed.AppApiRepository;
import unnamed.BannerItem;
import unnamed.Command;
import unnamed.EventLiveData;
import unnamed.ImageUrlHelper;
import unnamed.WorkCatalogItemViewModel;
import unnamed.ResponseErrorHandler;
import unnamed.RxBus;
import unnamed.RxSchedulers;
import unnamed.ToastUtil;

/**
 * The work page: greeting, welcome text, date, banner, notice lines, reminder tiles and the
 * service catalogs. Everything reloads on pull to refresh and on MSG_REFRESH_WORK.
 */
public class WorkViewModel extends BaseViewModel<AppApiRepository> {

    /**
     * Indexed by Calendar.DAY_OF_WEEK - 1; Calendar.SUNDAY is 1, so Sunday is index 0 and Saturday
     * (7) is index 6.
     */
    private static final String[] WEEK_DAYS = {"星期日", "星期一", "星期二", "星期三", "星期四", "星期五", "星期六"};

    public ObservableField<String> userName = new ObservableField<>();
    public ObservableField<String> welcome = new ObservableField<>();
    public ObservableField<String> dayStr = new ObservableField<>();
    public ObservableField<String> weekStr = new ObservableField<>();

    /**
     * Rebuilt on each reminder list answer; item_work_remind gets each entry as its viewModel
     * variable.
     */
    public ObservableList<WorkRemindItemViewModel> remindObservableList = new ObservableArrayList<>();
    public ItemBinding<WorkRemindItemViewModel> remindAdapter = ItemBinding.of(BR.viewModel, R.layout.item_work_remind);

    /**
     * The service catalogs, rebuilt on each successful catalog answer.
     */
    public ObservableList<WorkCatalogItemViewModel> observableList = new ObservableArrayList<>();
    public ItemBinding<WorkCatalogItemViewModel> adapter = ItemBinding.of(BR.viewModel, R.layout.item_work);

    /**
     * The service opened last.
     */
    public WorkItemViewModel selectedService;

    private final Random random = new Random();

    public UiEvents uiEvents = new UiEvents();

    public static class UiEvents {
        /**
         * Raw type, fired with call() and carrying no value.
         */
        public EventLiveData refreshFinishEvent = new EventLiveData();
        public EventLiveData<List<BannerItem>> bannerEvent = new EventLiveData<>();
        public EventLiveData<List<MessageListModel>> noticeEvent = new EventLiveData<>();
    }

    public Command refreshCommand = new Command<>(this::loadData);

    /**
     * The notice header opens the notice categories.
     */
    public Command clickCommand = new Command<>(() -> startActivity(NoticeClassifyActivity.class));

    public WorkViewModel(@NonNull Application application, AppApiRepository model) {
        super(application, model);
        loadData();
        // Registered with this view model as subscriber, so onCleared can unregister it.
        RxBus.getDefault().register(this, "MSG_REFRESH_WORK", this::loadData);
    }

    public Random getRandom() {
        return random;
    }

    public void loadData() {
        Calendar calendar = Calendar.getInstance();
        // Example: 5 March formats as "03月05日", with the month and day zero-padded to two digits.
        dayStr.set(new SimpleDateFormat("MM月dd日", Locale.CHINA).format(calendar.getTime()));
        weekStr.set(WEEK_DAYS[calendar.get(Calendar.DAY_OF_WEEK) - 1]);
        // Each call gets a new empty parameter map; the requests run side by side and may answer
        // in any order.
        request(model.getUserInfo(new HashMap<>()), data -> userName.set(data.getUsername()));
        request(model.getWorkWelcome(new HashMap<>()), welcome::set);
        // Each background's imgUrl goes through ImageUrlHelper.getIconUrl, and the whole list
        // reaches the fragment as one banner event.
        request(model.getWorkBg(new HashMap<>()), data -> {
            List<BannerItem> banners = new ArrayList<>();
            for (WorkBgModel bg : data) {
                banners.add(new BannerItem(ImageUrlHelper.getIconUrl(bg.getImgUrl())));
            }
            uiEvents.bannerEvent.setValue(banners);
        });
        request(model.getWorkNotice(new HashMap<>()), uiEvents.noticeEvent::setValue);
        request(model.workReminderList(new HashMap<>()), data -> {
            // Cleared before refilling so a refresh replaces the tiles instead of appending to
            // them; each new tile sends its own count request.
            remindObservableList.clear();
            for (WorkRemindModel remind : data) {
                remindObservableList.add(new WorkRemindItemViewModel(this, remind));
            }
        });
        // Written out instead of going through request because refreshFinishEvent must fire on
        // every outcome: success, a non-zero code or an error.
        addSubscribe(model.getWorkService(new HashMap<>())
                .compose(RxSchedulers.schedulersTransformer())
                .compose(RxSchedulers.exceptionTransformer())
                .doOnSubscribe(this)
                .subscribe(response -> {
                    // Fired before the code check, so the spinner also stops on a non-zero code.
                    uiEvents.refreshFinishEvent.call();
                    if (response.getCode() != 0) {
                        ResponseErrorHandler.responseFail(response, true);
                        return;
                    }
                    // Only a code-0 answer clears the list, so a failed refresh keeps the old
                    // catalogs; code 0 with null data leaves the list empty.
                    observableList.clear();
                    if (response.getData() != null) {
                        for (WorkCatelogModel catalog : response.getData()) {
                            observableList.add(new WorkCatalogItemViewModel(this, catalog));
                        }
                    }
                }, throwable -> {
                    uiEvents.refreshFinishEvent.call();
                    onError(throwable);
                }));
    }

    /**
     * The count of a reminder tile, asked with the reminder's category and source.
     */
    public void workReminderCount(WorkRemindModel remind, ObservableField<Integer> undoNum) {
        Map<String, Object> params = new HashMap<>();
        // Without paramsMap, the count is requested with empty parameters.
        if (remind.getParamsMap() != null) {
            params.put("category", remind.getParamsMap().getCategory());
            params.put("messageSource", remind.getParamsMap().getMessageSource());
        }
        // undoNum belongs to the tile, so setting it here updates that tile's view through data
        // binding.
        request(model.workReminderCount(params), data -> undoNum.set(data.getTotal()));
    }

    /**
     * The to-do count of a badge service.
     */
    public void getWorkUndoNum(String id, ObservableField<Integer> undoNum) {
        Map<String, Object> params = new HashMap<>();
        // One request per badge service, keyed by its serviceId.
        params.put("serviceId", id);
        request(model.getWorkUndoNum(params), data -> undoNum.set(data.getTotal()));
    }

    /**
     * Callback type private to this class and used by request.
     */
    private interface OnData<T> {
        void accept(T data);
    }

    /**
     * Runs one call of the page: its data goes to onData on code 0 with data, a failure shows its
     * message.
     */
    private <T> void request(Observable<BaseResponse<T>> call, OnData<T> onData) {
        // The subscription is added to the composite both by doOnSubscribe(this) and by
        // addSubscribe, so onCleared disposes it either way.
        addSubscribe(call
                .compose(RxSchedulers.schedulersTransformer())
                .compose(RxSchedulers.exceptionTransformer())
                .doOnSubscribe(this)
                .subscribe(response -> {
                    // A non-zero code goes to ResponseErrorHandler.responseFail with true, and
                    // onData is not called.
                    if (response.getCode() != 0) {
                        ResponseErrorHandler.responseFail(response, true);
                        return;
                    }
                    // A code-0 answer with null data is ignored, so onData never receives null.
                    if (response.getData() != null) {
                        onData.accept(response.getData());
                    }
                }, this::onError));
    }

    private void onError(Throwable throwable) {
        // Only a ResponseThrowable is shown and handed on; any other throwable is ignored here.
        if (throwable instanceof ResponseThrowable) {
            ToastUtil.showShort(((ResponseThrowable) throwable).message);
            ResponseErrorHandler.responseThrowable(throwable);
        }
    }
}
