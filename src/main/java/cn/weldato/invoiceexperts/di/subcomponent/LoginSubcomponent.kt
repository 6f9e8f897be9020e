/*
 * Dagger subcomponent that injects LoginActivity members using an ActivityViewModelModule created
 * for that activity.
 */
package cn.weldato.invoiceexperts.di.subcomponent

import cn.weldato.invoiceexperts.component.activity.LoginActivity
import cn.weldato.invoiceexperts.di.module.ActivityViewModelModule
import dagger.Subcomponent
import dagger.android.AndroidInjector

@Subcomponent(modules = [(ActivityViewModelModule::class)])
interface LoginSubcomponent : AndroidInjector<LoginActivity> {

    @Subcomponent.Builder
    abstract class Builder : AndroidInjector.Builder<LoginActivity>() {

        /**
         * This runs before build(). Dagger cannot construct the module because it needs the
         * activity, so it is set here.
         */
        override fun seedInstance(instance: LoginActivity) {
            activityModule(ActivityViewModelModule(instance))
        }

        abstract fun activityModule(activityModule: ActivityViewModelModule): Builder

    }

}
