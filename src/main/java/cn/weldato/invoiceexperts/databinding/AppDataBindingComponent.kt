/*
 * Supplies the data binding framework with the objects behind its instance binding adapters. The
 * constructor builds a Dagger component that fills the six injected fields, and each getter hands
 * one field back when generated binding code asks for it. Because each instance builds its own
 * component, the singletons are shared only by the getters of that one instance.
 */
package cn.weldato.invoiceexperts.databinding

import android.databinding.DataBindingComponent
import cn.weldato.binding.SwipeRefreshBindingAdapter
import cn.weldato.invoiceexperts.databinding.adapter.FabSrcAdapter
import cn.weldato.invoiceexperts.databinding.adapter.ImageAdapter
import cn.weldato.invoiceexperts.databinding.adapter.RecyclerViewAdapter
import cn.weldato.invoiceexperts.databinding.adapter.StringWeaverAdapter
import cn.weldato.invoiceexperts.databinding.adapter.TextSpaceBetweenAdapter
import cn.weldato.invoiceexperts.databinding.di3.AdapterModule
import cn.weldato.invoiceexperts.databinding.di3.DaggerAppComponent
import javax.inject.Inject

class AppDataBindingComponent : DataBindingComponent {

    @Inject
    lateinit var mImageAdapter: ImageAdapter

    @Inject
    lateinit var mStringWeaverAdapter: StringWeaverAdapter

    @Inject
    lateinit var mRecyclerViewAdapter: RecyclerViewAdapter

    @Inject
    lateinit var mSwipeRefreshLayoutAdapter: SwipeRefreshBindingAdapter

    @Inject
    lateinit var mFabSrcAdapter: FabSrcAdapter

    @Inject
    lateinit var mTextSpaceBetweenAdapter: TextSpaceBetweenAdapter

    /**
     * This runs in the constructor, so every lateinit field is set before any getter can be
     * called; reading one earlier would throw.
     */
    init {
        DaggerAppComponent.builder()
                .adapterModule(AdapterModule)
                .build()
                .inject(this)
    }

    override fun getImageAdapter() = mImageAdapter

    override fun getStringWeaverAdapter() = mStringWeaverAdapter

    override fun getRecyclerViewAdapter() = mRecyclerViewAdapter

    override fun getSwipeRefreshLayoutAdapter() = mSwipeRefreshLayoutAdapter

    override fun getFabSrcAdapter() = mFabSrcAdapter

    override fun getTextSpaceBetweenAdapter() = mTextSpaceBetweenAdapter
}
