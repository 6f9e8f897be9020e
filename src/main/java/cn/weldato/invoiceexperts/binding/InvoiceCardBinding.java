/*
 * Binds one InvoiceItemVM to an invoice card layout of two cards, eight text views and an
 * empty-state view. setViewModel or invalidateAll marks bits in mDirtyFlags and requests a rebind.
 * executeBindings later takes and clears those bits under the lock and copies nine view-model
 * values onto the views, four of them through the binding component's StringWeaverAdapter. Clicks
 * on the primary card come back through ClickHandler to onClick, which forwards them to the view
 * model's onClick function. No observable is registered, so a change inside the view model shows
 * only after setViewModel or invalidateAll is called again.
 */
package cn.weldato.invoiceexperts.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.CardView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.weldato.invoiceexperts.R;
import cn.weldato.invoiceexperts.databinding.adapter.StringWeaverAdapter;
import cn.weldato.invoiceexperts.generated.callback.ClickHandler;
import cn.weldato.invoiceexperts.viewmodel.invoicetype.InvoiceItemVM;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public class InvoiceCardBinding extends CardItemBinding implements ClickHandler.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps the id-only view ll_content to binding slot 11, so mapBindings stores it where the
     * constructor reads the container; slots 0 to 10 are the tagged views of the layout.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    @NonNull
    private final CardView cvPrimary;
    @NonNull
    private final TextView primaryTitle;
    @NonNull
    private final TextView primarySubtitle;
    @NonNull
    private final CardView cvSecondary;
    @NonNull
    private final TextView secondaryTitle;
    @NonNull
    private final TextView secondaryValue;
    @NonNull
    private final TextView noteText;
    @NonNull
    private final TextView detailOne;
    @NonNull
    private final TextView detailTwo;
    @NonNull
    private final TextView detailThree;
    @Nullable
    private final View.OnClickListener mCallback1;

    /**
     * Bit 0x1 means the view model was replaced and 0x2 means everything must be rebound; -1 is
     * only a start value, since the constructor's invalidateAll overwrites it with 0x2.
     */
    private long mDirtyFlags = -1L;


    static {
        sViewsWithIds.put(R.id.ll_content, 11);
    }

    public InvoiceCardBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks root once and returns 12 slots: 0 to 9 are the card and text views, 10
        // the empty view and 11 the container.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }

    private InvoiceCardBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (LinearLayout) bindings[11], (View) bindings[10]);
        // Requires a binding component up front, because every binding pass calls
        // getStringWeaverAdapter on it for four of the text views.
        ensureBindingComponentIsNotNull(StringWeaverAdapter.class);
        this.cvPrimary = (CardView) bindings[0];
        this.cvPrimary.setTag(null);
        this.primaryTitle = (TextView) bindings[1];
        this.primaryTitle.setTag(null);
        this.primarySubtitle = (TextView) bindings[2];
        this.primarySubtitle.setTag(null);
        this.cvSecondary = (CardView) bindings[3];
        this.cvSecondary.setTag(null);
        this.secondaryTitle = (TextView) bindings[4];
        this.secondaryTitle.setTag(null);
        this.secondaryValue = (TextView) bindings[5];
        this.secondaryValue.setTag(null);
        this.noteText = (TextView) bindings[6];
        this.noteText.setTag(null);
        this.detailOne = (TextView) bindings[7];
        this.detailOne.setTag(null);
        this.detailTwo = (TextView) bindings[8];
        this.detailTwo.setTag(null);
        this.detailThree = (TextView) bindings[9];
        this.detailThree.setTag(null);
        this.emptyView.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new ClickHandler(this, 1);
        // mCallback1 is assigned just above, so the first pass, which runs with bit 0x2, has the
        // click listener to attach.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs: 0x2 alone already makes every step of executeBindings run,
            // since both of its masks include it.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // 3 is the id setViewModel notifies with; any other id returns false and changes nothing.
        if (3 == variableId) {
            setViewModel((InvoiceItemVM) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(@Nullable InvoiceItemVM ViewModel) {
        this.viewModel = ViewModel;
        synchronized (this) {
            // ORs, so a pending 0x2 from invalidateAll is kept; either bit makes the next pass
            // read all nine values again.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        String viewModelCompanyName = null;
        String viewModelInputer = null;
        String viewModelInvoiceType = null;
        int viewModelKeyInfoErrorViewVISIBLEViewGONE = 0;
        String viewModelBillingDate = null;
        boolean viewModelKeyInfoError = false;
        String viewModelAmountTitle = null;
        String viewModelAmountWithTax = null;
        String viewModelVerifyDate = null;
        int viewModelBgColor = 0;
        synchronized (this) {
            // Taking and clearing the flags under the lock means a bit set while this pass runs is
            // kept for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        InvoiceItemVM viewModel = this.viewModel;

        // With a null view model every value keeps its default: null texts, background color 0 and
        // keyInfoError false, which hides both the subtitle and the empty view.
        if ((dirtyFlags & 0x3L) != 0) {
            if (viewModel != null) {
                // read viewModel.companyName
                viewModelCompanyName = viewModel.getCompanyName();
                // read viewModel.billingDate
                viewModelBillingDate = viewModel.getBillingDate();
                // read viewModel.keyInfoError
                viewModelKeyInfoError = viewModel.getKeyInfoError();
                // read viewModel.invoiceType
                viewModelInvoiceType = viewModel.getInvoiceType();
                // read viewModel.verifyDate
                viewModelVerifyDate = viewModel.getVerifyDate();
                // read viewModel.inputer
                viewModelInputer = viewModel.getInputer();
                // read viewModel.amountWithTax
                viewModelAmountWithTax = viewModel.getAmountWithTax();
                // read viewModel.bgColor
                viewModelBgColor = viewModel.getBgColor();
                // read viewModel.amountTitle
                viewModelAmountTitle = viewModel.getAmountTitle();
            }
            if ((dirtyFlags & 0x3L) != 0) {
                if (viewModelKeyInfoError) {
                    dirtyFlags |= 0x8L;
                } else {
                    dirtyFlags |= 0x4L;
                }
            }


            // read viewModel.keyInfoError ? View.VISIBLE : View.GONE
            viewModelKeyInfoErrorViewVISIBLEViewGONE = ((viewModelKeyInfoError) ? (View.VISIBLE) : (View.GONE));
        }
        // The click listener is attached only on a full rebind (bit 0x2) because mCallback1 never
        // changes; replacing the view model alone leaves it in place, and onClick reads the
        // current view model at click time.
        if ((dirtyFlags & 0x2L) != 0) {
            this.cvPrimary.setOnClickListener(mCallback1);
        }
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.primaryTitle, viewModelCompanyName);
            // keyInfoError drives two views: true shows both primarySubtitle and emptyView, false
            // removes both from layout with GONE.
            this.primarySubtitle.setVisibility(viewModelKeyInfoErrorViewVISIBLEViewGONE);
            this.cvSecondary.setCardBackgroundColor(viewModelBgColor);
            TextViewBindingAdapter.setText(this.secondaryTitle, viewModelInvoiceType);
            // The billing date, amount with tax, verify date and inputer go through the
            // StringWeaverAdapter with null WeaverArgs instead of plain setText.
            this.mBindingComponent.getStringWeaverAdapter()
                .setWeaver(this.secondaryValue, viewModelBillingDate, (StringWeaverAdapter.WeaverArgs) null);
            TextViewBindingAdapter.setText(this.noteText, viewModelAmountTitle);
            this.mBindingComponent.getStringWeaverAdapter()
                .setWeaver(this.detailOne, viewModelAmountWithTax, (StringWeaverAdapter.WeaverArgs) null);
            this.mBindingComponent.getStringWeaverAdapter()
                .setWeaver(this.detailTwo, viewModelVerifyDate, (StringWeaverAdapter.WeaverArgs) null);
            this.mBindingComponent.getStringWeaverAdapter()
                .setWeaver(this.detailThree, viewModelInputer, (StringWeaverAdapter.WeaverArgs) null);
            this.emptyView.setVisibility(viewModelKeyInfoErrorViewVISIBLEViewGONE);
        }
    }

    @Override
    public final void onClick(int sourceId, View callbackArg_0) {
        boolean arg_on_click_viewModel_onClick_1 = false;
        Function0<Unit> arg_on_click_viewModel_onClick = null;
        // viewModel
        InvoiceItemVM viewModel = this.viewModel;
        // viewModel != null
        boolean viewModelOnClickJavaLangObjectNull = false;

        viewModelOnClickJavaLangObjectNull = (viewModel) != (null);
        if (viewModelOnClickJavaLangObjectNull) {

            // viewModel.onClick
            arg_on_click_viewModel_onClick = viewModel.getOnClick();

            arg_on_click_viewModel_onClick_1 = (arg_on_click_viewModel_onClick) != (null);
            if (arg_on_click_viewModel_onClick_1) {

                // viewModel.onClick.invoke()
                arg_on_click_viewModel_onClick.invoke();
            }
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field count is 0, so no observable is ever registered and there is never a
        // change to react to.
        return false;
    }
}
