package cn.weldato.invoiceexperts.databinding;

import cn.weldato.binding.SwipeRefreshBindingAdapter;
import cn.weldato.invoiceexperts.databinding.adapter.FabSrcAdapter;
import cn.weldato.invoiceexperts.databinding.adapter.ImageSrcAdapter;
import cn.weldato.invoiceexperts.databinding.adapter.RecyclerLoadMoreAdapter;
import cn.weldato.invoiceexperts.databinding.adapter.TextSpaceBetweenAdapter;
import cn.weldato.invoiceexperts.databinding.adapter.TextWeaverAdapter;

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
            AppDataBindingComponent targetComponent, ImageSrcAdapter networkService) {
        // The ImageSrcAdapter goes into imageAdapter. The parameter name does not describe the
        // type; the field assigned is what matters.
        targetComponent.imageAdapter = networkService;
    }

    /**
     * Injects 参数的依赖
     *
     * @param targetComponent       需要注入的对像
     * @param preferenceStore       依赖
     */
    public static void setPreferenceStore(
            AppDataBindingComponent targetComponent, TextWeaverAdapter preferenceStore) {
        // The TextWeaverAdapter goes into stringWeaverAdapter.
        targetComponent.stringWeaverAdapter = preferenceStore;
    }

    /**
     * Injects 参数的依赖
     *
     * @param targetComponent       需要注入的对像
     * @param databaseHelper        依赖
     */
    public static void setDatabaseHelper(
            AppDataBindingComponent targetComponent, RecyclerLoadMoreAdapter databaseHelper) {
        // The RecyclerLoadMoreAdapter goes into recyclerViewAdapter.
        targetComponent.recyclerViewAdapter = databaseHelper;
    }

    /**
     * Injects 参数的依赖
     *
     * @param targetComponent       需要注入的对像
     * @param logger                依赖
     */
    public static void setLogger(
            AppDataBindingComponent targetComponent, SwipeRefreshBindingAdapter logger) {
        // The SwipeRefreshBindingAdapter goes into swipeRefreshLayoutAdapter.
        targetComponent.swipeRefreshLayoutAdapter = logger;
    }

    /**
     * Injects 参数的依赖
     *
     * @param targetComponent       需要注入的对像
     * @param appConfig             依赖
     */
    public static void setAppConfig(
            AppDataBindingComponent targetComponent, FabSrcAdapter appConfig) {
        // The FabSrcAdapter goes into clutterAdapter.
        targetComponent.clutterAdapter = appConfig;
    }

    /**
     * Injects 参数的依赖
     *
     * @param targetComponent       需要注入的对像
     * @param appRouter             依赖
     */
    public static void setAppRouter(
            AppDataBindingComponent targetComponent, TextSpaceBetweenAdapter appRouter) {
        // The TextSpaceBetweenAdapter goes into textSpaceBetweenAdapter.
        targetComponent.textSpaceBetweenAdapter = appRouter;
    }
}
