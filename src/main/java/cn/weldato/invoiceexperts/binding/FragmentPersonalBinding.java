/*
 * Abstract binding for the personal-page layout. The constructor sets the app bar, scroll view and
 * title text once as final fields. The class also holds the bindable PersonalFrgVM and offers
 * static inflate methods that build the concrete subclass from R.layout.fragment_personal through
 * DataBindingUtil.
 */
package cn.weldato.invoiceexperts.binding;

import android.databinding.Bindable;
import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.AppBarLayout;
import android.support.v4.widget.NestedScrollView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.weldato.invoiceexperts.R;
import cn.weldato.invoiceexperts.viewmodel.fragment.PersonalFrgVM;

public abstract class FragmentPersonalBinding extends ViewDataBinding {
    @NonNull
    public final AppBarLayout appBar;
    @NonNull
    public final NestedScrollView scrollView;
    @NonNull
    public final TextView titleText;
    /**
     * Holds the view model that the concrete binding reads on each binding pass; it is assigned
     * through setViewModel.
     */
    @Bindable
    protected PersonalFrgVM viewModel;

    protected FragmentPersonalBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount
        , AppBarLayout appBar
        , NestedScrollView scrollView
        , TextView titleText
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.appBar = appBar;
        this.scrollView = scrollView;
        this.titleText = titleText;
    }

    public abstract void setViewModel(@Nullable PersonalFrgVM ViewModel);

    @NonNull
    public static FragmentPersonalBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Passes DataBindingUtil's default component, so a caller that needs another component for
        // binding adapters must use the overload below.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentPersonalBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates the layout and returns the binding class registered for it;
        // root may be null when attachToRoot is false, following LayoutInflater rules.
        return DataBindingUtil.<FragmentPersonalBinding>inflate(inflater, R.layout.fragment_personal, root, attachToRoot, bindingComponent);
    }
}
