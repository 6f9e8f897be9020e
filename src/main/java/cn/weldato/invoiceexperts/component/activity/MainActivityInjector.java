package cn.weldato.invoiceexperts.component.activity;

import cn.weldato.invoiceexperts.statusbar.api.StatusBarStyler;
import cn.weldato.invoiceexperts.viewmodel.activity.MainActVM;

/**
 * 依赖注入生成类。
 */
public final class MainActivityInjector {

    /**
     * Injects 参数的 dependencies
     *
     * @param targetObject      需要注入的对像
     * @param viewModel         ViewModel
     */
    public static void injectMainViewModel(
            MainActivity targetObject, MainActVM viewModel) {
        // Plain field write with no null check; calling again replaces the previous view model.
        targetObject.viewModel = viewModel;
    }

    /**
     * Injects 参数的 dependencies
     *
     * @param targetObject      需要注入的对像
     * @param statusBarPlugin   StatusBar插件
     */
    public static void injectStatusBarPlugin(
            MainActivity targetObject, StatusBarStyler statusBarPlugin) {
        // Same for the status bar styler. The two inject methods are independent and may run in
        // either order.
        targetObject.statusBarPlugin = statusBarPlugin;
    }
}
