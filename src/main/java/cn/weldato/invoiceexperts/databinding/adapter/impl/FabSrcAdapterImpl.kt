/*
 * Shows the given drawable as the FloatingActionButton's image, replacing whatever image it had
 * before.
 */
package cn.weldato.invoiceexperts.databinding.adapter.impl

import android.graphics.drawable.Drawable
import android.support.design.widget.FloatingActionButton
import cn.weldato.invoiceexperts.databinding.adapter.FabSrcAdapter

class FabSrcAdapterImpl : FabSrcAdapter {

    override fun setSrcCompat(view: FloatingActionButton, drawable: Drawable) {
        view.setImageDrawable(drawable)
    }
}
