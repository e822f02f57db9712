/*
 * Shows a list of items in a popup under an anchor view, centered horizontally on the anchor, kept
 * within the screen width, with an arrow pointing at the anchor's center. The constructor inflates
 * the layout and gives the items to the adapter, which dismisses this window after a row is
 * clicked. The first showAsDropDown call shows the content invisibly to measure it, computes and
 * stores a horizontal offset, then dismisses and calls itself again. Later calls reuse the stored
 * offset.
 */
package com.lansanex.yiboapp.widget

import android.content.Context
import android.graphics.Rect
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import androidx.core.content.ContextCompat
import com.blankj.utilcode.util.ScreenUtils
import com.lansanex.yiboapp.R
import com.lansanex.yiboapp.custom.SimpleItemDecoration
import com.lansanex.yiboapp.databinding.ViewListPopupWindowBinding
import com.lansanex.yiboapp.extensions.getDp

class ListPopupWindow(private val anchorView: View, val items: List<ListPopupWindowItem>) : PopupWindow() {

    /**
     * Null until the first measured show. Once set it is never cleared, so every later show reuses
     * it.
     */
    private var internalOffsetX: Int? = null
    private val context: Context = anchorView.context
    private val binding: ViewListPopupWindowBinding

    init {
        width = ViewGroup.LayoutParams.WRAP_CONTENT
        height = ViewGroup.LayoutParams.WRAP_CONTENT
        isOutsideTouchable = true
        isFocusable = true

        binding = ViewListPopupWindowBinding.inflate(LayoutInflater.from(context))
        // setup binding
        binding.recycleView.let { recycleView ->
            recycleView.addItemDecoration(
                SimpleItemDecoration(
                    ContextCompat.getColor(recycleView.context, R.color.color_popup_window_frame),
                    16.getDp()
                )
            )
            recycleView.adapter = ListPopupWindowAdapter(this@ListPopupWindow, items)
        }

        contentView = binding.root
    }

    // The first call shows the window hidden to measure it, then reshows it centered under the anchor
    @JvmOverloads
    fun showAsDropDown(xOff: Int = 0, yOff: Int = 0) {
        binding.root.visibility = if (internalOffsetX == null) View.INVISIBLE else View.VISIBLE

        if (internalOffsetX == null) {
            if (isShowing.not()) {
                showAsDropDown(anchorView)
            }

            anchorView.post {
                // A negative value shifts the popup left. For example, an anchor 100 wide and a
                // popup 300 wide give (100 - 300) / 2 = -100, which centers the popup.
                internalOffsetX = (anchorView.width - binding.root.width) / 2
                val rect = Rect()
                anchorView.getGlobalVisibleRect(rect)

                // If centering would push the popup past the screen's left edge, align it with the
                // anchor's left edge instead.
                if (rect.left + internalOffsetX!! < 0) {
                    internalOffsetX = 0
                }

                // If the right edge would pass the screen width, align the popup's right edge with
                // the anchor's right edge.
                if (rect.left + internalOffsetX!! + binding.root.width > ScreenUtils.getAppScreenWidth()) {
                    internalOffsetX = anchorView.width - binding.root.width
                }

                // The offset is now set, so the recursive call takes the visible branch.
                dismiss()
                showAsDropDown(xOff, yOff)
            }
        } else {
            showAsDropDown(anchorView, (internalOffsetX ?: 0) + xOff, yOff)

            anchorView.post {
                // Places the arrow in popup coordinates under the anchor's center. With an anchor
                // 100 wide and an offset of -100, the arrow is at 50 + 100 - arrowWidth / 2, the
                // middle of a 300-wide popup.
                binding.arrow.x = (anchorView.width / 2 - (internalOffsetX ?: 0) - binding.arrow.width / 2).toFloat()
            }
        }
    }
}
