/*
 * Binds the about screen: it maps the inflated view tree into fields and owns an included toolbar
 * binding. On each rebind it hands the view model's toolbar object to that binding and writes a
 * fixed version string. Setting the view model or invalidating sets bits in mDirtyFlags and
 * requests a rebind. executeBindings later takes a copy of those bits and clears them under the
 * object lock, updates only the views whose masks match, and finally runs the toolbar binding's
 * own pending work.
 */
package cn.weldato.invoiceexperts.binding;

import android.arch.lifecycle.LifecycleOwner;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.AppBarLayout;
import android.view.View;

import cn.weldato.invoiceexperts.R;

public class ActivityAboutBindingImpl extends ActivityAboutBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        // Size 5 matches the bindings array: index 0 is the root layout, 1 the app bar, 2 the
        // version text, 3 the toolbar include and 4 the app-name view found by its id.
        sIncludes = new ViewDataBinding.IncludedLayouts(5);
        // The layout_toolbar include sits inside the view at index 1, and its binding object is
        // stored at index 3 of the array.
        sIncludes.setIncludes(1,
                new String[]{"layout_toolbar"},
                new int[]{3},
                new int[]{R.layout.layout_toolbar});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tv_app_name, 4);
    }

    // views
    @NonNull
    private final android.widget.RelativeLayout rootLayout;
    @Nullable
    private final PanelBaseBinding toolbarBinding;
    @NonNull
    private final android.widget.TextView versionText;
    // bit 0: view model, bit 1: full rebind
    private long mDirtyFlags = -1L;

    /**
     * mapBindings walks root once and fills the five-slot array that the private constructor then
     * casts into typed fields.
     */
    public ActivityAboutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private ActivityAboutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (AppBarLayout) bindings[1]
                , (android.widget.TextView) bindings[4]
        );
        this.appBarLayout.setTag(null);
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.toolbarBinding = (PanelBaseBinding) bindings[3];
        // Links the included toolbar binding to this one as its container, so the two are tracked
        // together.
        setContainedBinding(this.toolbarBinding);
        this.versionText = (android.widget.TextView) bindings[2];
        this.versionText.setTag(null);
        setRootTag(root);
        // Replaces the initial -1 flags with the full-rebind bit, so the first pass writes every
        // bound view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Assigning rather than OR-ing is enough, because 0x2 alone reaches every branch in
        // executeBindings: the toolbar mask 0x3 and the version mask 0x2 both contain it.
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        toolbarBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (toolbarBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Variable id 4 is the only id this layout accepts; any other id returns false and the
        // object is ignored.
        if (4 == variableId) {
            setViewModel((cn.weldato.invoiceexperts.viewmodel.activity.AboutActVM) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable cn.weldato.invoiceexperts.viewmodel.activity.AboutActVM ViewModel) {
        this.viewModel = ViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies observers of bindable property id 4 before the rebind is scheduled.
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        toolbarBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The constructor registers zero live fields, so there is never a field change to react
        // to.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing under the lock means bits set by a concurrent setter while views
        // are being written survive for the next pass.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        cn.weldato.invoiceexperts.viewmodel.filter.TitleBarViewModel toolbarTitle = null;
        cn.weldato.invoiceexperts.viewmodel.activity.AboutActVM viewModel = this.viewModel;

        // Mask 0x3 covers a view-model change or a full rebind; with a null view model the toolbar
        // binding receives null.
        if ((dirtyFlags & 0x3L) != 0) {



                    if (viewModel != null) {
                        // read viewModel.toolbar
                        toolbarTitle = viewModel.getToolbar();
                    }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            this.toolbarBinding.setViewModel(toolbarTitle);
        }
        if ((dirtyFlags & 0x2L) != 0) {

            // Written only on a full rebind, because this text does not depend on the view model.
            TextViewBindingAdapter.setText(this.versionText, "v3.1.4");
        }
        // Runs after setViewModel on the include, so the toolbar applies this pass's value.
        executeBindingsOn(toolbarBinding);
    }

}
