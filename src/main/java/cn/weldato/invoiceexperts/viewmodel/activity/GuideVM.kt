/*
 * Drives a three-page onboarding pager: pagerAdapter inflates the layout at each position from
 * layouts, forces it to fill the container, adds it to the container itself and returns that view
 * as the page object. Only the last page gets a click handler, which opens MainActivity and then
 * finishes.
 */
package cn.weldato.invoiceexperts.viewmodel.activity

import android.app.Application
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import cn.ixmevan.basiclib.viewmodel.BaseAndroidViewModel
import cn.weldato.invoiceexperts.R
import cn.weldato.invoiceexperts.component.activity.MainActivity
import cn.weldato.invoiceexperts.component.adapter.ViewPagerAdapter
import org.jetbrains.anko.matchParent

class GuideVM(app: Application) : BaseAndroidViewModel(app) {
    val layouts = listOf(R.layout.layout_guidance1, R.layout.layout_guidance2, R.layout.layout_guidance3)
    val pagerAdapter = object : ViewPagerAdapter() {
        override fun getCount(): Int = layouts.size

        override fun instantiateItem(container: ViewGroup, position: Int): Any {
            val view = LayoutInflater.from(getApplication()).inflate(layouts[position], container, false)
            view.layoutParams = FrameLayout.LayoutParams(matchParent, matchParent)
            // lastIndex is 2, so only the third layout needs a tv_use_now view.
            if (position == layouts.lastIndex) view.findViewById<View>(R.id.tv_use_now).setOnClickListener {
                startActivityWithData(MainActivity::class.java)
                finish()
            }
            container.addView(view)
            return view
        }
    }

    companion object {}
}
