/*
 * Dagger subcomponent for SplashActivity that uses an ActivityViewModelModule created from the
 * injected activity.
 */
package cn.weldato.invoiceexperts.di.subcomponent

import cn.weldato.invoiceexperts.component.activity.SplashActivity
import cn.weldato.invoiceexperts.di.module.ActivityViewModelModule
import dagger.Subcomponent
import dagger.android.AndroidInjector

@Subcomponent(modules = [(ActivityViewModelModule::class)])
interface SplashSubcomponent : AndroidInjector<SplashActivity> {

    @Subcomponent.Builder
    abstract class Builder : AndroidInjector.Builder<SplashActivity>() {

        /**
         * This runs before build(). It supplies the module from the activity; Dagger cannot
         * construct it because of that constructor argument.
         */
        override fun seedInstance(instance: SplashActivity) {
            activityModule(ActivityViewModelModule(instance))
        }

        abstract fun activityModule(activityModule: ActivityViewModelModule): Builder

    }

}
