/*
 * Dagger subcomponent that injects ManualRecognitionActivity members, drawing bindings from an
 * ActivityViewModelModule constructed from that activity.
 */
package cn.weldato.invoiceexperts.di.subcomponent

import cn.weldato.invoiceexperts.component.activity.ManualRecognitionActivity
import cn.weldato.invoiceexperts.di.module.ActivityViewModelModule
import dagger.Subcomponent
import dagger.android.AndroidInjector

@Subcomponent(modules = [(ActivityViewModelModule::class)])
interface ManualRecognitionSubcomponent : AndroidInjector<ManualRecognitionActivity> {

    @Subcomponent.Builder
    abstract class Builder : AndroidInjector.Builder<ManualRecognitionActivity>() {

        /**
         * This runs before build(). It creates the module from the activity, which Dagger cannot
         * do itself because of the constructor argument.
         */
        override fun seedInstance(instance: ManualRecognitionActivity) {
            activityModule(ActivityViewModelModule(instance))
        }

        abstract fun activityModule(activityModule: ActivityViewModelModule): Builder

    }

}
