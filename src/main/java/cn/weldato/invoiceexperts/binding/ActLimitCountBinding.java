/*
 * Holds the view handles and the view-model slot for the limit-count screen's binding, and
 * provides the entry points that inflate the activity_limit_count layout into such a binding.
 * Callers inflate through one of the static methods, then pass a LimitCountActVM to setViewModel.
 * The subclass that implements setViewModel turns the model into view updates and handles clicks.
 */
package cn.weldato.invoiceexperts.binding;

import android.databinding.Bindable;
import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.CardView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.weldato.invoiceexperts.R;
import cn.weldato.invoiceexperts.viewmodel.activity.LimitCountActVM;

/**
 * Only stores the views located in the layout and the current view model; subclasses supply
 * setViewModel and all binding logic.
 */
public abstract class ActLimitCountBinding extends ViewDataBinding {



        @NonNull
        public final CardView cardSubscribe;
        @NonNull
        public final CardView cardInvite;
        @NonNull
        public final CardView cardCount;
        @NonNull
        public final ImageView ivInvite;
        @NonNull
        public final ImageView ivWechat;
        @NonNull
        public final LinearLayout llCount;
        @NonNull
        public final LinearLayout llIvInvite;
        @NonNull
        public final LinearLayout llLimitDetail;
        @NonNull
        public final LinearLayout llSubscribe;
        @NonNull
        public final RelativeLayout rlWechat;
        @NonNull
        public final TextView titleText;
        @NonNull
        public final TextView inviteTipText;
        @NonNull
        public final TextView subtitleText;
        @NonNull
        public final TextView buttonText;
        @NonNull
        public final TextView wechatTipText;
    @Bindable
    protected LimitCountActVM viewModel;

    /**
     * Receives views already located in the inflated hierarchy and only stores them.
     * localFieldCount is passed on to ViewDataBinding, which sizes its table of observed fields
     * from it.
     */
    protected ActLimitCountBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
        , CardView cardSubscribe, CardView cardInvite, CardView cardCount, ImageView ivInvite, ImageView ivWechat, LinearLayout llCount, LinearLayout llIvInvite, LinearLayout llLimitDetail, LinearLayout llSubscribe, RelativeLayout rlWechat, TextView titleText, TextView inviteTipText, TextView subtitleText, TextView buttonText, TextView wechatTipText
        ) {
        super(bindingComponent, root, localFieldCount);
        this.cardSubscribe = cardSubscribe;
        this.cardInvite = cardInvite;
        this.cardCount = cardCount;
        this.ivInvite = ivInvite;
        this.ivWechat = ivWechat;
        this.llCount = llCount;
        this.llIvInvite = llIvInvite;
        this.llLimitDetail = llLimitDetail;
        this.llSubscribe = llSubscribe;
        this.rlWechat = rlWechat;
        this.titleText = titleText;
        this.inviteTipText = inviteTipText;
        this.subtitleText = subtitleText;
        this.buttonText = buttonText;
        this.wechatTipText = wechatTipText;
    }
    /**
     * Null is accepted; the implementation then binds as if every model field were null.
     */
    public abstract void setViewModel(@Nullable LimitCountActVM viewModel);

    @NonNull
    public static ActLimitCountBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the application-wide default DataBindingComponent. The concrete binding requires that
    // component to provide a StringWeaverAdapter.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
}
    /**
     * The layout id decides which binding object DataBindingUtil produces, and the result is cast
     * to this type. When attachToRoot is true, the inflated root is added to root, as with
     * LayoutInflater.
     */
    @NonNull
    public static ActLimitCountBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
    return DataBindingUtil.<ActLimitCountBinding>inflate(inflater, R.layout.activity_limit_count, root, attachToRoot, bindingComponent);
    }
    }
