/*
 * Dagger subcomponent for GuideActivity whose bindings come from an ActivityViewModelModule
 * created around that activity.
 */
package cn.weldato.invoiceexperts.di.subcomponent

import cn.weldato.invoiceexperts.component.activity.GuideActivity
import cn.weldato.invoiceexperts.di.module.ActivityViewModelModule
import dagger.Subcomponent
import dagger.android.AndroidInjector

@Subcomponent(modules = [(ActivityViewModelModule::class)])
interface GuideSubcomponent : AndroidInjector<GuideActivity> {

    @Subcomponent.Builder
    abstract class Builder : AndroidInjector.Builder<GuideActivity>() {

        /**
         * This runs before build(). It supplies the module, which Dagger cannot construct alone
         * because it takes the activity.
         */
        override fun seedInstance(instance: GuideActivity) {
            activityModule(ActivityViewModelModule(instance))
        }

        abstract fun activityModule(activityModule: ActivityViewModelModule): Builder

    }

}
