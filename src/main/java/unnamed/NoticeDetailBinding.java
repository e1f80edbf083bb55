/*
 * Abstract data-binding class for the activity_noticedetail layout that holds the notice detail
 * view model. The short bind and inflate overloads pass DataBindingUtil's default component to the
 * deprecated overloads. Those overloads hand the layout id to ViewDataBinding's inflate or bind
 * and cast the result. A subclass implements setViewModel and fills the viewModel field.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.tallarex.szgt.R;
import com.tallarex.szgt.ui.work.noticedetail.NoticeDetailViewModel;

public abstract class NoticeDetailBinding extends ViewDataBinding {

    /**
     * Filled only through the subclass's setViewModel; getViewModel returns null until then.
     */
    protected NoticeDetailViewModel viewModel;

    protected NoticeDetailBinding(Object bindingComponent, View view, int localFieldCount) {
        super(bindingComponent, view, localFieldCount);
    }

    public abstract void setViewModel(NoticeDetailViewModel noticeDetailViewModel);

    public static NoticeDetailBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static NoticeDetailBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToRoot) {
        return inflate(layoutInflater, viewGroup, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static NoticeDetailBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToRoot, Object bindingComponent) {
        // The cast holds only because this layout id is bound to this binding class.
        return (NoticeDetailBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.activity_noticedetail, viewGroup, attachToRoot, bindingComponent);
    }

    public static NoticeDetailBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static NoticeDetailBinding inflate(LayoutInflater layoutInflater, Object bindingComponent) {
        // With no parent and attachToRoot false, the caller must attach the returned root view
        // itself.
        return (NoticeDetailBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.activity_noticedetail, null, false, bindingComponent);
    }

    @Deprecated
    public static NoticeDetailBinding bind(View view, Object bindingComponent) {
        return (NoticeDetailBinding) ViewDataBinding.bind(bindingComponent, view, R.layout.activity_noticedetail);
    }

    public NoticeDetailViewModel getViewModel() {
        return this.viewModel;
    }
}
