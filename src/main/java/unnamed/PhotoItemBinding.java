/*
 * Drives one photo cell from a FeedbackPhotoViewModel. When StringUtils.isNull reports the photo's
 * path as null, only the add image shows; otherwise the shadow frame holding the picture and the
 * delete image show. The constructor maps five tagged views and calls invalidateAll. setViewModel
 * and changes to the observable photo field set bits in mDirtyFlags and request a rebind, which
 * executeBindings consumes under the lock. Clicks on the whole cell run clickCommand, and clicks
 * on deleteImage run deleteCommand. Bit 0x1 means the photo changed, 0x2 means a new view model,
 * and 0x4 means a full refresh.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import com.tallarex.szgt.BR;

public class PhotoItemBinding extends PhotoItemBindingBase {

    private static final IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    private final android.widget.RelativeLayout rootLayout;
    private final android.widget.ImageView addImage;
    private final com.lihang.ShadowLayout shadowLayout;
    private final android.widget.ImageView pathImage;
    private final android.widget.ImageView deleteImage;

    public PhotoItemBinding(DataBindingComponent bindingComponent, View root) {
        // mapBindings yields five views tagged 0 to 4, in the same order the private constructor
        // assigns them.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private PhotoItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observed field, slot 0, which executeBindings registers to viewModel.photo.
        super(bindingComponent, root, 1
            );
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.addImage = (android.widget.ImageView) bindings[1];
        this.addImage.setTag(null);
        this.shadowLayout = (com.lihang.ShadowLayout) bindings[2];
        this.shadowLayout.setTag(null);
        this.pathImage = (android.widget.ImageView) bindings[3];
        this.pathImage.setTag(null);
        this.deleteImage = (android.widget.ImageView) bindings[4];
        this.deleteImage.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces any earlier bits, including the all-ones starting value, with 0x4,
                // which passes both the 0x6 and 0x7 tests and so rebinds every view.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // The flags stay non-zero from any update until executeBindings clears them.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only BR.viewModel is accepted; other ids return false without changing anything.
        if (BR.viewModel == variableId) {
            setViewModel((com.tallarex.szgt.ui.mine.feedback.FeedbackPhotoViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(com.tallarex.szgt.ui.mine.feedback.FeedbackPhotoViewModel ViewModel) {
        // Bit 0x2 rebinds both click commands and the photo views.
        this.viewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelEntity((ObservableField<com.huantansheng.easyphotos.models.album.entity.Photo>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelEntity(ObservableField<com.huantansheng.easyphotos.models.album.entity.Photo> ViewModelEntity, int fieldId) {
        // A set() on the photo field reports BR._all and marks 0x1. That refreshes the
        // visibilities and image but not the click listeners, which need 0x2 or 0x4. Returning
        // true lets the base class schedule the rebind.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and zeroing the flags under one lock means updates made during this bind leave
        // fresh bits for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int viewModelEntityPathIsNullViewVISIBLEViewGONE = 0;
        androidx.databinding.ObservableField<com.huantansheng.easyphotos.models.album.entity.Photo> viewModelEntity = null;
        Command viewModelClickCommand = null;
        com.huantansheng.easyphotos.models.album.entity.Photo viewModelEntityGet = null;
        Command viewModelDeleteCommand = null;
        int viewModelEntityPathIsNullViewVISIBLEViewGONEViewGONEViewVISIBLE = 0;
        com.tallarex.szgt.ui.mine.feedback.FeedbackPhotoViewModel viewModel = this.viewModel;
        java.lang.String viewModelEntityPathGetPath = null;
        boolean viewModelEntityPathIsNull1 = false;

        if ((dirtyFlags & 0x7L) != 0) {


            // Commands are read only when the view model itself changed or on a full refresh.
            if ((dirtyFlags & 0x6L) != 0) {
                if (viewModel != null) {
                    viewModelClickCommand = viewModel.clickCommand;
                    viewModelDeleteCommand = viewModel.deleteCommand;
                }
            }
            if ((dirtyFlags & 0x7L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.entity
                        viewModelEntity = viewModel.photo;
                    }
                    // Slot 0 is re-pointed at viewModel.photo on each pass, or released when the
                    // view model or field is null.
                    updateRegistration(0, viewModelEntity);


                    if (viewModelEntity != null) {
                        // read viewModel.entity.get()
                        viewModelEntityGet = viewModelEntity.get();
                    }


                    // With no view model, no field or no Photo, the path stays null, and that null
                    // is what isNull checks and what pathImage receives.
                    if (viewModelEntityGet != null) {
                        // read viewModel.entity.get().path
                        viewModelEntityPathGetPath = viewModelEntityGet.path;
                    }


                    // read StringUtils.isNull(viewModel.entity.get().path)
                    viewModelEntityPathIsNull1 = StringUtils.isNull(viewModelEntityPathGetPath);
                // Example: a path of "/a.jpg" for which isNull is false gives GONE for addImage
                // and VISIBLE for shadowLayout and deleteImage.
                if((dirtyFlags & 0x7L) != 0) {
                    if(viewModelEntityPathIsNull1) {
                            dirtyFlags |= 0x10L;
                            dirtyFlags |= 0x40L;
                    }
                    else {
                            dirtyFlags |= 0x8L;
                            dirtyFlags |= 0x20L;
                    }
                }


                    // read StringUtils.isNull(viewModel.entity.get().path) ? View.GONE : View.VISIBLE
                    viewModelEntityPathIsNullViewVISIBLEViewGONEViewGONEViewVISIBLE = ((viewModelEntityPathIsNull1) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                    // read StringUtils.isNull(viewModel.entity.get().path) ? View.VISIBLE : View.GONE
                    viewModelEntityPathIsNullViewVISIBLEViewGONE = ((viewModelEntityPathIsNull1) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
        }
        // A photo change alone (0x1) skips this block, so the existing listeners stay attached.
        if ((dirtyFlags & 0x6L) != 0) {

            // rootLayout spans the whole cell, so a tap anywhere outside deleteImage's own handler
            // runs clickCommand.
            ClickBindingAdapter.onClickCommand(this.rootLayout, viewModelClickCommand, false);
            ClickBindingAdapter.onClickCommand(this.deleteImage, viewModelDeleteCommand, false);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // When isNull is true, addImage is VISIBLE while shadowLayout and deleteImage are
            // GONE; when false, the reverse. pathImage gets the path in both cases, null included.
            this.addImage.setVisibility(viewModelEntityPathIsNullViewVISIBLEViewGONE);
            this.shadowLayout.setVisibility(viewModelEntityPathIsNullViewVISIBLEViewGONEViewGONEViewVISIBLE);
            ImageUrlBindingAdapter.setImgUrl(this.pathImage, viewModelEntityPathGetPath, 0);
            this.deleteImage.setVisibility(viewModelEntityPathIsNullViewVISIBLEViewGONEViewGONEViewVISIBLE);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.entity
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
        flag 3 (0x8L): StringUtils.isNull(viewModel.entity.get().path) ? View.VISIBLE : View.GONE
        flag 4 (0x10L): StringUtils.isNull(viewModel.entity.get().path) ? View.GONE : View.VISIBLE
        flag 5 (0x20L): StringUtils.isNull(viewModel.entity.get().path) ? View.GONE : View.VISIBLE
        flag 6 (0x40L): StringUtils.isNull(viewModel.entity.get().path) ? View.VISIBLE : View.GONE
    flag mapping end*/
}
