/*
 * Draws one filled, anti-aliased circle centred in the view, with a diameter equal to the view's
 * shorter side, in a colour set from outside through setCircleColor, which stores the colour and
 * forces a redraw.
 */
package com.ixlatix.app.assets.pnlanalyze

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View

class ColorfulCircleView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    private val paint = Paint()
    /**
     * Colour int 0 has zero alpha, so the circle stays invisible until setCircleColor supplies a
     * colour.
     */
    private var circleColor = 0 // 默认颜色

    init {
        paint.isAntiAlias = true
        paint.style = Paint.Style.FILL
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        // 计算中心点
        val centerX = width / 2f
        val centerY = height / 2f

        // 计算半径（取宽高的较小值，确保圆形适配）
        val radius = centerX.coerceAtMost(centerY)

        // 设置颜色
        paint.color = circleColor

        // 绘制圆形
        canvas.drawCircle(centerX, centerY, radius, paint)
    }

    // 外部调用设置颜色的方法
    fun setCircleColor(color: Int) {
        circleColor = color
        // 颜色变更后触发重绘
        invalidate()
    }
}
