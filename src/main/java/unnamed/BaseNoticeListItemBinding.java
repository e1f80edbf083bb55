/*
 * Abstract binding for a notice list row. The row's NoticeItemViewModel is kept in the field named
 * item, though the setter that fills it is setViewModel.
 */
package unnamed;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Binding base of item_noticelist; NoticeListItemBinding binds the views.
 */
public abstract class BaseNoticeListItemBinding extends ViewDataBinding {
    protected NoticeItemViewModel item;

    protected BaseNoticeListItemBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public abstract void setViewModel(NoticeItemViewModel viewModel);
}
