/*
 * Holds a label, an optional icon resource and a click callback.
 */
package com.lansanex.yiboapp.widget

class ListPopupWindowItem(
    val itemName: String,
    val itemIconRes: Int?,
    val onClick: (Int, ListPopupWindowItem) -> Unit,
)
