/*
 * Binds one notice list row: a clickable card with a keyword line, a title and a publish time. Row
 * data comes from the item view model's viewStatus and entity fields. The keyword text and the
 * clearVisible switch come from the list view model that getViewModel returns. Each of the four
 * observables has a registration slot and a dirty bit, setViewModel and invalidateAll add 0x10 and
 * 0x20, and executeBindings reads and writes only what the set bits require. viewStatus picks the
 * three text colours, and clearVisible shows either the keyword line or the title, never both.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.adapters.TextViewBindingAdapter;
import com.lihang.ShadowLayout;
import com.tallarex.szgt.BR;
import com.tallarex.szgt.R;
import com.tallarex.szgt.model.MessageListModel;
import com.tallarex.szgt.ui.work.noticelist.NoticeListViewModel;

public class NoticeListItemBinding extends BaseNoticeListItemBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;
    @Nullable
    private static final SparseIntArray viewIds;
    static {
        viewIds = null;
    }

    // views
    @NonNull
    private final ShadowLayout shadowLayout;
    @NonNull
    private final TextView keywordView;
    @NonNull
    private final TextView titleView;
    @NonNull
    private final TextView timeView;

    /**
     * Every bit is set until the constructor's invalidateAll assigns 0x20.
     */
    private long dirtyFlags = -1L;

    public NoticeListItemBinding(@NonNull final DataBindingComponent bindingComponent, @NonNull final View root) {
        // Four bound views: the card in slot 0, then the keyword, title and time views.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, includes, viewIds));
    }

    private NoticeListItemBinding(final DataBindingComponent bindingComponent, final View root, final Object[] bindings) {
        // Four observable slots, 0 to 3, matching the cases in onFieldChange.
        super(bindingComponent, root, 4);

        // initialize fields
        this.shadowLayout = (ShadowLayout) bindings[0];
        this.shadowLayout.setTag(null);
        this.keywordView = (TextView) bindings[1];
        this.keywordView.setTag(null);
        this.titleView = (TextView) bindings[2];
        this.titleView.setTag(null);
        this.timeView = (TextView) bindings[3];
        this.timeView.setTag(null);

        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean setVariable(final int variableId, @Nullable final Object value) {
        // Returns false for any id other than BR.viewModel, so the caller knows the value was not
        // consumed.
        boolean handled = true;
        // 2 is the binding id of the viewModel variable
        if (BR.viewModel == variableId) {
            setViewModel((NoticeItemViewModel) value);
        } else {
            handled = false;
        }
        return handled;
    }

    @Override
    protected boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        // Slot to bit: 0 viewStatus 0x1, 1 entity 0x2, 2 keyword 0x4, 3 clearVisible 0x8.
        switch (localFieldId) {
            case 0:
                return onChangeViewModelViewStatus((ObservableField<Boolean>) object, fieldId);
            case 1:
                return onChangeViewModelEntity((ObservableField<MessageListModel>) object, fieldId);
            case 2:
                return onChangeViewModelViewModelKeyword((ObservableField<String>) object, fieldId);
            case 3:
                return onChangeViewModelViewModelShowSearch((ObservableField<Boolean>) object, fieldId);
            default:
                return false;
        }
    }

    private boolean onChangeViewModelViewStatus(ObservableField<Boolean> viewStatus, int fieldId) {
        // Only BR._all notifications mark the bit; other property ids return false, here and in
        // the three handlers below.
        if (fieldId == BR._all) {
            synchronized (this) {
                dirtyFlags |= 1;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelEntity(ObservableField<MessageListModel> entity, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                dirtyFlags |= 0x2;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelViewModelKeyword(ObservableField<String> viewModelKeyword, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                dirtyFlags |= 0x4;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelViewModelShowSearch(ObservableField<Boolean> viewModelShowSearch, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                dirtyFlags |= 0x8;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setViewModel(@Nullable final NoticeItemViewModel viewModel) {
        // Stored in the base class's item field. Bit 0x10 is in every mask below, so the whole row
        // is read again.
        this.item = viewModel;
        synchronized (this) {
            dirtyFlags |= 0x10;        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns 0x20, which like 0x10 is in every mask, so the whole row is rewritten.
            dirtyFlags = 0x20;        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Read under the same lock that guards every write to the flags.
            return dirtyFlags != 0;
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Snapshot and clear under the lock, so changes made during the write phase set bits
            // for the next pass.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        String viewModelEntityTitle = null;
        Command viewOnClickCommand = null;
        int keywordTextColor = 0;
        int titleTextColor = 0;
        int timeTextColor = 0;
        String viewModelEntityPublishTime = null;
        @Nullable
        NoticeListViewModel viewModel = null;
        String viewModelKeyword = null;
        int titleVisibility = 0;
        int keywordVisibility = 0;
        @Nullable
        NoticeItemViewModel itemViewModel = this.item;

        if ((dirtyFlags & 0x3fL) != 0) {

            // 0x31: viewStatus changed, a new item view model was set, or everything was
            // invalidated.
            if ((dirtyFlags & 0x31L) != 0) {
                    ObservableField<Boolean> viewStatusField = null;
                    if (itemViewModel != null) {
                        // read viewModel.viewStatus
                        viewStatusField = itemViewModel.viewStatus;
                    }
                updateRegistration(0, viewStatusField);

                // safeUnbox turns a missing field or a null value into false. Such a row gets
                // textColor3 for the keyword and title and textColor6 for the time.
                boolean viewStatus = ViewDataBinding.safeUnbox(viewStatusField != null ? viewStatusField.get() : null);
                if ((dirtyFlags & 0x31L) != 0) {
                    if(viewStatus) {
                            dirtyFlags |= 0x80L;
                            dirtyFlags |= 0x200L;
                            dirtyFlags |= 0x2000L;
                    } else {
                            dirtyFlags |= 0x40L;
                            dirtyFlags |= 0x100L;
                            dirtyFlags |= 0x1000L;
                    }
                }
                    // text colors depend on the view status
                    keywordTextColor = viewStatus
                        ? ViewDataBinding.getColorFromResource(this.keywordView, R.color.textColor6)
                        : ViewDataBinding.getColorFromResource(this.keywordView, R.color.textColor3);
                    titleTextColor = viewStatus
                        ? ViewDataBinding.getColorFromResource(this.titleView, R.color.textColor6)
                        : ViewDataBinding.getColorFromResource(this.titleView, R.color.textColor3);
                    timeTextColor = viewStatus
                        ? ViewDataBinding.getColorFromResource(this.timeView, R.color.textColor9)
                        : ViewDataBinding.getColorFromResource(this.timeView, R.color.textColor6);

            }
            // 0x3e: anything that needs the list view model or the entity, plus the two rebind
            // bits.
            if ((dirtyFlags & 0x3eL) != 0) {

                    // read viewModel
                    viewModel = (itemViewModel != null) ? itemViewModel.getViewModel() : null;


                // The keyword is also read again when the entity changes (bit 0x2), because
                // setSearchContent takes both the title and the keyword.
                if ((dirtyFlags & 0x36L) != 0) {

                        ObservableField<String> keywordField = null;
                        if (viewModel != null) {
                            // read viewModel.keyword
                            keywordField = viewModel.keyword;
                        }
                    updateRegistration(2, keywordField);
                        if (keywordField != null) {
                            viewModelKeyword = keywordField.get();
                        }
                }
                // 0x38: clearVisible changed, or one of the two rebind bits is set.
                if ((dirtyFlags & 0x38L) != 0) {

                        ObservableField<Boolean> showSearchField = null;
                        if (viewModel != null) {
                            // read viewModel.showSearch
                            showSearchField = viewModel.clearVisible;
                        }
                    updateRegistration(3, showSearchField);

                    // A null switch counts as false, which hides the keyword line and shows the
                    // title.
                    boolean viewModelShowSearch = ViewDataBinding.safeUnbox(showSearchField != null ? showSearchField.get() : null);
                    if ((dirtyFlags & 0x38L) != 0) {
                        if(viewModelShowSearch) {
                                dirtyFlags |= 0x800L;
                                dirtyFlags |= 0x8000L;
                        } else {
                                dirtyFlags |= 0x400L;
                                dirtyFlags |= 0x4000L;
                        }
                    }
                        // read viewModel.showSearch ? View.VISIBLE : View.GONE
                        keywordVisibility = viewModelShowSearch
                            ? View.VISIBLE
                            : View.GONE;
                        // read viewModel.showSearch ? View.GONE : View.VISIBLE
                        titleVisibility = viewModelShowSearch
                            ? View.GONE
                            : View.VISIBLE;
                }
            }
            // The title feeds both setSearchContent and the title view, so the entity is read for
            // keyword changes as well as its own.
            if ((dirtyFlags & 0x36L) != 0) {
                    ObservableField<MessageListModel> entityField = null;
                    if (itemViewModel != null) {
                        // read viewModel.entity
                        entityField = itemViewModel.entity;
                    }
                updateRegistration(1, entityField);
                    MessageListModel viewModelEntity = null;
                    if (entityField != null) {
                        viewModelEntity = entityField.get();
                    }
                    // publishTime is read only under 0x32, the bits that write the time view. On a
                    // keyword-only change it stays null and is never used.
                    if (viewModelEntity != null) {
                        // read viewModel.entity.title
                        viewModelEntityTitle = viewModelEntity.getTitle();
                        // read viewModel.entity.publishTime
                        viewModelEntityPublishTime = ((dirtyFlags & 0x32L) != 0) ? viewModelEntity.getPublishTime() : null;
                    }
            }
            // The click command is a plain field, so it is read only on 0x10 or 0x20.
            if ((dirtyFlags & 0x30L) != 0) {


                        // read viewModel.onClickCommand
                        viewOnClickCommand = itemViewModel != null ? itemViewModel.onClickCommand : null;
            }
        }
        if ((dirtyFlags & 0x30L) != 0) {

            // A null command is passed when the item view model is absent.
            ClickBindingAdapter.onClickCommand(this.shadowLayout, viewOnClickCommand, false);
        }
        if ((dirtyFlags & 0x31L) != 0) {

            this.keywordView.setTextColor(keywordTextColor);
            this.titleView.setTextColor(titleTextColor);
            this.timeView.setTextColor(timeTextColor);
        }
        if ((dirtyFlags & 0x38L) != 0) {

            this.keywordView.setVisibility(keywordVisibility);
            this.titleView.setVisibility(titleVisibility);
        }
        if ((dirtyFlags & 0x36L) != 0) {

            // Runs again whenever the title or the keyword changes, and receives null for
            // whichever is missing.
            ImageUrlBindingAdapter.setSearchContent(this.keywordView, viewModelEntityTitle, viewModelKeyword);
        }
        // 0x32: the entity changed, or one of the two rebind bits is set; a keyword change alone
        // does not touch these two views.
        if ((dirtyFlags & 0x32L) != 0) {

            TextViewBindingAdapter.setText(this.titleView, viewModelEntityTitle);
            TextViewBindingAdapter.setText(this.timeView, viewModelEntityPublishTime);
        }
    }
}
