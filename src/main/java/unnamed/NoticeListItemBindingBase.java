package unnamed;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Binding base of item_noticeclassify; NoticeListItemBinding binds the views.
 */
public abstract class NoticeListItemBindingBase extends ViewDataBinding {
    protected NoticeClassifyItem viewModel;

    protected NoticeListItemBindingBase(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public abstract void setViewModel(NoticeClassifyItem viewModel);
}
