/*
 * Draws a one-pixel line of the given colour above every item except the first. getItemOffsets
 * reserves that pixel at the top of every item whose adapter position is above 0. onDraw then
 * paints the pixel row just above each visible child after the first, between the parent's
 * padding, less insetPx on each side.
 */
package com.lansanex.yiboapp.custom

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/** A 1 px line of [color] between items, inset by [insetPx] on both sides. */
class SimpleItemDecoration(color: Int, private val insetPx: Int) : RecyclerView.ItemDecoration() {
    private val paint = Paint().apply { this.color = color }

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        if (parent.getChildAdapterPosition(view) > 0) {
            outRect.top = 1
        }
    }

    override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        // Starting at child 1 skips the topmost visible child, whatever its adapter position, so
        // no line is drawn above the item at the top of the list.
        for (i in 1 until parent.childCount) {
            val top = parent.getChildAt(i).top - 1f
            c.drawRect(parent.paddingLeft + insetPx.toFloat(), top, parent.width - parent.paddingRight - insetPx.toFloat(), top + 1, paint)
        }
    }
}
