package cn.weldato.invoiceexperts.databinding;

import cn.weldato.binding.SwipeRefreshBindingAdapter;
import cn.weldato.invoiceexperts.databinding.adapter.FabSrcAdapter;
import cn.weldato.invoiceexperts.databinding.adapter.ImageAdapter;
import cn.weldato.invoiceexperts.databinding.adapter.RecyclerViewAdapter;
import cn.weldato.invoiceexperts.databinding.adapter.TextSpaceBetweenAdapter;
import cn.weldato.invoiceexperts.databinding.adapter.StringWeaverAdapter;

/**
 * Static setters that write each adapter into its field on AppDataBindingComponent.
 * AppComponentImpl.injectMembers calls them. Each is a plain field write with no null check, and a
 * later call replaces the earlier value.
 */
public final class ComponentFieldSetters {

    /**
     * Injects 参数的依赖
     *
     * @param targetComponent       需要注入的对像
     * @param networkService        依赖
     */
    public static void setNetworkService(
            AppDataBindingComponent targetComponent, ImageAdapter networkService) {
        // The ImageAdapter goes into mImageAdapter. The parameter name does not describe the
        // type; the field assigned is what matters.
        targetComponent.mImageAdapter = networkService;
    }

    /**
     * Injects 参数的依赖
     *
     * @param targetComponent       需要注入的对像
     * @param preferenceStore       依赖
     */
    public static void setPreferenceStore(
            AppDataBindingComponent targetComponent, StringWeaverAdapter preferenceStore) {
        // The StringWeaverAdapter goes into mStringWeaverAdapter.
        targetComponent.mStringWeaverAdapter = preferenceStore;
    }

    /**
     * Injects 参数的依赖
     *
     * @param targetComponent       需要注入的对像
     * @param databaseHelper        依赖
     */
    public static void setDatabaseHelper(
            AppDataBindingComponent targetComponent, RecyclerViewAdapter databaseHelper) {
        // The RecyclerViewAdapter goes into mRecyclerViewAdapter.
        targetComponent.mRecyclerViewAdapter = databaseHelper;
    }

    /**
     * Injects 参数的依赖
     *
     * @param targetComponent       需要注入的对像
     * @param logger                依赖
     */
    public static void setLogger(
            AppDataBindingComponent targetComponent, SwipeRefreshBindingAdapter logger) {
        // The SwipeRefreshBindingAdapter goes into mSwipeRefreshLayoutAdapter.
        targetComponent.mSwipeRefreshLayoutAdapter = logger;
    }

    /**
     * Injects 参数的依赖
     *
     * @param targetComponent       需要注入的对像
     * @param appConfig             依赖
     */
    public static void setAppConfig(
            AppDataBindingComponent targetComponent, FabSrcAdapter appConfig) {
        // The FabSrcAdapter goes into mFabSrcAdapter.
        targetComponent.mFabSrcAdapter = appConfig;
    }

    /**
     * Injects 参数的依赖
     *
     * @param targetComponent       需要注入的对像
     * @param appRouter             依赖
     */
    public static void setAppRouter(
            AppDataBindingComponent targetComponent, TextSpaceBetweenAdapter appRouter) {
        // The TextSpaceBetweenAdapter goes into mTextSpaceBetweenAdapter.
        targetComponent.mTextSpaceBetweenAdapter = appRouter;
    }
}
