/*
 * Binds the feedback form layout to a FeedbackViewModel: a grid of feedback types, a description
 * box with a length counter, a photo list with a count, a submit button, a full-size preview and
 * an included toolbar. Each observable the view model exposes is registered in a numbered slot. A
 * change to one of them sets one bit in mDirtyFlags and requests a rebind. executeBindings then
 * copies and clears the flags, reads from the view model only what the set bits need, and writes
 * only the matching views. Typing in the description flows the other way: descriptionCallback
 * writes the text into the view model's content field.
 */
package unnamed;

import com.tallarex.szgt.BR;
import com.tallarex.szgt.R;
import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters;
import me.tatarka.bindingcollectionadapter2.ItemBinding;
import android.text.TextWatcher;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableList;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import com.tallarex.szgt.ui.base.ToolbarViewModel;
import com.tallarex.szgt.ui.mine.feedback.FeedbackPhotoViewModel;
import com.tallarex.szgt.ui.mine.feedback.FeedbackViewModel;

public class FeedbackBinding extends FeedbackBindingBase  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        // Room for 11 bound views, the same count the public constructor passes to mapBindings.
        sIncludes = new ViewDataBinding.IncludedLayouts(11);
        // Slot 1, the main layout, contains the include_toolbar layout. Its binding is stored in
        // slot 10 and handed to the base class as the toolbar.
        sIncludes.setIncludes(1, 
            new String[] {"include_toolbar"},
            new int[] {10},
            new int[] {R.layout.include_toolbar});
        // Null means no extra views are mapped by id, so only the tagged slots are filled.
        sViewsWithIds = null;
    }
    // views
    private final android.widget.FrameLayout contentLayout;
    private final android.widget.LinearLayout mainLayout;
    private final androidx.recyclerview.widget.RecyclerView typeRecyclerView;
    private final android.widget.EditText descriptionEdit;
    private final android.widget.TextView descriptionCountText;
    private final android.widget.TextView imageCountText;
    private final androidx.recyclerview.widget.RecyclerView imageRecyclerView;
    private final com.lihang.ShadowLayout submitLayout;
    private final android.widget.FrameLayout previewLayout;
    // listeners
    private InverseBindingListener descriptionCallback;

    public FeedbackBinding(DataBindingComponent bindingComponent, View root) {
        // Resolves the layout into an 11-slot array and passes it to the private constructor,
        // which casts each slot to its view type.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private FeedbackBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 7 is the number of observable slots; ids 0 to 6 match the cases in onFieldChange. Slot 9
        // is the preview photo view and slot 10 is the included toolbar binding.
        super(bindingComponent, root, 7
            , (com.lxj.xpopup.photoview.PhotoView) bindings[9]
            , (ToolbarBinding) bindings[10]
            );
        this.descriptionCallback = new InverseBindingListener() {

            @Override
            public void onChange() {
                // Inverse of viewModel.feedbackDes.get()
                //         is viewModel.feedbackDes.set((java.lang.String) callbackArg_0)
                java.lang.String callbackArg_0 = TextViewBindingAdapter.getTextString(descriptionEdit);
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                FeedbackViewModel viewModel = FeedbackBinding.this.viewModel;
                // viewModel.feedbackDes != null
                boolean viewModelDescriptionJavaLangObjectNull = false;
                // viewModel.feedbackDes
                ObservableField<java.lang.String> viewModelDescription = null;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {

                    viewModelDescription = viewModel.content;
                    viewModelDescriptionJavaLangObjectNull = (viewModelDescription) != (null);
                    if (viewModelDescriptionJavaLangObjectNull) {
                        // Setting the field notifies its observers, so slot 5 marks bit 0x20 and
                        // the box is rebound with the text it already holds.
                        viewModelDescription.set(callbackArg_0);
                    }
                }
            }
        };
        this.contentLayout = (android.widget.FrameLayout) bindings[0];
        // Each setTag(null) clears the marker tag the layout used to place this view in its slot.
        // The same is done for every bound view below.
        this.contentLayout.setTag(null);
        this.mainLayout = (android.widget.LinearLayout) bindings[1];
        this.mainLayout.setTag(null);
        this.typeRecyclerView = (androidx.recyclerview.widget.RecyclerView) bindings[2];
        this.typeRecyclerView.setTag(null);
        this.descriptionEdit = (android.widget.EditText) bindings[3];
        this.descriptionEdit.setTag(null);
        this.descriptionCountText = (android.widget.TextView) bindings[4];
        this.descriptionCountText.setTag(null);
        this.imageCountText = (android.widget.TextView) bindings[5];
        this.imageCountText.setTag(null);
        this.imageRecyclerView = (androidx.recyclerview.widget.RecyclerView) bindings[6];
        this.imageRecyclerView.setTag(null);
        this.submitLayout = (com.lihang.ShadowLayout) bindings[7];
        this.submitLayout.setTag(null);
        this.previewLayout = (android.widget.FrameLayout) bindings[8];
        this.previewLayout.setTag(null);
        this.previewPhoto.setTag(null);
        // Makes the toolbar binding a child of this one, so its rebind requests go through this
        // binding.
        setContainedBinding(this.toolbar);
        // Stores this binding on the root view so it can be found again from the view.
        setRootTag(root);
        // Schedules the first full bind; without it no view would receive view-model data until
        // something changed.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs. Bit 0x100 is in every mask tested by executeBindings,
                // so it alone forces all views to be rewritten and the one-time RecyclerView and
                // watcher setup to run.
                mDirtyFlags = 0x100L;
        }
        // The toolbar keeps its own flags and must be invalidated separately.
        toolbar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included toolbar also counts, because executeBindings flushes the
        // toolbar at the end of each pass.
        if (toolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((com.tallarex.szgt.ui.mine.feedback.FeedbackViewModel) variable);
        }
        else {
            // Any other variable id is left to the caller, which sees false.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(com.tallarex.szgt.ui.mine.feedback.FeedbackViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            // Bit 0x80 is part of every mask in executeBindings. A new view model therefore makes
            // every field be read again and every registration move to the new observables.
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded so the included toolbar observes under the same lifecycle owner.
        this.toolbar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration. Each case sets that slot's bit, as
        // listed in the flag mapping at the end of the class.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelObservableImgList((ObservableList<FeedbackPhotoViewModel>) object, fieldId);
            case 1 :
                return onChangeViewModelFeedbackDesNum((androidx.databinding.ObservableField<java.lang.Integer>) object, fieldId);
            case 2 :
                return onChangeViewModelObservableTypeList((ObservableList<FeedbackTypeViewModel>) object, fieldId);
            case 3 :
                return onChangeViewModelObservableImgNum((androidx.databinding.ObservableField<java.lang.Integer>) object, fieldId);
            case 4 :
                return onChangeIncludeView((ToolbarBinding) object, fieldId);
            case 5 :
                return onChangeViewModelFeedbackDes((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 6 :
                return onChangeViewModelSelectImg((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelObservableImgList(ObservableList<FeedbackPhotoViewModel> ViewModelObservableImgList, int fieldId) {
        // Only whole-object notifications (BR._all) mark the slot dirty. A notification naming a
        // single property returns false and changes nothing; the same rule holds for every handler
        // below.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelObservableImgNum(androidx.databinding.ObservableField<java.lang.Integer> ViewModelObservableImgNum, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelObservableTypeList(ObservableList<FeedbackTypeViewModel> ViewModelObservableTypeList, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelFeedbackDesNum(androidx.databinding.ObservableField<java.lang.Integer> ViewModelFeedbackDesNum, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeIncludeView(ToolbarBinding IncludeView, int fieldId) {
        // Bit 0x10 is not part of any mask in executeBindings, so a toolbar change only reaches
        // the closing executeBindingsOn(toolbar).
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelFeedbackDes(androidx.databinding.ObservableField<java.lang.String> ViewModelFeedbackDes, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelSelectImg(androidx.databinding.ObservableField<java.lang.String> ViewModelSelectImg, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copies and clears the flags under the lock. Any change made while views are being
            // written then sets fresh bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once. With a null view model every value below keeps its null or zero default.
        FeedbackViewModel viewModel = this.viewModel;
        // field names
        java.lang.String viewModelSelectImgGet = null;
        ObservableList<FeedbackPhotoViewModel> viewModelObservableImgList = null;
        java.lang.String viewModelObservableImgNumText = null;
        java.lang.Integer viewModelFeedbackDesNumGet = null;
        boolean stringUtilsIsNullViewModelSelectImgGet = false;
        int stringUtilsIsNullViewModelSelectImgGetViewGONEViewVISIBLE = 0;
        ToolbarViewModel viewModelToolbarViewModel = null;
        int viewModelFeedbackDesMax = 0;
        ObservableList<FeedbackTypeViewModel> viewModelObservableTypeList = null;
        ObservableField<java.lang.String> viewModelFeedbackDes = null;
        java.lang.String viewModelFeedbackDesGet1 = null;
        ObservableField<java.lang.Integer> viewModelObservableImgNum = null;
        ItemBinding viewModelImgItemBinding = null;
        java.lang.String viewModelFeedbackDesNumText = null;
        ObservableField<java.lang.String> viewModelSelectImg = null;
        ItemBinding viewModelTypeItemBinding = null;
        TextWatcher viewModelDesTextWatcher = null;
        Command viewModelSubmitCommand = null;
        ObservableField<java.lang.Integer> viewModelFeedbackDesNum = null;
        java.lang.Integer viewModelObservableImgNumGet = null;

        // 0x1ef covers every bit except the toolbar's 0x10. If none of these bits is set, no
        // view-model value needs reading.
        if ((dirtyFlags & 0x1efL) != 0) {


            // 0x181: the image list changed, a new view model was set, or everything was
            // invalidated.
            if ((dirtyFlags & 0x181L) != 0) {
                        if (viewModel != null) {
                            // read viewModel.imageItems
                            viewModelObservableImgList = viewModel.imageItems;
                            // read viewModel.imageItemBinding
                            viewModelImgItemBinding = viewModel.imageItemBinding;
                        }
                    // Called even with null, so the slot stops observing an old list when the view
                    // model goes away.
                    updateRegistration(0, viewModelObservableImgList);
            }
            // 0x182: the content length changed, or one of the two rebind bits is set.
            if ((dirtyFlags & 0x182L) != 0) {


                        if (viewModel != null) {
                            // read viewModel.contentLength
                            viewModelFeedbackDesNum = viewModel.contentLength;
                            // read viewModel.maxContentLength
                            viewModelFeedbackDesMax = viewModel.maxContentLength;
                        }
                    updateRegistration(1, viewModelFeedbackDesNum);


                        if (viewModelFeedbackDesNum != null) {
                            // read viewModel.contentLength.get()
                            viewModelFeedbackDesNumGet = viewModelFeedbackDesNum.get();
                        }


                        // read viewModel.contentLength.get() + "/" + viewModel.maxContentLength
                        viewModelFeedbackDesNumText = ((viewModelFeedbackDesNumGet) + ("/")) + (viewModelFeedbackDesMax);
            }
            // 0x180 only: these three values are plain fields, not observables, so they are read
            // again only when the view model is replaced or everything is invalidated.
            if ((dirtyFlags & 0x180L) != 0) {





                        if (viewModel != null) {
                            // read viewModel.contentWatcher
                            viewModelDesTextWatcher = viewModel.contentWatcher;
                            // read viewModel.self
                            viewModelToolbarViewModel = viewModel.self;
                            // read viewModel.submitCommand
                            viewModelSubmitCommand = viewModel.submitCommand;
                        }
            }
            // 0x184: the type list changed, or one of the two rebind bits is set.
            if ((dirtyFlags & 0x184L) != 0) {


                        if (viewModel != null) {
                            // read viewModel.typeItems
                            viewModelObservableTypeList = viewModel.typeItems;
                            // read viewModel.typeItemBinding
                            viewModelTypeItemBinding = viewModel.typeItemBinding;
                        }
                    updateRegistration(2, viewModelObservableTypeList);
            }
            // 0x188: the image count changed, or one of the two rebind bits is set.
            if ((dirtyFlags & 0x188L) != 0) {


                        if (viewModel != null) {
                            // read viewModel.imageCount
                            viewModelObservableImgNum = viewModel.imageCount;
                        }
                    updateRegistration(3, viewModelObservableImgNum);


                        if (viewModelObservableImgNum != null) {
                            // read viewModel.imageCount.get()
                            viewModelObservableImgNumGet = viewModelObservableImgNum.get();
                        }


                        // read "(" + viewModel.imageCount.get() + "/3)"
                        viewModelObservableImgNumText = (("(") + (viewModelObservableImgNumGet)) + ("/3)");
            }
            // 0x1a0: the content field fired, or one of the two rebind bits is set.
            if ((dirtyFlags & 0x1a0L) != 0) {


                        if (viewModel != null) {
                            // read viewModel.feedbackDes
                            viewModelFeedbackDes = viewModel.content;
                        }
                    updateRegistration(5, viewModelFeedbackDes);


                        if (viewModelFeedbackDes != null) {
                            // read viewModel.feedbackDes.get()
                            viewModelFeedbackDesGet1 = viewModelFeedbackDes.get();
                        }
            }
            // 0x1c0: the preview path changed, or one of the two rebind bits is set.
            if ((dirtyFlags & 0x1c0L) != 0) {


                        if (viewModel != null) {
                            // read viewModel.selectImg
                            viewModelSelectImg = viewModel.previewPath;
                        }
                    updateRegistration(6, viewModelSelectImg);


                        if (viewModelSelectImg != null) {
                            // read viewModel.selectImg.get()
                            viewModelSelectImgGet = viewModelSelectImg.get();
                        }


                        // read StringUtils.isNull(viewModel.selectImg.get())
                        stringUtilsIsNullViewModelSelectImgGet = StringUtils.isNull(viewModelSelectImgGet);
                        if((dirtyFlags & 0x1c0L) != 0) {
                            if(stringUtilsIsNullViewModelSelectImgGet) {
                                        dirtyFlags |= 0x400L;
                            }
                            else {
                                        dirtyFlags |= 0x200L;
                            }
                        }


                        // read StringUtils.isNull(viewModel.selectImg.get()) ? View.GONE : View.VISIBLE
                    stringUtilsIsNullViewModelSelectImgGetViewGONEViewVISIBLE = (stringUtilsIsNullViewModelSelectImgGet) ? (View.GONE) : (View.VISIBLE);
            }
        }
        // When StringUtils.isNull reports the selected image empty, the preview frame is GONE;
        // otherwise it is VISIBLE. The preview receives the value even when it is null.
        if ((dirtyFlags & 0x1c0L) != 0) {

            ImageUrlBindingAdapter.setImgUrl(this.previewPhoto, viewModelSelectImgGet, 0);
            this.previewLayout.setVisibility(stringUtilsIsNullViewModelSelectImgGetViewGONEViewVISIBLE);
        }
        // Listener and command wiring follow the view model instance, so they rerun only on bit
        // 0x80 or 0x100.
        if ((dirtyFlags & 0x180L) != 0) {

            this.toolbar.setToolbarViewModel(viewModelToolbarViewModel);
            ImageUrlBindingAdapter.addTextChangeListener(this.descriptionEdit, viewModelDesTextWatcher);
            // The submit layout runs submitCommand when clicked. A null command is passed when
            // there is no view model.
            ClickBindingAdapter.onClickCommand(this.submitLayout, viewModelSubmitCommand, false);
        }
        // Runs only after invalidateAll. The 3-column grid, the horizontal image list and the
        // two-way watcher are not reinstalled on ordinary field changes.
        if ((dirtyFlags & 0x100L) != 0) {

            LayoutManagerBindingAdapters.setLayoutManager(this.typeRecyclerView, LayoutManagers.grid(3));
            // descriptionCallback fills the last parameter, which receives every text change and
            // pushes it back into content; the three plain watcher slots are null.
            TextViewBindingAdapter.setTextWatcher(this.descriptionEdit, null, null, null, descriptionCallback);
            LayoutManagerBindingAdapters.setLayoutManager(this.imageRecyclerView, LayoutManagers.linear(RecyclerView.HORIZONTAL, false));
        }
        if ((dirtyFlags & 0x184L) != 0) {

            // Rebuilds the type grid's adapter from typeItemBinding and the type list whenever
            // either may have changed.
            BindingRecyclerViewAdapters.setAdapter(this.typeRecyclerView, viewModelTypeItemBinding, viewModelObservableTypeList, null, null, null, null);
        }
        if ((dirtyFlags & 0x1a0L) != 0) {

            // Pushes content into the box, including text the box itself just wrote back through
            // descriptionCallback.
            TextViewBindingAdapter.setText(this.descriptionEdit, viewModelFeedbackDesGet1);
        }
        if ((dirtyFlags & 0x182L) != 0) {

            TextViewBindingAdapter.setText(this.descriptionCountText, viewModelFeedbackDesNumText);
        }
        if ((dirtyFlags & 0x188L) != 0) {

            TextViewBindingAdapter.setText(this.imageCountText, viewModelObservableImgNumText);
        }
        if ((dirtyFlags & 0x181L) != 0) {

            // Rebuilds the photo list's adapter from imageItemBinding and the image list.
            BindingRecyclerViewAdapters.setAdapter(this.imageRecyclerView, viewModelImgItemBinding, viewModelObservableImgList, null, null, null, null);
        }
        // Runs last and on every pass, so the toolbar's own pending changes, including a toolbar
        // view model set above, apply in the same pass.
        ViewDataBinding.executeBindingsOn(toolbar);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.imageItems
        flag 1 (0x2L): viewModel.contentLength
        flag 2 (0x4L): viewModel.typeItems
        flag 3 (0x8L): viewModel.imageCount
        flag 4 (0x10L): toolbar
        flag 5 (0x20L): viewModel.feedbackDes
        flag 6 (0x40L): viewModel.selectImg
        flag 7 (0x80L): viewModel
        flag 8 (0x100L): null
        flag 9 (0x200L): StringUtils.isNull(viewModel.selectImg.get()) ? View.GONE : View.VISIBLE
        flag 10 (0x400L): StringUtils.isNull(viewModel.selectImg.get()) ? View.GONE : View.VISIBLE
    flag mapping end*/
}
