/*
 * Data-binding class for the work screen: it finds the views in the layout and then keeps them in
 * sync with a WorkViewModel through dirty bits. Observable fields and lists on the view model
 * report changes through onFieldChange, while setViewModel and invalidateAll set bits directly;
 * each of these leads to a rebind request. executeBindings takes and clears the bits under the
 * object's lock and re-reads only the view-model members whose bits are set. It re-registers
 * listeners for them in slots 0 to 5, then pushes the values to text views, click and refresh
 * commands, the reminder panel's visibility and the two RecyclerView adapters.
 */
package unnamed;

import androidx.databinding.adapters.TextViewBindingAdapter;
import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters;
import me.tatarka.bindingcollectionadapter2.ItemBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableList;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.lihang.ShadowLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.stx.xhb.androidx.XBanner;
import com.tallarex.szgt.BR;
import com.tallarex.szgt.R;
import com.tallarex.szgt.ui.main.work.WorkRemindItemViewModel;
import com.tallarex.szgt.ui.main.work.WorkViewModel;
import com.tallarex.szgt.view.SmartHeaderHome;
import com.tallarex.szgt.view.VerticalMarqueeLayout;

public class WorkBinding extends FragmentWorkBinding
{
    // region 声明view视图
    private final TextView dayText;
    private final TextView greetingText;
    private final ImageView firstImage;
    private final RecyclerView firstList;
    private final RecyclerView secondList;
    private final ShadowLayout shadowLayout;
    private final TextView welcomeText;
    private final TextView weekText;
    private final ImageView secondImage;
    // endregion

    // 脏标记：0x1 提醒列表，0x2 欢迎语，0x4 星期，0x8 列表，0x10 用户名，0x20 日期，0x40 viewModel，0x80 全部刷新
    private long dirtyFlags = -1L;

    // region 视图集合和视图ID
    private static final ViewDataBinding.IncludedLayouts includes = null;
    /**
     * Views that have ids but no binding expressions; mapBindings stores each one at the array
     * index given here, and the private constructor passes them on to the superclass.
     */
    private static final SparseIntArray viewsWithIds = new SparseIntArray();


    static
    {
        viewsWithIds.put(R.id.earth, 10);
        viewsWithIds.put(R.id.banner2, 11);
        viewsWithIds.put(R.id.icon_list, 12);
    }

    // endregion

    // region 初始化view视图

    public WorkBinding(DataBindingComponent bindingComponent, View root)
    {
        // 13 is the size of the bindings array, covering indices 0 to 12: tagged views at 0 to 9
        // and the three id-only views at 10 to 12.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 13, includes, viewsWithIds));
    }

    private WorkBinding(DataBindingComponent bindingComponent, View root, Object[] bindings)
    {
        // 6 is the number of observable slots, matching updateRegistration ids 0 to 5; indices 12,
        // 10, 0 and 11 fill the views the superclass holds.
        super(bindingComponent, root, 6,
                (VerticalMarqueeLayout) bindings[12],
                (SmartHeaderHome) bindings[10],
                (SmartRefreshLayout) bindings[0],
                (XBanner) bindings[11]
        );

        this.greetingText = (TextView) bindings[1];
        // Clears the binding tag that mapBindings used to find this view, leaving the tag free;
        // each bound view below gets the same treatment.
        this.greetingText.setTag(null);
        this.welcomeText = (TextView) bindings[2];
        this.welcomeText.setTag(null);
        this.dayText = (TextView) bindings[3];
        this.dayText.setTag(null);

        this.weekText = (TextView) bindings[4];
        this.weekText.setTag(null);
        this.firstImage = (ImageView) bindings[5];
        this.firstImage.setTag(null);
        this.secondImage = (ImageView) bindings[6];
        this.secondImage.setTag(null);

        this.shadowLayout = (ShadowLayout) bindings[7];
        this.shadowLayout.setTag(null);
        this.firstList = (RecyclerView) bindings[8];
        this.firstList.setTag(null);
        this.secondList = (RecyclerView) bindings[9];
        this.secondList.setTag(null);
        this.refreshLayout.setTag(null);


        // Links this binding to the root view so it can be found from that view later;
        // invalidateAll then schedules the first full binding pass.
        this.setRootTag(root);
        invalidateAll();
    }

    // endregion

    @Override
    protected void executeBindings()
    {
        // This local copy shadows the field. The field is read and reset to zero under the lock,
        // so bits that another thread sets during this pass stay in the field and trigger a later
        // pass instead of being lost.
        long dirtyFlags = 0L;


        synchronized (this)
        {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }

        // Read once so every block below works on the same view model, even if setViewModel runs
        // concurrently.
        WorkViewModel viewModel = this.viewModel;

        String welcomeTextValue = null;
        String weekTextValue = null;
        String greetingTextValue = null;
        String dayTextValue = null;
        Command refreshCommand = null;
        Command clickCommand = null;
        int shadowLayoutVisibility = 0;
        ItemBinding firstAdapter = null;
        ObservableList<WorkRemindItemViewModel> firstItem = null;
        ItemBinding secondAdapter = null;
        ObservableList<WorkCatalogItemViewModel> secondItem = null;

        // Skips all value reads when none of the eight low bits is set; the view writes below
        // still test their own masks.
        if ((dirtyFlags & 0xffL) != 0L)
        {
            // region 提醒列表
            long remindFlags = dirtyFlags & 0xc1L;
            // 0xc1 combines invalidate-all (0x80), view model (0x40) and reminder list (0x1); a
            // change to the welcome field alone (0x2) leaves this block out.
            if (remindFlags != 0L)
            {
                if (viewModel != null)
                {
                    firstItem = viewModel.remindObservableList;
                    firstAdapter = viewModel.remindAdapter;
                }
                // Registers slot 0 on the current list, replacing any earlier registration in that
                // slot, so later changes to the list come back through onFieldChange as
                // localFieldId 0.
                updateRegistration(0, firstItem);

                // A null view model or list counts as size zero and hides the panel; one or more
                // reminders shows it.
                boolean hasRemind = (firstItem != null ? firstItem.size() : 0) > 0;
                if (remindFlags != 0L)
                {
                    dirtyFlags |= hasRemind ? 512L : 256L;
                }
                // 没有提醒时隐藏
                shadowLayoutVisibility = hasRemind ? View.VISIBLE : View.GONE;
            }
            // endregion

            if ((dirtyFlags & 0xc2L) != 0L)
            {
                ObservableField<String> welcome = null;
                if (viewModel != null)
                {
                    welcome = viewModel.welcome;
                }
                // Slot 1 now watches this field; when it is null, the welcome text is written as
                // null.
                updateRegistration(1, welcome);

                if (welcome != null)
                {
                    welcomeTextValue = welcome.get();
                }
            }

            if ((dirtyFlags & 0xc8L) != 0L)
            {
                if (viewModel != null)
                {
                    secondAdapter = viewModel.adapter;
                    secondItem = viewModel.observableList;
                }
                // Only the list is registered; the adapter is read with it, but changes to the
                // adapter field are not observed.
                updateRegistration(3, secondItem);
            }

            // Commands are plain fields, not observables, so they are reread only when the view
            // model is replaced or everything is invalidated.
            if ((dirtyFlags & 0xc0L) != 0L && viewModel != null)
            {
                refreshCommand = viewModel.refreshCommand;
                clickCommand = viewModel.clickCommand;
            }

            if ((dirtyFlags & 0xc4L) != 0L)
            {
                ObservableField<String> weekStr = null;
                if (viewModel != null)
                {
                    weekStr = viewModel.weekStr;
                }
                updateRegistration(2, weekStr);

                if (weekStr != null)
                {
                    weekTextValue = weekStr.get();
                }
            }

            if ((dirtyFlags & 0xd0L) != 0L)
            {
                ObservableField userName = null;
                if (viewModel != null)
                {
                    userName = viewModel.userName;
                }
                updateRegistration(4, userName);

                // The greeting is "Hi " followed by the user name, so a user name X yields the
                // text "Hi X".
                greetingTextValue = "Hi " + (userName != null ? (String) userName.get() : null);
            }

            if ((dirtyFlags & 0xe0L) != 0L)
            {
                ObservableField<String> dayStr = null;
                if (viewModel != null)
                {
                    dayStr = viewModel.dayStr;
                }
                updateRegistration(5, dayStr);

                if (dayStr != null)
                {
                    dayTextValue = dayStr.get();
                }
            }
        }

        // Writes come after all reads and use the same masks, so a view is touched only when one
        // of its inputs, the view model, or invalidate-all changed.
        if ((dirtyFlags & 0xd0L) != 0L)
        {
            TextViewBindingAdapter.setText(this.greetingText, greetingTextValue);
        }

        if ((dirtyFlags & 0xc2L) != 0L)
        {
            TextViewBindingAdapter.setText(this.welcomeText, welcomeTextValue);
        }

        if ((dirtyFlags & 0xe0L) != 0L)
        {
            TextViewBindingAdapter.setText(this.dayText, dayTextValue);
        }

        if ((dirtyFlags & 0xc4L) != 0L)
        {
            TextViewBindingAdapter.setText(this.weekText, weekTextValue);
        }

        if ((dirtyFlags & 0xc0L) != 0L)
        {
            // Both images share the view model's click command.
            ClickBindingAdapter.onClickCommand(this.firstImage, clickCommand, false);
            ClickBindingAdapter.onClickCommand(this.secondImage, clickCommand, false);
            ImageUrlBindingAdapter.onRefreshAndLoadMoreCommand(this.refreshLayout, refreshCommand, null);
        }

        if ((dirtyFlags & 0xc1L) != 0L)
        {
            // Visibility and the reminder adapter are written together because both derive from
            // the same list.
            this.shadowLayout.setVisibility(shadowLayoutVisibility);
            BindingRecyclerViewAdapters.setAdapter(this.firstList, firstAdapter, firstItem, null, null, null, null);
        }

        // Layout managers depend on nothing in the view model, so they are set only on
        // invalidate-all, which includes the first pass after construction.
        if ((dirtyFlags & 0x80L) != 0L)
        {
            // 提醒列表使用网格布局
            LayoutManagerBindingAdapters.setLayoutManager(firstList, LayoutManagers.grid(4));
            LayoutManagerBindingAdapters.setLayoutManager(secondList, LayoutManagers.linear());
        }

        if ((dirtyFlags & 0xc8L) != 0L)
        {
            // Uses the adapter and list read under mask 0xc8; both are null when the view model is
            // null.
            BindingRecyclerViewAdapters.setAdapter(this.secondList, secondAdapter, secondItem, null, null, null, null);
        }
    }

    /**
     * 被观察的字段变化时标记脏数据
     *
     * @param localFieldId 被观察字段的序号
     * @param object       被观察的对象
     * @param fieldId      字段
     * @return 是否需要重新绑定
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId)
    {
        // Slot ids are the ones passed to updateRegistration, and slot n's handler sets bit 1<<n.
        // For example, slot 4 (user name) sets 0x10, which re-runs the greeting blocks under mask
        // 0xd0. Any other slot returns false, so no rebind follows.
        switch (localFieldId)
        {
        case 0:
            return onChangeViewModelRemindObservableList((ObservableList<WorkRemindItemViewModel>) object, fieldId);
        case 1:
            return onChangeViewModelWelcome((ObservableField<String>) object, fieldId);
        case 2:
            return onChangeViewModelWeekStr((ObservableField<String>) object, fieldId);
        case 3:
            return onChangeViewModelObservableList((ObservableList<WorkCatalogItemViewModel>) object, fieldId);
        case 4:
            return onChangeViewModelUserName((ObservableField<String>) object, fieldId);
        case 5:
            return onChangeViewModelDayStr((ObservableField<String>) object, fieldId);
        default:
            return false;
        }
    }


    @Override
    public boolean setVariable(int variableId, Object variable)
    {
        // Returns true only for BR.viewModel; other variable ids are ignored and report false.
        boolean variableSet = true;
        if (BR.viewModel == variableId)
        {
            setViewModel((WorkViewModel) variable);
        }
        else
        {
            variableSet = false;
        }
        return variableSet;
    }


    @Override
    public void setViewModel(WorkViewModel viewModel)
    {
        // The field is assigned before the bit is set, so the pass that requestRebind schedules
        // sees the new model. Bit 0x40 is in every value mask, so all views that depend on the
        // view model update; the layout-manager block is the exception.
        this.viewModel = viewModel;
        synchronized (this)
        {
            this.dirtyFlags |= 0x40L;
        }
        this.notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }


    @Override
    public boolean hasPendingBindings()
    {
        synchronized (this)
        {
            // Any set bit, including 0x80 from invalidateAll, means a pass is pending.
            if (this.dirtyFlags != 0)
            {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll()
    {
        synchronized (this)
        {
            // Assigns rather than ORs: 0x80 is part of every mask, so on its own it re-runs every
            // block, including the layout managers.
            this.dirtyFlags = 0x80L;
        }
        this.requestRebind();
    }


    private boolean onChangeViewModelRemindObservableList(ObservableList<WorkRemindItemViewModel> remindObservableList, int fieldId)
    {
        // Only a whole-object notification (BR._all) marks the list dirty; other field ids return
        // false and cause no rebind.
        if (fieldId == BR._all)
        {
            synchronized (this)
            {
                this.dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelWelcome(ObservableField<String> welcome, int fieldId)
    {
        if (fieldId == BR._all)
        {
            synchronized (this)
            {
                this.dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelWeekStr(ObservableField<String> weekStr, int fieldId)
    {
        if (fieldId == BR._all)
        {
            synchronized (this)
            {
                this.dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    /**
     * Bit 0x8 re-runs only the observableList read and its adapter write under mask 0xc8.
     */
    private boolean onChangeViewModelObservableList(ObservableList<WorkCatalogItemViewModel> observableList, int fieldId)
    {
        if (fieldId == BR._all)
        {
            synchronized (this)
            {
                this.dirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelUserName(ObservableField<String> userName, int fieldId)
    {
        if (fieldId == BR._all)
        {
            synchronized (this)
            {
                this.dirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    /**
     * Bit 0x20 refreshes only the day text, under mask 0xe0.
     */
    private boolean onChangeViewModelDayStr(ObservableField<String> dayStr, int fieldId)
    {
        if (fieldId == BR._all)
        {
            synchronized (this)
            {
                this.dirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
}
