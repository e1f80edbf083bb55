/*
 * Wires a PrivacyViewModel's seven commands to seven clickable views: back and six menu rows. It
 * observes no fields, so a rebind happens only when the view model is set or everything is
 * invalidated. Each such pass reattaches all seven click handlers.
 */
package unnamed;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import com.tallarex.szgt.BR;
import com.tallarex.szgt.ui.mine.pivacy.PrivacyViewModel;

/**
 * Binds activity_privacy: the back button and the six menu rows, each to its command. Dirty bits:
 * 0x1 view model, 0x2 full rebind.
 */
public class ActivityPrivacyBinding extends PrivacyBinding {
    /**
     * Entry i holds binding slot i + 1, and its order must match the command array built in
     * executeBindings.
     */
    private final View[] clickViews = new View[7];
    private long mDirtyFlags = -1L;

    public ActivityPrivacyBinding(DataBindingComponent bindingComponent, View root) {
        // 8 slots: the root at 0 and the seven clickable views at 1 to 7.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, null, null));
    }

    private ActivityPrivacyBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 observed fields, which is why onFieldChange never reports a change.
        super(bindingComponent, root, 0);
        ((View) bindings[0]).setTag(null);
        // 1 back, 2 system permissions, 3 privacy policy, 4 personal info, 5 info share,
        // 6 app permissions, 7 user agreement
        for (int i = 0; i < clickViews.length; i++) {
            clickViews[i] = (View) bindings[i + 1];
            clickViews[i].setTag(null);
        }
        setRootTag(root);
        // Sets the full-rebind bit 0x2 so the first pass binds every view, with null commands if
        // no view model is set yet.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (BR.viewModel == variableId) {
            setViewModel((PrivacyViewModel) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setViewModel(PrivacyViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        PrivacyViewModel viewModel = this.viewModel;
        // 0x3 = view model 0x1 | full 0x2.
        if ((dirtyFlags & 0x3L) != 0) {
            // Without a view model, a seven-slot array of nulls gives every view a null command.
            // Otherwise index i pairs with clickViews[i]; for example, index 3, personInfoCommand,
            // goes to bindings[4].
            Command[] commands = viewModel == null ? new Command[7] : new Command[]{viewModel.finishCommand,
                    viewModel.systemPerCommand, viewModel.privacyPolicyCommand, viewModel.personInfoCommand,
                    viewModel.infoShareCommand, viewModel.appPerCommand, viewModel.userProtocolCommand};
            for (int i = 0; i < clickViews.length; i++) {
                ClickBindingAdapter.onClickCommand(clickViews[i], commands[i], false);
            }
        }
    }
}
