/*
 * Draws a row of indicator dots, one per myList entry, and shows the selector card on the dot at
 * selectedPosition. On the white theme the dot is tinted light_gray2 and the selector is red_200.
 * On other themes, aesthetic mode gives a white dot on a selector in the theme color; without it,
 * the dot is light_gray2 on a white selector. setSelected, changeColors and setNewList change this
 * state from outside and redraw every row, and tapping an unselected dot also selects it.
 */
package com.zaldaria.focustimer.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.zaldaria.focustimer.R
import com.zaldaria.focustimer.databinding.ItemIndicatorBinding
import com.zaldaria.focustimer.model.AppThemeColors
import com.zaldaria.focustimer.utils.Constants
import com.zaldaria.focustimer.utils.PrefManager

/**
 * Indicator dots, one per entry of myList. selectedPosition is the highlighted index, and -1
 * means none.
 */
class DotsIndicatorAdapter(
    private var myList: List<Int>,
    private var selectedPosition: Int = 0,
    val context: Context,
) :
    RecyclerView.Adapter<DotsIndicatorAdapter.ViewHolder>() {

    /**
     * This is cached when the adapter is built. Call changeColors after the stored theme changes,
     * or the rows keep the old colors.
     */
    private var themeColor: AppThemeColors = Constants.THEMES[PrefManager(context).selectedTheme]

    fun setSelected(index: Int) {
        selectedPosition = index
        notifyDataSetChanged()
    }

    fun changeColors() {
        themeColor = Constants.THEMES[PrefManager(context).selectedTheme]
        notifyDataSetChanged()
    }
    @SuppressLint("NotifyDataSetChanged")
    fun setNewList(newList: List<Int>) {
        myList = newList
        // A new list always starts with its first dot selected, so an index left over from the
        // old, possibly longer list is dropped.
        selectedPosition=0
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val itemBinding =
            ItemIndicatorBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(itemBinding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {

        if (themeColor.themeColor == Color.WHITE) {
            holder.binding.imgColor.setColorFilter(
                ContextCompat.getColor(
                    context,
                    R.color.light_gray2
                )
            )
            holder.binding.selector.setCardBackgroundColor(
                ContextCompat.getColor(
                    context,
                    R.color.red_200
                )
            )
        } else {
            // Unlike the theme, aesthetic mode is read from PrefManager on every bind, so it takes
            // effect on the next redraw without a call to changeColors.
            if (PrefManager(context).isAestheticModeEnabled) {
                holder.binding.imgColor.setColorFilter(
                    Color.WHITE
                )
                holder.binding.selector.setCardBackgroundColor(themeColor.themeColor)
            } else {
                holder.binding.imgColor.setColorFilter(
                    ContextCompat.getColor(
                        context,
                        R.color.light_gray2
                    )
                )
                holder.binding.selector.setCardBackgroundColor(Color.WHITE)
            }
        }

        // Tapping a dot that is not highlighted moves the highlight to it and redraws. Tapping the
        // highlighted dot changes nothing, and no listener is told about taps.
        holder.binding.parent.setOnClickListener {
            if (holder.binding.selector.visibility != View.VISIBLE) {
                if (selectedPosition == position) {
                    selectedPosition = -1
                    notifyDataSetChanged()
                } else {
                    selectedPosition = position
                    notifyDataSetChanged()
                }
            }
        }

        if (selectedPosition == position) {
            holder.binding.selector.visibility = View.VISIBLE
        } else {
            holder.binding.selector.visibility = View.GONE
        }

        // Rows are kept out of the recycle pool, so a holder always belongs to the same position.
        holder.setIsRecyclable(false)
    }

    override fun getItemCount(): Int {
        return myList.size
    }


    inner class ViewHolder(val binding: ItemIndicatorBinding) :
        RecyclerView.ViewHolder(binding.root)

}
