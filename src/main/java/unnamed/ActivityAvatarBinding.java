/*
 * Keeps the avatar screen's views in step with an AvatarViewModel through the data-binding
 * dirty-flag cycle. setViewModel, invalidateAll and the field callbacks only set bits in
 * mDirtyFlags under the object lock and request a rebind. executeBindings later takes those bits
 * and re-reads only the values whose mask matches. It re-registers listeners on the current
 * observable fields, then pushes the results into the views. The included toolbar binding is a
 * child: invalidation, pending checks, the lifecycle owner and execution are all forwarded to it.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.lihang.ShadowLayout;
import com.tallarex.szgt.BR;
import com.tallarex.szgt.R;
import com.tallarex.szgt.view.clip.ClipViewLayout;

/**
 * Binds AvatarViewModel to the avatar screen: visibility of the two clip views, the avatar image,
 * one click command and the included toolbar. Each bit mask in executeBindings picks which view
 * groups are recomputed. The bit meanings are listed in the flag mapping at the end.
 */
public class ActivityAvatarBinding extends AvatarBindingBase  {

    /**
     * Describes the include slots. It is built once in the static block and shared by every
     * instance.
     */
    private static final IncludedLayouts sIncludes;
    /**
     * Null, so no view is looked up by its id. Every slot comes from a binding tag or from the
     * include.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = new IncludedLayouts(6);
        // Slot 0 holds one include, whose binding goes to slot 5. The size 6 matches the slots
        // that mapBindings fills.
        sIncludes.setIncludes(0, 
            new String[] {"include_toolbar"},
            new int[] {5},
            new int[] {R.layout.include_toolbar});
        sViewsWithIds = null;
    }
    // views
    private final android.widget.LinearLayout mContainer;
    /**
     * Avatar image view. Each pass that matches 0x1a hands it the current URL.
     */
    private final ImageView mAvatar;
    /**
     * Clickable layout that receives the view model's toggleCommand on passes matching 0x18.
     */
    private final ShadowLayout mShadowLayout;

    public ActivityAvatarBinding(DataBindingComponent bindingComponent, View root) {
        // The count 6 must equal the highest index read from bindings plus one, and bindings[5] is
        // the included toolbar.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ActivityAvatarBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // There are 3 local fields. Ids 0 and 1 are the two observable fields and id 2 is the
        // toolbar, matching the cases in onFieldChange.
        super(bindingComponent, root, 3
            , (ClipViewLayout) bindings[3]
            , (com.lihang.ShadowLayout) bindings[4]
            , (unnamed.ToolbarBinding) bindings[5]
            );
        // Clearing the tag removes the binding marker that mapBindings used to find this view, so
        // the tag no longer holds binding data. The same holds for the other setTag(null) calls.
        this.clipViewLayout.setTag(null);
        this.clipShadowLayout.setTag(null);
        // Registers the toolbar as a child binding so it runs together with this one.
        setContainedBinding(this.toolbar);
        this.mContainer = (android.widget.LinearLayout) bindings[0];
        this.mContainer.setTag(null);
        this.mAvatar = (android.widget.ImageView) bindings[1];
        this.mAvatar.setTag(null);
        this.mShadowLayout = (com.lihang.ShadowLayout) bindings[2];
        this.mShadowLayout.setTag(null);
        // Stores this binding on the root view so it can be looked up from that view later.
        setRootTag(root);
        // This call comes last so every view field is assigned first. It replaces the all-ones
        // initial value with 0x10, which is in every mask below, so the first pass binds
        // everything.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This is an assignment, not an OR: any bits already pending are replaced. Nothing
                // is lost, because 0x10 alone already selects every group.
                mDirtyFlags = 0x10L;
        }
        // The toolbar keeps its own flags, so it must be invalidated separately.
        toolbar.invalidateAll();
        // Schedules a later executeBindings pass instead of binding right away.
        requestRebind();
    }

    /**
     * Checks this binding's own flags first, under the lock, then the toolbar's.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending toolbar work counts here too, because executeBindings always ends by running the
        // toolbar.
        if (toolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only id 2 is accepted. Any other id returns false and changes nothing.
        if (BR.viewModel == variableId) {
            setViewModel((com.tallarex.szgt.ui.mine.avatar.AvatarViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(com.tallarex.szgt.ui.mine.avatar.AvatarViewModel ViewModel) {
        // The model is assigned before the flag is set inside the lock. A pass started by that
        // flag therefore reads the new model.
        this.viewModel = ViewModel;
        synchronized(this) {
            // 0x8 is in every mask (0x19, 0x18, 0x1a), so a new view model rebinds all views.
            mDirtyFlags |= 0x8L;
        }
        // Tells observers of this binding that its viewModel property changed. This is separate
        // from updating the views.
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }
    /**
     * The toolbar is a separate binding, so it is given the same owner explicitly.
     */
    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        toolbar.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Called when a registered observable reports a change; localFieldId is the slot passed to
     * updateRegistration. A true result makes the base class request a rebind, and an unknown slot
     * returns false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelShowClip((ObservableField<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeViewModelAvatarUrl((ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeIncludeView((unnamed.ToolbarBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelShowClip(ObservableField<java.lang.Boolean> ViewModelShowClip, int fieldId) {
        // Field id 0 is a whole-value change. Any other id is ignored and returns false.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Example: an avatarUrl change sets 0x2. 0x2 & 0x19 and 0x2 & 0x18 are zero, while 0x2 & 0x1a
     * is 0x2, so only the avatar image reloads.
     */
    private boolean onChangeViewModelAvatarUrl(ObservableField<java.lang.String> ViewModelAvatarUrl, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Handles changes reported by the included toolbar binding, which is registered as local field
     * 2.
     */
    private boolean onChangeIncludeView(unnamed.ToolbarBinding IncludeView, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    // No mask in executeBindings tests 0x4. This bit only keeps the binding
                    // pending until the next pass.
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Flags are taken and cleared under the lock. A change that arrives during the pass sets
        // new bits and causes another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Every value starts at null, false or 0. When the view model is null, these defaults are
        // what reach the views.
        java.lang.String avatarUrlGet = null;
        // The field is read once so the whole pass uses a single view model even if setViewModel
        // runs meanwhile.
        com.tallarex.szgt.ui.mine.avatar.AvatarViewModel viewModel = this.viewModel;
        int viewModelShowClipViewVISIBLEViewGONE = 0;
        com.tallarex.szgt.ui.base.ToolbarViewModel viewModelSelf = null;
        androidx.databinding.ObservableField<java.lang.Boolean> viewModelShowClip = null;
        boolean viewModelShowClipGet = false;
        Command viewModelToggleCommand = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelAvatarUrl = null;

        // 0x1b is the union of the three masks below (0x19 | 0x18 | 0x1a). The whole read phase is
        // skipped when only 0x4 is set.
        if ((dirtyFlags & 0x1bL) != 0) {


            // Example: a showClip change sets only 0x1. 0x1 & 0x19 is nonzero, while 0x1 & 0x18
            // and 0x1 & 0x1a are zero, so only clip visibility is recomputed.
            if ((dirtyFlags & 0x19L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.showClip
                        viewModelShowClip = viewModel.photoSelected;
                    }
                    // Registering on every pass moves the listener to the current model's field.
                    // Passing null drops the old registration.
                    updateRegistration(0, viewModelShowClip);


                    // safeUnbox turns a null Boolean into false. So a null view model, field or
                    // value hides both clip views.
                    if (viewModelShowClip != null) {
                        // read viewModel.showClip.get()
                        viewModelShowClipGet = ViewDataBinding.safeUnbox(viewModelShowClip.get());
                    }
                if((dirtyFlags & 0x19L) != 0) {
                    if(viewModelShowClipGet) {
                            dirtyFlags |= 0x40L;
                    }
                    else {
                            dirtyFlags |= 0x20L;
                    }
                }


                    // read viewModel.showClip.get() ? View.VISIBLE : View.GONE
                    viewModelShowClipViewVISIBLEViewGONE = ((viewModelShowClipGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // self and toggleCommand are plain fields, not observables. Only a new view model
            // (0x8) or a full rebind (0x10) refreshes them, and 0x18 is exactly those two bits.
            if ((dirtyFlags & 0x18L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.self
                        viewModelSelf = viewModel.self;
                        // read viewModel.toggleCommand
                        viewModelToggleCommand = viewModel.toggleCommand;
                    }
            }
            // 0x1a adds the avatarUrl bit 0x2 to 0x8 and 0x10.
            if ((dirtyFlags & 0x1aL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.avatarUrl
                        viewModelAvatarUrl = viewModel.avatarUrl;
                    }
                    // Id 1 must match case 1 in onFieldChange.
                    updateRegistration(1, viewModelAvatarUrl);


                    if (viewModelAvatarUrl != null) {
                        // read viewModel.avatarUrl.get()
                        avatarUrlGet = viewModelAvatarUrl.get();
                    }
            }
        }
        // The apply phase repeats the same masks, so a view is touched only when its value was
        // recomputed above.
        if ((dirtyFlags & 0x19L) != 0) {

            // Both clip views share one visibility value and always change together.
            this.clipViewLayout.setVisibility(viewModelShowClipViewVISIBLEViewGONE);
            this.clipShadowLayout.setVisibility(viewModelShowClipViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x18L) != 0) {

            // The toolbar gets the view model's self field, or null when no view model is set.
            this.toolbar.setToolbarViewModel(viewModelSelf);
            ClickBindingAdapter.onClickCommand(this.mShadowLayout, viewModelToggleCommand, false);
        }
        if ((dirtyFlags & 0x1aL) != 0) {

            // avatarUrlGet is null here when the view model, its field or its value is null.
            ImageUrlBindingAdapter.setImgUrl(this.mAvatar, avatarUrlGet, 0);
        }
        // Runs the toolbar's pending bindings after this binding's own, on every pass.
        executeBindingsOn(toolbar);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.showClip
        flag 1 (0x2L): viewModel.avatarUrl
        flag 2 (0x4L): include_view
        flag 3 (0x8L): viewModel
        flag 4 (0x10L): null
        flag 5 (0x20L): viewModel.showClip.get() ? View.VISIBLE : View.GONE
        flag 6 (0x40L): viewModel.showClip.get() ? View.VISIBLE : View.GONE
    flag mapping end*/
}
