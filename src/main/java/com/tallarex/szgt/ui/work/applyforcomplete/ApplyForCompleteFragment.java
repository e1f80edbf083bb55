/*
 * Shows the completed page. The base fragment inflates fragment_applyfor_complete and binds the
 * view model as BR.viewModel. Because initParam and initData add nothing, the page content comes
 * entirely from ApplyForCompleteViewModel.
 */
package com.tallarex.szgt.ui.work.applyforcomplete;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.lifecycle.ViewModelProvider;

import com.tallarex.mvvm.base.BaseFragment;
import com.tallarex.szgt.BR;
import com.tallarex.szgt.R;

import unnamed.AppViewModelFactory;
import unnamed.FragmentApplyforCompleteBinding;

public class ApplyForCompleteFragment extends BaseFragment<FragmentApplyforCompleteBinding, ApplyForCompleteViewModel> {

    @Override
    public int initContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return R.layout.fragment_applyfor_complete;
    }

    @Override
    public int initVariableId() {
        return BR.viewModel;
    }

    @Override
    public void initParam() {
        super.initParam();

    }

    @Override
    public void initData() {

    }

    /**
     * The fragment must be attached when this runs, since getActivity() is dereferenced to reach
     * the Application that is passed to the factory.
     */
    @Override
    public ApplyForCompleteViewModel initViewModel() {
        //使用自定义的ViewModelFactory来创建ViewModel
        return new ViewModelProvider(this, AppViewModelFactory.getInstance(getActivity().getApplication())).get(ApplyForCompleteViewModel.class);
    }
}
