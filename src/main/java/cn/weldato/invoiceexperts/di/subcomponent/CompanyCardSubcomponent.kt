/*
 * Dagger subcomponent injecting CompanyCardActivity; the activity is passed into a new
 * ActivityViewModelModule that supplies the subcomponent's bindings.
 */
package cn.weldato.invoiceexperts.di.subcomponent

import cn.weldato.invoiceexperts.component.activity.CompanyCardActivity
import cn.weldato.invoiceexperts.di.module.ActivityViewModelModule
import dagger.Subcomponent
import dagger.android.AndroidInjector

@Subcomponent(modules = [(ActivityViewModelModule::class)])
interface CompanyCardSubcomponent : AndroidInjector<CompanyCardActivity> {

    @Subcomponent.Builder
    abstract class Builder : AndroidInjector.Builder<CompanyCardActivity>() {

        /**
         * This runs before build(). The module takes the activity in its constructor, so Dagger
         * cannot create it unaided.
         */
        override fun seedInstance(instance: CompanyCardActivity) {
            activityModule(ActivityViewModelModule(instance))
        }

        abstract fun activityModule(activityModule: ActivityViewModelModule): Builder

    }

}
