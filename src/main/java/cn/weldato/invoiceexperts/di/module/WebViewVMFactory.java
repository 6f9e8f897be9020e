package cn.weldato.invoiceexperts.di.module;

import cn.weldato.invoiceexperts.viewmodel.activity.WebViewVM;
import dagger.internal.Preconditions;

/**
 * Supplies the WebViewVM from ActivityViewModelModule.provideWebViewVM; each call asks the module again.
 */
public final class WebViewVMFactory {
    private WebViewVMFactory() {
    }

    /**
     * Calls within one activity return the same retained WebViewVM, because the module asks
     * ViewModelProviders each time.
     */
    public static WebViewVM create(ActivityViewModelModule module) {
        // A null from the module throws NullPointerException instead of being returned.
        return Preconditions.checkNotNull(
                module.provideWebViewVM(),
                "Cannot return null from a non-@Nullable @Provides method");
    }
}
