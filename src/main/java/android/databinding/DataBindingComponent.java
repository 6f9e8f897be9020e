/*
 * Declares one getter for each binding adapter class that generated bindings call on a component.
 * App installs an AppDataBindingComponent, which implements it, as the default.
 */
package android.databinding;

public interface DataBindingComponent {
  cn.weldato.invoiceexperts.databinding.adapter.ImageAdapter getImageAdapter();
  cn.weldato.invoiceexperts.databinding.adapter.StringWeaverAdapter getStringWeaverAdapter();
  cn.weldato.invoiceexperts.databinding.adapter.RecyclerViewAdapter getRecyclerViewAdapter();
  cn.weldato.binding.SwipeRefreshBindingAdapter getSwipeRefreshLayoutAdapter();
  cn.weldato.invoiceexperts.databinding.adapter.FabSrcAdapter getFabSrcAdapter();
  cn.weldato.invoiceexperts.databinding.adapter.TextSpaceBetweenAdapter getTextSpaceBetweenAdapter();
}
