/*
 * Dagger subcomponent injecting MessageActivity, whose ActivityViewModelModule is created from the
 * activity being injected.
 */
package cn.weldato.invoiceexperts.di.subcomponent

import cn.weldato.invoiceexperts.component.activity.MessageActivity
import cn.weldato.invoiceexperts.di.module.ActivityViewModelModule
import dagger.Subcomponent
import dagger.android.AndroidInjector

@Subcomponent(modules = [(ActivityViewModelModule::class)])
interface MessageSubcomponent : AndroidInjector<MessageActivity> {

    @Subcomponent.Builder
    abstract class Builder : AndroidInjector.Builder<MessageActivity>() {

        /**
         * This is called before build(). Without this module build() fails, because Dagger cannot
         * construct a module that needs the activity.
         */
        override fun seedInstance(instance: MessageActivity) {
            activityModule(ActivityViewModelModule(instance))
        }

        abstract fun activityModule(activityModule: ActivityViewModelModule): Builder

    }

}
