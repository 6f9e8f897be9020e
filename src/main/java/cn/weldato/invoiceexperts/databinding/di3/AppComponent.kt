/*
 * Singleton-scoped Dagger component over AdapterModule; its inject call fills
 * AppDataBindingComponent's injected fields.
 */
package cn.weldato.invoiceexperts.databinding.di3

import cn.weldato.invoiceexperts.databinding.AppDataBindingComponent
import dagger.Component
import javax.inject.Singleton

@Singleton
@Component(modules = [AdapterModule::class])
interface AppComponent {

    fun inject(component: AppDataBindingComponent)
}
