/*
 * Static Dagger factory for the AppDataBindingComponent that ServiceModule builds.
 */
package cn.weldato.invoiceexperts.di.module;

import cn.weldato.invoiceexperts.databinding.AppDataBindingComponent;
import dagger.internal.Preconditions;

/**
 * Supplies the AppDataBindingComponent from ServiceModule.provideDataBindingComponent; each call asks the module again.
 */
public final class ProvidedServiceFactory {
    private ProvidedServiceFactory() {
    }

    public static AppDataBindingComponent create(ServiceModule module) {
        // A null from the module throws a NullPointerException carrying this message instead of
        // returning null.
        return Preconditions.checkNotNull(
                module.provideDataBindingComponent(),
                "Cannot return null from a non-@Nullable @Provides method");
    }
}
