/*
 * Declares the feedback screen's binding, holding the photo preview and toolbar views and a view
 * model slot that a subclass fills.
 */
package unnamed;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.lxj.xpopup.photoview.PhotoView;
import com.tallarex.szgt.ui.mine.feedback.FeedbackViewModel;

/**
 * Binding base of activity_feedback: the photo preview and the toolbar; FeedbackBinding binds the
 * rest.
 */
public abstract class FeedbackBindingBase extends ViewDataBinding {
    public final PhotoView previewPhoto;
    public final ToolbarBinding toolbar;

    /**
     * Null until a subclass's setViewModel stores one, since the base never assigns it.
     */
    protected FeedbackViewModel viewModel;

    protected FeedbackBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
            PhotoView previewPhoto, ToolbarBinding toolbar) {
        // _localFieldCount is passed straight to ViewDataBinding, which sizes its observable-field
        // slots from it.
        super(_bindingComponent, _root, _localFieldCount);
        this.previewPhoto = previewPhoto;
        this.toolbar = toolbar;
    }

    public abstract void setViewModel(FeedbackViewModel viewModel);
}
