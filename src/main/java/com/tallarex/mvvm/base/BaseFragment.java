/*
 * Applies BaseActivity's binding and event scheme to a fragment, split across the fragment
 * lifecycle. onCreate only reads parameters, and onCreateView inflates the layout. onViewCreated
 * obtains the view model, binds it, registers the UI event observers, then calls initData and
 * initViewObservable. The binding and observers use the view lifecycle owner, so they stop when
 * the view is destroyed and are set up again if it is recreated. The view model is scoped to the
 * fragment and survives that.
 */
package com.tallarex.mvvm.base;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.Map;

import unnamed.AppViewModelFactory;
import unnamed.LoadingDialog;

/**
 * The base of every tab page: the same as BaseActivity for a fragment. The layout is bound in
 * onCreateView; initData and initViewObservable run once the view exists.
 */
public abstract class BaseFragment<V extends ViewDataBinding, VM extends BaseViewModel> extends Fragment {

    /**
     * Caps the loading dialog at 30000 ms, as in BaseActivity.
     */
    private static final int LOADING_TIMEOUT = 30000;

    /**
     * Replaced on every onCreateView, so it always refers to the current view's binding.
     */
    protected V binding;
    protected VM viewModel;
    private LoadingDialog loadingDialog;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Only parameters are read here; binding and viewModel do not exist until the view has
        // been created.
        initParam();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToParent is false because the fragment manager adds the returned root to the
        // container itself.
        binding = DataBindingUtil.inflate(inflater, initContentView(inflater, container, savedInstanceState), container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Runs on every view creation; for a recreated view, ViewModelProvider returns the same
        // instance as before.
        viewModel = initViewModel();
        if (viewModel == null) {
            viewModel = createViewModel();
        }
        binding.setVariable(initVariableId(), viewModel);
        // Uses the view lifecycle owner rather than the fragment, so binding updates stop at
        // onDestroyView.
        binding.setLifecycleOwner(getViewLifecycleOwner());
        // Runs again for each new view; observers tied to the old view lifecycle were removed with
        // that view, so they do not pile up.
        registerUIChangeLiveDataCallBack();
        initData();
        initViewObservable();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Only the dialog and binding end with the view; the view model and its requests keep
        // running.
        dismissDialog();
        if (binding != null) {
            binding.unbind();
        }
    }

    @SuppressWarnings("unchecked")
    private VM createViewModel() {
        Type type = getClass().getGenericSuperclass();
        Class<VM> modelClass = (Class<VM>) ((ParameterizedType) type).getActualTypeArguments()[1];
        return new ViewModelProvider(this, AppViewModelFactory.getInstance(requireActivity().getApplication())).get(modelClass);
    }

    @SuppressWarnings("unchecked")
    private void registerUIChangeLiveDataCallBack() {
        BaseViewModel.UIChangeLiveData uc = viewModel.getUC();
        uc.getShowDialogEvent().observe(getViewLifecycleOwner(), new Observer<Void>() {
            @Override
            public void onChanged(Void v) {
                showDialog();
            }
        });
        uc.getDismissDialogEvent().observe(getViewLifecycleOwner(), new Observer<Void>() {
            @Override
            public void onChanged(Void v) {
                dismissDialog();
            }
        });
        uc.getStartActivityEvent().observe(getViewLifecycleOwner(), new Observer<Map<String, Object>>() {
            @Override
            public void onChanged(Map<String, Object> params) {
                startActivity((Class<?>) params.get(BaseViewModel.CLASS), (Bundle) params.get(BaseViewModel.BUNDLE));
            }
        });
        uc.getFinishEvent().observe(getViewLifecycleOwner(), new Observer<Void>() {
            @Override
            public void onChanged(Void v) {
                // Finish and back act on the host activity.
                requireActivity().finish();
            }
        });
        uc.getOnBackPressedEvent().observe(getViewLifecycleOwner(), new Observer<Void>() {
            @Override
            public void onChanged(Void v) {
                requireActivity().onBackPressed();
            }
        });
    }

    public void showDialog() {
        if (loadingDialog == null) {
            loadingDialog = new LoadingDialog();
        }
        if (!loadingDialog.isShowing()) {
            // Shows the dialog on the host activity.
            loadingDialog.showLoading(requireActivity(), LOADING_TIMEOUT);
        }
    }

    public void dismissDialog() {
        if (loadingDialog != null) {
            loadingDialog.cancel();
        }
    }

    public void startActivity(Class<?> clz) {
        // requireContext throws IllegalStateException when the fragment is detached, so call these
        // only while it is attached.
        startActivity(new Intent(requireContext(), clz));
    }

    public void startActivity(Class<?> clz, Bundle bundle) {
        Intent intent = new Intent(requireContext(), clz);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        startActivity(intent);
    }

    public void initParam() {
    }

    public abstract int initContentView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState);

    public abstract int initVariableId();

    /**
     * A null result makes onViewCreated fall back to createViewModel.
     */
    public VM initViewModel() {
        return null;
    }

    public void initData() {
    }

    public void initViewObservable() {
    }
}
