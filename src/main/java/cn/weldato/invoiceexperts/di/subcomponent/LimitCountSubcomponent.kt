/*
 * Dagger subcomponent injecting LimitCountActivity members through bindings of an
 * ActivityViewModelModule constructed from that activity.
 */
package cn.weldato.invoiceexperts.di.subcomponent

import cn.weldato.invoiceexperts.component.activity.LimitCountActivity
import cn.weldato.invoiceexperts.di.module.ActivityViewModelModule
import dagger.Subcomponent
import dagger.android.AndroidInjector

@Subcomponent(modules = [(ActivityViewModelModule::class)])
interface LimitCountSubcomponent : AndroidInjector<LimitCountActivity> {

    @Subcomponent.Builder
    abstract class Builder : AndroidInjector.Builder<LimitCountActivity>() {

        /**
         * This runs before build(). Dagger cannot make the module itself since its constructor
         * needs the activity instance.
         */
        override fun seedInstance(instance: LimitCountActivity) {
            activityModule(ActivityViewModelModule(instance))
        }

        abstract fun activityModule(activityModule: ActivityViewModelModule): Builder

    }

}
