/*
 * Turns a layout id and a view model into a bound screen, and maps the view model's UI requests
 * onto activity actions. The order in onCreate matters: the binding and view model are created
 * before the event observers, because the observers read viewModel.getUC(). initData and
 * initViewObservable run last, so by then binding and viewModel are both set. The loading dialog
 * is created on first use and shared by showDialog and dismissDialog. onDestroy closes the dialog
 * and unbinds the layout.
 */
package com.tallarex.mvvm.base;

import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.Map;

import unnamed.AppViewModelFactory;
import unnamed.LoadingDialog;

/**
 * The base of every screen: binds initContentView()'s layout, sets the view model from
 * initViewModel() as variable initVariableId(), runs initParam, initData and initViewObservable in
 * that order, and carries out the UI events of its view model.
 */
public abstract class BaseActivity<V extends ViewDataBinding, VM extends BaseViewModel> extends AppCompatActivity {

    /** How long the loading dialog stays at most, in milliseconds. */
    private static final int LOADING_TIMEOUT = 30000;

    /**
     * Set in initViewDataBinding; it stays null while initParam runs.
     */
    protected V binding;
    /**
     * Holds initViewModel's result when that is non-null, otherwise the instance createViewModel
     * builds.
     */
    protected VM viewModel;
    private LoadingDialog loadingDialog;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs before the layout is bound, so an override must not use binding or viewModel, which
        // are still null here.
        initParam();
        initViewDataBinding(savedInstanceState);
        // Registered after initViewDataBinding because it needs viewModel, and before initData so
        // that events fired from initData reach these observers.
        registerUIChangeLiveDataCallBack();
        initData();
        initViewObservable();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Closes a dialog that is still showing, so it does not outlive the activity.
        dismissDialog();
        if (binding != null) {
            binding.unbind();
        }
    }

    private void initViewDataBinding(Bundle savedInstanceState) {
        // Inflates the layout, binds it and sets it as the content view in one step.
        binding = DataBindingUtil.setContentView(this, initContentView(savedInstanceState));
        viewModel = initViewModel();
        if (viewModel == null) {
            viewModel = createViewModel();
        }
        // initVariableId must name a variable declared in this layout; otherwise setVariable
        // returns false and the view model stays unbound.
        binding.setVariable(initVariableId(), viewModel);
        // With a lifecycle owner set, LiveData read in binding expressions updates the views while
        // the activity is active.
        binding.setLifecycleOwner(this);
    }

    /**
     * A screen that does not build its view model gets the one its second type argument names,
     * from AppViewModelFactory.
     */
    @SuppressWarnings("unchecked")
    private VM createViewModel() {
        // Needs the concrete class to extend BaseActivity directly with type arguments, e.g.
        // extends BaseActivity<ActivityMainBinding, MainViewModel>, where index 1 is
        // MainViewModel; if the direct superclass is not parameterized, the cast throws
        // ClassCastException.
        Type type = getClass().getGenericSuperclass();
        Class<VM> modelClass = (Class<VM>) ((ParameterizedType) type).getActualTypeArguments()[1];
        // ViewModelProvider scoped to this activity returns the same instance across configuration
        // changes.
        return new ViewModelProvider(this, AppViewModelFactory.getInstance(getApplication())).get(modelClass);
    }

    @SuppressWarnings("unchecked")
    private void registerUIChangeLiveDataCallBack() {
        BaseViewModel.UIChangeLiveData uc = viewModel.getUC();
        uc.getShowDialogEvent().observe(this, new Observer<Void>() {
            @Override
            public void onChanged(Void v) {
                showDialog();
            }
        });
        uc.getDismissDialogEvent().observe(this, new Observer<Void>() {
            @Override
            public void onChanged(Void v) {
                dismissDialog();
            }
        });
        uc.getStartActivityEvent().observe(this, new Observer<Map<String, Object>>() {
            @Override
            public void onChanged(Map<String, Object> params) {
                // BaseViewModel always puts CLASS, but it may leave BUNDLE out; get then returns
                // null, and the two-argument startActivity skips it.
                startActivity((Class<?>) params.get(BaseViewModel.CLASS), (Bundle) params.get(BaseViewModel.BUNDLE));
            }
        });
        uc.getFinishEvent().observe(this, new Observer<Void>() {
            @Override
            public void onChanged(Void v) {
                finish();
            }
        });
        uc.getOnBackPressedEvent().observe(this, new Observer<Void>() {
            @Override
            public void onChanged(Void v) {
                onBackPressed();
            }
        });
    }

    public void showDialog() {
        // Created once and reused for every later show.
        if (loadingDialog == null) {
            loadingDialog = new LoadingDialog();
        }
        // Repeated show events do not open a second dialog.
        if (!loadingDialog.isShowing()) {
            loadingDialog.showLoading(this, LOADING_TIMEOUT);
        }
    }

    public void dismissDialog() {
        // Does nothing when no dialog has ever been shown.
        if (loadingDialog != null) {
            loadingDialog.cancel();
        }
    }

    public void startActivity(Class<?> clz) {
        startActivity(new Intent(this, clz));
    }

    public void startActivity(Class<?> clz, Bundle bundle) {
        Intent intent = new Intent(this, clz);
        // A null bundle starts the activity without extras.
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        startActivity(intent);
    }

    public void initParam() {
    }

    public abstract int initContentView(Bundle savedInstanceState);

    public abstract int initVariableId();

    /**
     * Returning null makes initViewDataBinding fall back to createViewModel; override this to
     * build the view model some other way.
     */
    public VM initViewModel() {
        return null;
    }

    public void initData() {
    }

    public void initViewObservable() {
    }
}
