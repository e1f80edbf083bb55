/*
 * View model of one reminder tile. It holds its WorkRemindModel and a count that starts at 0 and
 * is filled in by a request made at construction. A tap puts the model into a Bundle and asks the
 * page's view model to start ApproveActivity.
 */
package com.tallarex.szgt.ui.main.work;

import android.os.Bundle;

import androidx.databinding.ObservableField;

import com.tallarex.szgt.model.WorkRemindModel;
import com.tallarex.szgt.ui.work.approve.ApproveActivity;

import unnamed.ListItemViewModel;
import unnamed.Command;

/**
 * A reminder tile of the work page: icon, name and the count of what waits; a tap opens the
 * alerts of its category.
 */
public class WorkRemindItemViewModel extends ListItemViewModel<WorkViewModel> {

    public ObservableField<WorkRemindModel> entity = new ObservableField<>();

    public ObservableField<Integer> undoNum = new ObservableField<>(0);

    public Command clickCommand = new Command<>(() -> {
        Bundle bundle = new Bundle();
        bundle.putSerializable("model", entity.get());
        viewModel.startActivity(ApproveActivity.class, bundle);
    });

    public WorkRemindItemViewModel(WorkViewModel viewModel, WorkRemindModel model) {
        super(viewModel);
        entity.set(model);
        // The count request starts at once; undoNum stays 0 until it answers, and also stays 0 if
        // the request fails.
        viewModel.workReminderCount(model, undoNum);
    }
}
