/*
 * Holds the state for browsing an organization tree and for searching users by name. Three lists
 * drive the screen: navigationStack is a breadcrumb path whose last entry is the current level,
 * contentItems holds that level's departments or users, and searchResults holds paged search hits.
 * Choosing an organization pushes a breadcrumb, and choosing a breadcrumb trims the path back to
 * it. Both reload contentItems through getOrgList or getUserListByCode, depending on whether the
 * level has child organizations. Requests run through the repository with Rx, and results reach
 * the activity through the UiEvents live data.
 */
package com.tallarex.szgt.ui.contacts.organiza;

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
import com.tallarex.szgt.bean.OrganizaNavigationBean;
import com.tallarex.szgt.model.OrganizaModel;
import com.tallarex.szgt.model.OrganizaUserModel;
import com.tallarex.szgt.model.UserInfoModel;

import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import me.tatarka.bindingcollectionadapter2.OnItemBind;
import unnamed.ActionNoArg;
import unnamed.AppApiRepository;
import me.tatarka.bindingcollectionadapter2.ItemBinding;
import io.reactivex.disposables.Disposable;
import unnamed.Command;
import unnamed.EventLiveData;
import unnamed.NavigationItemViewModel;
import unnamed.OrganizaItemState;
import unnamed.OrganizaItemViewModel;
import unnamed.ResponseErrorHandler;
import unnamed.RxSchedulers;
import unnamed.ToastUtil;

public class OrganizaViewModel extends BaseViewModel<AppApiRepository> {
    /**
     * Search input. userSearch sends it as the name parameter and makes no request while it is
     * empty.
     */
    public ObservableField<String> searchText=new ObservableField<>();
    public ObservableField<Boolean> searching=new ObservableField<>(false);
    /**
     * Set when an org or user request is subscribed, and read by contentItemBinding when a row is
     * bound to pick its layout.
     */
    public boolean orgListMode=true;
    /**
     * Page for userSearch, starting at 1. A new search sets it to 1 and load-more adds one; a
     * rejected or failed request steps it back.
     */
    public int page=1;
    /**
     * Becomes true only when the last search page held exactly 20 results, the page size sent. The
     * activity reads it when loadMoreEnabledEvent fires.
     */
    public boolean hasMore=true;
    public ObservableList<OrganizaItemState> searchResults=new ObservableArrayList<>();
    public ItemBinding<OrganizaItemState> searchItemBinding=ItemBinding.of(BR.viewModel, R.layout.item_organiza_search);

    /**
     * Breadcrumb path from the root. The last entry is the level whose content is shown.
     */
    public ObservableList<NavigationItemViewModel> navigationStack=new ObservableArrayList<>();
    public ItemBinding<NavigationItemViewModel> navigationItemBinding=ItemBinding.of(BR.viewModel, R.layout.item_organiza_navigation);

    public ObservableList<OrganizaItemViewModel> contentItems=new ObservableArrayList<>();
    public OnItemBind<OrganizaItemViewModel> contentItemBinding=new OnItemBind<OrganizaItemViewModel>() {
        @Override
        public void onItemBind(ItemBinding itemBinding, int position, OrganizaItemViewModel item) {
            // In org-list mode every item gets the department layout. In user mode, items with
            // userInfo get the user layout and department items the department one. The layout is
            // chosen at bind time, so it follows orgListMode's value when a row is bound.
            if (orgListMode){
                itemBinding.set(BR.viewModel, R.layout.item_organiza_department);
            }else{
                if (item.userInfo.get()!=null){
                    itemBinding.set(BR.viewModel, R.layout.item_organiza_user);
                }else{
                    itemBinding.set(BR.viewModel, R.layout.item_organiza_department);
                }
            }
        }
    };

    public UiEvents uiEvents=new UiEvents();
    /**
     * Events for the activity. scrollEvent and loadMoreEnabledEvent carry a Boolean that is
     * flipped on each post, and the activity's observers ignore it and read navigationStack or
     * hasMore instead.
     */
    public static class UiEvents{
        public EventLiveData<Boolean> scrollEvent=new EventLiveData<>();
        public EventLiveData finishLoadMoreEvent=new EventLiveData<>();
        public EventLiveData<Boolean> loadMoreEnabledEvent=new EventLiveData<>();
    }

    public Command loadMoreCommand=new Command(new ActionNoArg() {
        @Override
        public void call() {
            // Moves to the next page before searching. userSearch steps it back if the text is
            // empty or the request fails.
            page++;
            userSearch();
        }
    });

    public Command backCommand=new Command(new ActionNoArg() {
        @Override
        public void call() {
            OrganizaViewModel.this.finish();
        }
    });

    public Command clearSearchCommand=new Command(new ActionNoArg() {
        @Override
        public void call() {
            searchText.set("");
            searchResults.clear();
            searching.set(false);
            // Clearing forces hasMore off and toggles the event so the activity disables
            // load-more. A null or false value becomes true and a true one becomes false, so each
            // post differs from the last.
            hasMore=false;
            uiEvents.loadMoreEnabledEvent.setValue(uiEvents.loadMoreEnabledEvent.getValue()==null||!uiEvents.loadMoreEnabledEvent.getValue());
        }
    });
    public Command searchCommand=new Command(new ActionNoArg() {
        @Override
        public void call() {
            // A new search starts at page 1 so that onNext replaces searchResults.
            page=1;
            userSearch();
        }
    });
    public OrganizaViewModel(Application application, AppApiRepository repository) {
        super(application, repository);
    }

    /**
     * Loads the child organizations of code, or the top level when code is null or empty; in that
     * case the code key is left out of the request. A response code other than 0 goes to
     * ResponseErrorHandler and leaves contentItems as they were.
     */
    public void getOrgList(String code){
        Map<String,Object> map=new HashMap<>();
        if(!TextUtils.isEmpty(code)){
            map.put("code",code);
        }
        addSubscribe(model.getOrgList(map)
                .compose(RxSchedulers.schedulersTransformer())
                .compose(RxSchedulers.exceptionTransformer())
                .doOnSubscribe(OrganizaViewModel.this)
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        // Set before the request starts, so every row bound from now on uses the
                        // department layout.
                        orgListMode=true;
                        showDialog();
                    }
                })
                .subscribe(new Consumer<BaseResponse<ArrayList<OrganizaModel>>>() {
                    @Override
                    public void accept(BaseResponse<ArrayList<OrganizaModel>> arrayListBaseResponse) throws Exception {
                        dismissDialog();
                        if (arrayListBaseResponse.getCode()!=0){
                            ResponseErrorHandler.responseFail(arrayListBaseResponse,true);
                            return;
                        }
                        // Cleared only after a successful response code, so an error response
                        // keeps the previous level's rows. A null or empty data list leaves the
                        // content empty.
                        contentItems.clear();
                        if (arrayListBaseResponse.getData()!=null&&arrayListBaseResponse.getData().size()>0) {
                            // For the top level, element 0 is the root organization itself and the
                            // rest are its children. For example, data [Root with count 12, A, B]
                            // gives a root breadcrumb labelled Root(12) and content rows A and B.
                            if (TextUtils.isEmpty(code)) {
                                //初始化根导航
                                if (navigationStack.size() == 0) {
                                    OrganizaNavigationBean navigationBean = new OrganizaNavigationBean();
                                    // A null code with typeHasChild true makes reselecting the
                                    // root call getOrgList(null) again.
                                    navigationBean.setCode(null);
                                    navigationBean.setName(arrayListBaseResponse.getData().get(0).getName() + "(" + arrayListBaseResponse.getData().get(0).getCount() + ")");
                                    navigationBean.setTypeHasChild(true);
                                    NavigationItemViewModel rootNavigation = new NavigationItemViewModel(OrganizaViewModel.this, navigationBean);
                                    rootNavigation.expanded.set(true);
                                    rootNavigation.selected.set(true);
                                    navigationStack.add(rootNavigation);
                                }
                                if (arrayListBaseResponse.getData().size()>1){
                                    // Starts at 1 to skip the root element that was used for the
                                    // breadcrumb.
                                    for (int i = 1; i < arrayListBaseResponse.getData().size(); i++) {
                                        OrganizaItemViewModel viewModel=new OrganizaItemViewModel(OrganizaViewModel.this,true,arrayListBaseResponse.getData().get(i),null);
                                        contentItems.add(viewModel);
                                    }
                                }

                            } else {
                                // Below the top level, every returned organization becomes a row.
                                for (int i = 0; i < arrayListBaseResponse.getData().size(); i++) {
                                    OrganizaItemViewModel viewModel=new OrganizaItemViewModel(OrganizaViewModel.this,true,arrayListBaseResponse.getData().get(i),null);
                                    contentItems.add(viewModel);
                                }
                            }
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        dismissDialog();
                        // Only ResponseThrowable errors are shown to the user; any other error
                        // just closes the dialog.
                        if (throwable instanceof ResponseThrowable){
                            ToastUtil.showShort(((ResponseThrowable)throwable).message);
                            ResponseErrorHandler.responseThrowable(throwable);
                        }
                    }
                }, new Action() {
                    @Override
                    public void run() throws Exception {
                        dismissDialog();
                    }
                }));
    }

    /**
     * Loads the users and sub-departments under code for a level without child organizations. It
     * treats an empty code and a non-zero response code the same way as getOrgList.
     */
    public void getUserListByCode(String code){
        Map<String,Object> map=new HashMap<>();
        if(!TextUtils.isEmpty(code)){
            map.put("code",code);
        }
        addSubscribe(model.getUserListByCode(map)
                .compose(RxSchedulers.schedulersTransformer())
                .compose(RxSchedulers.exceptionTransformer())
                .doOnSubscribe(OrganizaViewModel.this)
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        // User mode makes contentItemBinding choose each row's layout by whether
                        // it has userInfo.
                        orgListMode=false;
                        showDialog();
                    }
                })
                .subscribe(new Consumer<BaseResponse<OrganizaUserModel>>() {
                    @Override
                    public void accept(BaseResponse<OrganizaUserModel> organizaUserModelBaseResponse) throws Exception {
                        dismissDialog();
                        if (organizaUserModelBaseResponse.getCode()!=0){
                            ResponseErrorHandler.responseFail(organizaUserModelBaseResponse,true);
                            return;
                        }
                        // Users are added first and departments after them, so users are listed
                        // above departments.
                        contentItems.clear();
                        if (organizaUserModelBaseResponse.getData()!=null){
                            if (organizaUserModelBaseResponse.getData().getUserList().size()>0){
                                for (int i = 0; i <organizaUserModelBaseResponse.getData().getUserList().size() ; i++) {
                                    OrganizaItemViewModel viewModel=new OrganizaItemViewModel(OrganizaViewModel.this,false,null,organizaUserModelBaseResponse.getData().getUserList().get(i));
                                    contentItems.add(viewModel);
                                }
                            }
                            if (organizaUserModelBaseResponse.getData().getOrgDepartList().size()>0){
                                for (int i = 0; i < organizaUserModelBaseResponse.getData().getOrgDepartList().size(); i++) {
                                    OrganizaItemViewModel viewModel=new OrganizaItemViewModel(OrganizaViewModel.this,true,organizaUserModelBaseResponse.getData().getOrgDepartList().get(i),null);
                                    contentItems.add(viewModel);
                                }
                            }
                        }

                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        dismissDialog();
                        if (throwable instanceof ResponseThrowable){
                            ToastUtil.showShort(((ResponseThrowable)throwable).message);
                            ResponseErrorHandler.responseThrowable(throwable);
                        }
                    }
                }, new Action() {
                    @Override
                    public void run() throws Exception {
                        dismissDialog();
                    }
                }));
    }

    /**
     * Trims the breadcrumb path back to the tapped entry and reloads it. For example, with [root,
     * A, B] and A tapped, indexOf gives 1, the loop removes B, and A's content is loaded.
     */
    public void selectNavigation(NavigationItemViewModel viewModel){
        int i = navigationStack.indexOf(viewModel);
        while (navigationStack.size()>i+1){
            navigationStack.remove(navigationStack.size()-1);
        }
        // Only the new last entry's selected flag is set here; the other entries keep their flags.
        navigationStack.get(navigationStack.size()-1).selected.set(true);
        OrganizaNavigationBean bean = navigationStack.get(navigationStack.size() - 1).navigationBean.get();
        // typeHasChild picks the endpoint: organizations with children use getOrgList, and the
        // rest use getUserListByCode.
        if (bean.isTypeHasChild()){
            getOrgList(bean.getCode());
        }else getUserListByCode(bean.getCode());
        // Toggles scrollEvent so the activity scrolls the breadcrumb list to its last entry.
        uiEvents.scrollEvent.setValue(uiEvents.scrollEvent.getValue()==null||!uiEvents.scrollEvent.getValue());
    }

    /**
     * Opens a tapped organization: every breadcrumb is deselected, and a new selected breadcrumb
     * for it is pushed before its content loads.
     */
    public void selectOrganiza(OrganizaModel organizaModel){
        for (int i = 0; i <navigationStack.size() ; i++) {
            navigationStack.get(i).selected.set(false);
        }
        OrganizaNavigationBean navigationBean = new OrganizaNavigationBean();
        navigationBean.setCode(organizaModel.getCode());
        navigationBean.setName(organizaModel.getName());
        // The level counts as having children only when both isType and isHasChildren are true;
        // otherwise its users are listed.
        navigationBean.setTypeHasChild(organizaModel.isType()&&organizaModel.isHasChildren());
        NavigationItemViewModel viewModel=new NavigationItemViewModel(this,navigationBean);
        viewModel.selected.set(true);
        navigationStack.add(viewModel);
        if (navigationBean.isTypeHasChild()){
            getOrgList(organizaModel.getCode());
        }else{
            getUserListByCode(organizaModel.getCode());
        }
        uiEvents.scrollEvent.setValue(uiEvents.scrollEvent.getValue()==null||!uiEvents.scrollEvent.getValue());
    }

    public void userSearch(){
        // Empty text is rejected before any request, leaving searching and searchResults
        // unchanged; a load-more's page step is taken back and its indicator stops.
        if (TextUtils.isEmpty(searchText.get())){
            ToastUtil.showShort("请输入姓名进行搜索");
            if (page>1){
                page--;
            }
            uiEvents.finishLoadMoreEvent.call();
            return;
        }
        // Set before the request. Only clearSearchCommand sets it back to false.
        searching.set(true);
        Map<String,Object> params=new HashMap<>();
        params.put("name",searchText.get());
        params.put("page",page);
        // This value must match the 20 checked in onNext that decides hasMore.
        params.put("pageSize",20);
        addSubscribe(model.userSearch(params)
                .compose(RxSchedulers.schedulersTransformer())
                .compose(RxSchedulers.exceptionTransformer())
                .doOnSubscribe(OrganizaViewModel.this)
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {

                    }
                })
                .subscribe(new Consumer<BaseResponse<ArrayList<UserInfoModel>>>() {
                    @Override
                    public void accept(BaseResponse<ArrayList<UserInfoModel>> arrayListBaseResponse) throws Exception {
                        // The load-more indicator stops on every outcome, whether failure code,
                        // success or thrown error.
                        uiEvents.finishLoadMoreEvent.call();
                        if (arrayListBaseResponse.getCode()!=0){
                            // A failed page is asked for again by the next load-more.
                            if (page>1){
                                page--;
                            }
                            ResponseErrorHandler.responseFail(arrayListBaseResponse,true);
                            return;
                        }
                        // Page 1 replaces the results and later pages append to them.
                        if (page==1){
                            searchResults.clear();
                        }
                        if (arrayListBaseResponse.getData()!=null&&arrayListBaseResponse.getData().size()>0){
                            for (int i = 0; i <arrayListBaseResponse.getData().size() ; i++) {
                                OrganizaItemState state=new OrganizaItemState(OrganizaViewModel.this,arrayListBaseResponse.getData().get(i));
                                searchResults.add(state);
                            }
                        }
                        // A full page of 20 means another page may exist. For example, 20 hits on
                        // page 1 keep load-more on, and 7 hits on page 2 turn it off.
                        if (arrayListBaseResponse.getData()!=null&&arrayListBaseResponse.getData().size()==20){
                            hasMore=true;
                        }else {
                            hasMore=false;
                        }
                        uiEvents.loadMoreEnabledEvent.setValue(uiEvents.loadMoreEnabledEvent.getValue()==null||!uiEvents.loadMoreEnabledEvent.getValue());
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        uiEvents.finishLoadMoreEvent.call();
                        // A thrown error also takes back the load-more step, so the same page is
                        // requested again next time.
                        if (page>1){
                            page--;
                        }
                        if (throwable instanceof ResponseThrowable){
                            ToastUtil.showShort(((ResponseThrowable)throwable).message);
                            ResponseErrorHandler.responseThrowable(throwable);
                        }
                    }
                }, new Action() {
                    @Override
                    public void run() throws Exception {
                        uiEvents.finishLoadMoreEvent.call();
                    }
                }));
    }
}
