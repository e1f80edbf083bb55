/*
 * Declares the abstract data-binding base for the notice-classify item layout. It keeps the bound
 * NoticeClassifyItem, and the concrete subclass's setViewModel stores it and refreshes the views.
 */
package unnamed;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Binding base of item_noticeclassify; NoticeClassifyItemBinding binds the views.
 */
public abstract class NoticeClassifyItemBindingBase extends ViewDataBinding {
    protected NoticeClassifyItem viewModel;

    protected NoticeClassifyItemBindingBase(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public abstract void setViewModel(NoticeClassifyItem viewModel);
}
