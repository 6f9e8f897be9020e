/*
 * Dagger subcomponent for AddLimitActivity; its bindings come from an ActivityViewModelModule
 * built around the activity being injected.
 */
package cn.weldato.invoiceexperts.di.subcomponent

import cn.weldato.invoiceexperts.component.activity.AddLimitActivity
import cn.weldato.invoiceexperts.di.module.ActivityViewModelModule
import dagger.Subcomponent
import dagger.android.AndroidInjector

@Subcomponent(modules = [(ActivityViewModelModule::class)])
interface AddLimitSubcomponent : AndroidInjector<AddLimitActivity> {

    @Subcomponent.Builder
    abstract class Builder : AndroidInjector.Builder<AddLimitActivity>() {

        /**
         * This runs before build(). Dagger cannot construct this module on its own, so it is
         * created here from the activity.
         */
        override fun seedInstance(instance: AddLimitActivity) {
            activityModule(ActivityViewModelModule(instance))
        }

        abstract fun activityModule(activityModule: ActivityViewModelModule): Builder

    }

}
