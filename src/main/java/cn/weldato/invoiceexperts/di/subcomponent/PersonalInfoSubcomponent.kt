/*
 * Dagger subcomponent that injects PersonalInfoActivity members, with bindings from an
 * ActivityViewModelModule around that activity.
 */
package cn.weldato.invoiceexperts.di.subcomponent

import cn.weldato.invoiceexperts.component.activity.PersonalInfoActivity
import cn.weldato.invoiceexperts.di.module.ActivityViewModelModule
import dagger.Subcomponent
import dagger.android.AndroidInjector

@Subcomponent(modules = [(ActivityViewModelModule::class)])
interface PersonalInfoSubcomponent : AndroidInjector<PersonalInfoActivity> {

    @Subcomponent.Builder
    abstract class Builder : AndroidInjector.Builder<PersonalInfoActivity>() {

        /**
         * This runs before build(). It wraps the activity in the module, which Dagger cannot
         * create because the module requires that argument.
         */
        override fun seedInstance(instance: PersonalInfoActivity) {
            activityModule(ActivityViewModelModule(instance))
        }

        abstract fun activityModule(activityModule: ActivityViewModelModule): Builder

    }

}
