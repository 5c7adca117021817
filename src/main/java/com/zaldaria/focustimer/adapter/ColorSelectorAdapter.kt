/*
 * Shows theme colors as swatches and marks at most one as selected. selectedPosition holds that
 * choice, and the row shows it by making bgSelector visible. Clicking an unselected swatch moves
 * the selection there, redraws every row and then calls the listener. Clicking the swatch that is
 * already selected leaves the state as it is and only calls the listener again.
 */
package com.zaldaria.focustimer.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.zaldaria.focustimer.databinding.ItemColorBinding
import com.zaldaria.focustimer.model.AppThemeColors

/**
 * selectedPosition is -1 when no item is selected. It defaults to the first item.
 */
class ColorSelectorAdapter(val list: List<AppThemeColors>, private var selectedPosition: Int=0) :
    RecyclerView.Adapter<ColorSelectorAdapter.ViewHolder>() {

    private var  mListener : OnColorClickListener ?=null

    interface OnColorClickListener{
        fun onColorClick(position: Int)
    }

    fun setColorClickListener(listener: OnColorClickListener){
        mListener=listener
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val itemBinding =
            ItemColorBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(itemBinding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bindItem(list[position])

            // The handler captures position at bind time. Every selection change calls
            // notifyDataSetChanged, which rebinds all rows, so the captured index stays current.
            holder.binding.parent.setOnClickListener {

                if(holder.binding.bgSelector.visibility != View.VISIBLE){
                    if(selectedPosition==position){
                        // Deselecting does not notify the listener
                        selectedPosition=-1
                        notifyDataSetChanged()
                        return@setOnClickListener
                    }
                    else{
                        selectedPosition=position
                        notifyDataSetChanged()
                    }
                }
                // This runs for any click that does not return early, whether or not the selection
                // changed. For example, clicking row 3 while row 1 is selected sets
                // selectedPosition to 3, redraws, then reports 3.
                mListener?.onColorClick(position)
            }

        // The click handler reads this visibility as the row's selection state, so it must
        // follow selectedPosition.
        if (selectedPosition == position) {
            holder.binding.bgSelector.visibility = View.VISIBLE
        } else {
            holder.binding.bgSelector.visibility = View.GONE
        }

            // Rows never go back to the recycle pool, so each row's listener and selector state
            // stay tied to one holder.
            holder.setIsRecyclable(false)
    }

    override fun getItemCount(): Int {
        return list.size
    }

    inner class ViewHolder(val binding: ItemColorBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bindItem(themeColor: AppThemeColors) {
            binding.imgColor.setBackgroundColor(themeColor.themeColor)
        }
    }

}
