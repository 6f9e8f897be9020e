/*
 * Root singleton Dagger graph: the builder takes the Application as a bound instance, and the
 * listed modules add dagger.android injection support and the activity subcomponents.
 */
package cn.weldato.invoiceexperts.di

import android.app.Application
import cn.weldato.invoiceexperts.application.App
import cn.weldato.invoiceexperts.di.module.EmptyModuleOne
import cn.weldato.invoiceexperts.di.module.EmptyModuleTwo
import cn.weldato.invoiceexperts.di.module.SubcomponentsModule
import dagger.BindsInstance
import dagger.Component
import dagger.android.AndroidInjectionModule
import javax.inject.Singleton

@Singleton
@Component(modules = [(AndroidInjectionModule::class), (EmptyModuleOne::class), (EmptyModuleTwo::class), (SubcomponentsModule::class)])
interface AppComponent {
    @Component.Builder
    interface Builder {
        @BindsInstance
        fun setApplication(application: Application): Builder

        fun build(): AppComponent
    }

    /**
     * Fills App's injected members from this graph.
     */
    fun inject(app: App)
}
