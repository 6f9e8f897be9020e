/*
 * A LinearLayoutManager that sizes the RecyclerView to its content: onMeasure measures every
 * adapter item through measureChild, adds up the sizes along the orientation, and takes the first
 * item's size across it. measureChild gets a view from the recycler, binds it, measures it against
 * the parent's padding and its own layout params, writes the size with margins into the shared
 * measuredSize buffer, and recycles the view. A given dimension replaces the content size only
 * when its spec is EXACTLY. Predictive item animations are switched off.
 */
package cn.weldato.invoiceexperts.view.recyclerview

import android.content.Context
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.view.View.MeasureSpec
import android.view.ViewGroup

class AutoWarpLayoutManager(context: Context, orientation: Int, reverseLayout: Boolean) : LinearLayoutManager(context, orientation, reverseLayout) {
    /**
     * Returning false makes RecyclerView skip the pre-layout pass that predictive item animations
     * rely on.
     */
    override fun supportsPredictiveItemAnimations(): Boolean {
        return false
    }

    /**
     * Scratch buffer written by each measureChild call, with width plus margins at index 0 and
     * height plus margins at index 1; onMeasure reads it right after each call because the next
     * call overwrites it.
     */
    private val measuredSize = IntArray(2)

    /**
     * Sizes the list to its items: summed along the orientation, the first item's size across it,
     * unless a dimension is given exactly.
     */
    override fun onMeasure(recycler: RecyclerView.Recycler?, state: RecyclerView.State?, widthSpec: Int, heightSpec: Int) {
        val widthMode = MeasureSpec.getMode(widthSpec)
        val heightMode = MeasureSpec.getMode(heightSpec)

        var width = 0
        var height = 0

        val widthSize = MeasureSpec.getSize(widthSpec)
        val heightSize = MeasureSpec.getSize(heightSpec)

        // Every item is measured on each pass, so the work grows with itemCount; with no items
        // both sizes stay 0 unless a spec is EXACTLY. Example: horizontal, items 40, 60 and 50
        // wide with margins give width 150, while height is the first item's height.
        for (i in 0 until itemCount) {
            if (orientation == HORIZONTAL) {
                // The cross axis uses the parent's heightSpec unchanged, and the along axis is
                // measured UNSPECIFIED so each item can take its full width; recycler!! throws if
                // it is null while items exist.
                measureChild(recycler!!, i, MeasureSpec.makeMeasureSpec(i, MeasureSpec.UNSPECIFIED), heightSpec, measuredSize)
                width += measuredSize[0]

                if (i == 0) {
                    height = measuredSize[1]
                }
            } else {
                measureChild(recycler!!, i, widthSpec, MeasureSpec.makeMeasureSpec(i, MeasureSpec.UNSPECIFIED), measuredSize)
                height += measuredSize[1]

                if (i == 0) {
                    width = measuredSize[0]
                }
            }
        }

        // Only EXACTLY uses the given size; AT_MOST and UNSPECIFIED both report the summed content
        // size without clamping it to the spec size.
        setMeasuredDimension(when {
            widthMode == MeasureSpec.EXACTLY -> widthSize
            else -> width
        }, when {
            heightMode == MeasureSpec.EXACTLY -> heightSize
            else -> height
        })
    }

    /**
     * Measures the child at [position] and stores its width and height, margins included, in [result].
     */
    private fun measureChild(recycler: RecyclerView.Recycler, position: Int, widthSpec: Int, heightSpec: Int, result: IntArray) {
        val child = recycler.getViewForPosition(position)
        // Binding before measuring makes the measured size reflect the item's current data rather
        // than a stale or empty view.
        recycler.bindViewToPosition(child, position)
        if (child != null) {
            val lp = child.layoutParams as RecyclerView.LayoutParams

            val hPadding = paddingLeft + paddingRight
            val vPadding = paddingTop + paddingBottom

            // getChildMeasureSpec takes the padding off the parent spec and combines what remains
            // with the child's layout width or height.
            val childWidthSpec = ViewGroup.getChildMeasureSpec(widthSpec, hPadding, lp.width)
            val childHeightSpec = ViewGroup.getChildMeasureSpec(heightSpec, vPadding, lp.height)

            child.measure(childWidthSpec, childHeightSpec)

            result[0] = child.measuredWidth + lp.leftMargin + lp.rightMargin
            result[1] = child.measuredHeight + lp.bottomMargin + lp.topMargin

            // Returns the measured view to the pool so the real layout pass can reuse it.
            recycler.recycleView(child)
        }
    }
}
