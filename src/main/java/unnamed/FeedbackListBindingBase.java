/*
 * Declares the feedback list screen's binding, holding the preview, toolbar and refresh layout
 * views and a view model slot that a subclass fills through setViewModel.
 */
package unnamed;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.lxj.xpopup.photoview.PhotoView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.tallarex.szgt.ui.mine.feedbacklist.FeedbackListViewModel;

/**
 * Binding base of activity_feedback_list: the image preview, the toolbar and the refresh layout;
 * FeedbackListBindingImpl binds the rest.
 */
public abstract class FeedbackListBindingBase extends ViewDataBinding {
    public final PhotoView previewPhoto;
    public final ToolbarBinding toolbar;
    public final SmartRefreshLayout refreshLayout;

    /**
     * Null until a subclass's setViewModel stores one.
     */
    protected FeedbackListViewModel mViewModel;

    protected FeedbackListBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
            PhotoView previewPhoto, ToolbarBinding toolbar, SmartRefreshLayout refreshLayout) {
        // The three views are stored as given, so callers must pass them in this order.
        super(_bindingComponent, _root, _localFieldCount);
        this.previewPhoto = previewPhoto;
        this.toolbar = toolbar;
        this.refreshLayout = refreshLayout;
    }

    public abstract void setViewModel(FeedbackListViewModel viewModel);
}
