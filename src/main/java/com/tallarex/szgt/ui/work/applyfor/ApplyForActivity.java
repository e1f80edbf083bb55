/*
 * Shows a two-page screen in which a TabLayout drives a ViewPager2 whose pages come from
 * ApplyForPagerAdapter and whose labels come from tabList. initData styles the system bars and
 * then calls initViewPager, which sets the adapter, registers the selection listener and attaches
 * a TabLayoutMediator that keeps tab and page in step. Each selection makes setTabContent rebuild
 * every tab's custom view, so only the chosen tab looks active.
 */
package com.tallarex.szgt.ui.work.applyfor;

import android.content.res.Resources;
import android.graphics.Typeface;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.gyf.immersionbar.ImmersionBar;
import com.tallarex.mvvm.base.BaseActivity;
import com.tallarex.szgt.BR;
import com.tallarex.szgt.R;

import java.util.Arrays;
import java.util.List;

import unnamed.ActivityApplyforBinding;
import unnamed.ApplyForPagerAdapter;
import unnamed.AppViewModelFactory;

public class ApplyForActivity extends BaseActivity<ActivityApplyforBinding, ApplyForViewModel> {

    /**
     * Tab order here is page order: index 0 labels the first page and index 1 the second. The list
     * size also sets how many pages stay alive off screen.
     */
    private static final List<String> tabList = Arrays.asList("待处理", "已完成");
    private ApplyForPagerAdapter applyForPagerAdapter;
    private TabLayout.OnTabSelectedListener tabLayoutListener;
    private TabLayoutMediator tabLayoutMediator;

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_applyfor;
    }

    @Override
    public int initVariableId() {
        return BR.viewModel;
    }

    @Override
    public void initParam() {
        super.initParam();

    }

    // 按像素单位换算，返回值与传入的数值相同
    private float getSpSize(int size) {
        Resources r = getResources();
        // With COMPLEX_UNIT_PX the display metrics play no part, so 15 gives 15f.
        // TextView.setTextSize(float) then reads that number as sp.
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_PX, size, r.getDisplayMetrics());
    }

    /**
     * Created on the first call and cached, so every call returns the same instance; only a
     * selection does any work.
     */
    private TabLayout.OnTabSelectedListener getTabLayoutListener() {
        if (tabLayoutListener == null) {
            tabLayoutListener = new TabLayout.OnTabSelectedListener() {
                @Override
                public void onTabSelected(TabLayout.Tab tab) {
                    setTabContent(tab.getPosition());
                }

                @Override
                public void onTabUnselected(TabLayout.Tab tab) {
                }

                @Override
                public void onTabReselected(TabLayout.Tab tab) {
                }
            };
        }
        return tabLayoutListener;
    }

    private void initViewPager() {
        //禁止viewPager2回弹效果
        View child = binding.viewPager.getChildAt(0);
        if (child instanceof RecyclerView) {
            child.setOverScrollMode(RecyclerView.OVER_SCROLL_NEVER);
        }
        applyForPagerAdapter = new ApplyForPagerAdapter(getSupportFragmentManager(), getLifecycle());
        applyForPagerAdapter.setTabList(tabList);
        binding.viewPager.setAdapter(applyForPagerAdapter);
        // The limit equals the tab count, so the pages next to the current one are kept; for two
        // pages this means both stay alive.
        binding.viewPager.setOffscreenPageLimit(tabList.size());

        binding.tabLayout.addOnTabSelectedListener(getTabLayoutListener());
        setTabContent(0);
        // Each tab takes its label from tabList at the same position. A page count above
        // tabList.size() would make get throw IndexOutOfBoundsException.
        tabLayoutMediator = new TabLayoutMediator(binding.tabLayout, binding.viewPager, (tab, position) -> tab.setText(tabList.get(position)));
        tabLayoutMediator.attach();
    }

    /**
     * Takes the index of the tab to mark as active and inflates a fresh item layout for each tab
     * that exists. For example, with position 1, tab 0 gets a hidden mark, size 14, textColor6 and
     * normal weight, while tab 1 gets a visible mark, size 15, colorMain and bold. getTabAt
     * returns null for tabs not yet created, and those are skipped.
     */
    private void setTabContent(int position) {
        for (int i = 0; i < tabList.size(); i++) {
            TabLayout.Tab textTab = binding.tabLayout.getTabAt(i);
            if (textTab != null) {
                View itemView = LayoutInflater.from(this).inflate(R.layout.view_tablayout_applyfor, null);
                TextView textView = itemView.findViewById(R.id.tabTv);
                FrameLayout frameLayout = itemView.findViewById(R.id.selectMark);
                if (i == position) {
                    frameLayout.setVisibility(View.VISIBLE);
                    textView.setTextSize(getSpSize(15));
                    textView.setTextColor(getResources().getColor(R.color.colorMain));
                    textView.setTypeface(null, Typeface.BOLD);
                } else {
                    frameLayout.setVisibility(View.INVISIBLE);
                    textView.setTextSize(getSpSize(14));
                    textView.setTextColor(getResources().getColor(R.color.textColor6));
                    textView.setTypeface(null, Typeface.NORMAL);
                }
                // The label is copied from the tab's own text, which the mediator sets from
                // tabList.
                textView.setText(textTab.getText());
                textTab.setCustomView(null);
                textTab.setCustomView(itemView);
            }
        }
    }

    @Override
    public void initData() {
        //沉浸式状态栏
        ImmersionBar.with(this)
                .statusBarDarkFont(true, 0.2f)
                .navigationBarColor(R.color.white)
                .navigationBarDarkIcon(true)
                .init();
        initViewPager();
    }

    @Override
    public ApplyForViewModel initViewModel() {
        //使用自定义的ViewModelFactory来创建ViewModel
        return new ViewModelProvider(this, AppViewModelFactory.getInstance(getApplication())).get(ApplyForViewModel.class);
    }
}
