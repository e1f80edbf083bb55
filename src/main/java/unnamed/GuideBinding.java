/*
 * Declares the guide layout's binding: the banner view passed to the constructor and a view-model
 * slot that a subclass fills through setViewModel.
 */
package unnamed;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.stx.xhb.androidx.XBanner;
import com.tallarex.szgt.ui.start.guide.GuideViewModel;

/**
 * Abstract binding of the guide layout: the banner of guide pages.
 */
public abstract class GuideBinding extends ViewDataBinding {
    public final XBanner guideBanner;
    protected GuideViewModel viewModel;

    protected GuideBinding(Object _bindingComponent, View _root, int _localFieldCount, XBanner guideBanner) {
        super(_bindingComponent, _root, _localFieldCount);
        this.guideBanner = guideBanner;
    }

    public abstract void setViewModel(GuideViewModel ViewModel);

    public GuideViewModel getViewModel() {
        // Nothing in this class assigns the field, so it stays null unless a subclass stores one.
        return viewModel;
    }
}
