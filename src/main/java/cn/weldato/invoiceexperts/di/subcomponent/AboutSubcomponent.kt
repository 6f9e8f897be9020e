/*
 * Dagger subcomponent that injects members into AboutActivity, using bindings from an
 * ActivityViewModelModule created for that activity.
 */
package cn.weldato.invoiceexperts.di.subcomponent

import cn.weldato.invoiceexperts.component.activity.AboutActivity
import cn.weldato.invoiceexperts.di.module.ActivityViewModelModule
import dagger.Subcomponent
import dagger.android.AndroidInjector

@Subcomponent(modules = [(ActivityViewModelModule::class)])
interface AboutSubcomponent : AndroidInjector<AboutActivity> {

    @Subcomponent.Builder
    abstract class Builder : AndroidInjector.Builder<AboutActivity>() {

        /**
         * This is called before build(). It wraps the activity in the module, which Dagger cannot
         * create by itself.
         */
        override fun seedInstance(instance: AboutActivity) {
            activityModule(ActivityViewModelModule(instance))
        }

        abstract fun activityModule(activityModule: ActivityViewModelModule): Builder

    }

}
