/*
 * Dagger subcomponent that injects BindPhoneActivity members, using an ActivityViewModelModule
 * constructed from that same activity instance.
 */
package cn.weldato.invoiceexperts.di.subcomponent

import cn.weldato.invoiceexperts.component.activity.BindPhoneActivity
import cn.weldato.invoiceexperts.di.module.ActivityViewModelModule
import dagger.Subcomponent
import dagger.android.AndroidInjector

@Subcomponent(modules = [(ActivityViewModelModule::class)])
interface BindPhoneSubcomponent : AndroidInjector<BindPhoneActivity> {

    @Subcomponent.Builder
    abstract class Builder : AndroidInjector.Builder<BindPhoneActivity>() {

        /**
         * This is called ahead of build(). Without this module, build() fails, because the module
         * needs the activity to be constructed.
         */
        override fun seedInstance(instance: BindPhoneActivity) {
            activityModule(ActivityViewModelModule(instance))
        }

        abstract fun activityModule(activityModule: ActivityViewModelModule): Builder

    }

}
