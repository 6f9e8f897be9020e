package cn.weldato.invoiceexperts.databinding;

import cn.weldato.binding.SwipeRefreshBindingAdapter;
import cn.weldato.invoiceexperts.databinding.adapter.FabSrcAdapter;
import cn.weldato.invoiceexperts.databinding.adapter.ImageAdapter;
import cn.weldato.invoiceexperts.databinding.adapter.RecyclerViewAdapter;
import cn.weldato.invoiceexperts.databinding.adapter.TextSpaceBetweenAdapter;
import cn.weldato.invoiceexperts.databinding.adapter.StringWeaverAdapter;

/**
 * Static setters that write each adapter into its field on AppDataBindingComponent.
 * DaggerAppComponent.injectMembers calls them. Each is a plain field write with no null check, and a
 * later call replaces the earlier value.
 */
public final class ComponentFieldSetters {

    /**
     * Injects 参数的依赖
     *
     * @param targetComponent       需要注入的对像
     * @param adapter               依赖
     */
    public static void setImageAdapter(
            AppDataBindingComponent targetComponent, ImageAdapter adapter) {
        // The ImageAdapter goes into mImageAdapter.
        targetComponent.mImageAdapter = adapter;
    }

    /**
     * Injects 参数的依赖
     *
     * @param targetComponent       需要注入的对像
     * @param adapter               依赖
     */
    public static void setStringWeaverAdapter(
            AppDataBindingComponent targetComponent, StringWeaverAdapter adapter) {
        // The StringWeaverAdapter goes into mStringWeaverAdapter.
        targetComponent.mStringWeaverAdapter = adapter;
    }

    /**
     * Injects 参数的依赖
     *
     * @param targetComponent       需要注入的对像
     * @param adapter               依赖
     */
    public static void setRecyclerViewAdapter(
            AppDataBindingComponent targetComponent, RecyclerViewAdapter adapter) {
        // The RecyclerViewAdapter goes into mRecyclerViewAdapter.
        targetComponent.mRecyclerViewAdapter = adapter;
    }

    /**
     * Injects 参数的依赖
     *
     * @param targetComponent       需要注入的对像
     * @param adapter               依赖
     */
    public static void setSwipeRefreshLayoutAdapter(
            AppDataBindingComponent targetComponent, SwipeRefreshBindingAdapter adapter) {
        // The SwipeRefreshBindingAdapter goes into mSwipeRefreshLayoutAdapter.
        targetComponent.mSwipeRefreshLayoutAdapter = adapter;
    }

    /**
     * Injects 参数的依赖
     *
     * @param targetComponent       需要注入的对像
     * @param adapter               依赖
     */
    public static void setFabSrcAdapter(
            AppDataBindingComponent targetComponent, FabSrcAdapter adapter) {
        // The FabSrcAdapter goes into mFabSrcAdapter.
        targetComponent.mFabSrcAdapter = adapter;
    }

    /**
     * Injects 参数的依赖
     *
     * @param targetComponent       需要注入的对像
     * @param adapter               依赖
     */
    public static void setTextSpaceBetweenAdapter(
            AppDataBindingComponent targetComponent, TextSpaceBetweenAdapter adapter) {
        // The TextSpaceBetweenAdapter goes into mTextSpaceBetweenAdapter.
        targetComponent.mTextSpaceBetweenAdapter = adapter;
    }
}
