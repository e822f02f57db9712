/*
 * Binds each item to a row that shows an optional icon and a name, both tinted by the theme.
 * Clicking a row runs the item's callback with its position and then dismisses the popup passed
 * in.
 */
package com.lansanex.yiboapp.widget

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import androidx.recyclerview.widget.RecyclerView
import com.lansanex.yiboapp.databinding.ItemListPopupWindowBinding
import com.lansanex.yiboapp.helper.ThemeHelper

class ListPopupWindowAdapter(private val popupWindow: PopupWindow, val items: List<ListPopupWindowItem>) :
    RecyclerView.Adapter<ListPopupWindowViewHolder>() {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ListPopupWindowViewHolder {
        val binding = ItemListPopupWindowBinding.inflate(
            LayoutInflater.from(parent.context), parent, false,
        )
        return ListPopupWindowViewHolder(binding)
    }

    override fun getItemCount(): Int {
        return items.count()
    }

    override fun onBindViewHolder(holder: ListPopupWindowViewHolder, position: Int) {
        val item = items[position]

        val binding = holder.binding
        binding.icon.let { icon ->
            icon.visibility = if (item.itemIconRes == null) View.GONE else View.VISIBLE
            item.itemIconRes?.let { itemIconRes ->
                icon.setImageResource(itemIconRes)
                ThemeHelper.tintThemeColor(icon)
            }
        }
        binding.name.apply {
            ThemeHelper.tintThemeColor(this)
            this.text = item.itemName
        }

        // The listener keeps the position from bind time. The callback runs before the popup is
        // dismissed.
        binding.root.setOnClickListener {
            item.onClick(position, item)
            popupWindow.dismiss()
        }
    }


}
