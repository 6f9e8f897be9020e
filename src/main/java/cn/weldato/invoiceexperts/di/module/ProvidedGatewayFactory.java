package cn.weldato.invoiceexperts.di.module;

import cn.weldato.invoiceexperts.statusbar.api.StatusBarStyler;
import dagger.internal.Preconditions;

/**
 * Supplies the StatusBarStyler from ServiceModule.provideStatusBarStyler; each call asks the module again.
 */
public final class ProvidedGatewayFactory {
    private ProvidedGatewayFactory() {
    }

    /**
     * Each call yields a new StatusBarHelper typed as StatusBarStyler, because the module method
     * constructs one every time.
     */
    public static StatusBarStyler create(ServiceModule module) {
        // A null from the module throws NullPointerException instead of being returned.
        return Preconditions.checkNotNull(
                module.provideStatusBarStyler(),
                "Cannot return null from a non-@Nullable @Provides method");
    }
}
