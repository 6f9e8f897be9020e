/*
 * Declares the injector for HomeFragment. Its builder wraps the fragment in a
 * FragmentViewModelModule, so injected view models come from the fragment's store.
 */
package cn.weldato.invoiceexperts.injection.fragment

import cn.weldato.invoiceexperts.component.fragment.HomeFragment
import cn.weldato.invoiceexperts.di.module.FragmentViewModelModule
import dagger.Subcomponent
import dagger.android.AndroidInjector

@Subcomponent(modules = arrayOf(FragmentViewModelModule::class))
interface HomeFragmentSubcomponent : AndroidInjector<HomeFragment> {
    @Subcomponent.Builder
    abstract class Builder : AndroidInjector.Builder<HomeFragment>() {
        override fun seedInstance(instance: HomeFragment) {
            fragmentModule(FragmentViewModelModule(instance))
        }

        /**
         * Dagger implements this setter. The module needs a fragment and cannot be constructed by
         * Dagger, so build() fails unless seedInstance calls it first.
         */
        abstract fun fragmentModule(fragmentModule: FragmentViewModelModule): Builder
    }
}
