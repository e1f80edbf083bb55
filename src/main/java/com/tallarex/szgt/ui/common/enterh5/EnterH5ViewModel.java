/*
 * Holds the intent values for the launch screen and performs the single auth-code request for the
 * stored appId. A successful, non-empty code is published through codeEvent, which the activity
 * observes to build the final URL. A progress dialog is shown while the request runs, and failures
 * are reported through ResponseErrorHandler and a toast.
 */
package com.tallarex.szgt.ui.common.enterh5;

import android.app.Application;
import android.text.TextUtils;

import androidx.databinding.ObservableField;

import com.tallarex.mvvm.base.BaseViewModel;
import com.tallarex.mvvm.http.BaseResponse;
import com.tallarex.mvvm.http.ResponseThrowable;
import com.tallarex.szgt.model.AuthCodeModel;
import com.tallarex.szgt.request.AuthCodeRequest;

import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import unnamed.AppApiRepository;
import io.reactivex.disposables.Disposable;
import unnamed.EventLiveData;
import unnamed.ResponseErrorHandler;
import unnamed.RxSchedulers;
import unnamed.ToastUtil;

public class EnterH5ViewModel extends BaseViewModel<AppApiRepository> {

    /**
     * Wraps the event live data that the activity observes for the auth code.
     */
    public static class CodeLiveData {
        public EventLiveData<String> liveData = new EventLiveData<>();
    }

    /**
     * appId, appUrl and title are filled by the activity from its intent. appId is read here when
     * the request is built, and appUrl and title are read by the activity's observer.
     */
    public ObservableField<String> appId = new ObservableField<>();
    public ObservableField<String> appUrl = new ObservableField<>();
    public ObservableField<String> title = new ObservableField<>();
    public CodeLiveData codeEvent = new CodeLiveData();

    public EnterH5ViewModel(Application application, AppApiRepository repository) {
        super(application, repository);
    }

    /**
     * Takes appId from the field at call time, so the field must already be set. A null value is
     * sent as it is.
     */
    public void getAuthCode() {
        AuthCodeRequest request = new AuthCodeRequest();
        request.appId = appId.get();
        // The view model itself is passed to doOnSubscribe as a Disposable consumer, and the whole
        // chain is handed to addSubscribe.
        addSubscribe(model.getAuthCode(request)
                .compose(RxSchedulers.schedulersTransformer())
                .compose(RxSchedulers.exceptionTransformer())
                .doOnSubscribe(this)
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        // The dialog opens on subscription. Every ending path (success, error,
                        // completion) dismisses it, so after a success it is dismissed twice, once
                        // in onNext and once in onComplete.
                        showDialog();
                    }
                })
                .subscribe(new Consumer<BaseResponse<AuthCodeModel>>() {
                    @Override
                    public void accept(BaseResponse<AuthCodeModel> response) throws Exception {
                        dismissDialog();
                        // A non-zero response code counts as failure. It is passed to the handler
                        // with true, and no event is published.
                        if (response.getCode() != 0) {
                            ResponseErrorHandler.responseFail(response, true);
                            return;
                        }
                        // A code is published only when data exists and its code is non-empty.
                        // Otherwise nothing is emitted, and the activity stays open without
                        // navigating.
                        if (response.getData() != null && !TextUtils.isEmpty(response.getData().getCode())) {
                            codeEvent.liveData.setValue(response.getData().getCode());
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        dismissDialog();
                        // Only a ResponseThrowable produces a toast and goes to the handler; any
                        // other error just closes the dialog.
                        if (throwable instanceof ResponseThrowable) {
                            ToastUtil.showShort(((ResponseThrowable) throwable).message);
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

}
