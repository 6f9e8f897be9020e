/*
 * Declares the injector for InvoicesFragment. Its builder wraps the fragment in a
 * FragmentViewModelModule, so injected view models come from the fragment's store.
 */
package cn.weldato.invoiceexperts.injection.fragment

import cn.weldato.invoiceexperts.component.fragment.InvoicesFragment
import cn.weldato.invoiceexperts.di.module.FragmentViewModelModule
import dagger.Subcomponent
import dagger.android.AndroidInjector

@Subcomponent(modules = arrayOf(FragmentViewModelModule::class))
interface InvoicesFragmentSubcomponent : AndroidInjector<InvoicesFragment> {
    @Subcomponent.Builder
    abstract class Builder : AndroidInjector.Builder<InvoicesFragment>() {
        override fun seedInstance(instance: InvoicesFragment) {
            fragmentModule(FragmentViewModelModule(instance))
        }

        /**
         * Dagger implements this setter. The module needs a fragment and cannot be constructed by
         * Dagger, so build() fails unless seedInstance calls it first.
         */
        abstract fun fragmentModule(fragmentModule: FragmentViewModelModule): Builder
    }
}
