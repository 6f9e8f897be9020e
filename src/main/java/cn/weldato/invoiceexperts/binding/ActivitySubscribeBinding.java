/*
 * Binds a screen with an app bar holding an included toolbar, a QR code text view and a submit
 * button. A new view model or an invalidate raises a dirty bit and requests a rebind.
 * executeBindings hands the view model's title bar to the toolbar binding, and on a full
 * invalidate only, it attaches the single click listener to the button. Clicks reach onClick
 * through ClickHandler and call showMessage on whichever view model is current at that moment. If
 * none is set, the click does nothing.
 */
package cn.weldato.invoiceexperts.binding;

import android.arch.lifecycle.LifecycleOwner;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import cn.weldato.invoiceexperts.R;
import cn.weldato.invoiceexperts.viewmodel.activity.SubscribeActVM;

public class ActivitySubscribeBinding extends SubscribeBinding
    implements cn.weldato.invoiceexperts.generated.callback.ClickHandler.Listener {

	/**
	 * Five slots: 0 is the root, 1 the app bar that contains the toolbar include, 2 the submit
	 * button, 3 the toolbar binding, and 4 the QR code text, found by id.
	 */
	private static final ViewDataBinding.IncludedLayouts sIncludes =
			new ViewDataBinding.IncludedLayouts(5);
	private static final SparseIntArray sViewIds;
	static {
		sIncludes.setIncludes(1, new String[]{"layout_toolbar"},
				new int[]{3},
				new int[]{R.layout.layout_toolbar});

		sViewIds = new SparseIntArray();
		sViewIds.put(R.id.tv_qrcode, 4);
	}
	// views
	@NonNull
	private final android.widget.RelativeLayout rootLayout;
	@NonNull
	private final android.support.design.widget.AppBarLayout appBar;
	private final PanelBaseBinding toolbarBinding;
	@NonNull
	private final android.support.v7.widget.AppCompatButton submitButton;
	// listeners
	private final android.view.View.OnClickListener clickCallback;

	public ActivitySubscribeBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
		// mapBindings returns the five views in that slot order, and the private constructor casts
		// each by index.
		this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewIds));
	}
	private ActivitySubscribeBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
		super(bindingComponent, root, 0
			, (android.widget.TextView) bindings[4]
			);
		this.rootLayout = (android.widget.RelativeLayout) bindings[0];
		this.rootLayout.setTag(null);
		this.appBar = (android.support.design.widget.AppBarLayout) bindings[1];
		this.appBar.setTag(null);
		this.toolbarBinding = (PanelBaseBinding) bindings[3];
		setContainedBinding(this.toolbarBinding);
		this.submitButton = (android.support.v7.widget.AppCompatButton) bindings[2];
		this.submitButton.setTag(null);
		setRootTag(root);
		// listeners
		clickCallback = new cn.weldato.invoiceexperts.generated.callback.ClickHandler(this,1);
		invalidateAll();
	}

	@Override
	public void invalidateAll() {
		synchronized(this) {
				// Only 0x2 is set, which on the next pass both pushes the title bar (mask 0x3) and
				// attaches the click listener.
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
		// Only id 4 is handled, matching the id passed to notifyPropertyChanged; any other id
		// returns false.
		if (4 == variableId) {
			setViewModel((SubscribeActVM) variable);
		}
		else {
			variableSet = false;
		}
		return variableSet;
	}

	@Override
	public void setViewModel(@Nullable SubscribeActVM viewModel) {
		this.viewModel = viewModel;
		synchronized(this) {
			// Bit 0x1 triggers a title-bar push but not reattaching the listener.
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
		cn.weldato.invoiceexperts.viewmodel.activity.SubscribeActVM viewModel = this.viewModel;

		// 0x3 is a new view model or a full invalidate. A null view model sends a null title bar
		// to the toolbar.
		if ((dirtyFlags & 0x3L) != 0) {
			if (viewModel != null) {
				// read viewModel.titleBar
				viewModelTitleBar = viewModel.getTitleBar();
			}
		}
		if ((dirtyFlags & 0x3L) != 0) {
			this.toolbarBinding.setViewModel(viewModelTitleBar);
		}
		// The listener is attached only on a full invalidate. Because it reads the view model at
		// click time, swapping the view model needs no reattachment.
		if ((dirtyFlags & 0x2L) != 0) {
			this.submitButton.setOnClickListener(clickCallback);
		}
		executeBindingsOn(toolbarBinding);
	}
	// callback impls
	@Override
	public final void onClick(int sourceId , android.view.View callbackArg_0) {
		// localize variables for thread safety
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        cn.weldato.invoiceexperts.viewmodel.activity.SubscribeActVM viewModel = this.viewModel;


        // The check runs on the local copy, so a concurrent setViewModel cannot null it between
        // the test and the call. With no view model the click is ignored.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {




            viewModel.showMessage();
        }
	}
	// dirty flag
	private  long mDirtyFlags = 0xffffffffffffffffL;
	/* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
