/*
 * Binds the personal-page layout to a PersonalFrgVM and to the shared SettingsStore. Setters and
 * live-data callbacks only set bits in mDirtyFlags and request a rebind. executeBindings later
 * snapshots those bits, reads only the values whose bits are set, and pushes them into the views
 * and into the included toolbar and login-tip bindings. Six observed values each own a local field
 * id and a dirty bit: avatar, tip, name, version type, company and post. Bit 0x40 marks a new view
 * model and 0x80 a full refresh. Clicks on seven views arrive through ClickHandler ids and are
 * routed to view-model navigation methods.
 */
package cn.weldato.invoiceexperts.binding;

import android.arch.lifecycle.LifecycleOwner;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.AppCompatButton;
import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import cn.ixmevan.basiclib.livedata.SafeDataInt;
import cn.ixmevan.basiclib.livedata.SafeDataString;
import cn.weldato.invoiceexperts.R;
import cn.weldato.invoiceexperts.databinding.adapter.ImageAdapter;
import cn.weldato.invoiceexperts.dao.SettingsStore;
import cn.weldato.invoiceexperts.generated.callback.ClickHandler;
import cn.weldato.invoiceexperts.view.ArcRectView;
import cn.weldato.invoiceexperts.viewmodel.filter.TitleBarViewModel;
import cn.weldato.invoiceexperts.viewmodel.filter.WeChatLoginViewModel;
import cn.weldato.invoiceexperts.viewmodel.fragment.PersonalFrgVM;

import com.google.android.flexbox.FlexboxLayout;

public class FragmentPersonalBindingImpl extends FragmentPersonalBinding implements ClickHandler.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // The layout has 19 slots in total. Slot 1 includes the toolbar layout, mapped into slot
        // 16, and slot 7 includes the login-tip layout, mapped into slot 17.
        sIncludes = new ViewDataBinding.IncludedLayouts(19);
        sIncludes.setIncludes(1, 
            new String[] {"layout_toolbar"},
            new int[] {16},
            new int[] {R.layout.layout_toolbar});
        sIncludes.setIncludes(7, 
            new String[] {"layout_login_tip"},
            new int[] {17},
            new int[] {R.layout.layout_login_tip});
        // The app bar has an id but no binding expression, so it is mapped by id into slot 18,
        // which the constructor hands to the superclass as appBar.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.appbar, 18);
    }
    /**
     * Pending-work bits: 0x1 avatar, 0x2 settings tip, 0x4 name, 0x8 version type, 0x10 company,
     * 0x20 post, 0x40 view model replaced, 0x80 everything. Every access outside this initializer
     * happens under the instance lock, and invalidateAll in the constructor overwrites the initial
     * -1.
     */
    private long mDirtyFlags = -1L;
    // views
    @NonNull
    private final CoordinatorLayout mboundView0;
    @NonNull
    private final CollapsingToolbarLayout mboundView1;
    @NonNull
    private final FlexboxLayout mboundView10;
    /**
     * Binding of the included toolbar from slot 16; it receives the title-bar view model and is
     * invalidated, given the lifecycle owner and executed together with this binding.
     */
    @Nullable
    private final PanelBaseBinding mboundView41;
    @NonNull
    private final FlexboxLayout mboundView11;
    @NonNull
    private final TextView mboundView12;
    @NonNull
    private final FlexboxLayout mboundView13;
    @NonNull
    private final FlexboxLayout mboundView14;
    @NonNull
    private final AppCompatButton mboundView15;
    @NonNull
    private final ArcRectView mboundView2;
    @NonNull
    private final TextView mboundView4;
    @NonNull
    private final TextView mboundView5;
    @NonNull
    private final ImageView mboundView6;
    @NonNull
    private final FrameLayout mboundView7;
    /**
     * Binding of the included login tip from slot 17; it receives the header view model, and its
     * root visibility follows the settings tip.
     */
    @Nullable
    private final ActionBindingBase mboundView171;
    @NonNull
    private final FlexboxLayout mboundView9;
    /**
     * The number in each callback field name differs from the id it carries, and onClick switches
     * on the id; for example mCallback29 carries 7, which opens feedback.
     */
    @Nullable
    private final View.OnClickListener mCallback29;
    @Nullable
    private final View.OnClickListener mCallback35;
    @Nullable
    private final View.OnClickListener mCallback31;
    @Nullable
    private final View.OnClickListener mCallback33;
    @Nullable
    private final View.OnClickListener mCallback32;
    @Nullable
    private final View.OnClickListener mCallback28;
    @Nullable
    private final View.OnClickListener mCallback30;

    /**
     * mapBindings walks the inflated view tree and fills a 19-slot array using the view tags,
     * sIncludes and sViewsWithIds; the private constructor then takes views out of it by slot.
     */
    public FragmentPersonalBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }
    private FragmentPersonalBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Six local fields are reserved, one per observed live value, matching localFieldId 0 to 5
        // in onFieldChange; slots 18, 8 and 3 become appBar, scrollView and titleText.
        super(bindingComponent, root, 6
            , (AppBarLayout) bindings[18]
            , (NestedScrollView) bindings[8]
            , (TextView) bindings[3]
            );
        // executeBindings calls mBindingComponent.getImageAdapter(), so a component is required
        // here at creation instead of failing on the first avatar bind.
        ensureBindingComponentIsNotNull(ImageAdapter.class);
        this.mboundView0 = (CoordinatorLayout) bindings[0];
        // Each mapped view has its tag cleared once found, since the tag was only needed by
        // mapBindings to locate it.
        this.mboundView0.setTag(null);
        this.mboundView1 = (CollapsingToolbarLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView10 = (FlexboxLayout) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView41 = (PanelBaseBinding) bindings[16];
        // Links the toolbar binding to this one as its container; the login-tip binding is linked
        // the same way below.
        setContainedBinding(this.mboundView41);
        this.mboundView11 = (FlexboxLayout) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView12 = (TextView) bindings[12];
        this.mboundView12.setTag(null);
        this.mboundView13 = (FlexboxLayout) bindings[13];
        this.mboundView13.setTag(null);
        this.mboundView14 = (FlexboxLayout) bindings[14];
        this.mboundView14.setTag(null);
        this.mboundView15 = (AppCompatButton) bindings[15];
        this.mboundView15.setTag(null);
        this.mboundView2 = (ArcRectView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView4 = (TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (ImageView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (FrameLayout) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView171 = (ActionBindingBase) bindings[17];
        setContainedBinding(this.mboundView171);
        this.mboundView9 = (FlexboxLayout) bindings[9];
        this.mboundView9.setTag(null);
        this.scrollView.setTag(null);
        this.titleText.setTag(null);
        // Stores this binding on the root view, which is how DataBindingUtil.getBinding finds it
        // later.
        setRootTag(root);
        // listeners
        mCallback29 = new ClickHandler(this, 7);
        mCallback35 = new ClickHandler(this, 1);
        mCallback31 = new ClickHandler(this, 4);
        mCallback33 = new ClickHandler(this, 6);
        mCallback32 = new ClickHandler(this, 5);
        mCallback28 = new ClickHandler(this, 2);
        mCallback30 = new ClickHandler(this, 3);
        // Starts with the full-refresh bit, so the first pass fills all views and attaches the
        // click listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Replaces any pending bits with 0x80, which is part of every mask in executeBindings, so
        // the next pass recomputes everything.
        synchronized(this) {
                mDirtyFlags = 0x80L;
        }
        // The included bindings keep their own dirty state, so they are invalidated separately.
        mboundView41.invalidateAll();
        mboundView171.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // This binding's own bits are checked under the lock first. The included bindings are
        // asked afterwards because their pending work runs inside this binding's executeBindings.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (mboundView41.hasPendingBindings()) {
            return true;
        }
        if (mboundView171.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 4 is accepted, the same id that setViewModel notifies; any other id
        // returns false so the caller knows it was ignored.
        if (4 == variableId) {
            setViewModel((PersonalFrgVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable PersonalFrgVM ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            // Bit 0x40 forces every view-model read in executeBindings. It does not force the tip
            // and version reads, which come from SettingsStore and do not depend on the view
            // model.
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The included bindings get the same owner, so their live-data observers follow the same
        // lifecycle.
        mboundView41.setLifecycleOwner(lifecycleOwner);
        mboundView171.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateLiveDataRegistration: 0 avatar, 1 settings tip,
        // 2 name, 3 version type, 4 company, 5 post. Any other slot returns false and causes no
        // rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelAvatarUrl((SafeDataString) object, fieldId);
            case 1 :
                return onChangeViewModelTip((SafeDataString) object, fieldId);
            case 2 :
                return onChangeViewModelTitle((SafeDataString) object, fieldId);
            case 3 :
                return onChangeViewModelVersion((SafeDataInt) object, fieldId);
            case 4 :
                return onChangeViewModelCompany((SafeDataString) object, fieldId);
            case 5 :
                return onChangeViewModelName((SafeDataString) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelAvatarUrl(SafeDataString ViewModelAvatarUrlObject, int fieldId) {
        // Only fieldId 0 marks the avatar bit; returning true tells the caller to request a
        // rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelTip(SafeDataString ViewModelTipObject, int fieldId) {
        // Field 1 is registered to SettingsStore's tip, not a view-model value, so bit 0x2
        // recomputes the tip visibilities.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelTitle(SafeDataString ViewModelTitleObject, int fieldId) {
        // Field 2 holds the user name, so bit 0x4 redraws titleText.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelVersion(SafeDataInt ViewModelVersionObject, int fieldId) {
        // Field 3 holds SettingsStore's version type; bit 0x8 recomputes the version text.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelCompany(SafeDataString ViewModelCompanyObject, int fieldId) {
        // Bit 0x10 refreshes the company text in mboundView5.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelName(SafeDataString ViewModelNameObject, int fieldId) {
        // Field 5 is registered to the post value, so bit 0x20 refreshes the post text in
        // mboundView4.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The bits are taken and cleared under the lock, so a change that arrives while views are
        // being set marks new bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int viewModelTipViewVisibleInt = 0;
        int viewModelTipViewBtnVisibleInt = 0;
        SettingsStore settingsStore = null;
        java.lang.String viewModelCompanyGetStringValue = null;
        // Read once into a local, so every read in this pass uses the same view model.
        PersonalFrgVM viewModel = this.viewModel;
        TitleBarViewModel viewModelTitleBar = null;
        java.lang.String viewModelAvatarUrlGetStringValue = null;
        java.lang.String viewModelTitle = null;
        java.lang.String versionText = null;
        java.lang.String viewModelPostGetStringValue = null;
        SafeDataInt viewModelVersion = null;
        java.lang.Integer viewModelVersionGetIntValue = null;
        SafeDataString viewModelName = null;
        boolean androidTextUtilsIsEmptyViewModelTipGetStringValue = false;
        SafeDataString settingsStoreTip = null;
        java.lang.String settingsStoreTipGetStringValue = null;
        boolean viewModelVersionEqual1 = false;
        SafeDataString viewModelCompany = null;
        WeChatLoginViewModel viewModelTip = null;
        SafeDataString viewModelAvatarUrl = null;
        SafeDataString viewModelPost = null;

        // 0xf5 is the union of every mask that reads from the view model (0x80, 0x40, 0x20, 0x10,
        // 0x4, 0x1), so this block is skipped when only SettingsStore values changed.
        if ((dirtyFlags & 0xf5l) != 0) {

            // The header and title bar come from plain getters and are not observed, so they are
            // reread only on a new view model or a full refresh.
            if ((dirtyFlags & 0xc0l) != 0) {

                if (viewModel != null) {
                    // read viewModel.getLoginViewModel()
                    viewModelTip = viewModel.getHeader();
                    // read viewModel.getTitleBarViewModel()
                    viewModelTitleBar = viewModel.getTitleBar();
                }
            }
            if ((dirtyFlags & 0xc1l) != 0) {

                if (viewModel != null) {
                    // read viewModel.avatarUrl
                    viewModelAvatarUrl = viewModel.getAvatarUrl();
                }
                // Registration runs even when the value is null, so a replaced or missing view
                // model stops delivering changes from the old object.
                updateLiveDataRegistration(0, viewModelAvatarUrl);


                // A null view model or avatar object leaves the URL null, and that null is still
                // passed to the image adapter below.
                if (viewModelAvatarUrl != null) {
                    // read viewModel.avatarUrl.stringValue
                    viewModelAvatarUrlGetStringValue = viewModelAvatarUrl.getStringValue();
                }
            }
            if ((dirtyFlags & 0xc4l) != 0) {

                // The user name goes into the local named viewModelTitle, which ends up in
                // titleText.
                if (viewModel != null) {
                    // read viewModel.name
                    viewModelName = viewModel.getUserName();
                }
                updateLiveDataRegistration(2, viewModelName);


                if (viewModelName != null) {
                    // read viewModel.name.stringValue
                    viewModelTitle = viewModelName.getStringValue();
                }
            }
            if ((dirtyFlags & 0xd0l) != 0) {

                if (viewModel != null) {
                    // read viewModel.company
                    viewModelCompany = viewModel.getCompanyName();
                }
                updateLiveDataRegistration(4, viewModelCompany);


                if (viewModelCompany != null) {
                    // read viewModel.company.stringValue
                    viewModelCompanyGetStringValue = viewModelCompany.getStringValue();
                }
            }
            if ((dirtyFlags & 0xe0l) != 0) {

                if (viewModel != null) {
                    // read viewModel.post
                    viewModelPost = viewModel.getPostName();
                }
                updateLiveDataRegistration(5, viewModelPost);


                if (viewModelPost != null) {
                    // read viewModel.post.stringValue
                    viewModelPostGetStringValue = viewModelPost.getStringValue();
                }
            }
        }
        // SettingsStore.INSTANCE is fetched only when the tip (0x2), version type (0x8) or
        // full-refresh (0x80) bit is set; 0x8a is their union.
        if ((dirtyFlags & 0x8aL) != 0) {

            settingsStore = SettingsStore.INSTANCE;
        }
        // Example: a tip of "abc" makes isEmpty false, so the login tip is hidden and mboundView2
        // and scrollView are shown; a null or empty tip reverses all three.
        if (((dirtyFlags & 0x82l) != 0)) {
                if (settingsStore != null) {
                    // read SettingsStore.tip
                    settingsStoreTip = settingsStore.getTip();
                }
            updateLiveDataRegistration(1, settingsStoreTip);


                if (settingsStoreTip != null) {
                    // read SettingsStore.tip.stringValue
                    settingsStoreTipGetStringValue = settingsStoreTip.getStringValue();
                }


                // read android.text.TextUtils.isEmpty(SettingsStore.tip.stringValue)
                androidTextUtilsIsEmptyViewModelTipGetStringValue = TextUtils.isEmpty(settingsStoreTipGetStringValue);
            if((dirtyFlags & 0x82l) != 0) {
                if(androidTextUtilsIsEmptyViewModelTipGetStringValue) {
                        dirtyFlags |= 0x200l;
                        dirtyFlags |= 0x2000l;
                }
                else {
                        dirtyFlags |= 0x100l;
                        dirtyFlags |= 0x1000l;
                }
            }

                // read android.text.TextUtils.isEmpty(SettingsStore.tip.stringValue) ? View.VISIBLE : View.GONE
                viewModelTipViewVisibleInt = androidTextUtilsIsEmptyViewModelTipGetStringValue ? View.VISIBLE : View.GONE;
                // read android.text.TextUtils.isEmpty(SettingsStore.tip.stringValue) ? View.GONE : View.VISIBLE
                viewModelTipViewBtnVisibleInt = androidTextUtilsIsEmptyViewModelTipGetStringValue ? View.GONE : View.VISIBLE;
        }
        // safeUnbox turns a null Integer into 0. A missing version type therefore counts as not
        // equal to 1 and selects prompt_specialty_version; only a value of 1 selects
        // prompt_common_version.
        if ((dirtyFlags & 0x88L) != 0) {

            if (settingsStore != null) {
                // read SettingsStore.versionType
                viewModelVersion = settingsStore.getVersionType();
            }
            updateLiveDataRegistration(3, viewModelVersion);


                if (viewModelVersion != null) {
                    // read SettingsStore.versionType.intValue
                    viewModelVersionGetIntValue = viewModelVersion.getIntValue();
                }


                // read android.databinding.ViewDataBinding.safeUnbox(SettingsStore.versionType.intValue) == 1
                viewModelVersionEqual1 = ViewDataBinding.safeUnbox(viewModelVersionGetIntValue) == 1;
            if((dirtyFlags & 0x88l) != 0) {
                if(viewModelVersionEqual1) {
                        dirtyFlags |= 0x800l;
                }
                else {
                        dirtyFlags |= 0x400l;
                }
            }

                // read safeUnbox(SettingsStore.versionType.intValue) == 1 ? @string/prompt_common_version : @string/prompt_specialty_version
                versionText = viewModelVersionEqual1 ? mboundView12.getResources().getString(R.string.prompt_common_version) : mboundView12.getResources().getString(R.string.prompt_specialty_version);
        }
        // The listeners never change, so they are attached only on a full refresh, which the
        // constructor requests through invalidateAll.
        if ((dirtyFlags & 0x80l) != 0) {

            this.mboundView10.setOnClickListener(mCallback30);
            this.mboundView11.setOnClickListener(mCallback31);
            this.mboundView13.setOnClickListener(mCallback32);
            this.mboundView14.setOnClickListener(mCallback33);
            this.mboundView15.setOnClickListener(mCallback29);
            this.mboundView6.setOnClickListener(mCallback35);
            this.mboundView9.setOnClickListener(mCallback28);
        }
        // The included bindings receive their view models here, but their views update only in the
        // executeBindingsOn calls at the end of this method.
        if ((dirtyFlags & 0xc0l) != 0) {

            this.mboundView41.setViewModel(viewModelTitleBar);
            this.mboundView171.setViewModel(viewModelTip);
        }
        if ((dirtyFlags & 0x88l) != 0) {

            TextViewBindingAdapter.setText(this.mboundView12, versionText);
        }
        // The content area and the login tip are mutually exclusive, because both visibility
        // values come from one isEmpty test.
        if ((dirtyFlags & 0x82l) != 0) {

            this.mboundView2.setVisibility(viewModelTipViewBtnVisibleInt);
            this.mboundView171.getRoot().setVisibility(viewModelTipViewVisibleInt);
            this.scrollView.setVisibility(viewModelTipViewBtnVisibleInt);
        }
        if ((dirtyFlags & 0xe0l) != 0) {

            TextViewBindingAdapter.setText(this.mboundView4, viewModelPostGetStringValue);
        }
        if ((dirtyFlags & 0xd0l) != 0) {

            TextViewBindingAdapter.setText(this.mboundView5, viewModelCompanyGetStringValue);
        }
        if ((dirtyFlags & 0xc1l) != 0) {

            ImageAdapter imageAdapter = mBindingComponent.getImageAdapter();
            // mboundView6 shows the avatar and also carries the personal-info click. The two null
            // Integers and true are passed unchanged to ImageAdapter.setImage.
            imageAdapter.setImage(this.mboundView6, viewModelAvatarUrlGetStringValue, (java.lang.Integer) null, (java.lang.Integer) null, Boolean.valueOf(true));
        }
        if ((dirtyFlags & 0xc4l) != 0) {

            // The user name, not a separate title value, is shown in titleText.
            TextViewBindingAdapter.setText(this.titleText, viewModelTitle);
        }
        // The included bindings run after their view models and visibility were set above, so they
        // bind with this pass's values.
        executeBindingsOn(mboundView41);
        executeBindingsOn(mboundView171);
    }
    // callback impls
    @Override
    public final void onClick(int sourceId , View callbackArg_0) {
        // sourceId is the id given to each ClickHandler: 1 avatar image to personal info, 2
        // mboundView9 to orders, 3 mboundView10 to company card, 4 mboundView11 to contact, 5
        // mboundView13 to user guide, 6 mboundView14 to about, 7 button mboundView15 to feedback.
        switch(sourceId) {
            case 7: {
                PersonalFrgVM viewModel = this.viewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                // The view model is read at click time, so a click before setViewModel, or after
                // it was set to null, does nothing; every case below uses the same guard.
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.openFeedback();
                }
                break;
            }
            case 1: {
                PersonalFrgVM viewModel = this.viewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.openPersonalInfo();
                }
                break;
            }
            case 4: {
                PersonalFrgVM viewModel = this.viewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.openContactUs();
                }
                break;
            }
            case 6: {
                PersonalFrgVM viewModel = this.viewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.openAbout();
                }
                break;
            }
            case 5: {
                PersonalFrgVM viewModel = this.viewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.openUserGuide();
                }
                break;
            }
            case 2: {
                PersonalFrgVM viewModel = this.viewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.openOrderInfo();
                }
                break;
            }
            case 3: {
                PersonalFrgVM viewModel = this.viewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.openCompanyCard();
                }
                break;
            }
        }
    }
}
