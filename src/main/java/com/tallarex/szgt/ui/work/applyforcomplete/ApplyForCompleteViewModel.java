/*
 * Holds the list shown on the completed page. items is an observable list that itemBinding renders
 * with item_applyfor_complete, and each row is bound to its own item view model as BR.viewModel.
 */
package com.tallarex.szgt.ui.work.applyforcomplete;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableList;

import com.tallarex.mvvm.base.BaseViewModel;
import com.tallarex.szgt.BR;
import com.tallarex.szgt.R;

import unnamed.ApplyForCompleteItemViewModel;
import unnamed.AppApiRepository;
import me.tatarka.bindingcollectionadapter2.ItemBinding;

public class ApplyForCompleteViewModel extends BaseViewModel<AppApiRepository> {

    //给RecyclerView添加ObservableList
    public ObservableList<ApplyForCompleteItemViewModel> items = new ObservableArrayList<>();
    //给RecyclerView添加ItemBinding
    public ItemBinding<ApplyForCompleteItemViewModel> itemBinding = ItemBinding.of(BR.viewModel, R.layout.item_applyfor_complete);


    public ApplyForCompleteViewModel(@NonNull Application application, AppApiRepository repository) {
        super(application, repository);
        new ObservableField<>(0);
        // Fills the list during construction with ten rows, each given this view model and a null
        // second argument, so the page shows ten entries before any request.
        for (int i = 0; i < 10; i++) {
            ApplyForCompleteItemViewModel itemViewModel = new ApplyForCompleteItemViewModel(this, null);
            items.add(itemViewModel);
        }
    }
}
