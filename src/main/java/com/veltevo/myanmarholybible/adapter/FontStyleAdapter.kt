/*
 * Lists font choices, each drawn in its own face loaded from assets/fonts. typeFaceList gives the
 * display names and the row count, while fontStyleList gives the asset file at the same index, so
 * fontStyleList must be at least as long. The row whose index equals the stored "font_type" is
 * highlighted. A tap disables that row and reports its index and file name to the FontStyle
 * callback.
 */
package com.veltevo.myanmarholybible.adapter

import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.os.Build
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView

import com.veltevo.myanmarholybible.R
import com.veltevo.myanmarholybible.interfaces.FontStyle
import com.veltevo.myanmarholybible.utils.SharedPreferenceUtility

class FontStyleAdapter(
    private val context: Context?, private val typeFaceList: List<String>,
    private val fontStyleList: List<String>, private val fontStyle: FontStyle
) : RecyclerView.Adapter<FontStyleAdapter.ViewHolder>() {


    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView), View.OnClickListener {
        val mTextView: AppCompatTextView = itemView.findViewById(R.id.typefaceItem)

        init {
            itemView.setOnClickListener(this)
        }

        override fun onClick(v: View) {
            // The row stays disabled until onBindViewHolder runs for it again, so the caller must
            // rebind it to make it tappable.
            itemView.isClickable = false
            itemView.isEnabled = false
            fontStyle.onFontStyleSelected(adapterPosition, fontStyleList[position])
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(context).inflate(R.layout.single_line_typeface, parent, false)
        return ViewHolder(view)
    }

    override fun getItemCount(): Int {
        return typeFaceList.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.itemView.isEnabled = true
        holder.itemView.isClickable = true
        // context is nullable in the constructor but must be non-null by bind time. With no stored
        // "font_type" the first row (0) is highlighted.
        if (SharedPreferenceUtility.getInstance(context!!).getInt("font_type",0) == position) {
            holder.mTextView.setTextColor(Color.WHITE)
            // Default theme colour here is "#F44236", not the one used by ChapterAdapter.
            holder.mTextView.setBackgroundColor(Color.parseColor(SharedPreferenceUtility.getInstance(context).getString("themeColor", "#F44236")))
        } else {
            holder.mTextView.setTextColor(Color.BLACK)
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                holder.mTextView.setBackgroundColor(context.resources.getColor(android.R.color.white, null))
            } else {
                holder.mTextView.setBackgroundColor(context.resources.getColor(android.R.color.white))
            }
        }
        // The typeface is loaded from assets again on every bind, from "fonts/" plus the file name
        // at this index.
        val typeface = Typeface.createFromAsset(context.assets, "fonts/" + fontStyleList[position])
        holder.mTextView.typeface = typeface
        holder.mTextView.text = typeFaceList[position]
    }
}
