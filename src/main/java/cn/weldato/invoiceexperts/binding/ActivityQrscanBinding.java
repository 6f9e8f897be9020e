/*
 * Binds a scan screen whose root FrameLayout holds an included toolbar layout and a ZXingView. The
 * only data pushed is the view model's title bar, which goes to the toolbar's own binding. Setting
 * a view model or invalidating raises a dirty bit and requests a rebind. executeBindings then
 * clears the bits, passes the title bar on and runs the toolbar's pending work. The toolbar
 * binding is invalidated, checked for pending work and given the lifecycle owner together with
 * this one.
 */
package cn.weldato.invoiceexperts.binding;

import android.arch.lifecycle.LifecycleOwner;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import cn.weldato.invoiceexperts.R;
import cn.weldato.invoiceexperts.viewmodel.activity.QRCodeScanVM;

public class ActivityQrscanBinding extends QRCodeScanBinding {

	/**
	 * Three binding slots: 0 is the root, 1 is the toolbar included inside it, and 2 is the
	 * scanner view, found by id.
	 */
	private static final ViewDataBinding.IncludedLayouts sIncludes =
			new ViewDataBinding.IncludedLayouts(3);
	private static final SparseIntArray sViewIds;
	static {
		sIncludes.setIncludes(0, new String[]{"layout_toolbar"},
				new int[]{1},
				new int[]{R.layout.layout_toolbar});

		sViewIds = new SparseIntArray();
		sViewIds.put(R.id.zx_view, 2);
	}
	// views
	@NonNull
	private final FrameLayout rootLayout;
	/**
	 * Registered through setContainedBinding in the constructor, so this binding can forward
	 * invalidation, pending-work checks and the lifecycle owner to it.
	 */
	private final PanelBaseBinding toolbarBinding;

	public ActivityQrscanBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
		// mapBindings fills a three-element array in the slot order declared in sIncludes and
		// sViewIds, and the private constructor casts by those indices.
		this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewIds));
	}
	private ActivityQrscanBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
		// Zero observed fields are passed, which is why onFieldChange always returns false.
		super(bindingComponent, root, 0
			, (cn.bingoogolapple.qrcode.zxing.ZXingView) bindings[2]
			);
		this.toolbarBinding = (PanelBaseBinding) bindings[1];
		setContainedBinding(this.toolbarBinding);
		this.rootLayout = (FrameLayout) bindings[0];
		this.rootLayout.setTag(null);
		setRootTag(root);
		// The field initializer left every bit set, and this narrows it to 0x2, so the first
		// executeBindings still runs both branches guarded by 0x3.
		invalidateAll();
	}

	@Override
	public void invalidateAll() {
		synchronized(this) {
				mDirtyFlags = 0x2L;
		}
		toolbarBinding.invalidateAll();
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
		return false;
	}

	@Override
	public boolean setVariable(int variableId, @Nullable Object variable) {
		boolean variableSet = true;
		// Only variable id 4 is accepted, the same id setViewModel reports through
		// notifyPropertyChanged. Any other id returns false.
		if (4 == variableId) {
			setViewModel((QRCodeScanVM) variable);
		}
		else {
			variableSet = false;
		}
		return variableSet;
	}

	@Override
	public void setViewModel(@Nullable QRCodeScanVM viewModel) {
		this.viewModel = viewModel;
		synchronized(this) {
			mDirtyFlags |= 0x1L;
		}
		notifyPropertyChanged(4);
		super.requestRebind();
	}

	@Override
	public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
		super.setLifecycleOwner(lifecycleOwner);
		this.toolbarBinding.setLifecycleOwner(lifecycleOwner);
	}

	@Override
	protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		return false;
	}

	@Override
	protected void executeBindings() {
		long dirtyFlags = 0;
		synchronized(this) {
			dirtyFlags = mDirtyFlags;
			mDirtyFlags = 0;
		}
		cn.weldato.invoiceexperts.viewmodel.filter.TitleBarViewModel viewModelTitleBar = null;
		cn.weldato.invoiceexperts.viewmodel.activity.QRCodeScanVM viewModel = this.viewModel;

		// 0x3 covers a new view model (0x1) and a full invalidate (0x2). With a null view model
		// the toolbar receives a null title bar.
		if ((dirtyFlags & 0x3L) != 0) {
			if (viewModel != null) {
				// read viewModel.titleBar
				viewModelTitleBar = viewModel.getTitleBar();
			}
		}
		if ((dirtyFlags & 0x3L) != 0) {
			this.toolbarBinding.setViewModel(viewModelTitleBar);
		}
		// Flushes the toolbar binding in the same pass, after its view model was set above.
		executeBindingsOn(toolbarBinding);
	}
	// dirty flag
	private  long mDirtyFlags = 0xffffffffffffffffL;
	/* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
