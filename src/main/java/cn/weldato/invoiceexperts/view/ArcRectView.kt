/*
 * Draws a horizontal green-to-blue gradient behind the layout's children: a rectangle ending 200
 * pixels above the bottom, plus a curve that reaches the view's bottom at its centre. The shader,
 * rectangle and curve are rebuilt whenever the size changes, and onDraw paints them before the
 * children.
 */
package cn.weldato.invoiceexperts.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.Path
import android.graphics.RectF
import android.graphics.Shader
import android.util.AttributeSet
import android.widget.RelativeLayout

class ArcRectView(context: Context, attributeSet: AttributeSet) : RelativeLayout(context, attributeSet) {
    private var paint: Paint
    private var rect: RectF

    private val bottomInset = 200f
    private var path: Path

    init {
        // RelativeLayout skips onDraw by default, so without this the gradient would never be
        // painted.
        setWillNotDraw(false)
        paint = Paint().apply {
            isAntiAlias = true
        }
        rect = RectF(0f, 0f, 0f, 0f)
        path = Path()
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)

        paint.shader = LinearGradient(0f, 0f, w.toFloat(), 0f, Color.parseColor("#22D372"), Color.parseColor("#47B5E2"), Shader.TileMode.MIRROR)
        rect.right = w.toFloat()
        rect.bottom = h.toFloat() - bottomInset

        path.reset()
        path.moveTo(0f, rect.bottom)
        path.quadTo(w.toFloat() / 2, h.toFloat(), w.toFloat(), rect.bottom)
    }

    override fun onDraw(canvas: Canvas) {
        canvas.drawRect(rect, paint)
        canvas.drawPath(path, paint)
        super.onDraw(canvas)
    }
}
