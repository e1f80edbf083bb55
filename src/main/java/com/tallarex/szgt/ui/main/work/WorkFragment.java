/*
 * Binds the work page layout to WorkViewModel and fills in what data binding does not cover.
 * initData runs once the view exists and configures the widgets: the notice list's click handler
 * and the banner's image loader. initViewObservable routes the view model's one-shot events into
 * the layout: refresh completion, banner items and notice titles.
 */
package com.tallarex.szgt.ui.main.work;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import com.bumptech.glide.Glide;
import com.stx.xhb.androidx.XBanner;
import com.tallarex.mvvm.base.BaseFragment;
import com.tallarex.szgt.BR;
import com.tallarex.szgt.R;
import com.tallarex.szgt.model.MessageListModel;

import java.util.ArrayList;
import java.util.List;

import unnamed.AppViewModelFactory;
import unnamed.BannerItem;
import unnamed.FragmentWorkBinding;

/**
 * Work tab: greeting, banner, notice lines, reminder tiles and service catalogs, with pull to
 * refresh.
 */
public class WorkFragment extends BaseFragment<FragmentWorkBinding, WorkViewModel> {

    @Override
    public int initContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return R.layout.fragment_work;
    }

    @Override
    public int initVariableId() {
        return BR.viewModel;
    }

    @Override
    public void initData() {
        // Only pull to refresh is used; load more is switched off.
        binding.refreshLayout.setEnableLoadMore(false);
        // The tapped position is ignored, so every line runs the same command.
        binding.iconList.setOnItemClickListener(position -> viewModel.clickCommand.execute());
        binding.banner2.loadImage(new XBanner.XBannerAdapter() {
            @Override
            public void loadBanner(XBanner banner, Object model, View view, int position) {
                // Glide.with(fragment) ties the image load to the fragment's lifecycle, so loads
                // stop when the fragment stops.
                Glide.with(WorkFragment.this).load(((BannerItem) model).getXBannerUrl()).into((ImageView) view);
            }
        });
    }

    @Override
    public void initViewObservable() {
        viewModel.uiEvents.refreshFinishEvent.observe(this, new Observer() {
            @Override
            public void onChanged(Object o) {
                // Ends the refresh animation; WorkViewModel fires this when the service catalog
                // call ends, on success, on a failed code or on an error.
                binding.refreshLayout.finishRefresh();
            }
        });
        viewModel.uiEvents.bannerEvent.observe(this, new Observer<List<BannerItem>>() {
            @Override
            public void onChanged(List<BannerItem> banners) {
                binding.banner2.setBannerData(banners);
            }
        });
        viewModel.uiEvents.noticeEvent.observe(this, new Observer<List<MessageListModel>>() {
            @Override
            public void onChanged(List<MessageListModel> notices) {
                // One line per notice; a tap on any opens the notice categories.
                List<String> lines = new ArrayList<>();
                for (MessageListModel notice : notices) {
                    lines.add(notice.getTitle());
                }
                binding.iconList.setData(lines);
            }
        });
    }

    @Override
    public WorkViewModel initViewModel() {
        // Builds the view model with the same factory and owner that createViewModel would use, so
        // it gets the same instance.
        AppViewModelFactory factory = AppViewModelFactory.getInstance(getActivity().getApplication());
        return new ViewModelProvider(this, factory).get(WorkViewModel.class);
    }
}
