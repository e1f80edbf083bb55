/*
 * Abstract data binding for the splash screen. It exposes the policy TextView and the splash
 * ImageView as public fields, and holds the SplashViewModel that the subclass stores in
 * setViewModel. getViewModel returns null until setViewModel has run.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.tallarex.szgt.ui.start.splash.SplashViewModel;

/**
 * Abstract binding of the splash layout: the policy text of the privacy panel and the image that
 * plays the splash animation.
 */
public abstract class SplashBinding extends ViewDataBinding {
    public final TextView policyText;
    public final ImageView splashImage;
    protected SplashViewModel viewModel;

    protected SplashBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView policyText, ImageView splashImage) {
        super(_bindingComponent, _root, _localFieldCount);
        this.policyText = policyText;
        this.splashImage = splashImage;
    }

    public abstract void setViewModel(SplashViewModel ViewModel);

    public SplashViewModel getViewModel() {
        return viewModel;
    }
}
