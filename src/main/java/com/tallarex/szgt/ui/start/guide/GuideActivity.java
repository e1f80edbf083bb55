/*
 * Forwards the user from the guide screen to MainActivity, recording the installed version code on
 * the way. initData reads the mainInit flag from the launching intent and sets the banner
 * indicator from the number of guide pages. It then calls startFirstMain directly; the view
 * model's startMainEvent is a second route into the same method. startFirstMain finishes this
 * activity, so the guide is not left on the back stack.
 */
package com.tallarex.szgt.ui.start.guide;

import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import com.gyf.immersionbar.ImmersionBar;
import com.tallarex.mvvm.base.BaseActivity;
import com.tallarex.szgt.BR;
import com.tallarex.szgt.R;
import com.tallarex.szgt.model.GuideModel;
import com.tallarex.szgt.ui.main.MainActivity;

import java.util.ArrayList;
import java.util.List;

import unnamed.AppViewModelFactory;
import unnamed.GuideBinding;
import unnamed.SpUtils;
import unnamed.VersionUtils;

/**
 * @description : 引导页
 */
public class GuideActivity extends BaseActivity<GuideBinding, GuideViewModel> {

    /**
     * Copied from the launching intent and passed through to MainActivity unchanged.
     */
    private boolean mainInit = false;

    @Override
    public void initParam() {
        super.initParam();
    }

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_guide;
    }

    @Override
    public void initData() {
        ImmersionBar.with(this).statusBarDarkFont(true, 0.2f).navigationBarColor(R.color.white).navigationBarDarkIcon(true).init();
        mainInit = getIntent().getBooleanExtra("mainInit", false);
        // One page is built, so size is 1 and the indicator points are hidden; two or more pages
        // would show them.
        List<GuideModel> images = new ArrayList<>();
        GuideModel model = new GuideModel();
        model.setFormat(1);
        images.add(model);
        if (images.size() > 1) {
            binding.guideBanner.setPointsIsVisible(true);
        } else {
            binding.guideBanner.setPointsIsVisible(false);
        }
        startFirstMain();
    }

    @Override
    public int initVariableId() {
        return BR.viewModel;
    }

    @Override
    public void initViewObservable() {
        viewModel.events.startMainEvent.observe(this, new Observer() {
            @Override
            public void onChanged(@Nullable Object t) {
                startFirstMain();
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    public void startFirstMain() {
        // Stores the current version code before leaving, so the record is written whichever route
        // reached this method.
        SpUtils.getInstance().put("SP_FIRST_INSTALL_VERSION", VersionUtils.getVersionCode(this));
        Bundle bundle = new Bundle();
        // The key is added only when true, so otherwise the bundle carries no mainInit entry at
        // all.
        if (mainInit) {
            bundle.putBoolean("mainInit", true);
        }
        startActivity(MainActivity.class, bundle);
        // Finishing after starting MainActivity means pressing back there does not return to the
        // guide.
        finish();
    }

    @Override
    public GuideViewModel initViewModel() {
        AppViewModelFactory factory = AppViewModelFactory.getInstance(getApplication());
        return new ViewModelProvider(this, factory).get(GuideViewModel.class);
    }

}
