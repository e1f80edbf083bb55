/*
 * Abstract data binding for the avatar screen. Subclasses pass in the clip layout, the shadow
 * layout and the toolbar binding, and setViewModel supplies the AvatarViewModel they bind. The
 * view fields are public and final, fixed at construction, so the screen can reach the views
 * directly.
 */
package unnamed;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.lihang.ShadowLayout;
import com.tallarex.szgt.ui.mine.avatar.AvatarViewModel;
import com.tallarex.szgt.view.clip.ClipViewLayout;

/**
 * Binding base of activity_avatar: the clip view, the upload button around it and the toolbar.
 */
public abstract class AvatarBindingBase extends ViewDataBinding {
    public final ClipViewLayout clipViewLayout;
    public final ShadowLayout clipShadowLayout;
    public final ToolbarBinding toolbar;

    protected AvatarViewModel viewModel;

    protected AvatarBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
            ClipViewLayout clipViewLayout, ShadowLayout clipShadowLayout, ToolbarBinding toolbar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.clipViewLayout = clipViewLayout;
        this.clipShadowLayout = clipShadowLayout;
        this.toolbar = toolbar;
    }

    public abstract void setViewModel(AvatarViewModel viewModel);
}
