/*
 * Wraps one work service entry for a list. It holds the service data and a pending-count field for
 * the view, and opens the service's H5 page on click. For badge services it also schedules a
 * delayed pending-count query through the parent view model.
 */
package com.tallarex.szgt.ui.main.work;

import android.os.Bundle;
import android.text.TextUtils;

import androidx.databinding.ObservableField;

import com.tallarex.szgt.model.WorkServiceModel;
import com.tallarex.szgt.ui.common.enterh5.EnterH5Activity;

import io.reactivex.Observable;

import java.util.concurrent.TimeUnit;

import unnamed.ListItemViewModel;
import unnamed.Command;
import unnamed.AndroidSchedulers;

public class WorkItemViewModel extends ListItemViewModel<WorkViewModel> {

    public ObservableField<WorkServiceModel> serviceModel = new ObservableField<>();

    /**
     * Stays null until the parent's getWorkUndoNum fills it, and is never filled for services that
     * are not badges or have an empty id.
     */
    public ObservableField<Integer> undoNum = new ObservableField<>();

    public Command clickCommand;

    public WorkItemViewModel(WorkViewModel viewModel, WorkServiceModel serviceModel) {
        super(viewModel);
        // The click reads the field at click time, not the constructor argument, so it works even
        // though the field is set after the command is built.
        clickCommand = new Command<>(() -> {
            if (this.serviceModel.get() == null) {
                return;
            }
            // Both appId and integration URL must be non-empty; otherwise the click does nothing.
            // Before launching, the item records itself as the parent's selectedService.
            if (!TextUtils.isEmpty(this.serviceModel.get().getAppId()) && !TextUtils.isEmpty(this.serviceModel.get().getIntegrationUrl())) {
                this.viewModel.selectedService = this;
                Bundle bundle = new Bundle();
                bundle.putString("appId", this.serviceModel.get().getAppId());
                bundle.putString("appUrl", this.serviceModel.get().getIntegrationUrl());
                this.viewModel.startActivity(EnterH5Activity.class, bundle);
            }
        });

        // The constructor parameter shadows the field, so this.serviceModel is needed to reach the
        // ObservableField.
        this.serviceModel.set(serviceModel);
        // nextInt(2000) gives a delay from 0 to 1999 ms, so items built together send their
        // queries at staggered times. The subscription is registered on the parent view model.
        if (serviceModel.isBadge() && !TextUtils.isEmpty(serviceModel.getId())) {
            //随机延迟后查询待办数量
            viewModel.addSubscribe(Observable.timer(viewModel.getRandom().nextInt(2000), TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnComplete(() -> {
                    viewModel.getWorkUndoNum(serviceModel.getId(), undoNum);
                })
                .subscribe());
        }
    }

}
