/*
 * A RecyclerView holder that keeps its item binding, whose root is the item view.
 */
package com.lansanex.yiboapp.widget

import androidx.recyclerview.widget.RecyclerView
import com.lansanex.yiboapp.databinding.ItemListPopupWindowBinding

class ListPopupWindowViewHolder(val binding: ItemListPopupWindowBinding) : RecyclerView.ViewHolder(binding.root)
