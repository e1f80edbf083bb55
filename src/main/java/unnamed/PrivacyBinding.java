/*
 * Abstract data-binding base for the privacy screen. It only holds the PrivacyViewModel, which the
 * concrete subclass's setViewModel stores and binds the screen's rows to.
 */
package unnamed;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.tallarex.szgt.ui.mine.pivacy.PrivacyViewModel;

/**
 * Binding base of activity_privacy; ActivityPrivacyBinding binds the menu rows.
 */
public abstract class PrivacyBinding extends ViewDataBinding {
    protected PrivacyViewModel viewModel;

    protected PrivacyBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public abstract void setViewModel(PrivacyViewModel viewModel);
}
