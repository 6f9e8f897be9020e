/*
 * Dagger subcomponent for PayResultActivity; the activity passed to the injector is wrapped in the
 * ActivityViewModelModule that provides bindings.
 */
package cn.weldato.invoiceexperts.di.subcomponent

import cn.weldato.invoiceexperts.component.activity.PayResultActivity
import cn.weldato.invoiceexperts.di.module.ActivityViewModelModule
import dagger.Subcomponent
import dagger.android.AndroidInjector

@Subcomponent(modules = [(ActivityViewModelModule::class)])
interface PayResultSubcomponent : AndroidInjector<PayResultActivity> {

    @Subcomponent.Builder
    abstract class Builder : AndroidInjector.Builder<PayResultActivity>() {

        /**
         * This is called before build(). The module's constructor needs the activity, so it is
         * supplied here rather than by Dagger.
         */
        override fun seedInstance(instance: PayResultActivity) {
            activityModule(ActivityViewModelModule(instance))
        }

        abstract fun activityModule(activityModule: ActivityViewModelModule): Builder

    }

}
