/*
 * Loads the department contact list on construction and runs paged name searches of 20 per page.
 * The results go into two observable lists that the layouts bind through their ItemBindings. The
 * page and hasMore fields are shared with the fragment. A fresh search sets page to 1 before
 * calling userSearch, and load-more increments it first; each failure path takes it back, never
 * below 1. Every request fires refreshFinishEvent and loadMoreFinishEvent so the fragment stops
 * its indicators, and a successful search updates hasMore and then fires loadMoreEnableEvent.
 */
package com.tallarex.szgt.ui.main.contacts;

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
import com.tallarex.szgt.model.UserInfoModel;
import com.tallarex.szgt.ui.contacts.organiza.OrganizaActivity;

import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import unnamed.ActionNoArg;
import unnamed.AppApiRepository;
import me.tatarka.bindingcollectionadapter2.ItemBinding;
import io.reactivex.disposables.Disposable;
import unnamed.Command;
import unnamed.ContactItemState;
import unnamed.DeptItemState;
import unnamed.EventLiveData;
import unnamed.ResponseErrorHandler;
import unnamed.RxSchedulers;
import unnamed.ToastUtil;

/**
 * Shows either the department contact list (searchMode false) or paged name search results
 * (searchMode true).
 */
public class ContactsViewModel extends BaseViewModel<AppApiRepository> {

    /**
     * The query typed into the search field; userSearch sends nothing while it is null or empty.
     */
    public ObservableField<String> searchName = new ObservableField<>();
    /**
     * Set to false when departments load and to true when a search is sent, before its response
     * arrives.
     */
    public ObservableField<Boolean> searchMode = new ObservableField<>(false);

    /**
     * Page numbers start at 1, and page 1 replaces contactItems while higher pages append to it.
     */
    public int page = 1;
    /**
     * True only when the last search page came back full with 20 items; the fragment reads it to
     * enable load-more.
     */
    public boolean hasMore = false;
    public ObservableList<ContactItemState> contactItems = new ObservableArrayList<>();
    /**
     * Each ContactItemState is bound to the item layout's viewModel variable; the department list
     * at deptItemBinding works the same way with DeptItemState.
     */
    public ItemBinding<ContactItemState> contactItemBinding = ItemBinding.of(BR.viewModel, R.layout.item_contacts_search);
    public ObservableList<DeptItemState> deptItems = new ObservableArrayList<>();
    public ItemBinding<DeptItemState> deptItemBinding = ItemBinding.of(BR.viewModel, R.layout.item_contacts);
    public ContactsViewModel(Application application, AppApiRepository model) {
        super(application, model);
        // Field initialisers run before the constructor body, so uiEvents already exists here even
        // though it is declared below.
        getDepContact();
    }
    public  ContactsViewModel.UiEvents uiEvents = new ContactsViewModel.UiEvents();

    public static class UiEvents {
        public EventLiveData refreshFinishEvent = new EventLiveData();
        public EventLiveData loadMoreFinishEvent = new EventLiveData();

        /**
         * Its Boolean value only alternates on each send; observers read hasMore instead.
         */
        public EventLiveData<Boolean> loadMoreEnableEvent = new EventLiveData<>();

    }

    public Command refreshCommand = new Command(new ActionNoArg() {
        @Override
        public void call() {
            // Pull-to-refresh reloads whichever list is on screen: the departments, or the search
            // from page 1.
            if(!searchMode.get()){
                getDepContact();
            }else{
                page = 1;
                userSearch();
            }
        }
    });
    public Command loadMoreCommand = new Command<>(new ActionNoArg() {
        @Override
        public void call() {
            // The page advances before the request is sent. A failed or rejected request rolls it
            // back, so the next load-more asks for the same page.
            page ++;
            userSearch();
        }
    });
    public Command organizaCommand = new Command<>(new ActionNoArg() {
        @Override
        public void call() {
            startActivity(OrganizaActivity.class);
        }
    });

    /**
     * Leaves search mode without reloading departments, so deptItems keeps the list from its last
     * load.
     */
    public Command resetCommand = new Command<>(new ActionNoArg() {
        @Override
        public void call() {
            searchName.set("");
            contactItems.clear();
            searchMode.set(false);
            hasMore = false;
            // The value goes null→true, then alternates true/false/true; hasMore is now false, so
            // the fragment turns load-more off.
            uiEvents.loadMoreEnableEvent.setValue(uiEvents.loadMoreEnableEvent.getValue() == null ? true : !uiEvents.loadMoreEnableEvent.getValue());
        }
    });
    /**
     * Always starts from page 1, so a new query never appends to an earlier query's results.
     */
    public Command searchCommand = new Command<>(new ActionNoArg() {
        @Override
        public void call() {
            page = 1;
            userSearch();
        }
    });

    /**
     * Sends an empty parameter map and, on success, replaces deptItems with the returned users.
     */
    public void getDepContact(){
        searchMode.set(false);

        Map<String,Object> params = new HashMap<String, Object>();

        addSubscribe(model.getDepContact(params)
                .compose(RxSchedulers.schedulersTransformer())
                .compose(RxSchedulers.exceptionTransformer())
                .doOnSubscribe(this)
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                    }
                })
                .subscribe(new Consumer<BaseResponse<ArrayList<UserInfoModel>>>() {
                               @Override
                               public void accept(BaseResponse<ArrayList<UserInfoModel>> responseModel) throws Exception {

                                   // The indicators stop before the code is checked, so they also
                                   // stop on a failed response.
                                   uiEvents.refreshFinishEvent.call();
                                   uiEvents.loadMoreFinishEvent.call();

                                   // A non-zero code is treated as failure, and the current
                                   // deptItems stay on screen.
                                   if(responseModel.getCode() != 0){
                                       ResponseErrorHandler.responseFail(responseModel,true);
                                       return;
                                   }

                                   // The list is cleared only on a successful response, so null or
                                   // empty data leaves it empty.
                                   deptItems.clear();
                                   if(responseModel.getData() != null && responseModel.getData().size() > 0){
                                       for(int i=0; i<responseModel.getData().size(); i++){
                                           DeptItemState item = new DeptItemState(ContactsViewModel.this,responseModel.getData().get(i));
                                           deptItems.add(item);
                                       }
                                   }

                               }
                           },
                        new Consumer<Throwable>() {
                            @Override
                            public void accept(Throwable throwable) throws Exception {
                                uiEvents.refreshFinishEvent.call();
                                uiEvents.loadMoreFinishEvent.call();
                                // Only ResponseThrowable errors are shown to the user; any other
                                // error just stops the indicators.
                                if(throwable instanceof ResponseThrowable){
                                    ToastUtil.showShort(((ResponseThrowable) throwable).message);
                                    ResponseErrorHandler.responseThrowable(throwable);
                                }
                            }
                        },new Action() {
                            @Override
                            public void run() throws Exception {
                                // Completion also stops the indicators, covering a stream that
                                // completes without emitting a response.
                                uiEvents.refreshFinishEvent.call();
                                uiEvents.loadMoreFinishEvent.call();
                            }
                        }));

    }

    public void userSearch(){
        // A null or empty query shows a prompt and sends nothing. The mode and the page stay as
        // they were (a load-more's step is taken back), and a running refresh or load-more
        // indicator stops.
        if(TextUtils.isEmpty(searchName.get())){
            ToastUtil.showShort("请输入姓名进行搜索");
            if(page > 1){
                page--;
            }
            uiEvents.refreshFinishEvent.call();
            uiEvents.loadMoreFinishEvent.call();
            return;
        }
        // Entered before the request, so a failed search still leaves the screen in search mode.
        searchMode.set(true);

        Map<String,Object> params = new HashMap<String, Object>();
        params.put("name", searchName.get());
        params.put("page", page);
        // The page size of 20 is also the full-page threshold used for hasMore below.
        params.put("pageSize", 20);

        addSubscribe(model.userSearch(params)
                .compose(RxSchedulers.schedulersTransformer())
                .compose(RxSchedulers.exceptionTransformer())
                .doOnSubscribe(this)
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                    }
                })
                .subscribe(new Consumer<BaseResponse<ArrayList<UserInfoModel>>>() {
                               @Override
                               public void accept(BaseResponse<ArrayList<UserInfoModel>> responseModel) throws Exception {

                                   uiEvents.refreshFinishEvent.call();
                                   uiEvents.loadMoreFinishEvent.call();

                                   if(responseModel.getCode() != 0){
                                       // Example: load-more moves page from 2 to 3; a failed
                                       // response brings it back to 2, so the next load-more asks
                                       // for page 3 again.
                                       if(page > 1){
                                           page--;
                                       }
                                       ResponseErrorHandler.responseFail(responseModel,true);
                                       return;
                                   }

                                   // Only page 1 clears the list, so refresh and new searches
                                   // replace the results while later pages append.
                                   if(page == 1){
                                       contactItems.clear();
                                   }

                                   if(responseModel.getData() != null && responseModel.getData().size() > 0){
                                       for(int i=0; i<responseModel.getData().size(); i++){
                                           ContactItemState item = new ContactItemState(ContactsViewModel.this,responseModel.getData().get(i));
                                           contactItems.add(item);
                                       }
                                   }

                                   // Exactly 20 items counts as a possible next page. For 45
                                   // matches, pages 1, 2 and 3 return 20, 20 and 5, giving hasMore
                                   // true, true, then false. For exactly 40 matches, page 3 is
                                   // requested and returns nothing.
                                   if(responseModel.getData() != null && responseModel.getData().size() == 20){
                                       hasMore = true;
                                   }else{
                                       hasMore = false;
                                   }
                                   // The value is flipped only so each send carries a new value;
                                   // the fragment acts on hasMore, set just above.
                                   uiEvents.loadMoreEnableEvent.setValue(uiEvents.loadMoreEnableEvent.getValue() == null ? true : !uiEvents.loadMoreEnableEvent.getValue());

                               }
                           },
                        new Consumer<Throwable>() {
                            @Override
                            public void accept(Throwable throwable) throws Exception {
                                uiEvents.refreshFinishEvent.call();
                                uiEvents.loadMoreFinishEvent.call();
                                // Network and conversion errors roll back a load-more step the
                                // same way as a non-zero response code.
                                if(page > 1){
                                    page--;
                                }
                                if(throwable instanceof ResponseThrowable){
                                    ToastUtil.showShort(((ResponseThrowable) throwable).message);
                                    ResponseErrorHandler.responseThrowable(throwable);
                                }
                            }
                        },new Action() {
                            @Override
                            public void run() throws Exception {
                                uiEvents.refreshFinishEvent.call();
                                uiEvents.loadMoreFinishEvent.call();
                            }
                        }));

    }

}
