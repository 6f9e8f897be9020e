/*
 * Tells Dagger how to build each binding adapter. Every provider returns a concrete implementation
 * typed as its adapter interface, so AppDataBindingComponent depends only on the interfaces. With
 * singleton scope, each provider runs at most once per component instance, and that same object is
 * injected wherever its type is asked for.
 */
package cn.weldato.invoiceexperts.databinding.di3

import cn.weldato.binding.SwipeRefreshBindingAdapter
import cn.weldato.text.highlight.TextHighlighter
import cn.weldato.invoiceexperts.databinding.adapter.FabSrcAdapter
import cn.weldato.invoiceexperts.databinding.adapter.ImageAdapter
import cn.weldato.invoiceexperts.databinding.adapter.RecyclerViewAdapter
import cn.weldato.invoiceexperts.databinding.adapter.StringWeaverAdapter
import cn.weldato.invoiceexperts.databinding.adapter.TextSpaceBetweenAdapter
import cn.weldato.invoiceexperts.databinding.adapter.impl.FabSrcAdapterImpl
import cn.weldato.invoiceexperts.databinding.adapter.impl.ImageAdapterImpl
import cn.weldato.invoiceexperts.databinding.adapter.impl.RecyclerViewAdapterImpl
import cn.weldato.invoiceexperts.databinding.adapter.impl.SwipeRefreshAdapterImpl
import cn.weldato.invoiceexperts.databinding.adapter.impl.TextSpaceBetweenAdapterImpl
import dagger.Module
import dagger.Provides
import javax.inject.Singleton

@Module

@Suppress("unused")
object AdapterModule {

    @Provides
    @Singleton
    fun provideImageAdapter(): ImageAdapter = ImageAdapterImpl()

    @Provides
    @Singleton
    fun provideStringWeaverAdapter(): StringWeaverAdapter = TextHighlighter()

    @Provides
    @Singleton
    fun provideRecyclerViewAdapter(): RecyclerViewAdapter = RecyclerViewAdapterImpl()

    @Provides
    @Singleton
    fun provideSwipeRefreshLayoutAdapter(): SwipeRefreshBindingAdapter = SwipeRefreshAdapterImpl()

    @Provides
    @Singleton
    fun provideFabSrcAdapter(): FabSrcAdapter = FabSrcAdapterImpl()

    @Provides
    @Singleton
    fun provideTextSpaceBetweenAdapter(): TextSpaceBetweenAdapter =
            TextSpaceBetweenAdapterImpl()
}
