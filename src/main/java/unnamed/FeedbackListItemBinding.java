/*
 * Keeps the views of one feedback list row in step with a FeedbackListItemViewModel. Changes
 * arrive three ways: setViewModel, a set on the view model's entity field, or a change to its
 * image list. Each ORs a bit into dirtyFlags under the object's lock and requests a rebind.
 * executeBindings then takes and clears the bits and rereads only what they require. It moves its
 * listeners onto the list and field it read, and writes the texts, visibilities, layout manager
 * and adapter.
 */
package unnamed;

import androidx.databinding.adapters.TextViewBindingAdapter;
import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters;
import me.tatarka.bindingcollectionadapter2.ItemBinding;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import com.tallarex.szgt.BR;
import com.tallarex.szgt.model.FeedbackModel;

/**
 * Binds FeedbackListItemViewModel to the feedback detail views. Dirty bits: 0x1 means the image list
 * changed, 0x2 means the entity field changed, 0x4 means the view model was replaced, and 0x8
 * means a full invalidate. Bits 0x10 to 0x80 are only ever set on the local copy inside
 * executeBindings.
 */
public class FeedbackListItemBinding extends FeedbackListItemBindingBase  {

    /**
     * Null, so mapBindings expects no included layouts in this row.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Null, so views are found only by their binding tags, not by view ids.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    @NonNull
    private final com.lihang.ShadowLayout shadowContainer;
    @NonNull
    private final android.widget.TextView typeView;
    @NonNull
    private final android.widget.TextView opinionContentView;
    @NonNull
    private final android.widget.TextView createdTimeView;
    @NonNull
    private final androidx.recyclerview.widget.RecyclerView imageList;
    @NonNull
    private final com.lihang.ShadowLayout replyContainer;
    @NonNull
    private final android.widget.TextView replyContentView;
    /**
     * Starts with every bit set until the constructor's invalidateAll replaces it with 0x8.
     */
    private long dirtyFlags = -1;

    /**
     * mapBindings collects the tagged views under root into the array that the private constructor
     * unpacks.
     */
    public FeedbackListItemBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven views are mapped, and their indices 0 to 6 must match the casts in the private
        // constructor.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private FeedbackListItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two observable fields are tracked locally: slot 0 holds observableImgList and slot 1
        // holds entity.
        super(bindingComponent, root, 2);
        this.shadowContainer = (com.lihang.ShadowLayout) bindings[0];
        // Each tag is cleared once its view is captured, so the views carry no binding tags after
        // construction.
        this.shadowContainer.setTag(null);
        this.typeView = (android.widget.TextView) bindings[1];
        this.typeView.setTag(null);
        this.opinionContentView = (android.widget.TextView) bindings[2];
        this.opinionContentView.setTag(null);
        this.createdTimeView = (android.widget.TextView) bindings[3];
        this.createdTimeView.setTag(null);
        this.imageList = (androidx.recyclerview.widget.RecyclerView) bindings[4];
        this.imageList.setTag(null);
        this.replyContainer = (com.lihang.ShadowLayout) bindings[5];
        this.replyContainer.setTag(null);
        this.replyContentView = (android.widget.TextView) bindings[6];
        this.replyContentView.setTag(null);
        // Links the root view to this binding, so the binding can be found from the view later.
        setRootTag(root);
        // Must come after every view field is assigned, because the rebind it schedules writes to
        // those views.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment, so any pending bits are replaced by 0x8 alone. Because 0x8
                // lies in both the 0xd and 0xe masks, every value is read again.
                dirtyFlags = 0x8L;
        }
        // Called outside the lock, and the rebind runs later, not inside this call.
        requestRebind();
    }

    /**
     * True whenever any bit is set, including the 0x8 the constructor leaves before the first
     * executeBindings.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 2 (the view model) is accepted. Any other id returns false and leaves
        // the binding unchanged.
        if (BR.viewModel == variableId) {
            setViewModel((FeedbackListItemViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Example: calling this on a bound row sets 0x4, and the next pass reads the new list, adapter
     * and entity and moves both listeners. It leaves the layout manager alone because 0x8 is
     * clear.
     */
    @Override
    public void setViewModel(@Nullable FeedbackListItemViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            // 0x4 lies in both the 0xd and 0xe masks, so replacing the view model rereads both the
            // image list and the entity.
            dirtyFlags |= 0x4L;
        }
        // Lets observers of this binding's own viewModel property know that it was replaced.
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    /**
     * Slot numbers here must match the first argument of the updateRegistration calls in
     * executeBindings. Any other slot returns false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelObservableImgList((androidx.databinding.ObservableList<FeedbackListImageViewModel>) object, fieldId);
            case 1 :
                return onChangeViewModelEntity((androidx.databinding.ObservableField<com.tallarex.szgt.model.FeedbackModel>) object, fieldId);
        }
        return false;
    }
    /**
     * An ObservableList reports additions and removals through its list callback, which data
     * binding forwards here with field id 0. So adding or removing an image also sets 0x1.
     */
    private boolean onChangeViewModelObservableImgList(androidx.databinding.ObservableList<FeedbackListImageViewModel> ViewModelObservableImgList, int fieldId) {
        // Only field id 0 marks the list dirty. Other ids return false and trigger no rebind.
        if (fieldId == BR._all) {
            synchronized(this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * ObservableField.set notifies with field id 0, so every set() of a different object on entity
     * reaches here.
     */
    private boolean onChangeViewModelEntity(androidx.databinding.ObservableField<com.tallarex.szgt.model.FeedbackModel> ViewModelEntity, int fieldId) {
        // Only field id 0 marks the entity dirty. Other ids return false.
        if (fieldId == BR._all) {
            synchronized(this) {
                    dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Shadows the field of the same name, and every test below reads this snapshot.
        long dirtyFlags = 0;
        // The flags are copied and cleared under the lock, so a change that arrives during binding
        // sets bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // These defaults are what the views receive when the view model or its entity is null.
        // Each write below runs under the same mask that computed its value, so a skipped branch
        // never writes a default.
        androidx.databinding.ObservableList<FeedbackListImageViewModel> viewModelObservableImgList = null;
        java.lang.String viewModelEntityReplyContent = null;
        java.lang.String viewModelEntityOpinionContent = null;
        ItemBinding viewModelAdapter = null;
        int viewModelEntityReplyContentBooleanViewGONEViewVISIBLE = 0;
        java.lang.String viewModelEntityType = null;
        java.lang.String viewModelEntityImageUrl = null;
        boolean viewModelEntityImageUrlIsNull = false;
        boolean viewModelEntityReplyContentIsNull = false;
        int viewModelEntityImageUrlIsNullViewGONEViewVISIBLE = 0;
        FeedbackListItemViewModel viewModel = this.viewModel;
        java.lang.String viewModelEntityCreatedTime = null;
        ObservableField<FeedbackModel> viewModelEntityField = null;
        com.tallarex.szgt.model.FeedbackModel viewModelEntity = null;

        // 0xf covers all four bits that callers set. With none of them nothing is read, and none
        // of the writes below runs.
        if ((dirtyFlags & 0xfL) != 0) {


            // 0xd is 0x1 | 0x4 | 0x8: the list was replaced, the view model changed, or a full
            // invalidate.
            if ((dirtyFlags & 0xdL) != 0) {

                // A null view model leaves both null, so setAdapter below receives a null binding
                // and a null list.
                if (viewModel != null) {
                    // read viewModel.observableImgList
                    viewModelObservableImgList = viewModel.observableImgList;
                    // read viewModel.adapter
                    viewModelAdapter = viewModel.adapter;
                }
                // Runs even when the list is null, which moves the slot 0 listener off the
                // previous list.
                updateRegistration(0, viewModelObservableImgList);
            }


            // 0xe is 0x2 | 0x4 | 0x8: the entity changed, the view model changed, or a full
            // invalidate.
            if ((dirtyFlags & 0xeL) != 0) {

                // Example: a set() on entity alone gives 0x2. 0x2 & 0xd is 0, so the list and
                // adapter are left as they are. 0x2 & 0xe is 0x2, so the texts and both
                // visibilities are refreshed.
                if (viewModel != null) {
                    // read viewModel.entity
                    viewModelEntityField = viewModel.entity;
                }
                // Registered before get(), so a later set() on the field raises bit 0x2.
                updateRegistration(1, viewModelEntityField);

                // With no view model or an unset field, the entity stays null and so do all five
                // strings read from it.
                if (viewModelEntityField != null) {
                    // read viewModel.entity.get()
                    viewModelEntity = viewModelEntityField.get();
                }

                if((dirtyFlags & 0xeL) != 0) {
                    if(viewModelEntity != null) {
                        // read viewModel.entity.replyContent
                        viewModelEntityReplyContent = viewModelEntity.getReplyContent();
                        // read viewModel.entity.opinionContent
                        viewModelEntityOpinionContent = viewModelEntity.getOpinionContent();
                        // read viewModel.entity.type
                        viewModelEntityType = viewModelEntity.getType();
                        // read viewModel.entity.imageUrl
                        viewModelEntityImageUrl = viewModelEntity.getImageUrl();
                        // read viewModel.entity.createdTime
                        viewModelEntityCreatedTime = viewModelEntity.getCreatedTime();
                    }


                        // read StringUtils.isNull(viewModel.entity.replyContent)
                        viewModelEntityReplyContentIsNull = StringUtils.isNull(viewModelEntityReplyContent);
                        // read StringUtils.isNull(viewModel.entity.imageUrl)
                        viewModelEntityImageUrlIsNull = StringUtils.isNull(viewModelEntityImageUrl);
                    // Records the reply branch in the local copy only: 0x80 when
                    // StringUtils.isNull reports true for replyContent, 0x40 otherwise.
                    if((dirtyFlags & 0xeL) != 0) {
                        if(viewModelEntityReplyContentIsNull) {
                                dirtyFlags |= 0x80L;
                        }
                        else {
                                dirtyFlags |= 0x40L;
                        }
                    }
                    // Same for the image URL: 0x20 when isNull is true, 0x10 otherwise. None of
                    // these four bits is stored back into the field.
                    if((dirtyFlags & 0xeL) != 0) {
                        if(viewModelEntityImageUrlIsNull) {
                                dirtyFlags |= 0x20L;
                        }
                        else {
                                dirtyFlags |= 0x10L;
                        }
                    }


                        // read StringUtils.isNull(viewModel.entity.replyContent) ? View.GONE : View.VISIBLE
                        viewModelEntityReplyContentBooleanViewGONEViewVISIBLE = ((viewModelEntityReplyContentIsNull) ? (View.GONE) : (View.VISIBLE));
                        // read StringUtils.isNull(viewModel.entity.imageUrl) ? View.GONE : View.VISIBLE
                        viewModelEntityImageUrlIsNullViewGONEViewVISIBLE = ((viewModelEntityImageUrlIsNull) ? (View.GONE) : (View.VISIBLE));
                }
            }
        }
        // batch finished
        if ((dirtyFlags & 0xeL) != 0) {

            // With a null view model or entity, every text here is set to null.
            TextViewBindingAdapter.setText(this.typeView, viewModelEntityType);
            TextViewBindingAdapter.setText(this.opinionContentView, viewModelEntityOpinionContent);
            TextViewBindingAdapter.setText(this.createdTimeView, viewModelEntityCreatedTime);
            // The image list is shown or hidden by imageUrl alone, not by whether the list has
            // items.
            this.imageList.setVisibility(viewModelEntityImageUrlIsNullViewGONEViewVISIBLE);
            // Hides the whole reply container, not just its text, when StringUtils.isNull reports
            // true for replyContent.
            this.replyContainer.setVisibility(viewModelEntityReplyContentBooleanViewGONEViewVISIBLE);
                // Written even when the container is hidden, so the view never keeps reply text
                // from an earlier entity.
                TextViewBindingAdapter.setText(this.replyContentView, viewModelEntityReplyContent);
        }
        if ((dirtyFlags & 0x8L) != 0) {

            // Runs only on a full invalidate (0x8), giving a horizontal, non-reversed linear
            // layout.
            LayoutManagerBindingAdapters.setLayoutManager(this.imageList, LayoutManagers.linear(androidx.recyclerview.widget.RecyclerView.HORIZONTAL, false));
        }
        // Example: adding an image to observableImgList sets 0x1, which passes this test, so the
        // same list and binding are handed to setAdapter again.
        if ((dirtyFlags & 0xdL) != 0) {

            // The adapter is rebound whenever the list or the view model is replaced, or on a full
            // invalidate.
            BindingRecyclerViewAdapters.setAdapter(this.imageList, viewModelAdapter, viewModelObservableImgList, null, null, null, null);
        }
    }
}
