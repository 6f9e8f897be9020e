/*
 * Binds the limit-count activity layout to a LimitCountActVM. It reads the model's bind status and
 * quota text, plus a login tip from SettingsStore.INSTANCE, and turns them into button text,
 * colour, background and enabled state, panel visibility and subtitle text. Each kind of change
 * sets its own bit in mDirtyFlags under the object lock; setViewModel, invalidateAll and LiveData
 * callbacks routed through onFieldChange all do this. executeBindings takes and clears those bits,
 * recomputes only the affected values and writes them to the views. It also feeds the two included
 * layouts, a toolbar and a login-tip panel, and forwards clicks on five views to the model through
 * onClick with ids 1 to 5.
 */
package cn.weldato.invoiceexperts.binding;

import android.arch.lifecycle.LifecycleOwner;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.databinding.adapters.ViewBindingAdapter;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.CardView;
import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.ixmevan.basiclib.livedata.SafeDataInt;
import cn.ixmevan.basiclib.livedata.SafeDataString;
import cn.weldato.invoiceexperts.R;
import cn.weldato.invoiceexperts.databinding.adapter.StringWeaverAdapter;
import cn.weldato.invoiceexperts.dao.SettingsStore;
import cn.weldato.invoiceexperts.generated.callback.ClickHandler;
import cn.weldato.invoiceexperts.viewmodel.activity.LimitCountActVM;
import cn.weldato.invoiceexperts.viewmodel.filter.TitleBarViewModel;
import cn.weldato.invoiceexperts.viewmodel.filter.WeChatLoginViewModel;

/**
 * Each ClickHandler built in the constructor calls back into onClick with its own id, so one
 * listener method serves all five clickable views.
 */
public class ActLimitCountBindingImpl extends ActLimitCountBinding implements ClickHandler.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // There are twenty slots. Slot 0 is the root container. Slots 1 to 7 are views with
        // bindings or listeners, whose tags are cleared in the constructor. Slots 8 and 9 hold the
        // included toolbar and login-tip bindings. Slots 10 to 19 are views located by id.
        sIncludes = new ViewDataBinding.IncludedLayouts(20);
        // Both includes sit inside slot 0, the root LinearLayout. Their bindings land in slots 8
        // and 9, in the same order as the layout names.
        sIncludes.setIncludes(0,
                new String[] {"layout_toolbar", "layout_login_tip"},
                new int[] {8, 9},
                new int[] {R.layout.layout_toolbar, R.layout.layout_login_tip});
        // Each id maps to its slot in the bindings array, and these slots match the casts in the
        // constructor; for example R.id.iv_invite goes to slot 17, which is passed on as ivInvite.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.card, 10);
        sViewsWithIds.put(R.id.ll_count, 11);
        sViewsWithIds.put(R.id.ll_limit_detail, 12);
        sViewsWithIds.put(R.id.rl_wechat, 13);
        sViewsWithIds.put(R.id.iv_wechat, 14);
        sViewsWithIds.put(R.id.ll_subscribe, 15);
        sViewsWithIds.put(R.id.tv_wechat_tip, 16);
        sViewsWithIds.put(R.id.iv_invite, 17);
        sViewsWithIds.put(R.id.ll_iv_invite, 18);
        sViewsWithIds.put(R.id.tv_invite_tip, 19);
    }

    // views
    @NonNull
    private final LinearLayout containerLayout;
    @NonNull
    private final RelativeLayout limitDetailLayout;
    @NonNull
    private final TextView tipText;
    @Nullable
    private final cn.weldato.invoiceexperts.binding.PanelBaseBinding toolbarBinding;
    @Nullable
    private final cn.weldato.invoiceexperts.binding.ActionBindingBase loginTipBinding;
    @Nullable
    private final View.OnClickListener mCallback2;
    @Nullable
    private final View.OnClickListener mCallback5;
    @Nullable
    private final View.OnClickListener mCallback3;
    @Nullable
    private final View.OnClickListener mCallback1;
    @Nullable
    private final View.OnClickListener mCallback4;

    /**
     * Starts with every bit set, but the constructor's call to invalidateAll replaces that with
     * the single full-refresh bit 0x10. The bits mean: 0x1 bind status, 0x2 login tip, 0x4 quota
     * text, 0x8 view model, 0x10 everything.
     */
    private long mDirtyFlags = -1L;
    /**
     * mapBindings walks the root once and fills a 20-slot array using sIncludes and sViewsWithIds;
     * the private constructor then picks views out of it by slot.
     */
    public ActLimitCountBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
    }
    private ActLimitCountBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // There are three observed LiveData fields, with local ids 0 (bind status), 1 (login tip)
        // and 2 (quota text), matching onFieldChange and the updateLiveDataRegistration calls.
        super(bindingComponent, root, 3
            , (CardView) bindings[7]
            , (CardView) bindings[6]
            , (CardView) bindings[10]
            , (ImageView) bindings[17]
            , (ImageView) bindings[14]
            , (LinearLayout) bindings[11]
            , (LinearLayout) bindings[18]
            , (LinearLayout) bindings[12]
            , (LinearLayout) bindings[15]
            , (RelativeLayout) bindings[13]
            , (TextView) bindings[5]
            , (TextView) bindings[19]
            , (TextView) bindings[2]
            , (TextView) bindings[4]
            , (TextView) bindings[16]
            );
        // Fails here when no DataBindingComponent was supplied, because executeBindings later asks
        // the component for its StringWeaverAdapter to colour buttonText.
        ensureBindingComponentIsNotNull(StringWeaverAdapter.class);
        // Clears the tags that were used to find these views during mapping.
        this.cardSubscribe.setTag(null);
        this.cardInvite.setTag(null);
        this.toolbarBinding = (cn.weldato.invoiceexperts.binding.PanelBaseBinding) bindings[8];
        // Marks the include as contained, so its rebind requests go through this binding, which
        // runs it with executeBindingsOn at the end of executeBindings.
        setContainedBinding(this.toolbarBinding);
        this.containerLayout = (LinearLayout) bindings[0];
        this.containerLayout.setTag(null);
        this.loginTipBinding = (cn.weldato.invoiceexperts.binding.ActionBindingBase) bindings[9];
        setContainedBinding(this.loginTipBinding);
        this.limitDetailLayout = (RelativeLayout) bindings[1];
        this.limitDetailLayout.setTag(null);
        this.tipText = (TextView) bindings[3];
        this.tipText.setTag(null);
        this.titleText.setTag(null);
        this.subtitleText.setTag(null);
        this.buttonText.setTag(null);
        // Stores this binding on the root view, where DataBindingUtil.getBinding can look it up.
        setRootTag(root);
        // listeners
        mCallback2 = new ClickHandler(this, 2);
        mCallback5 = new ClickHandler(this, 5);
        mCallback3 = new ClickHandler(this, 3);
        mCallback1 = new ClickHandler(this, 1);
        mCallback4 = new ClickHandler(this, 4);
        // Schedules the first full bind; until executeBindings runs, no view shows model data and
        // no click listener is attached.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x10L;
        }
        toolbarBinding.invalidateAll();
        loginTipBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (toolbarBinding.hasPendingBindings()) {
            return true;
        }
        if (loginTipBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (4 == variableId) {
            setViewModel((LimitCountActVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable LimitCountActVM viewModel) {
        this.viewModel = viewModel;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        // Tells property listeners that id 4 changed, then schedules executeBindings instead of
        // running it now.
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        toolbarBinding.setLifecycleOwner(lifecycleOwner);
        loginTipBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onCountChanged((SafeDataInt) object, fieldId);
            case 1 :
                return onSubtitleChanged((SafeDataString) object, fieldId);
            case 2 :
                return onTitleChanged((SafeDataString) object, fieldId);
        }
        return false;
    }
    /**
     * Local field 0, the bind-status SafeDataInt, sets 0x1. LiveData changes arrive with fieldId
     * 0; any other id is ignored.
     */
    private boolean onCountChanged(SafeDataInt bindStatus, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Local field 1, the SettingsStore login tip, sets 0x2.
     */
    private boolean onSubtitleChanged(SafeDataString loginTip, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Local field 2, the quota text, sets 0x4; only subtitleText depends on it.
     */
    private boolean onTitleChanged(SafeDataString quotaText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies and clears the shared flags under the lock. A change that arrives while the views
        // are being written then sets fresh bits and causes another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        LimitCountActVM viewModel = this.viewModel;
        WeChatLoginViewModel viewModelHeaderViewModel;
        TitleBarViewModel viewModelToolbar;
        boolean viewModelBindStatusIntValue0JavaLangObjectNull1;
        String bindStatusIntValue0JavaLangObjectNullButtonTextResourcesGetStringRStringPromptSubscribeButtonTextResourcesGetStringRStringPromptSubscribed;
        Drawable buttonTextDrawableFromResourceButtonTextTextViewShapeCommonButtonGreenButtonTextTextViewShapeRoundedRectangleGray;
        int getColorFromResourceButtonTextRColorAccentGetColorFromResourceButtonTextRColorContentText;
        String viewModelQuotaTextStringValue;

        // 0x1d covers every bit whose values come from the model. When 0x2 is the only dirty bit,
        // this block is skipped, because the login tip is handled further down.
        if ((dirtyFlags & 0x1dL) != 0) {
            // The toolbar and header models are not registered for observation, so they are
            // re-read only when the model itself changed or on a full refresh.
            if ((dirtyFlags & 0x18L) != 0 && viewModel != null) {
                // read viewModel.getHeaderViewModel()
                viewModelHeaderViewModel = viewModel.getHeaderViewModel();
                // read viewModel.getToolbarViewModel()
                viewModelToolbar = viewModel.getToolbarViewModel();
            } else {
                viewModelHeaderViewModel = null;
                viewModelToolbar = null;
            }
            if ((dirtyFlags & 0x19L) != 0) {
                SafeDataInt viewModelBindStatus = null;
                if (viewModel != null) {
                    // read viewModel.getBindStatus()
                    viewModelBindStatus = viewModel.getBindStatus();
                }
                // Re-registers slot 0 on the current bind-status object. Passing null when there
                // is no model removes the old observer, so a replaced model stops triggering this
                // binding.
                updateLiveDataRegistration(0, viewModelBindStatus);

                // read viewModel.getBindStatus().getIntValue() == 0
                viewModelBindStatusIntValue0JavaLangObjectNull1 = ViewDataBinding.safeUnbox(viewModelBindStatus != null ? viewModelBindStatus.getIntValue() : null) == 0;
                // A null status object or a null value unboxes to 0. So with no model the button
                // shows prompt_subscribe on the green shape in the accent colour and is enabled; a
                // value such as 1 selects prompt_subscribed, the gray shape and the content-text
                // colour, and disables it.
                if((dirtyFlags & 0x19L) != 0) {
                    if(viewModelBindStatusIntValue0JavaLangObjectNull1) {
                            dirtyFlags |= 0x40L;
                            dirtyFlags |= 0x400L;
                            dirtyFlags |= 0x1000L;
                    }
                    else {
                            dirtyFlags |= 0x20L;
                            dirtyFlags |= 0x200L;
                            dirtyFlags |= 0x800L;
                    }
                }
                // read viewModel.getBindStatus().getIntValue() == 0 ? R.string.prompt_subscribe : R.string.prompt_subscribed
                bindStatusIntValue0JavaLangObjectNullButtonTextResourcesGetStringRStringPromptSubscribeButtonTextResourcesGetStringRStringPromptSubscribed = ((viewModelBindStatusIntValue0JavaLangObjectNull1) ? (buttonText.getResources().getString(R.string.prompt_subscribe)) : (buttonText.getResources().getString(R.string.prompt_subscribed)));
                // read viewModel.getBindStatus().getIntValue() == 0 ? R.drawable.shape_common_button_green : R.drawable.shape_rounded_rectangle_gray
                buttonTextDrawableFromResourceButtonTextTextViewShapeCommonButtonGreenButtonTextTextViewShapeRoundedRectangleGray = ((viewModelBindStatusIntValue0JavaLangObjectNull1) ? (getDrawableFromResource(buttonText, R.drawable.shape_common_button_green)) : (getDrawableFromResource(buttonText, R.drawable.shape_rounded_rectangle_gray)));
                // read viewModel.getBindStatus().getIntValue() == 0 ? R.color.colorAccent : R.color.colorContentText
                getColorFromResourceButtonTextRColorAccentGetColorFromResourceButtonTextRColorContentText = ((viewModelBindStatusIntValue0JavaLangObjectNull1) ? (getColorFromResource(buttonText, R.color.colorAccent)) : (getColorFromResource(buttonText, R.color.colorContentText)));
            } else {
                // These defaults never reach the views, because the buttonText writes below are
                // guarded by the same 0x19 mask.
                bindStatusIntValue0JavaLangObjectNullButtonTextResourcesGetStringRStringPromptSubscribeButtonTextResourcesGetStringRStringPromptSubscribed = null;
                buttonTextDrawableFromResourceButtonTextTextViewShapeCommonButtonGreenButtonTextTextViewShapeRoundedRectangleGray = null;
                viewModelBindStatusIntValue0JavaLangObjectNull1 = false;
                getColorFromResourceButtonTextRColorAccentGetColorFromResourceButtonTextRColorContentText = 0;
            }
            // Runs when the quota text, the model or everything is dirty (mask 0x1c).
            if ((dirtyFlags & 0x1cL) != 0) {
                SafeDataString viewModelQuotaText = null;
                if (viewModel != null) {
                    // read viewModel.getQuotaText()
                    viewModelQuotaText = viewModel.getQuotaText();
                }
                // Slot 2 follows the current quota-text object; with no model, null is registered
                // and the text binds as null.
                updateLiveDataRegistration(2, viewModelQuotaText);

                if (viewModelQuotaText != null) {
                    // read viewModel.getQuotaText().getStringValue()
                    viewModelQuotaTextStringValue = viewModelQuotaText.getStringValue();
                } else {
                    viewModelQuotaTextStringValue = null;
                }
            } else {
                viewModelQuotaTextStringValue = null;
            }
        } else {
            // No model-related bit is dirty, so none of these defaults is written to a view.
            viewModelQuotaTextStringValue = null;
            viewModelHeaderViewModel = null;
            viewModelToolbar = null;
            bindStatusIntValue0JavaLangObjectNullButtonTextResourcesGetStringRStringPromptSubscribeButtonTextResourcesGetStringRStringPromptSubscribed = null;
            buttonTextDrawableFromResourceButtonTextTextViewShapeCommonButtonGreenButtonTextTextViewShapeRoundedRectangleGray = null;
            viewModelBindStatusIntValue0JavaLangObjectNull1 = false;
            getColorFromResourceButtonTextRColorAccentGetColorFromResourceButtonTextRColorContentText = 0;
        }
        int loginTipLoginTipEmptyViewGONEViewVISIBLE;
        int llLimitDetailLoginTipEmptyViewGONEViewVISIBLE;
        // The login tip comes from the SettingsStore.INSTANCE singleton rather than the model, so
        // only its own change (0x2) or a full refresh recomputes it.
        if ((dirtyFlags & 0x12L) != 0) {
            SettingsStore submitButton = SettingsStore.INSTANCE;
            SafeDataString loginTip = null;
            if (submitButton != null) {
                // read SettingsStore.INSTANCE.getLoginTip()
                loginTip = submitButton.getLoginTip();
            }
            updateLiveDataRegistration(1, loginTip);

            // read TextUtils.isEmpty(SettingsStore.INSTANCE.getLoginTip().getStringValue())
            boolean loginTipStringValueEmpty = TextUtils.isEmpty(loginTip != null ? loginTip.getStringValue() : null);
            // Example: a null or empty tip string makes the login-tip include VISIBLE and
            // limitDetailLayout GONE, while any non-empty string does the reverse, so after each
            // such bind exactly one of the two is shown.
            if((dirtyFlags & 0x12L) != 0) {
                if(loginTipStringValueEmpty) {
                        dirtyFlags |= 0x100L;
                        dirtyFlags |= 0x4000L;
                }
                else {
                        dirtyFlags |= 0x80L;
                        dirtyFlags |= 0x2000L;
                }
            }
            // read TextUtils.isEmpty(SettingsStore.INSTANCE.getLoginTip().getStringValue()) ? View.VISIBLE : View.GONE
            loginTipLoginTipEmptyViewGONEViewVISIBLE = ((loginTipStringValueEmpty) ? (View.VISIBLE) : (View.GONE));
            // read TextUtils.isEmpty(SettingsStore.INSTANCE.getLoginTip().getStringValue()) ? View.GONE : View.VISIBLE
            llLimitDetailLoginTipEmptyViewGONEViewVISIBLE = ((loginTipStringValueEmpty) ? (View.GONE) : (View.VISIBLE));
        } else {
            loginTipLoginTipEmptyViewGONEViewVISIBLE = 0;
            llLimitDetailLoginTipEmptyViewGONEViewVISIBLE = 0;
        }
        // Listeners are attached only on a full refresh. onClick reads the current model at click
        // time, so replacing the model needs no reattachment.
        if ((dirtyFlags & 0x10L) != 0) {
            this.cardSubscribe.setOnClickListener(mCallback5);
            this.cardInvite.setOnClickListener(mCallback4);
            this.tipText.setOnClickListener(mCallback1);
            this.titleText.setOnClickListener(mCallback3);
            this.buttonText.setOnClickListener(mCallback2);
        }
        // Pushes the toolbar and header models into the includes; their own executeBindings runs
        // through executeBindingsOn at the end of this method.
        if ((dirtyFlags & 0x18L) != 0) {
            this.toolbarBinding.setViewModel(viewModelToolbar);
            this.loginTipBinding.setViewModel(viewModelHeaderViewModel);
        }
        if ((dirtyFlags & 0x12L) != 0) {
            // The include's root view is toggled as a whole, which hides or shows the entire
            // login-tip panel.
            this.loginTipBinding.getRoot().setVisibility(loginTipLoginTipEmptyViewGONEViewVISIBLE);
            this.limitDetailLayout.setVisibility(llLimitDetailLoginTipEmptyViewGONEViewVISIBLE);
        }
        if ((dirtyFlags & 0x1cL) != 0) {
            // subtitleText shows the quota text, which is null when there is no model or no quota
            // object.
            TextViewBindingAdapter.setText(this.subtitleText, viewModelQuotaTextStringValue);
        }
        if ((dirtyFlags & 0x19L) != 0) {
            ViewBindingAdapter.setBackground(this.buttonText, buttonTextDrawableFromResourceButtonTextTextViewShapeCommonButtonGreenButtonTextTextViewShapeRoundedRectangleGray);
            this.buttonText.setEnabled(viewModelBindStatusIntValue0JavaLangObjectNull1);
            TextViewBindingAdapter.setText(this.buttonText, bindStatusIntValue0JavaLangObjectNullButtonTextResourcesGetStringRStringPromptSubscribeButtonTextResourcesGetStringRStringPromptSubscribed);
            // The text colour goes through the component's StringWeaverAdapter rather than
            // straight to the view, which is why the constructor requires a binding component.
            this.mBindingComponent.getStringWeaverAdapter().setTextColor(this.buttonText, getColorFromResourceButtonTextRColorAccentGetColorFromResourceButtonTextRColorContentText);
        }
        // The includes are bound after this binding's own views, and each does work only if it has
        // pending changes.
        executeBindingsOn(toolbarBinding);
        executeBindingsOn(loginTipBinding);
    }
    // callback impls
    @Override
    public final void onClick(int sourceId, View callbackArg_0) {
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // viewModel
                LimitCountActVM viewModel = this.viewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {

                    viewModel.openLimitDetail();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // viewModel
                LimitCountActVM viewModel = this.viewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {

                    viewModel.openSubscribe();
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                // viewModel
                LimitCountActVM viewModel = this.viewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {

                    viewModel.openPromoPage();
                }
                break;
            }
            case 4: {
                // localize variables for thread safety
                // viewModel
                LimitCountActVM viewModel = this.viewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {

                    viewModel.openAddLimit();
                }
                break;
            }
            case 5: {
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                LimitCountActVM viewModel = this.viewModel;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {

                    viewModel.showDialog();
                }
                break;
            }
        }
    }
}
