package cn.weldato.invoiceexperts.component.activity;

import cn.weldato.invoiceexperts.viewmodel.activity.SplashVM;

/**
 * 依赖注入生成类。
 */
public final class SplashActivityInjector {

    /**
     * Injects 参数的 dependencies
     *
     * @param targetObject      需要注入的对像
     * @param viewModel         ViewModel
     */
    public static void injectSplashViewModel(
            SplashActivity targetObject, SplashVM viewModel) {
        // This is the only injection for SplashActivity, which has no status bar styler. The write
        // has no null check, and a repeat call replaces the view model.
        targetObject.mBaseViewModel = viewModel;
    }
}
