package cn.weldato.invoiceexperts.component.fragment;

import cn.weldato.invoiceexperts.statusbar.api.StatusBarStyler;
import cn.weldato.invoiceexperts.viewmodel.activity.LimitCountActVM;

/**
 * 依赖注入生成类。
 */
public final class LimitCountFragmentInjector {

    /**
     * Injects 参数的 dependencies
     *
     * @param targetObject      需要注入的对像
     * @param viewModel         ViewModel
     */
    public static void injectLimitCountViewModel(
            LimitCountFragment targetObject, LimitCountActVM viewModel) {
        // Plain field write with no null check; a repeat call replaces the previous
        // LimitCountActVM.
        targetObject.mBaseViewModel = viewModel;
    }

    /**
     * Injects 参数的 dependencies
     *
     * @param targetObject      需要注入的对像
     * @param statusBarPlugin   StatusBar插件
     */
    public static void injectStatusBarPlugin(
            LimitCountFragment targetObject, StatusBarStyler statusBarPlugin) {
        // Same for the status bar styler. The two inject methods are independent and may run in
        // either order.
        targetObject.mStatusBarPlugin = statusBarPlugin;
    }
}
