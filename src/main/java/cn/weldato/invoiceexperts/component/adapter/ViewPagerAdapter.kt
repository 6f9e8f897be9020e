package cn.weldato.invoiceexperts.component.adapter

import android.support.v4.view.PagerAdapter
import android.view.View
import android.view.ViewGroup

/**
 * Pages are the views that instantiateItem adds to the container and returns.
 */
abstract class ViewPagerAdapter : PagerAdapter() {

    /**
     * instantiateItem returns the page view itself, so an identity check is enough to match a view
     * to its page.
     */
    override fun isViewFromObject(view: View, page: Any) = view === page

    override fun destroyItem(container: ViewGroup, position: Int, page: Any) {
        // The cast requires instantiateItem to return a View. Any other page object throws
        // ClassCastException here.
        container.removeView(page as View)
    }
}
