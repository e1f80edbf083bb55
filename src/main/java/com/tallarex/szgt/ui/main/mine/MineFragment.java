/*
 * Binds the profile screen layout to MineViewModel and stops the pull-to-refresh indicator
 * whenever the view model fires refreshFinishEvent. Load-more is switched off here and is never
 * switched back on.
 */
package com.tallarex.szgt.ui.main.mine;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import com.tallarex.mvvm.base.BaseFragment;

import com.tallarex.szgt.BR;
import com.tallarex.szgt.R;
import unnamed.AppViewModelFactory;
import unnamed.FragmentMineBinding;

public class MineFragment extends BaseFragment<FragmentMineBinding, MineViewModel> {
    @Override
    public int initContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return R.layout.fragment_mine;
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
        // The screen shows a single profile, so only pull-to-refresh stays enabled.
        binding.refreshLayout.setEnableLoadMore(false);
    }

    @Override
    public void initViewObservable() {
        viewModel.uiEvents.refreshFinishEvent.observe(this, new Observer() {
            @Override
            public void onChanged(Object o) {
                // Fired on success, failure and completion of each profile request, so the
                // indicator never keeps spinning.
                binding.refreshLayout.finishRefresh();
            }
        });
    }

    @Override
    public MineViewModel initViewModel() {
        // A factory is needed because MineViewModel's constructor takes the Application and an
        // AppApiRepository.
        AppViewModelFactory factory = AppViewModelFactory.getInstance(getActivity().getApplication());
        return new ViewModelProvider(this, factory).get(MineViewModel.class);
    }
}
