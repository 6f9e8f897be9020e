/*
 * Binds a splash screen made of a root FrameLayout only, and nothing in it reads the view model.
 * The constructor maps one slot, clears its tag and invalidates. executeBindings only consumes the
 * dirty bits, so hasPendingBindings turns false after the first pass.
 */
package cn.weldato.invoiceexperts.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import cn.weldato.invoiceexperts.viewmodel.activity.SplashVM;

public class ActivitySplashBinding extends SplashBinding {

	private static final ViewDataBinding.IncludedLayouts sIncludes =
			null;
	private static final SparseIntArray sViewIds;
	static {
		sViewIds = null;
	}
	// views
	@NonNull
	private final FrameLayout rootLayout;

	public ActivitySplashBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
		// One slot, the root, with no includes and no id-mapped views.
		this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewIds));
	}
	private ActivitySplashBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
		super(bindingComponent, root, 0
			);
		this.rootLayout = (FrameLayout) bindings[0];
		this.rootLayout.setTag(null);
		setRootTag(root);
		invalidateAll();
	}

	@Override
	public void invalidateAll() {
		synchronized(this) {
				// 0x2 is the invalidate-all bit; nothing in executeBindings tests it, but it keeps
				// hasPendingBindings true until a pass runs.
				mDirtyFlags = 0x2L;
		}
		requestRebind();
	}

	@Override
	public boolean hasPendingBindings() {
		synchronized(this) {
			if (mDirtyFlags != 0) {
				return true;
			}
		}
		return false;
	}

	@Override
	public boolean setVariable(int variableId, @Nullable Object variable) {
		boolean variableSet = true;
		if (4 == variableId) {
			setViewModel((SplashVM) variable);
		}
		else {
			variableSet = false;
		}
		return variableSet;
	}

	@Override
	public void setViewModel(@Nullable SplashVM viewModel) {
		// Only stores the reference. No dirty bit is set, no rebind is requested, and
		// executeBindings reads nothing from it.
		this.viewModel = viewModel;
	}

	@Override
	protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		return false;
	}

	@Override
	protected void executeBindings() {
		long dirtyFlags = 0;
		// Copies and clears the bits under the lock so hasPendingBindings reports false
		// afterwards; there are no views to update.
		synchronized(this) {
			dirtyFlags = mDirtyFlags;
			mDirtyFlags = 0;
		}
	}
	// dirty flag
	private  long mDirtyFlags = 0xffffffffffffffffL;
	/* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
