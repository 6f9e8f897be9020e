/*
 * Binds the personal-info screen to a PersonalInfoVM: getPostName fills the content text, the
 * toolbar model goes to the included toolbar binding, and taps on two flex rows open the
 * phone-change or phone-bind form through the model. It extends the abstract PersonalInfoBinding,
 * which holds the view model field and declares setViewModel. Setters mark mDirtyFlags and request
 * a rebind, and executeBindings applies the marked parts before running the toolbar's own
 * bindings. One listener interface serves both rows, and onClick tells them apart by avId.
 */
package cn.weldato.invoiceexperts.binding;

import android.arch.lifecycle.LifecycleOwner;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.AppBarLayout;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.weldato.invoiceexperts.R;
import cn.weldato.invoiceexperts.generated.callback.ClickHandler;
import cn.weldato.invoiceexperts.viewmodel.activity.PersonalInfoVM;

import com.google.android.flexbox.FlexboxLayout;

public class ActivityPersonalInfoBinding extends PersonalInfoBinding implements ClickHandler.Listener{

    // views
    @Nullable
    private final PanelBaseBinding layoutToolbar;
    @NonNull
    private final AppBarLayout appBarLayout;
    @NonNull
    private final LinearLayout rootLayout;
    @NonNull
    private final FlexboxLayout firstFlexLayout;
    @NonNull
    private final FlexboxLayout secondFlexLayout;
    @NonNull
    private final TextView contentText;

    /**
     * 0x1 marks a new view model and 0x2 a full rebind; invalidateAll in the constructor replaces
     * the starting -1L.
     */
    private long mDirtyFlags = -1L;
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        // Six slots: root layout 0, app bar 1, first row 2, second row 3, content text 4, toolbar
        // include 5 inside the app bar.
        sIncludes = new ViewDataBinding.IncludedLayouts(6);
        sIncludes.setIncludes(1, new String[]{"layout_toolbar"}, new int[]{5}, new int[]{R.layout.layout_toolbar});
        sViewsWithIds = null;
    }
    public ActivityPersonalInfoBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, (ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds)));
    }
    private ActivityPersonalInfoBinding(DataBindingComponent bindingComponent, View root, Object[] bindings){
        super(bindingComponent, root, 0);
        this.rootLayout = (LinearLayout)bindings[0];
        this.rootLayout.setTag(null);
        this.appBarLayout = (AppBarLayout)bindings[1];
        this.appBarLayout.setTag(null);
        this.layoutToolbar = (PanelBaseBinding) bindings[5];
        this.setContainedBinding(this.layoutToolbar);
        this.firstFlexLayout = (FlexboxLayout)bindings[2];
        this.firstFlexLayout.setTag(null);
        this.secondFlexLayout = (FlexboxLayout)bindings[3];
        this.secondFlexLayout.setTag(null);
        this.contentText = (TextView) bindings[4];
        this.contentText.setTag(null);
        setRootTag(root);
        // Ids 1 and 2 are the avId values onClick dispatches on, so the first row goes to the
        // change form and the second to the bind form.
        hclickCallback0 = new ClickHandler(this, 1);
        hclickCallback1 = new ClickHandler(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x2 is inside both the 0x3 mask and the listener mask 0x2, so everything is
            // reapplied.
            mDirtyFlags = 0x2L;
        }
        layoutToolbar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (layoutToolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Any id other than 4 returns false.
        if (4 == variableId) {
            setViewModel((cn.weldato.invoiceexperts.viewmodel.activity.PersonalInfoVM) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable cn.weldato.invoiceexperts.viewmodel.activity.PersonalInfoVM ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            // OR keeps a pending full-rebind bit.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        layoutToolbar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observed fields exist, since the local field count is 0.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and clearing under the lock keeps a concurrent setter's bit for the next
            // pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        cn.weldato.invoiceexperts.viewmodel.activity.PersonalInfoVM viewModel = this.viewModel;
        java.lang.String vmPostName = null;
        cn.weldato.invoiceexperts.viewmodel.filter.TitleBarViewModel vmToolbar = null;
        // Both reads use the same mask; with no model both stay null, so the content text and the
        // toolbar receive null.
        if ((( dirtyFlags & 0x3L) != 0) && viewModel != null) {
            vmPostName = viewModel.getPostName();
        }
        if ((( dirtyFlags & 0x3L) != 0) && viewModel != null) {
            vmToolbar = viewModel.getToolbar();
        }
        if( (( dirtyFlags & 0x3L) != 0) ){
            this.layoutToolbar.setViewModel(vmToolbar);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.contentText, vmPostName);
        }
        // Neither listener depends on the model, so they are attached only on a full rebind, for
        // example the 0x2 set in the constructor.
        if( (dirtyFlags & 0x2L) != 0){
            this.firstFlexLayout.setOnClickListener(hclickCallback0);
            this.secondFlexLayout.setOnClickListener(hclickCallback1);
        }
        // Runs after the toolbar's view model is set so it binds in this same pass.
        executeBindingsOn(layoutToolbar);
    }

    // Listener Stub Implementations
    // callback impl #0
    private final void click0_cn_weldato_invoiceexperts_viewmodel_activity_PersonalInfoVM_openVerifyPhoneChangeForm(int avId, android.view.View avView){
        // localize variables for thread safety
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        PersonalInfoVM viewModel = this.viewModel;



        // The model is copied to a local first, so the check and the call see the same object; a
        // null model makes the tap do nothing.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {




            viewModel.openVerifyPhoneChangeForm();
        }
    }
    // callback impl #1
    private final void click1_cn_weldato_invoiceexperts_viewmodel_activity_PersonalInfoVM_openVerifyPhoneBindForm(int avId, android.view.View avView){
        // localize variables for thread safety
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        PersonalInfoVM viewModel = this.viewModel;



        // The same local copy and null check as the first row: without a model the tap is ignored.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {




            viewModel.openVerifyPhoneBindForm();
        }
    }

        @Nullable
        private final View.OnClickListener hclickCallback0;
        @Nullable
        private final View.OnClickListener hclickCallback1;

    @Override
    public final void onClick(int avId, android.view.View avView){
        // An avId other than 1 or 2 does nothing.
        switch(avId){
            case 1:{
                click0_cn_weldato_invoiceexperts_viewmodel_activity_PersonalInfoVM_openVerifyPhoneChangeForm(avId, avView);
                break;
            }
            case 2:{
                click1_cn_weldato_invoiceexperts_viewmodel_activity_PersonalInfoVM_openVerifyPhoneBindForm(avId, avView);
                break;
            }
        }
    }


}
