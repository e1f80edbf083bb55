/*
 * Binds the contacts screen layout to a ContactsViewModel and connects the search field and the
 * refresh layout to it. A search action from the keyboard, or an Enter key-down, hides the
 * keyboard, sets the view model's page back to 1 and runs its search. The view model's UI events
 * then stop the refresh and load-more indicators and switch load-more on or off from its hasMore
 * flag. Load-more starts disabled, and only that event turns it on.
 */
package com.tallarex.szgt.ui.main.contacts;

import android.content.Context;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;

import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import com.tallarex.mvvm.base.BaseFragment;

import com.tallarex.szgt.BR;
import com.tallarex.szgt.R;
import unnamed.AppViewModelFactory;
import unnamed.FragmentContactsBinding;

public class ContactsFragment extends BaseFragment<FragmentContactsBinding, ContactsViewModel> {

    @Override
    public int initContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return R.layout.fragment_contacts;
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
        // Load-more stays off until a search result reports further pages through
        // loadMoreEnableEvent.
        binding.refreshLayout.setEnableLoadMore(false);
        // Returning true consumes the action, so the field does not also run its default editor
        // handling.
        binding.searchInput.setOnEditorActionListener((textView, actionId, keyEvent) -> {
            if(actionId == EditorInfo.IME_ACTION_SEARCH){
                InputMethodManager imm =
                        (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);

                // getCurrentFocus() supplies the window token; the keyboard is closed before the
                // request so the results are not covered.
                imm.hideSoftInputFromWindow(getActivity().getCurrentFocus().getWindowToken(),
                        InputMethodManager.HIDE_NOT_ALWAYS);

                // Page 1 makes the view model replace the result list instead of appending to it.
                viewModel.page = 1;
                viewModel.userSearch();
                return true;
            }else if(keyEvent != null && keyEvent.getKeyCode() == KeyEvent.KEYCODE_ENTER && keyEvent.getAction()== KeyEvent.ACTION_DOWN){
                InputMethodManager imm =
                        (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);

                imm.hideSoftInputFromWindow(getActivity().getCurrentFocus().getWindowToken(),
                        InputMethodManager.HIDE_NOT_ALWAYS);

                viewModel.page = 1;
                viewModel.userSearch();
                return true;
            }
            return false;
        });
    }

    @Override
    public void initViewObservable() {
        viewModel.uiEvents.refreshFinishEvent.observe(this, new Observer() {
            @Override
            public void onChanged(Object o) {
                binding.refreshLayout.finishRefresh();
            }
        });
        viewModel.uiEvents.loadMoreFinishEvent.observe(this, new Observer() {
            @Override
            public void onChanged(Object o) {
                binding.refreshLayout.finishLoadMore();
            }
        });
        // The fragment reads hasMore rather than the event's value, which the view model flips on
        // each send.
        viewModel.uiEvents.loadMoreEnableEvent.observe(this, new Observer() {
            @Override
            public void onChanged(Object o) {
                binding.refreshLayout.setEnableLoadMore(viewModel.hasMore);
            }
        });
    }

    @Override
    public ContactsViewModel initViewModel() {
        // A factory is required because ContactsViewModel's constructor takes the Application and
        // an AppApiRepository.
        AppViewModelFactory factory = AppViewModelFactory.getInstance(getActivity().getApplication());
        // The provider is scoped to this fragment, so the same view model instance is returned
        // while the fragment's scope lives.
        return new ViewModelProvider(this, factory).get(ContactsViewModel.class);
    }
}
