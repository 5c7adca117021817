/*
 * Lists alarm sounds by name in a RecyclerView. Each name is black on the white theme and white on
 * any other theme. The theme is read from PrefManager once, when the adapter is built, so a later
 * theme change only shows in a new adapter.
 */
package com.zaldaria.focustimer.adapter

import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.zaldaria.focustimer.databinding.ItemSoundSelectorBinding
import com.zaldaria.focustimer.model.AlarmSound
import com.zaldaria.focustimer.model.AppThemeColors
import com.zaldaria.focustimer.utils.Constants
import com.zaldaria.focustimer.utils.PrefManager

class AlarmSoundAdapter(val list: List<AlarmSound>, val context: Context) :
    RecyclerView.Adapter<AlarmSoundAdapter.ViewHolder>() {
    private val selectedTheme: AppThemeColors =
        Constants.THEMES[PrefManager(context).selectedTheme]

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val itemBinding =
            ItemSoundSelectorBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(itemBinding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bindItem(list[position])
        // The holder is kept out of the recycle pool, so it is never reused for another position.
        holder.setIsRecyclable(false)
    }

    override fun getItemCount(): Int {
        return list.size
    }

    inner class ViewHolder(val binding: ItemSoundSelectorBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bindItem(sound: AlarmSound) {

            binding.name.text=sound.name
            binding.name.setTextColor(
                if (selectedTheme.themeColor==Color.WHITE) Color.BLACK else Color.WHITE)

        }
    }

}
