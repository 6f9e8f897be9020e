/*
 * Binds a TitleBarViewModel to a toolbar layout. The constructor maps the inflated views, and
 * invalidateAll and setViewModel mark work in the long mDirtyFlags bitmask. executeBindings later
 * reads the view model's observables and pushes text, color, drawables, background and visibility
 * into the views. Each observable is registered under a slot number from 0 to 7; when one changes,
 * onFieldChange routes the slot to a handler that sets the matching dirty bit, and the base
 * schedules another executeBindings. Clicks on the two action layouts come back through
 * ClickHandler into onClick, which runs whatever callback the view model holds at that moment.
 * Outside its initializer, mDirtyFlags is only touched inside synchronized(this) blocks.
 */
package cn.weldato.invoiceexperts.binding;

import android.arch.lifecycle.MutableLiveData;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.databinding.adapters.ViewBindingAdapter;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.Toolbar;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.ixmevan.basiclib.livedata.SafeDataInt;
import cn.ixmevan.basiclib.livedata.SafeDataString;
import cn.weldato.invoiceexperts.R;
import cn.weldato.invoiceexperts.databinding.adapter.StringWeaverAdapter;
import cn.weldato.invoiceexperts.generated.callback.ClickHandler;
import cn.weldato.invoiceexperts.viewmodel.filter.TitleBarViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public class LayoutToolbarBindingImpl extends PanelBaseBinding implements ClickHandler.Listener {
    
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    
    /**
     * Maps three view ids to indexes 7, 8 and 9 of the array mapBindings fills; the constructor
     * passes those entries to the base as contentLayout, referenceAxis and referenceAxisX.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.playButton, 7);
        sViewsWithIds.put(R.id.v_reference_axis, 8);
        sViewsWithIds.put(R.id.v_reference_axis_x, 9);
    }
    @NonNull
    private final TextView leftText;
    @NonNull
    private final TextView titleText;
    @NonNull
    private final TextView badgeText;
    /**
     * ClickHandler with source id 2. executeBindings attaches it to secondActionLayout, so its
     * clicks reach case 2 of onClick.
     */
    @Nullable
    private final View.OnClickListener secondClickListener;
    /**
     * ClickHandler with source id 1. It is attached to firstActionLayout and reaches case 1 of
     * onClick.
     */
    @Nullable
    private final View.OnClickListener firstClickListener;
    /**
     * Bits 0x1 to 0x80 mark a changed observable in slots 0 to 7, 0x100 marks a new view model and
     * 0x200 a full invalidation. Higher bits are ORed only into executeBindings' local copy. The
     * field starts at -1, with all bits set, until the constructor's invalidateAll narrows it to
     * 0x200.
     */
    private long mDirtyFlags = -1l;
    
    public LayoutToolbarBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root and fills an array of 10 views; the private constructor below
        // unpacks that array by index.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    
    private LayoutToolbarBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The order of the views must match the PanelBaseBinding constructor: content, first
        // action, second action, toolbar, right text, then the two axes.
        super(bindingComponent, root, 8
        , (RelativeLayout) bindings[7]
        , (RelativeLayout) bindings[1]
        , (RelativeLayout) bindings[4]
        , (Toolbar) bindings[0]
        , (TextView) bindings[5]
        , (View) bindings[8]
        , (View) bindings[9]
        );
        // Throws at construction if no DataBindingComponent was supplied, rather than failing at
        // the first color update.
        ensureBindingComponentIsNotNull(StringWeaverAdapter.class);
        
        // Indexes 2, 3 and 6 are views this subclass keeps for itself. Each mapped view's tag is
        // cleared once the view is held in a field.
        this.leftText = (TextView) bindings[2];
        this.leftText.setTag(null);
        this.titleText = (TextView) bindings[3];
        this.titleText.setTag(null);
        this.badgeText = (TextView) bindings[6];
        this.badgeText.setTag(null);
        this.firstActionLayout.setTag(null);
        this.secondActionLayout.setTag(null);
        this.toolbar.setTag(null);
        this.rightText.setTag(null);
        // Stores this binding on the root view so that it can later be looked up from that view.
        setRootTag(root);
        // The source ids given here are the values onClick switches on.
        secondClickListener = new ClickHandler(this, 2);
        firstClickListener = new ClickHandler(this, 1);
        // Replaces the -1 initial value with 0x200 alone. Every mask the value blocks of
        // executeBindings test contains 0x200, so the first pass takes each of them.
        invalidateAll();
    }
    
    @Override
    public void invalidateAll() {
        synchronized(this) {
            // This is a full rebind. 0x200 is also the only bit that reattaches the click
            // listeners.
            mDirtyFlags = 0x200l;
        }
        // Schedules a pass of executeBindings rather than updating the views here.
        requestRebind();
    }
    
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from construction until the first executeBindings clears the flags, and again
            // after any setter or change handler marks a bit.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 4 is the same id that setViewModel passes to notifyPropertyChanged. Any other id is
        // reported as not set and marks nothing.
        if (4 == variableId) {
            setViewModel((TitleBarViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }
    
    @Override
    public void setViewModel(@Nullable TitleBarViewModel viewModel) {
        // Only 0x100 is set, not 0x200, so the click listeners are not reattached. They read
        // this.viewModel at click time, so they follow the new model anyway. The field is assigned
        // before the bit is set, so the pass this schedules sees the new value.
        this.viewModel = viewModel;
        synchronized(this) {
            mDirtyFlags |= 0x100l;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }
    
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot numbers are those that executeBindings passes to updateLiveDataRegistration: 0
        // background, 1 left text, 2 text color, 3 right text, 4 right drawable, 5 left drawable,
        // 6 title, 7 right sub text. Go by the number: slot 3, for instance, holds the right text
        // and is handled by onChangeTitleText. An unknown slot returns false and marks nothing.
        switch (localFieldId) {
        case 0 :
            return onChangeBackground((MutableLiveData<Drawable>) object, fieldId);
        case 1 :
            return onChangePrimaryText((SafeDataString) object, fieldId);
        case 2 :
            return onChangeColor((SafeDataInt) object, fieldId);
        case 3 :
            return onChangeTitleText((SafeDataString) object, fieldId);
        case 4 :
            return onChangeIconDrawable((MutableLiveData<Drawable>) object, fieldId);
        case 5 :
            return onChangeLeadingIconDrawable((MutableLiveData<Drawable>) object, fieldId);
        case 6 :
            return onChangeSecondaryText((SafeDataString) object, fieldId);
        case 7 :
            return onChangeBadgeText((SafeDataString) object, fieldId);
        }
        return false;
    }
    /**
     * Every handler below follows this pattern. A fieldId of 0 sets bit 1 << slot (here 0x1) and
     * returns true, which makes the base request a rebind. Any other fieldId is ignored. Bit 0x1
     * rereads the toolbar background.
     */
    private boolean onChangeBackground(MutableLiveData<Drawable> Background, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1l;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Slot 1, registered to the view model's left text. Bit 0x2 resets the left text and, through
     * mask 0x322, also recomputes the first action's visibility.
     */
    private boolean onChangePrimaryText(SafeDataString PrimaryText, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x2l;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Slot 2, the shared text color. Bit 0x4 reapplies it to all three texts.
     */
    private boolean onChangeColor(SafeDataInt Color, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x4l;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Slot 3 holds the right text, not the title. Bit 0x8 resets rightText and, through mask
     * 0x318, recomputes the second action's visibility.
     */
    private boolean onChangeTitleText(SafeDataString TitleText, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x8l;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Slot 4, the right drawable. Bit 0x10 redraws the icon on rightText and recomputes the second
     * action's visibility.
     */
    private boolean onChangeIconDrawable(MutableLiveData<Drawable> IconDrawable, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x10l;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Slot 5, the left drawable. Bit 0x20 updates the leading icon on leftText and the first
     * action's visibility.
     */
    private boolean onChangeLeadingIconDrawable(MutableLiveData<Drawable> LeadingIconDrawable, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x20l;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Slot 6 holds the title. Bit 0x40 only resets titleText.
     */
    private boolean onChangeSecondaryText(SafeDataString SecondaryText, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x40l;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Slot 7, the right sub text. Bit 0x80 sets badgeText and its visibility.
     */
    private boolean onChangeBadgeText(SafeDataString BadgeText, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x80l;
                }
                return true;
            }
        }
        return false;
    }
    
    @Override
    protected void executeBindings() {
        // The flags are copied and cleared under the lock. A change that arrives while the views
        // are being updated then sets a fresh bit and triggers another pass, instead of being
        // wiped by this one.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once, so the whole pass uses one model. A model swapped in mid-pass is picked up by
        // the pass that setViewModel schedules.
        TitleBarViewModel viewModel = this.viewModel;
        String badgeTextA = null;
        Drawable backgroundValue = null;
        // These locals shadow the leftText and rightText view fields, which is why the view
        // updates below go through this.leftText and this.rightText.
        SafeDataString leftText = null;
        int colorColor = 0;
        SafeDataString rightText = null;
        String rightTextA = null;
        Drawable iconDrawableValue = null;
        boolean iconDrawableValueNotNull = false;
        Drawable leadingIconDrawableValue = null;
        boolean leadingIconDrawableValueNotNull = false;
        String titleTextA = null;
        int badgeTextVisibility = 0;
        String leftTextA = null;

        // 0x3ff covers every input bit. The derived bits ORed in inside this block only steer the
        // later blocks of this same pass.
        if ((dirtyFlags & 0x3ffl) != 0) {
            // Each block pairs one slot bit with 0x300, so a new view model or a full invalidation
            // rereads every value.
            if ((dirtyFlags & 0x301l) != 0) {
                MutableLiveData<Drawable> background = null;
                if (viewModel != null) {
                    background = viewModel.getBackground();
                }
                // Points slot 0 at whatever the view model returns now. A null moves the slot off
                // the old LiveData, and a later change comes back through onFieldChange with slot
                // 0.
                updateLiveDataRegistration(0, background);
                if (background != null) {
                    backgroundValue = background.getValue();
                }
            }
            if ((dirtyFlags & 0x302l) != 0) {
                if (viewModel != null) {
                    leftText = viewModel.getLeftText();
                }
                updateLiveDataRegistration(1, leftText);
                if (leftText != null) {
                    leftTextA = leftText.getStringValue();
                }
            }
            if ((dirtyFlags & 0x304l) != 0) {
                SafeDataInt color = null;
                if (viewModel != null) {
                    color = viewModel.getTextColor();
                }
                updateLiveDataRegistration(2, color);
                // safeUnbox turns a missing color into 0, so with no view model all three texts
                // are passed color 0.
                colorColor = ViewDataBinding.safeUnbox(color != null ? color.getIntValue() : null);
            }
            if ((dirtyFlags & 0x308l) != 0) {
                if (viewModel != null) {
                    rightText = viewModel.getRightText();
                }
                updateLiveDataRegistration(3, rightText);
                if (rightText != null) {
                    rightTextA = rightText.getStringValue();
                }
            }
            // Mask 0x318 joins the right-text bit 0x8 with the icon bit 0x10. When only the right
            // text changed, the icon is still reread here, because the second action's visibility
            // needs both.
            if ((dirtyFlags & 0x318l) != 0) {
                MutableLiveData<Drawable> iconDrawable = null;
                if (viewModel != null) {
                    iconDrawable = viewModel.getRightDrawable();
                }
                updateLiveDataRegistration(4, iconDrawable);
                if (iconDrawable != null) {
                    iconDrawableValue = iconDrawable.getValue();
                }
                // Records which branch was taken: 0x2000 means an icon is present, 0x1000 means it
                // is absent. The 0x1000 bit makes the right text get read further down.
                iconDrawableValueNotNull = iconDrawableValue != null;
                if (iconDrawableValueNotNull) {
                        dirtyFlags |= 0x2000l;
                } else {
                        dirtyFlags |= 0x1000l;
                }
            }
            // Same pattern for the left side: 0x322 rereads the leading icon when only the left
            // text changed.
            if ((dirtyFlags & 0x322l) != 0) {
                MutableLiveData<Drawable> leadingIconDrawable = null;
                if (viewModel != null) {
                    leadingIconDrawable = viewModel.getLeftDrawable();
                }
                updateLiveDataRegistration(5, leadingIconDrawable);
                if (leadingIconDrawable != null) {
                    leadingIconDrawableValue = leadingIconDrawable.getValue();
                }
                leadingIconDrawableValueNotNull = leadingIconDrawableValue != null;
                if (leadingIconDrawableValueNotNull) {
                        // 0x40000 plays the part that 0x1000 plays for the right side: it sends
                        // control into the left-text read after this block.
                        dirtyFlags |= 0x80000l;
                } else {
                        dirtyFlags |= 0x40000l;
                }
            }
            if ((dirtyFlags & 0x340l) != 0) {
                SafeDataString titleText = null;
                if (viewModel != null) {
                    titleText = viewModel.getTitle();
                }
                updateLiveDataRegistration(6, titleText);
                if (titleText != null) {
                    titleTextA = titleText.getStringValue();
                }
            }
            if ((dirtyFlags & 0x380l) != 0) {
                SafeDataString badgeText = null;
                if (viewModel != null) {
                    badgeText = viewModel.getRightSubText();
                }
                updateLiveDataRegistration(7, badgeText);
                if (badgeText != null) {
                    badgeTextA = badgeText.getStringValue();
                }
                // A null badge text counts as not empty. Null gives VISIBLE, and only "" gives
                // GONE.
                boolean itemsBadgeTextEmpty = badgeTextA != null ? badgeTextA.isEmpty() : false;
                if (itemsBadgeTextEmpty) {
                        dirtyFlags |= 0x20000l;
                } else {
                        dirtyFlags |= 0x10000l;
                }
                // The action layouts use INVISIBLE and so keep their space; an empty badge uses
                // GONE and gives up its space.
                badgeTextVisibility = itemsBadgeTextEmpty ? View.GONE : View.VISIBLE;
            }
        }
        // the left text is only needed when there is no leading icon
        boolean leftTextNotEmpty = false;
        // If only the leading icon changed (dirty 0x20), the 0x302 block above did not run, so
        // this is where the left text is read and registered. For example, clearing the icon while
        // the left text is "" leaves firstActionLayout INVISIBLE.
        if ((dirtyFlags & 0x40000l) != 0) {
            if (viewModel != null) {
                leftText = viewModel.getLeftText();
            }
            updateLiveDataRegistration(1, leftText);
            if (leftText != null) {
                leftTextA = leftText.getStringValue();
            }
            // A null left text counts as not empty, so firstActionLayout stays visible. Only
            // "" makes it INVISIBLE when there is no leading icon.
            leftTextNotEmpty = leftTextA != null ? !leftTextA.isEmpty() : true;
        }
        // the right text is only needed when there is no icon
        boolean rightTextNotEmpty = false;
        // Mirror of the left side. With dirty 0x10 alone and no icon, the right text is read only
        // here, and "" makes secondActionLayout INVISIBLE.
        if ((dirtyFlags & 0x1000l) != 0) {
            if (viewModel != null) {
                rightText = viewModel.getRightText();
            }
            updateLiveDataRegistration(3, rightText);
            if (rightText != null) {
                rightTextA = rightText.getStringValue();
            }
            // As above, a null right text counts as present; only "" hides the second action when
            // there is no icon.
            rightTextNotEmpty = rightTextA != null ? !rightTextA.isEmpty() : true;
        }
        // Defaults to 0, which equals View.VISIBLE, but it is only applied under the same mask
        // that computes it.
        int secondActionVisibility = 0;
        // 0x318 contains both 0x100 and 0x200, so a new view model or a full invalidation always
        // recomputes this visibility. An icon gives VISIBLE. With no icon, a right text of ""
        // gives INVISIBLE and a null right text gives VISIBLE.
        if ((dirtyFlags & 0x318l) != 0) {
            if (iconDrawableValueNotNull) {
                // An icon forces the second action to be visible whatever the right text is. Note
                // that this mask (0x318) does not include 0x200.
                rightTextNotEmpty = true;
            }
            if (rightTextNotEmpty) {
                    dirtyFlags |= 0x8000l;
            } else {
                    dirtyFlags |= 0x4000l;
            }
            secondActionVisibility = rightTextNotEmpty ? View.VISIBLE : View.INVISIBLE;
        }
        int firstActionVisibility = 0;
        // The mask 0x322 combines the left text (0x2) and the leading icon (0x20), because
        // firstActionVisibility depends on both.
        if ((dirtyFlags & 0x322l) != 0) {
            // A leading icon keeps the first action visible even when the left text is empty.
            if (leadingIconDrawableValueNotNull) {
                leftTextNotEmpty = true;
            }
            if (leftTextNotEmpty) {
                    dirtyFlags |= 0x800l;
            } else {
                    dirtyFlags |= 0x400l;
            }
            firstActionVisibility = leftTextNotEmpty ? View.VISIBLE : View.INVISIBLE;
        }
        if ((dirtyFlags & 0x320l) != 0) {
            // A null value, for example when there is no view model, clears the leading icon from
            // leftText.
            TextViewBindingAdapter.setDrawableLeft(this.leftText, leadingIconDrawableValue);
            TextViewBindingAdapter.setDrawableStart(this.leftText, leadingIconDrawableValue);
        }
        if ((dirtyFlags & 0x302l) != 0) {
            // Runs on 0x302, not 0x322, so a change to the leading icon alone leaves the displayed
            // left text as it is.
            TextViewBindingAdapter.setText(this.leftText, leftTextA);
        }
        if ((dirtyFlags & 0x304l) != 0) {
            // All three texts share one color. Because of ensureBindingComponentIsNotNull, this
            // path needs the StringWeaverAdapter component.
            mBindingComponent.getStringWeaverAdapter().setTextColor(this.leftText, colorColor);
            mBindingComponent.getStringWeaverAdapter().setTextColor(this.titleText, colorColor);
            mBindingComponent.getStringWeaverAdapter().setTextColor(this.rightText, colorColor);
        }
        if ((dirtyFlags & 0x340l) != 0) {
            TextViewBindingAdapter.setText(this.titleText, titleTextA);
        }
        if ((dirtyFlags & 0x380l) != 0) {
            TextViewBindingAdapter.setText(this.badgeText, badgeTextA);
            this.badgeText.setVisibility(badgeTextVisibility);
        }
        // Runs only on a full invalidation; the listeners stay attached across view model changes.
        if ((dirtyFlags & 0x200l) != 0) {
            this.firstActionLayout.setOnClickListener(firstClickListener);
            this.secondActionLayout.setOnClickListener(secondClickListener);
        }
        if ((dirtyFlags & 0x322l) != 0) {
            // Both visibilities were computed earlier in this pass, under the same masks that
            // apply them here.
            this.firstActionLayout.setVisibility(firstActionVisibility);
        }
        if ((dirtyFlags & 0x318l) != 0) {
            this.secondActionLayout.setVisibility(secondActionVisibility);
        }
        if ((dirtyFlags & 0x301l) != 0) {
            // A null background, which includes the case of no view model, clears the toolbar
            // background.
            ViewBindingAdapter.setBackground(this.toolbar, backgroundValue);
        }
        if ((dirtyFlags & 0x310l) != 0) {
            // 0x310 covers only the icon bit, so a change to the right text alone does not reset
            // the drawable.
            TextViewBindingAdapter.setDrawableLeft(this.rightText, iconDrawableValue);
            TextViewBindingAdapter.setDrawableStart(this.rightText, iconDrawableValue);
        }
        if ((dirtyFlags & 0x308l) != 0) {
            TextViewBindingAdapter.setText(this.rightText, rightTextA);
        }
    }

    @Override
    public final void onClick(int sourceId , View callbackArg_0) {
        switch(sourceId) {
            case 2: {
                // viewModel.getOnPrimaryAction() != null
                boolean viewModelOnPrimaryActionJavaLangObjectNull = false;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel.getOnPrimaryAction().getValue()
                Function0<Unit> viewModelOnPrimaryActionGetValue = null;
                // viewModel.getOnPrimaryAction()
                MutableLiveData<Function0<Unit>> viewModelOnPrimaryAction = null;
                TitleBarViewModel viewModel = this.viewModel;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {

                    viewModelOnPrimaryAction = viewModel.getRightClick();

                    viewModelOnPrimaryActionJavaLangObjectNull = viewModelOnPrimaryAction != null;

                    if (viewModelOnPrimaryActionJavaLangObjectNull) {

                        viewModelOnPrimaryActionGetValue = viewModelOnPrimaryAction.getValue();
                        if (viewModelOnPrimaryActionGetValue != null) {
                            viewModelOnPrimaryActionGetValue.invoke();
                        }
                    }
                }
                break;
            }
            case 1: {
                // viewModel.getOnSecondaryAction() != null
                boolean viewModelOnSecondaryActionJavaLangObjectNull = false;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel.getOnSecondaryAction().getValue()
                Function0<Unit> viewModelOnSecondaryActionGetValue = null;
                // viewModel.getOnSecondaryAction()
                MutableLiveData<Function0<Unit>> viewModelOnSecondaryAction = null;
                TitleBarViewModel viewModel = this.viewModel;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {

                    viewModelOnSecondaryAction = viewModel.getLeftClick();

                    viewModelOnSecondaryActionJavaLangObjectNull = viewModelOnSecondaryAction != null;

                    if (viewModelOnSecondaryActionJavaLangObjectNull) {

                        viewModelOnSecondaryActionGetValue = viewModelOnSecondaryAction.getValue();
                        if (viewModelOnSecondaryActionGetValue != null) {
                            viewModelOnSecondaryActionGetValue.invoke();
                        }
                    }
                }
                break;
            }
        }
    }
}
