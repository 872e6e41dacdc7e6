package com.veltevo.myanmarholybible.parser

import android.content.Context

import com.veltevo.myanmarholybible.R
import com.veltevo.myanmarholybible.model.HomeMenu

/**
 * Reads the home menu from the array resources: the titles and actions, with the icon set of
 * [type] 1 (day) or 4 (night).
 */
class MenuParser {
    fun parse(context: Context, type: Int): ArrayList<HomeMenu> {
        val titles = context.resources.getStringArray(R.array.menu_titles)
        val actions = context.resources.getStringArray(R.array.menu_actions)
        val icons = context.resources.obtainTypedArray(if (type == 4) R.array.menu_icons_night else R.array.menu_icons_day)
        val menu = ArrayList<HomeMenu>()
        for (i in titles.indices) {
            // The three arrays are matched by index. A missing icon resource gives 0, and actions
            // shorter than titles throws.
            menu.add(HomeMenu(titles[i], icons.getResourceId(i, 0), actions[i]))
        }
        // A TypedArray has to be recycled once it is read.
        icons.recycle()
        return menu
    }
}
