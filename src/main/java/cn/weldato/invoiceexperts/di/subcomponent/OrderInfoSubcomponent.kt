/*
 * Dagger subcomponent that injects OrderInfoActivity members using an ActivityViewModelModule made
 * from that same activity.
 */
package cn.weldato.invoiceexperts.di.subcomponent

import cn.weldato.invoiceexperts.component.activity.OrderInfoActivity
import cn.weldato.invoiceexperts.di.module.ActivityViewModelModule
import dagger.Subcomponent
import dagger.android.AndroidInjector

@Subcomponent(modules = [(ActivityViewModelModule::class)])
interface OrderInfoSubcomponent : AndroidInjector<OrderInfoActivity> {

    @Subcomponent.Builder
    abstract class Builder : AndroidInjector.Builder<OrderInfoActivity>() {

        /**
         * This runs ahead of build(). It passes the activity into the module, which Dagger cannot
         * instantiate on its own.
         */
        override fun seedInstance(instance: OrderInfoActivity) {
            activityModule(ActivityViewModelModule(instance))
        }

        abstract fun activityModule(activityModule: ActivityViewModelModule): Builder

    }

}
