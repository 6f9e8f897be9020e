/*
 * Dagger subcomponent that injects SubscribeActivity members, with bindings from an
 * ActivityViewModelModule wrapping that activity.
 */
package cn.weldato.invoiceexperts.di.subcomponent

import cn.weldato.invoiceexperts.component.activity.SubscribeActivity
import cn.weldato.invoiceexperts.di.module.ActivityViewModelModule
import dagger.Subcomponent
import dagger.android.AndroidInjector

@Subcomponent(modules = [(ActivityViewModelModule::class)])
interface SubscribeSubcomponent : AndroidInjector<SubscribeActivity> {

    @Subcomponent.Builder
    abstract class Builder : AndroidInjector.Builder<SubscribeActivity>() {

        /**
         * This is called before build(). The module needs the activity in its constructor, so it
         * is set here, or build() fails.
         */
        override fun seedInstance(instance: SubscribeActivity) {
            activityModule(ActivityViewModelModule(instance))
        }

        abstract fun activityModule(activityModule: ActivityViewModelModule): Builder

    }

}
