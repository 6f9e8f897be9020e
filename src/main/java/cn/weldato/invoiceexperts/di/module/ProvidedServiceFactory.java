package cn.weldato.invoiceexperts.di.module;

import cn.weldato.invoiceexperts.databinding.AppDataBindingComponent;
import dagger.internal.Preconditions;

/**
 * Supplies the AppDataBindingComponent from CommonProvidersModule.provideFirstService; each call asks the module again.
 */
public final class ProvidedServiceFactory {
    private ProvidedServiceFactory() {
    }

    public static AppDataBindingComponent create(CommonProvidersModule module) {
        // A null from the module throws NullPointerException instead of being returned.
        return Preconditions.checkNotNull(
                module.provideFirstService(),
                "Cannot return null from a non-@Nullable @Provides method");
    }
}
