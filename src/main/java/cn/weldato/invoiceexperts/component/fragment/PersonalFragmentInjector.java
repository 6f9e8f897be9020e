package cn.weldato.invoiceexperts.component.fragment;

import cn.weldato.invoiceexperts.statusbar.api.StatusBarStyler;
import cn.weldato.invoiceexperts.viewmodel.fragment.PersonalFrgVM;

/**
 * 依赖注入生成类。
 */
public final class PersonalFragmentInjector {

    /**
     * Injects 参数的 dependencies
     *
     * @param targetObject      需要注入的对像
     * @param viewModel         ViewModel
     */
    public static void injectPersonalViewModel(
            PersonalFragment targetObject, PersonalFrgVM viewModel) {
        // Plain field write with no null check; calling again replaces the previous view model.
        targetObject.mBaseViewModel = viewModel;
    }

    /**
     * Injects 参数的 dependencies
     *
     * @param targetObject      需要注入的对像
     * @param statusBarPlugin   StatusBar插件
     */
    public static void injectStatusBarPlugin(
            PersonalFragment targetObject, StatusBarStyler statusBarPlugin) {
        // Same for the status bar styler. The two inject methods are independent and may run in
        // either order.
        targetObject.mStatusBarPlugin = statusBarPlugin;
    }
}
