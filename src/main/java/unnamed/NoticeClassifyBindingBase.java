/*
 * Abstract binding base that stores a NoticeClassifyViewModel through a subclass's setViewModel.
 * Its constructor passes the binding component, the root and the observed-slot count on to
 * ViewDataBinding.
 */
package unnamed;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.tallarex.szgt.ui.work.noticeclassify.NoticeClassifyViewModel;

/**
 * Binding base of activity_noticeclassify; NoticeClassifyBinding binds the views.
 */
public abstract class NoticeClassifyBindingBase extends ViewDataBinding {
    protected NoticeClassifyViewModel viewModel;

    protected NoticeClassifyBindingBase(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public abstract void setViewModel(NoticeClassifyViewModel viewModel);
}
