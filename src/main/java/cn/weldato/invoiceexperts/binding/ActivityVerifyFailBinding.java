/*
 * Binds a verification-failure screen: an app bar with an included toolbar, a title from the view
 * model's message, an error text from its secondary message that is hidden when empty, and two
 * buttons. Both messages are SafeDataString live data observed as fields 0 and 1. Their changes, a
 * new view model and a full invalidate each set one of four dirty bits. executeBindings then
 * recomputes only the outputs whose mask meets those bits. Both buttons use ClickHandler listeners
 * told apart by source id, which onClick dispatches to manual recognition or retry on the current
 * view model.
 */
package cn.weldato.invoiceexperts.binding;

import android.arch.lifecycle.LifecycleOwner;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import cn.weldato.invoiceexperts.R;
import cn.weldato.invoiceexperts.viewmodel.activity.VerifyFailVM;

public class ActivityVerifyFailBinding extends VerifyFailBinding
    implements cn.weldato.invoiceexperts.generated.callback.ClickHandler.Listener {

	/**
	 * Eight slots: 0 is the root, 1 the app bar holding the toolbar include, 2 the title text, 3
	 * the error text, 4 the left button, 5 the right button, 6 the toolbar binding, and 7 the
	 * button row, found by id.
	 */
	private static final ViewDataBinding.IncludedLayouts sIncludes =
			new ViewDataBinding.IncludedLayouts(8);
	private static final SparseIntArray sViewIds;
	static {
		sIncludes.setIncludes(1, new String[]{"layout_toolbar"},
				new int[]{6},
				new int[]{R.layout.layout_toolbar});

		sViewIds = new SparseIntArray();
		sViewIds.put(R.id.ll_button, 7);
	}
	// views
	@NonNull
	private final android.widget.LinearLayout rootLayout;
	@NonNull
	private final android.support.design.widget.AppBarLayout appBar;
	private final PanelBaseBinding toolbarBinding;
	@NonNull
	private final android.widget.TextView titleText;
	@NonNull
	private final android.widget.TextView errorText;
	@NonNull
	private final android.support.v7.widget.AppCompatButton leftButton;
	@NonNull
	private final android.support.v7.widget.AppCompatButton rightButton;
	// listeners
	private final android.view.View.OnClickListener rightClickListener;
	private final android.view.View.OnClickListener leftClickListener;

	public ActivityVerifyFailBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
		this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewIds));
	}
	private ActivityVerifyFailBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
		// Two observed fields, slot 0 for the secondary message and slot 1 for the message,
		// matching updateLiveDataRegistration below and the cases in onFieldChange.
		super(bindingComponent, root, 2
			, (android.widget.LinearLayout) bindings[7]
			);
        // Requires a DataBindingComponent that supplies a StringWeaverAdapter, because
        // executeBindings formats the error text through mBindingComponent.
        ensureBindingComponentIsNotNull(cn.weldato.invoiceexperts.databinding.adapter.StringWeaverAdapter.class);
		this.rootLayout = (android.widget.LinearLayout) bindings[0];
		this.rootLayout.setTag(null);
		this.appBar = (android.support.design.widget.AppBarLayout) bindings[1];
		this.appBar.setTag(null);
		this.toolbarBinding = (PanelBaseBinding) bindings[6];
		setContainedBinding(this.toolbarBinding);
		this.titleText = (android.widget.TextView) bindings[2];
		this.titleText.setTag(null);
		this.errorText = (android.widget.TextView) bindings[3];
		this.errorText.setTag(null);
		this.leftButton = (android.support.v7.widget.AppCompatButton) bindings[4];
		this.leftButton.setTag(null);
		this.rightButton = (android.support.v7.widget.AppCompatButton) bindings[5];
		this.rightButton.setTag(null);
		setRootTag(root);
		// listeners
		rightClickListener = new cn.weldato.invoiceexperts.generated.callback.ClickHandler(this,2);
		leftClickListener = new cn.weldato.invoiceexperts.generated.callback.ClickHandler(this,1);
		invalidateAll();
	}

	@Override
	public void invalidateAll() {
		synchronized(this) {
				// 0x8 is the full-invalidate bit and is part of every mask in executeBindings, so
				// the first pass updates everything.
				mDirtyFlags = 0x8L;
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
		if (4 == variableId) {
			setViewModel((VerifyFailVM) variable);
		}
		else {
			variableSet = false;
		}
		return variableSet;
	}

	@Override
	public void setViewModel(@Nullable VerifyFailVM viewModel) {
		this.viewModel = viewModel;
		synchronized(this) {
			// 0x4 also lies in masks 0xd, 0xe and 0xc, so a new view model refreshes both texts
			// and the toolbar.
			mDirtyFlags |= 0x4L;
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
		// localFieldId is the slot given to updateLiveDataRegistration, and unknown slots report
		// no change.
		switch (localFieldId) {
			case 0 :
				return onChangeVmSecondaryMessage((cn.ixmevan.basiclib.livedata.SafeDataString) object, fieldId);
			case 1 :
				return onChangeVmMessage((cn.ixmevan.basiclib.livedata.SafeDataString) object, fieldId);
		}
		return false;
	}
	private boolean onChangeVmSecondaryMessage(cn.ixmevan.basiclib.livedata.SafeDataString vmSecondaryMessage, int fieldId) {
		// Only fieldId 0 marks the message dirty and returns true; any other field id returns
		// false.
		if (fieldId == 0) {
			synchronized(this) {
				mDirtyFlags |= 0x1L;
			}
			return true;
		}
		return false;
	}
	private boolean onChangeVmMessage(cn.ixmevan.basiclib.livedata.SafeDataString vmMessage, int fieldId) {
		if (fieldId == 0) {
			synchronized(this) {
				mDirtyFlags |= 0x2L;
			}
			return true;
		}
		return false;
	}

	@Override
	protected void executeBindings() {
		long dirtyFlags = 0;
		synchronized(this) {
			dirtyFlags = mDirtyFlags;
			mDirtyFlags = 0;
		}
		cn.weldato.invoiceexperts.viewmodel.activity.VerifyFailVM viewModel = this.viewModel;
		int viewModelSecondaryMessageVisibility = 0;
		java.lang.String viewModelSecondaryMessageStringValue = null;
		java.lang.String viewModelMessageStringValue = null;
		cn.weldato.invoiceexperts.viewmodel.filter.TitleBarViewModel viewModelTitleBar = null;

		// 0xf is the union of the four input bits; when none is set nothing is read.
		if ((dirtyFlags & 0xfL) != 0) {

			// 0xd = 0x1|0x4|0x8: the secondary message changed, the view model changed, or a full
			// invalidate. For example, a change to the message alone gives 0x2, and 0x2 & 0xd is
			// 0, so the error text is left alone.
			if ((dirtyFlags & 0xdL) != 0) {
					cn.ixmevan.basiclib.livedata.SafeDataString viewModelSecondaryMessage = null;
					if (viewModel != null) {
						// read viewModel.secondaryMessage
						viewModelSecondaryMessage = viewModel.getSecondaryMessage();
					}
					// Points slot 0 at the current live data, or stops observing when it is null,
					// so a new view model's message is watched instead of the old one's.
					updateLiveDataRegistration(0, viewModelSecondaryMessage);

					if (viewModelSecondaryMessage != null) {
						// read viewModel.secondaryMessage.stringValue()
						viewModelSecondaryMessageStringValue = viewModelSecondaryMessage.getStringValue();
					}

					// read TextUtils.isEmpty(viewModel.secondaryMessage.stringValue())
					boolean viewModelSecondaryMessageEmpty = android.text.TextUtils.isEmpty(viewModelSecondaryMessageStringValue);
				if((dirtyFlags & 0xdL) != 0) {
					if(viewModelSecondaryMessageEmpty) {
							dirtyFlags |= 0x20L;
					}
					else {
							dirtyFlags |= 0x10L;
					}
				}

					// the secondary message is hidden while it is empty
					if (viewModelSecondaryMessageEmpty) {
						// Otherwise the visibility keeps its initial 0, which is View.VISIBLE, so
						// a null message is hidden too.
						viewModelSecondaryMessageVisibility = android.view.View.GONE;
					}
			}

			// 0xe = 0x2|0x4|0x8: the message changed, the view model changed, or a full
			// invalidate.
			if ((dirtyFlags & 0xeL) != 0) {
					cn.ixmevan.basiclib.livedata.SafeDataString viewModelMessage = null;
					if (viewModel != null) {
						// read viewModel.message
						viewModelMessage = viewModel.getMessage();
					}
					// Same re-registration for slot 1. A null message leaves the title text null.
					updateLiveDataRegistration(1, viewModelMessage);

					if (viewModelMessage != null) {
						// read viewModel.message.stringValue()
						viewModelMessageStringValue = viewModelMessage.getStringValue();
					}
			}
			// 0xc = 0x4|0x8: the title bar is not observed, so it is re-read only when the view
			// model itself changes or on a full invalidate.
			if ((dirtyFlags & 0xcL) != 0) {

					if (viewModel != null) {
						// read viewModel.titleBar
						viewModelTitleBar = viewModel.getTitleBar();
					}
			}
		}
		if ((dirtyFlags & 0xcL) != 0) {
			this.toolbarBinding.setViewModel(viewModelTitleBar);
		}
		if ((dirtyFlags & 0xeL) != 0) {
			TextViewBindingAdapter.setText(this.titleText, viewModelMessageStringValue);
		}
		if ((dirtyFlags & 0xdL) != 0) {
            // Visibility is set before the text. An empty secondary message gives GONE, and
            // anything else gives VISIBLE.
            this.errorText.setVisibility(viewModelSecondaryMessageVisibility);
			// The text goes through the component's StringWeaverAdapter with null weaver
			// arguments.
			mBindingComponent.getStringWeaverAdapter().setWeaver(this.errorText, viewModelSecondaryMessageStringValue, (cn.weldato.invoiceexperts.databinding.adapter.StringWeaverAdapter.WeaverArgs) null);
		}
		// Both listeners are attached only on a full invalidate, since they read the view model at
		// click time.
		if ((dirtyFlags & 0x8L) != 0) {
			this.leftButton.setOnClickListener(leftClickListener);
			this.rightButton.setOnClickListener(rightClickListener);
		}
		executeBindingsOn(toolbarBinding);
	}
	// callback impls
	@Override
	public final void onClick(int sourceId , android.view.View callbackArg_0) {
		// sourceId is the id each ClickHandler was built with in the constructor. Ids other than 1
		// and 2 do nothing.
		switch(sourceId) {
			case 1: {
				// localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                cn.weldato.invoiceexperts.viewmodel.activity.VerifyFailVM viewModel = this.viewModel;


                // The test runs on the local copy, so a concurrent setViewModel cannot null it
                // before the call. With no view model the click is dropped.
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.onManualRecognitionClick();
                }
				break;
			}
			// Right button: the same null guard, then retry.
			case 2: {
				// localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                cn.weldato.invoiceexperts.viewmodel.activity.VerifyFailVM viewModel = this.viewModel;


                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.onRetryClick();
                }
				break;
			}
		}
	}
	// dirty flag
	private  long mDirtyFlags = 0xffffffffffffffffL;
	/* flag mapping
        flag 0 (0x1L): viewModel.secondaryMessage
        flag 1 (0x2L): viewModel.message
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): null
        flag 4 (0x10L): !TextUtils.isEmpty(viewModel.secondaryMessage.stringValue())
        flag 5 (0x20L): TextUtils.isEmpty(viewModel.secondaryMessage.stringValue())
    flag mapping end*/
}
