/*
 * Binds the add-limit screen's views and an included toolbar to an AddLimitVM, driven by a bit
 * mask of pending changes. Bit 0x1 is set when the view model's useWechatPay value changes, 0x2
 * when a new view model is set and 0x4 by invalidateAll. executeBindings takes and clears the mask
 * under the lock and pushes only the affected values into the views. That one boolean picks the
 * visibilities, backgrounds and submit text for the first and third layouts. Clicks on three views
 * reach onClick through ClickHandler ids 1 to 3 and call the view model, while the toolbar binding
 * gets the view model's toolbar and is rebound after this one.
 */
package cn.weldato.invoiceexperts.binding;

import android.arch.lifecycle.LifecycleOwner;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.ViewBindingAdapter;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.AppCompatButton;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.ixmevan.basiclib.livedata.SafeDataBoolean;
import cn.weldato.invoiceexperts.R;
import cn.weldato.invoiceexperts.databinding.adapter.StringWeaverAdapter;
import cn.weldato.invoiceexperts.generated.callback.ClickHandler;
import cn.weldato.invoiceexperts.viewmodel.activity.AddLimitVM;
import cn.weldato.invoiceexperts.viewmodel.filter.TitleBarViewModel;

public class ActivityAddLimitBinding extends AddLimitBinding implements ClickHandler.Listener {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    @Nullable
    private static final SparseIntArray idToViewMap;

    static {
        // Table sized for the 20 binding slots; the root at slot 0 includes layout_toolbar, whose
        // binding lands in slot 18.
        includedLayouts = new ViewDataBinding.IncludedLayouts(20);
        includedLayouts.setIncludes(0, new String[]{"layout_toolbar"}, new int[]{18}, new int[]{R.layout.layout_toolbar});
        idToViewMap = new SparseIntArray();
        // tv_original is found by id rather than by tag and goes to slot 19, which the constructor
        // hands to the superclass.
        idToViewMap.put(R.id.tv_original, 19);
    }

    @Nullable
    private final PanelBaseBinding includedToolbar;
    @NonNull
    private final LinearLayout llRoot;
    @NonNull
    private final RelativeLayout rlRoot;
    @NonNull
    private final TextView tvLabelTop;
    @NonNull
    private final TextView tvLabelOne;
    @NonNull
    private final TextView tvLabelTwo;
    @NonNull
    private final TextView tvLabelThree;
    @NonNull
    private final TextView tvLabelFour;
    @NonNull
    private final TextView tvLabelFive;
    @NonNull
    private final TextView tvLabelSix;
    @NonNull
    private final AppCompatButton btnSubmit;
    @NonNull
    private final RelativeLayout firstLayout;
    @NonNull
    private final ImageView firstIcon;
    @NonNull
    private final RelativeLayout secondLayout;
    @NonNull
    private final RelativeLayout thirdLayout;
    @NonNull
    private final ImageView thirdIcon;
    @NonNull
    private final TextView tvHint1;
    @NonNull
    private final TextView tvHint2;
    @NonNull
    private final TextView tvHint3;
    @Nullable
    private final View.OnClickListener clickListenerNext;
    @Nullable
    private final View.OnClickListener clickListenerSecond;
    @Nullable
    private final View.OnClickListener clickListenerThird;
    /**
     * Starts with all bits set; the constructor's invalidateAll then replaces it with 0x4.
     */
    private long dirtyFlags = -1L;

    public ActivityAddLimitBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree and returns one entry per slot, indexed as in the static
        // tables.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 20, includedLayouts, idToViewMap));
    }

    private ActivityAddLimitBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observed field, local id 0, which is the useWechatPay value registered in
        // executeBindings.
        super(bindingComponent, root, 1, (TextView) bindings[19]);
        // executeBindings calls getStringWeaverAdapter on the binding component, so construction
        // fails early when no component supplies StringWeaverAdapter.
        ensureBindingComponentIsNotNull(StringWeaverAdapter.class);

        this.includedToolbar = (PanelBaseBinding) bindings[18];
        // Registers the toolbar as a child binding so it takes part in this binding's lifecycle.
        setContainedBinding(this.includedToolbar);
        this.llRoot = (LinearLayout) bindings[0];
        // Each mapped view has its tag cleared once it is held in a field.
        this.llRoot.setTag(null);

        this.rlRoot = (RelativeLayout) bindings[1];
        this.rlRoot.setTag(null);

        this.tvLabelTop = (TextView) bindings[10];
        this.tvLabelTop.setTag(null);

        this.tvLabelOne = (TextView) bindings[11];
        this.tvLabelOne.setTag(null);

        this.tvLabelTwo = (TextView) bindings[12];
        this.tvLabelTwo.setTag(null);

        this.tvLabelThree = (TextView) bindings[13];
        this.tvLabelThree.setTag(null);

        this.tvLabelFour = (TextView) bindings[14];
        this.tvLabelFour.setTag(null);

        this.tvLabelFive = (TextView) bindings[15];
        this.tvLabelFive.setTag(null);

        this.tvLabelSix = (TextView) bindings[16];
        this.tvLabelSix.setTag(null);

        this.btnSubmit = (AppCompatButton) bindings[17];
        this.btnSubmit.setTag(null);

        this.firstLayout = (RelativeLayout) bindings[2];
        this.firstLayout.setTag(null);

        this.firstIcon = (ImageView) bindings[3];
        this.firstIcon.setTag(null);

        this.secondLayout = (RelativeLayout) bindings[4];
        this.secondLayout.setTag(null);

        this.thirdLayout = (RelativeLayout) bindings[5];
        this.thirdLayout.setTag(null);

        this.thirdIcon = (ImageView) bindings[6];
        this.thirdIcon.setTag(null);

        this.tvHint1 = (TextView) bindings[7];
        this.tvHint1.setTag(null);

        this.tvHint2 = (TextView) bindings[8];
        this.tvHint2.setTag(null);

        this.tvHint3 = (TextView) bindings[9];
        this.tvHint3.setTag(null);

        // Links the root view to this binding.
        setRootTag(root);
        // listeners
        this.clickListenerNext = new ClickHandler(this, 1);
        this.clickListenerSecond = new ClickHandler(this, 2);
        this.clickListenerThird = new ClickHandler(this, 3);
        // Forces the first pass to bind everything, including the click listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assignment rather than OR: 0x4 falls inside every mask that executeBindings tests,
            // so it covers any earlier bits.
            dirtyFlags = 0x4L;
        }
        // The toolbar is invalidated too, so hasPendingBindings and the next pass see it as dirty.
        includedToolbar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // Pending toolbar work counts as pending here, since executeBindings also runs the
        // toolbar's bindings.
        if (includedToolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Only variable id 4 is accepted; any other id returns false and leaves the binding
        // unchanged.
        boolean variableSet = true;
        // 4 is the id of the viewModel variable
        if (4 == variableId) {
            setViewModel((AddLimitVM) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable AddLimitVM ViewModel) {
        this.viewModel = ViewModel;
        synchronized (this) {
            // Bit 0x2 makes the next pass reread both useWechatPay and the toolbar from the new
            // view model, which may be null.
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The owner is passed on so the included toolbar's observers follow the same lifecycle.
        includedToolbar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the SafeDataBoolean registered through updateLiveDataRegistration(0,
        // ...); no other local id is observed.
        switch (localFieldId) {
            case 0:
                return onSafeDataBooleanChange((SafeDataBoolean) object, fieldId);
        }
        return false;
    }

    private boolean onSafeDataBooleanChange(SafeDataBoolean SafeDataBoolean, int fieldId) {
        // Field id 0 means the value as a whole changed; it sets 0x1 and returns true so a rebind
        // is scheduled, while any other field id is ignored.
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

    @Override
    protected void executeBindings() {
        // Copying and clearing under the lock means a change arriving during this pass sets fresh
        // bits for the next one instead of being lost.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        Drawable viewModelUseWechatPayThirdBackground = null;
        Drawable viewModelUseWechatPayFirstBackground = null;
        int viewModelUseWechatPayViewVisibleViewGone = 0;
        int viewModelUseWechatPayViewGoneViewVisible = 0;
        String viewModelUseWechatPaySubmitText = null;
        TitleBarViewModel viewModelToolbar = null;
        AddLimitVM viewModel = this.viewModel;

        // 0x7 covers all three sources, so a value change, a new view model or a full invalidate
        // each recompute the derived values.
        if ((dirtyFlags & 0x7L) != 0) {
            SafeDataBoolean viewModelUseWechatPay = null;
            if (viewModel != null) {
                viewModelUseWechatPay = viewModel.getUseWechatPay();
            }
            // Moves the observer to the current view model's value; with no view model the slot is
            // registered with null.
            updateLiveDataRegistration(0, viewModelUseWechatPay);
            // safeUnbox maps a null Boolean to false, so a missing view model or value binds the
            // same as useWechatPay false.
            boolean useWechatPay = ViewDataBinding.safeUnbox(
                    viewModelUseWechatPay != null ? viewModelUseWechatPay.getBooleanValue() : null);

            if ((dirtyFlags & 0x7L) != 0) {
                dirtyFlags |= useWechatPay ? 0x10L | 0x40L | 0x100L | 0x400L | 0x1000L : 0x8L | 0x20L | 0x80L | 0x200L | 0x800L;
            }
            // Worked example: true gives the third layout the green shape and the first layout the
            // gray shape, makes the labels and thirdIcon VISIBLE and firstIcon and the hints GONE,
            // and uses prompt_big_limit_amount as the submit text; false gives the opposite of
            // each.
            viewModelUseWechatPayThirdBackground = useWechatPay ? getDrawableFromResource(this.thirdLayout, R.drawable.shape_rectangle_green) : getDrawableFromResource(this.thirdLayout, R.drawable.shape_rectangle_gray);
            viewModelUseWechatPayViewGoneViewVisible = useWechatPay ? View.GONE : View.VISIBLE;
            viewModelUseWechatPaySubmitText = useWechatPay ? this.btnSubmit.getResources().getString(R.string.prompt_big_limit_amount) : this.btnSubmit.getResources().getString(R.string.prompt_small_limit_amount);
            viewModelUseWechatPayFirstBackground = useWechatPay ? getDrawableFromResource(this.firstLayout, R.drawable.shape_rectangle_gray) : getDrawableFromResource(this.firstLayout, R.drawable.shape_rectangle_green);
            viewModelUseWechatPayViewVisibleViewGone = useWechatPay ? View.VISIBLE : View.GONE;
            // The toolbar does not depend on useWechatPay, so a change marked only by 0x1 skips
            // rereading it.
            if ((dirtyFlags & 0x6L) != 0) {
                if (viewModel != null) {
                    // read viewModel.toolbar
                    viewModelToolbar = viewModel.getToolbar();
                }
            }
        }
        if ((dirtyFlags & 0x6L) != 0) {

            // With no view model this passes null to the toolbar binding.
            this.includedToolbar.setViewModel(viewModelToolbar);
        }
        // The listeners are fixed for the binding's life, so they are only attached on a full
        // invalidate.
        if ((dirtyFlags & 0x4L) != 0) {

            this.rlRoot.setOnClickListener(clickListenerNext);
            this.btnSubmit.setOnClickListener(clickListenerThird);
            this.secondLayout.setOnClickListener(clickListenerSecond);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            this.tvLabelTop.setVisibility(viewModelUseWechatPayViewVisibleViewGone);
            this.tvLabelOne.setVisibility(viewModelUseWechatPayViewVisibleViewGone);
            this.tvLabelTwo.setVisibility(viewModelUseWechatPayViewVisibleViewGone);
            this.tvLabelThree.setVisibility(viewModelUseWechatPayViewVisibleViewGone);
            this.tvLabelFour.setVisibility(viewModelUseWechatPayViewVisibleViewGone);
            this.tvLabelFive.setVisibility(viewModelUseWechatPayViewVisibleViewGone);
            this.tvLabelSix.setVisibility(viewModelUseWechatPayViewVisibleViewGone);
            // The submit text goes through the component's StringWeaverAdapter with no weaver
            // arguments.
            this.mBindingComponent.getStringWeaverAdapter().setWeaver(this.btnSubmit, viewModelUseWechatPaySubmitText, (StringWeaverAdapter.WeaverArgs) null);
            ViewBindingAdapter.setBackground(this.firstLayout, viewModelUseWechatPayFirstBackground);
            this.firstIcon.setVisibility(viewModelUseWechatPayViewGoneViewVisible);
            ViewBindingAdapter.setBackground(this.thirdLayout, viewModelUseWechatPayThirdBackground);
            this.thirdIcon.setVisibility(viewModelUseWechatPayViewVisibleViewGone);
            this.tvHint1.setVisibility(viewModelUseWechatPayViewGoneViewVisible);
            this.tvHint2.setVisibility(viewModelUseWechatPayViewGoneViewVisible);
            this.tvHint3.setVisibility(viewModelUseWechatPayViewGoneViewVisible);
        }
        // Runs the toolbar's own pending bindings after this binding's views are updated.
        executeBindingsOn(includedToolbar);
    }

    // callback impls
    @Override
    public final void onClick(int sourceId, View callbackArg_0) {
        // Each case reads the field once into a local, so a click with no view model set does
        // nothing. Case 1 comes from rlRoot, case 2 from secondLayout and case 3 from btnSubmit,
        // matching the listeners attached in executeBindings.
        boolean viewModelNonNull = true;
        switch (sourceId) {
            case 1: {
                // viewModel.disableWechatPay()
                AddLimitVM viewModel = this.viewModel;

                viewModelNonNull = (viewModel != null);
                if (viewModelNonNull) {
                    viewModel.disableWechatPay();
                }
                break;
            }
            case 2: {
                // viewModel.enableWechatPay()
                AddLimitVM viewModel = this.viewModel;

                viewModelNonNull = (viewModel != null);
                if (viewModelNonNull) {
                    viewModel.enableWechatPay();
                }
                break;
            }
            case 3: {
                // viewModel.pay()
                AddLimitVM viewModel = this.viewModel;

                viewModelNonNull = (viewModel != null);
                if (viewModelNonNull) {
                    viewModel.pay();
                }
                break;
            }
        }
    }
}
