/*
 * Dagger module for app-wide services: a data-binding component and StatusBarHelper bound as the
 * StatusBarStyler.
 */
package cn.weldato.invoiceexperts.di.module

import cn.weldato.invoiceexperts.databinding.AppDataBindingComponent
import cn.weldato.invoiceexperts.statusbar.api.StatusBarStyler
import cn.weldato.invoiceexperts.statusbar.impl.StatusBarHelper
import dagger.Module
import dagger.Provides

/**
 * Neither method is scoped here, so each call builds a new object.
 */
@Module
class ServiceModule {
    @Provides
    fun provideDataBindingComponent(): AppDataBindingComponent {
        return AppDataBindingComponent()
    }

    @Provides
    fun provideStatusBarStyler(): StatusBarStyler {
        return StatusBarHelper()
    }
}
