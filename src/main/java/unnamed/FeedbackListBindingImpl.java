/*
 * Data-binding implementation for the feedback list screen, with an included toolbar, a
 * refreshable RecyclerView, an empty-state layout and a full-screen photo preview. Setters and
 * observable-field callbacks set bits in dirtyFlags under the object lock and call requestRebind.
 * executeBindings then takes and clears those bits, reads the view model and pushes commands, the
 * adapter, visibility and the image URL into the views. Bits 0x1 to 0x20 record which inputs
 * changed. Higher bits are set only inside executeBindings, to record which way the load-status
 * and list-emptiness checks went.
 */
package unnamed;

import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters;
import me.tatarka.bindingcollectionadapter2.ItemBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableList;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.tallarex.szgt.BR;
import com.tallarex.szgt.ui.base.ToolbarViewModel;
import com.tallarex.szgt.ui.mine.feedbacklist.FeedbackListViewModel;

@SuppressWarnings("unchecked")
public class FeedbackListBindingImpl extends FeedbackListBindingBase   {

    /**
     * Slot 1 holds the include_toolbar layout, whose binding is stored at index 8 of the nine
     * mapped views.
     */
    private static final ViewDataBinding.IncludedLayouts INCLUDES;
    private static final SparseIntArray VIEWS_WITH_IDS;

    static {
        INCLUDES = new ViewDataBinding.IncludedLayouts(9);
        INCLUDES.setIncludes(1, new String[]{"include_toolbar"}, new int[]{8}, new int[]{com.tallarex.szgt.R.layout.include_toolbar});
        VIEWS_WITH_IDS = null;
    }

    // views
    private final FrameLayout mainContainer;
    private final FrameLayout imageContainer;
    private final LinearLayout emptyLayout;
    private final TextView addFeedbackText;
    private final RecyclerView recyclerView;
    private final LinearLayout contentLayout;

    /**
     * Starts at all ones so nothing looks clean before the constructor's invalidateAll. Bits: 0x1
     * toolbar, 0x2 items list, 0x4 loadState, 0x8 selectedImageUrl, 0x10 view model, 0x20 full
     * invalidate.
     */
    private long dirtyFlags = -1L;

    public FeedbackListBindingImpl(DataBindingComponent bindingComponent, View root) {
        // mapBindings collects nine objects, indices 0 to 8, which the private constructor casts
        // to concrete view types.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, INCLUDES, VIEWS_WITH_IDS));
    }


    private FeedbackListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 4 is the number of observable slots, matching localFieldId 0 to 3 in onFieldChange.
        super(bindingComponent, root, 4
                , (com.lxj.xpopup.photoview.PhotoView) bindings[7]
                , (ToolbarBinding) bindings[8]
                , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[2]
        );
        // Clears the tags the layout used to locate views, so they are not mistaken for binding
        // markers later.
        this.previewPhoto.setTag(null);
        setContainedBinding(this.toolbar);
        this.mainContainer = (FrameLayout) bindings[0];
        this.mainContainer.setTag(null);
        this.contentLayout = (LinearLayout) bindings[1];
        this.contentLayout.setTag(null);
        this.recyclerView = (RecyclerView) bindings[3];
        this.recyclerView.setTag(null);
        this.emptyLayout = (LinearLayout) bindings[4];
        this.emptyLayout.setTag(null);
        this.addFeedbackText = (TextView) bindings[5];
        this.addFeedbackText.setTag(null);
        this.imageContainer = (FrameLayout) bindings[6];
        this.imageContainer.setTag(null);
        this.refreshLayout.setTag(null);
        setRootTag(root);
        // Marks everything dirty so the first frame binds every view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs. Every mask tested in executeBindings (0x30, 0x32, 0x36,
            // 0x38, 0x3e) includes 0x20, so this single bit forces a full recompute.
            dirtyFlags = 0x20L;
        }
        // The included toolbar keeps its own flags and must be invalidated separately.
        toolbar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Returns true if either this binding or the included toolbar still has work pending.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        if (toolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Only BR.viewModel is recognised; any other id returns false. A value of the wrong type
        // fails the cast with a ClassCastException.
        if (BR.viewModel == variableId) {
            setViewModel((FeedbackListViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(FeedbackListViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x10 makes every view-model-derived value, including commands, be read again.
            dirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        toolbar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slots 1 to 3 are the ones registered through updateRegistration in executeBindings; slot
        // 0 is the included toolbar.
        switch (localFieldId) {
            case 0 :
                return onChangeIncludeView((ToolbarBinding) object, fieldId);
            case 1 :
                return onChangeViewModelObservableList((ObservableList<FeedbackListItemViewModel>) object, fieldId);
            case 2 :
                return onChangeViewModelLoadStatus((ObservableField<Integer>) object, fieldId);
            case 3 :
                return onChangeViewModelSelectImg((ObservableField<String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeIncludeView(ToolbarBinding IncludeView, int fieldId) {
        // Only whole-object change notifications (BR._all) mark the binding dirty; other property
        // ids are ignored and return false.
        if (fieldId == BR._all) {
            synchronized(this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelLoadStatus(ObservableField<Integer> ViewModelLoadStatus, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelObservableList(ObservableList<FeedbackListItemViewModel> ViewModelObservableList, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelSelectImg(ObservableField<String> ViewModelSelectImg, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                dirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Takes a snapshot and clears the flags under the lock. A change arriving during this pass
        // then sets fresh bits and triggers another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        FeedbackListViewModel viewModel = mViewModel;
        ItemBinding viewModelSingleAdapter;
        boolean loadStatusIsZero;
        int imageContainerVisibility;
        Command viewModelRefreshOnclick;
        Command viewModelCloseSelectPhoto;
        Command viewModelAddFeedback;
        Command viewModelLoadMoreOnclick;
        ToolbarViewModel viewModelToolbarViewModel;
        ObservableList<FeedbackListItemViewModel> viewModelObservableList;
        String viewModelSelectImgValue;

        // 0x3e covers every view-model input. A toolbar-only change (0x1) skips straight to the
        // toolbar's own execution.
        if ((dirtyFlags & 0x3eL) != 0) {
            // Commands and the toolbar view model are re-read only when the view model is replaced
            // or everything is invalidated.
            if ((dirtyFlags & 0x30L) != 0 && viewModel != null) {
                viewModelAddFeedback = viewModel.addFeedbackCommand;
                viewModelCloseSelectPhoto = viewModel.clearSelectionCommand;
                viewModelRefreshOnclick = viewModel.refreshCommand;
                viewModelLoadMoreOnclick = viewModel.loadMoreCommand;
                viewModelToolbarViewModel = viewModel.self;
            } else {
                viewModelAddFeedback = null;
                viewModelCloseSelectPhoto = null;
                viewModelToolbarViewModel = null;
                viewModelRefreshOnclick = null;
                viewModelLoadMoreOnclick = null;
            }
            if ((dirtyFlags & 0x32L) != 0) {
                if (viewModel != null) {
                    viewModelSingleAdapter = viewModel.itemBinding;
                    viewModelObservableList = viewModel.items;
                } else {
                    viewModelSingleAdapter = null;
                    viewModelObservableList = null;
                }
                // Subscribes slot 1 to the current list so its changes set bit 0x2. Passing null
                // removes the previous subscription.
                updateRegistration(1, viewModelObservableList);
            } else {
                viewModelSingleAdapter = null;
                viewModelObservableList = null;
            }
            if ((dirtyFlags & 0x36L) != 0) {
                ObservableField<Integer> viewModelLoadStatus;
                if (viewModel != null) {
                    viewModelLoadStatus = viewModel.loadState;
                } else {
                    viewModelLoadStatus = null;
                }
                updateRegistration(2, viewModelLoadStatus);

                // safeUnbox turns a null Integer into 0, so a missing field or a null value counts
                // as status zero.
                loadStatusIsZero = ViewDataBinding.safeUnbox(viewModelLoadStatus != null ? viewModelLoadStatus.get() : null) == 0;
                if((dirtyFlags & 0x36L) != 0) {
                    if(loadStatusIsZero) {
                            dirtyFlags |= 0x80L;
                            dirtyFlags |= 0x2000L;
                    }
                    else {
                            // A non-zero status sets 0x40 and 0x1000, which enable the
                            // list-emptiness block below.
                            dirtyFlags |= 0x40L;
                            dirtyFlags |= 0x1000L;
                    }
                }
            } else {
                loadStatusIsZero = false;
            }
            if ((dirtyFlags & 0x38L) != 0) {
                ObservableField<String> viewModelSelectImg;
                if (viewModel != null) {
                    viewModelSelectImg = viewModel.selectedImageUrl;
                } else {
                    viewModelSelectImg = null;
                }
                updateRegistration(3, viewModelSelectImg);

                if (viewModelSelectImg != null) {
                    viewModelSelectImgValue = viewModelSelectImg.get();
                } else {
                    viewModelSelectImgValue = null;
                }

                // The preview container is hidden whenever StringUtils.isNull reports true for the
                // URL.
                boolean selectImgIsNull = StringUtils.isNull(viewModelSelectImgValue);
                if((dirtyFlags & 0x38L) != 0) {
                    if(selectImgIsNull) {
                            dirtyFlags |= 0x800L;
                    }
                    else {
                            dirtyFlags |= 0x400L;
                    }
                }
                imageContainerVisibility = selectImgIsNull ? View.GONE : View.VISIBLE;
            } else {
                // These defaults are never applied, because the matching setVisibility call is
                // guarded by the same mask.
                imageContainerVisibility = View.VISIBLE;
                viewModelSelectImgValue = null;
            }
        } else {
            viewModelToolbarViewModel = null;
            imageContainerVisibility = View.VISIBLE;
            viewModelAddFeedback = null;
            viewModelCloseSelectPhoto = null;
            viewModelSelectImgValue = null;
            viewModelObservableList = null;
            loadStatusIsZero = false;
            viewModelRefreshOnclick = null;
            viewModelLoadMoreOnclick = null;
            viewModelSingleAdapter = null;
        }

        int emptyLayoutVisibility;
        int recyclerViewVisibility;
        // list emptiness only matters while the load status is not zero
        if ((dirtyFlags & 0x1040L) != 0) {
            if (viewModel != null) {
                viewModelObservableList = viewModel.items;
            }
            updateRegistration(1, viewModelObservableList);

            // A null list counts as size 0, that is, empty.
            boolean listIsEmpty = (viewModelObservableList != null ? viewModelObservableList.size() : 0) == 0;
            if((dirtyFlags & 0x1000L) != 0) {
                if(listIsEmpty) {
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x100L;
                }
            }
            if((dirtyFlags & 0x40L) != 0) {
                if(listIsEmpty) {
                        dirtyFlags |= 0x8000L;
                }
                else {
                        dirtyFlags |= 0x4000L;
                }
            }
            // With a non-zero status: 0 items gives an empty layout VISIBLE and a list GONE, while
            // 5 items gives an empty layout GONE and a list VISIBLE.
            emptyLayoutVisibility = (dirtyFlags & 0x1000L) != 0 && !listIsEmpty ? View.GONE : View.VISIBLE;
            if ((dirtyFlags & 0x40L) != 0) {
                recyclerViewVisibility = listIsEmpty ? View.GONE : View.VISIBLE;
            } else {
                recyclerViewVisibility = View.VISIBLE;
            }
        } else {
            recyclerViewVisibility = View.VISIBLE;
            emptyLayoutVisibility = View.VISIBLE;
        }

        // 0x36 includes the list bit 0x2, so adding or removing items also re-evaluates
        // visibility.
        long loadStatusDirty = dirtyFlags & 0x36L;
        if (loadStatusDirty != 0) {
            // Status zero always shows the list and hides the empty layout, whatever the list
            // size.
            if (loadStatusIsZero) {
                recyclerViewVisibility = View.VISIBLE;
            }
            emptyLayoutVisibility = loadStatusIsZero ? View.GONE : emptyLayoutVisibility;
        } else {
            recyclerViewVisibility = View.VISIBLE;
            emptyLayoutVisibility = View.VISIBLE;
        }

        if ((dirtyFlags & 0x38L) != 0) {
            // The image URL and the container visibility are applied together, so clearing the URL
            // also hides the preview.
            ImageUrlBindingAdapter.setImgUrl(this.previewPhoto, viewModelSelectImgValue, 0);
            this.imageContainer.setVisibility(imageContainerVisibility);
        }
        if ((dirtyFlags & 0x30L) != 0) {
            ClickBindingAdapter.onClickCommand(this.previewPhoto, viewModelCloseSelectPhoto, false);
            this.toolbar.setToolbarViewModel(viewModelToolbarViewModel);
            ClickBindingAdapter.onClickCommand(this.addFeedbackText, viewModelAddFeedback, false);
            // Attaches both the pull-to-refresh and the load-more command to the
            // SmartRefreshLayout.
            ImageUrlBindingAdapter.onRefreshAndLoadMoreCommand(this.refreshLayout, viewModelRefreshOnclick, viewModelLoadMoreOnclick);
        }
        if (loadStatusDirty != 0) {
            this.recyclerView.setVisibility(recyclerViewVisibility);
            this.emptyLayout.setVisibility(emptyLayoutVisibility);
        }
        if ((dirtyFlags & 0x20L) != 0) {
            // The layout manager is set only on a full invalidate, which happens at construction.
            LayoutManagerBindingAdapters.setLayoutManager(this.recyclerView, LayoutManagers.linear());
        }
        if ((dirtyFlags & 0x32L) != 0) {
            // Runs on list-content changes (0x2) as well as view-model changes, handing the
            // current list and item binding to the adapter helper.
            BindingRecyclerViewAdapters.setAdapter(this.recyclerView, viewModelSingleAdapter, viewModelObservableList, null, null, null, null);
        }
        // Runs the included toolbar's pending bindings after this binding's own.
        ViewDataBinding.executeBindingsOn(toolbar);
    }
}
