/*
 * Binds the main screen layout to a MainActVM, as MainActBinding does, but for a layout with an
 * extra line view in slot 10 and the reference axis in slot 11. Pending changes are kept as dirty
 * bits, set by LiveData observers, setViewModel and invalidateAll. executeBindings reads only the
 * flagged values and applies them to the tab group, the fab image, the title and the included
 * filter layout. Inverse listeners write tab state back, and click handlers numbered 1 to 5
 * dispatch to the view model. The constructor must end with invalidateAll so that listeners get
 * attached.
 */
package cn.weldato.invoiceexperts.binding;

import android.arch.lifecycle.LifecycleOwner;
import android.arch.lifecycle.MutableLiveData;
import android.databinding.DataBindingComponent;
import android.databinding.InverseBindingListener;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.CompoundButtonBindingAdapter;
import android.databinding.adapters.RadioGroupBindingAdapter;
import android.databinding.adapters.TextViewBindingAdapter;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.CoordinatorLayout;
import android.support.design.widget.FloatingActionButton;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import cn.ixmevan.basiclib.livedata.SafeDataBoolean;
import cn.ixmevan.basiclib.livedata.SafeDataInt;
import cn.ixmevan.basiclib.livedata.SafeDataString;
import cn.weldato.invoiceexperts.R;
import cn.weldato.invoiceexperts.databinding.adapter.FabSrcAdapter;
import cn.weldato.invoiceexperts.generated.callback.ClickHandler;
import cn.weldato.invoiceexperts.viewmodel.activity.MainActVM;
import cn.weldato.invoiceexperts.viewmodel.filter.InvoiceFilterViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public class MainActWithLineBinding extends MainBindingBase implements ClickHandler.Listener {

    /**
     * The activity_filter layout is included under the root (slot 0), and its binding lands in
     * slot 8 of the 12-slot array.
     */
    private static final ViewDataBinding.IncludedLayouts includes;
    /**
     * Id-only views: fl_fragment in slot 9, v_line in slot 10, v_reference_axis in slot 11.
     */
    private static final SparseIntArray viewsWithIds;

    static {
        includes = new ViewDataBinding.IncludedLayouts(12);
        includes.setIncludes(
                0, new String[]{"activity_filter"}, new int[]{8}, new int[]{R.layout.activity_filter});
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.fl_fragment, 9);
        viewsWithIds.put(R.id.v_line, 10);
        viewsWithIds.put(R.id.v_reference_axis, 11);
    }

    /**
     * Copies the tab group's checked radio button id into checkedTabId when it changes. This is
     * skipped if the view model or the LiveData is null. The write sets bit 0x8 and causes one
     * more pass that applies the same id.
     */
    private InverseBindingListener radioGroupListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            int checkedId = tabGroup.getCheckedRadioButtonId();
            MainActVM mainActVM = viewModel;
            if (mainActVM != null) {
                SafeDataInt checkedTabId = mainActVM.getCheckedTabId();
                if (checkedTabId != null) {
                    checkedTabId.setValue(checkedId);
                }
            }
        }
    };
    /**
     * Writes the invoice tab's checked state into hideToolbar; executeBindings drives the same
     * pair in the other direction.
     */
    private InverseBindingListener checkedListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            boolean check = tabInvoice.isChecked();
            MainActVM mainActVM = viewModel;
            if (mainActVM != null) {
                SafeDataBoolean hideToolbar = mainActVM.getHideToolbar();
                if (hideToolbar != null) {
                    hideToolbar.setValue(check);
                }
            }
        }
    };
    @NonNull
    private final CoordinatorLayout coordinator;
    @Nullable
    private final ActivityFilterBinding filterBinding;
    /**
     * Title view from slot 6, fed by headerTitle.
     */
    @NonNull
    private final TextView titleView;
    /**
     * Click listeners carry source ids 1 to 5, which onClick switches on.
     */
    @Nullable
    private final android.view.View.OnClickListener runCallbackListener;
    @Nullable
    private final android.view.View.OnClickListener actionTwoListener;
    @Nullable
    private final android.view.View.OnClickListener actionFiveListener;
    @Nullable
    private final android.view.View.OnClickListener actionThreeListener;
    @Nullable
    private final android.view.View.OnClickListener actionFourListener;

    // state
    private long dirtyFlags = -1;

    /**
     * Fills a 12-slot bindings array from the inflated tree, one slot larger than MainActBinding
     * because of v_line.
     */
    public MainActWithLineBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, includes, viewsWithIds));
    }

    private MainActWithLineBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 10 (v_line) takes the position that MainActBinding passes as null; 4 is the number
        // of observed LiveData ids.
        super(bindingComponent, root, 4
                , (RadioGroup) bindings[2]
                , (FrameLayout) bindings[9]
                , (FloatingActionButton) bindings[1]
                , (RadioButton) bindings[4]
                , (RadioButton) bindings[5]
                , (RadioButton) bindings[7]
                , (RadioButton) bindings[3]
                , (View) bindings[10]
                , (View) bindings[11]
        );
        // Fails early when the binding component is null, since the fab image is set through
        // mBindingComponent.
        ensureBindingComponentIsNotNull(FabSrcAdapter.class);
        // Removes the tags that let mapBindings find the bound views.
        this.tabGroup.setTag(null);
        this.fab.setTag(null);
        this.coordinator = (CoordinatorLayout) bindings[0];
        this.coordinator.setTag(null);
        this.filterBinding = (ActivityFilterBinding) bindings[8];
        // Registers the included filter binding as a child of this one.
        setContainedBinding(this.filterBinding);
        this.titleView = (TextView) bindings[6];
        this.titleView.setTag(null);
        this.tabHome.setTag(null);
        this.tabInvoice.setTag(null);
        this.tabMine.setTag(null);
        this.tabSetting.setTag(null);
        setRootTag(root);
        // listeners
        runCallbackListener = new ClickHandler(this, 1);
        actionTwoListener = new ClickHandler(this, 2);
        actionFiveListener = new ClickHandler(this, 5);
        actionThreeListener = new ClickHandler(this, 3);
        actionFourListener = new ClickHandler(this, 4);
        // Queues the first full pass; the listener block only runs when bit 0x20 is set.
        invalidateAll();
    }

    /**
     * Sets dirtyFlags to 0x20, which appears in every mask of executeBindings, so one bit forces a
     * complete re-read and listener attachment. The nested filter binding is invalidated too.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x20L;
        }
        filterBinding.invalidateAll();
        requestRebind();
    }

    /**
     * True while this binding or the included filter binding still has dirty state.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        if (filterBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Only variable id 4 (the view model) is accepted; for other ids the method returns false.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (4 == variableId) {
            setViewModel((MainActVM) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Bit 0x10 belongs to every mask except the 0x20 listener block. Example: after this call, all
     * five value blocks run on the next pass, but listeners are not set again.
     */
    @Override
    public void setViewModel(@Nullable MainActVM ViewModel) {
        this.viewModel = ViewModel;
        synchronized (this) {
            dirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    /**
     * The included binding gets the same lifecycle owner so its LiveData observers follow it.
     */
    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.filterBinding.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Maps the changed LiveData's local id (0 to 3) to a dirty bit; a true result makes the
     * binding schedule a rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case CHECKED:
                return onCheckedChange((SafeDataBoolean) object, fieldId);
            case DRAWABLE:
                return onDrawableChange((MutableLiveData<Drawable>) object, fieldId);
            case TEXT:
                return onTextChange((SafeDataString) object, fieldId);
            case CHECKED_ID:
                return onCheckedIdChange((SafeDataInt) object, fieldId);
        }
        return false;
    }

    /**
     * Only fieldId 0, a change of the whole value, sets a bit. Bit 0x1 matches only mask 0x31
     * among the value blocks, so just the invoice tab's checked state is refreshed.
     */
    private boolean onCheckedChange(SafeDataBoolean Checked, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    dirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    /**
     * Bit 0x2 is within mask 0x32 only, so only the fab image is refreshed.
     */
    private boolean onDrawableChange(MutableLiveData<Drawable> Drawable, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    dirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }

    /**
     * Bit 0x4 matches only mask 0x34, so only the title is refreshed.
     */
    private boolean onTextChange(SafeDataString Text, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    dirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }

    /**
     * Bit 0x8 matches only mask 0x38, so only the checked tab is refreshed.
     */
    private boolean onCheckedIdChange(SafeDataInt CheckedId, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    dirtyFlags |= 0x8L;
                }
                return true;
            }
        }
        return false;
    }

    /**
     * Bit map: 0x1 hideToolbar, 0x2 headerIcon, 0x4 headerTitle, 0x8 checkedTabId, 0x10 new view
     * model, 0x20 full invalidate. Each block runs for its own bit, 0x10 or 0x20.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and reset under the lock, so changes that arrive mid-pass are kept for the next
        // pass.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // Values applied when the view model or its LiveData is null.
        boolean hideToolbarHideToolbarGet = false;
        Drawable headerIconHeaderIconValueGet = null;
        InvoiceFilterViewModel tabPresenter = null;
        String headerTitleHeaderTitleStringValueGe = null;
        int checkedTabIdCheckedTabIdIntValueGetVi = 0;
        MainActVM viewModel = this.viewModel;
        if ((dirtyFlags & 0x3fL) != 0) {

            if ((dirtyFlags & 0x31L) != 0) {
                // read viewModel.hideToolbar
                SafeDataBoolean hideToolbar = viewModel != null ? viewModel.getHideToolbar() : null;
                // Re-points the observer for id 0 at the current LiveData, and drops it for null,
                // so the old view model's data no longer triggers rebinds.
                updateLiveDataRegistration(0, hideToolbar);

                // read viewModel.hideToolbar.booleanValue
                Boolean hideToolbarBooleanValueGet = hideToolbar != null ? hideToolbar.getBooleanValue() : null;
                // A null Boolean becomes false.
                hideToolbarHideToolbarGet = safeUnbox(hideToolbarBooleanValueGet);
            }
            if ((dirtyFlags & 0x32L) != 0) {
                // read viewModel.headerIcon
                MutableLiveData<Drawable> headerIcon = viewModel != null ? viewModel.getHeaderIcon() : null;
                updateLiveDataRegistration(1, headerIcon);

                // read viewModel.headerIcon.value
                Drawable headerIconHeaderIconValueGet1 = headerIcon != null ? headerIcon.getValue() : null;
                headerIconHeaderIconValueGet = headerIconHeaderIconValueGet1;
            }
            // tabPresenter has no observer; it only changes on view-model replacement or full
            // invalidation.
            if ((dirtyFlags & 0x30L) != 0) {
                // read viewModel.tabPresenter
                InvoiceFilterViewModel tabPresenter1 = viewModel != null ? viewModel.getTabPresenter() : null;
                tabPresenter = tabPresenter1;
            }
            if ((dirtyFlags & 0x34L) != 0) {
                // read viewModel.headerTitle
                SafeDataString headerTitle = viewModel != null ? viewModel.getHeaderTitle() : null;
                updateLiveDataRegistration(2, headerTitle);

                // read viewModel.headerTitle.stringValue
                String headerTitleStringValueGet = headerTitle != null ? headerTitle.getStringValue() : null;
                headerTitleHeaderTitleStringValueGe = headerTitleStringValueGet;
            }
            if ((dirtyFlags & 0x38L) != 0) {
                // read viewModel.checkedTabId
                SafeDataInt checkedTabId = viewModel != null ? viewModel.getCheckedTabId() : null;
                updateLiveDataRegistration(3, checkedTabId);

                // read viewModel.checkedTabId.intValue
                Integer checkedTabIdIntValueGet = checkedTabId != null ? checkedTabId.getIntValue() : null;
                // A null Integer becomes 0.
                checkedTabIdCheckedTabIdIntValueGetVi = safeUnbox(checkedTabIdIntValueGet);
            }
        }
        if ((dirtyFlags & 0x38L) != 0) {

            RadioGroupBindingAdapter.setCheckedButton(this.tabGroup, checkedTabIdCheckedTabIdIntValueGetVi);
        }
        // Listeners are attached only on full invalidation, which the constructor triggers once.
        if ((dirtyFlags & 0x20L) != 0) {

            RadioGroupBindingAdapter.setListeners(this.tabGroup, (RadioGroup.OnCheckedChangeListener) null, radioGroupListener);
            this.fab.setOnClickListener(runCallbackListener);
            this.tabHome.setOnClickListener(actionThreeListener);
            this.tabInvoice.setOnClickListener(actionFourListener);
            CompoundButtonBindingAdapter.setListeners(this.tabInvoice, (CompoundButton.OnCheckedChangeListener) null, checkedListener);
            this.tabMine.setOnClickListener(actionFiveListener);
            this.tabSetting.setOnClickListener(actionTwoListener);
        }
        if ((dirtyFlags & 0x32L) != 0) {

            // The adapter comes from the binding component that the constructor required to be
            // non-null.
            this.mBindingComponent.getFabSrcAdapter().setSrcCompat(this.fab, headerIconHeaderIconValueGet);
        }
        if ((dirtyFlags & 0x30L) != 0) {

            // The nested view model is set first so that executeBindingsOn below binds it in the
            // same pass.
            this.filterBinding.setViewModel(tabPresenter);
        }
        if ((dirtyFlags & 0x34L) != 0) {

            TextViewBindingAdapter.setText(this.titleView, headerTitleHeaderTitleStringValueGe);
        }
        if ((dirtyFlags & 0x31L) != 0) {

            // setChecked leaves the button alone when the state already matches, so the inverse
            // listener's write-back ends there.
            CompoundButtonBindingAdapter.setChecked(this.tabInvoice, hideToolbarHideToolbarGet);
        }

        // Flushes the included binding's pending changes synchronously.
        executeBindingsOn(filterBinding);
    }

    /**
     * Dispatches by source id to the current view model; a null view model makes every click a
     * no-op.
     */
    @Override
    public final void onClick(int sourceId, View callbackArg) {
        switch (sourceId) {
            case 1: {

                MainActVM viewModel = this.viewModel;

                if (viewModel != null) {
                    // For the fab, runs the function currently held by the actions LiveData, if
                    // any.
                    MutableLiveData<Function0<Unit>> actions = viewModel.getActions();
                    if (actions != null) {
                        Function0<Unit> action = actions.getValue();
                        if (action != null) {
                            action.invoke();
                        }
                    }
                }

                break;
            }
            case 2: {

                MainActVM viewModel = this.viewModel;

                if (viewModel != null) {
                    viewModel.onTabSettingClick();
                }

                break;
            }
            case 3: {

                MainActVM viewModel = this.viewModel;

                if (viewModel != null) {
                    viewModel.onTabHomeClick();
                }

                break;
            }
            case 4: {

                MainActVM viewModel = this.viewModel;

                if (viewModel != null) {
                    viewModel.onTabInvoiceClick();
                }

                break;
            }
            case 5: {

                MainActVM viewModel = this.viewModel;

                if (viewModel != null) {
                    viewModel.onTabMineClick();
                }

                break;
            }
        }
    }

    // local field ids of the observed live data
    private static final int CHECKED = 0;

    /**
     * Ids follow the registrations: hideToolbar 0, headerIcon 1, headerTitle 2, checkedTabId 3.
     */
    private static final int CHECKED_ID = 3;

    private static final int DRAWABLE = 1;

    private static final int TEXT = 2;
}
