/*
 * Binds a list of Category items to RecyclerView rows, each showing an icon and the category name
 * and reporting taps to the supplied IMenuAdapterCallback. The list is set with submitList and
 * read by getItemCount and onBindViewHolder. Icons come from getImageByCode by catId. The
 * exception is catId 1111, whose bell icon reflects a push setting read from private
 * SharedPreferences on every bind.
 */
package com.qualafen.adapters

import android.content.Context
import android.content.SharedPreferences
import android.content.res.Resources
import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.bradefen.o4o4.R
import com.bradefen.o4o4.callbacks.IMenuAdapterCallback
import com.bradefen.o4o4.models.api.Category
import com.bradefen.o4o4.utils.AppConstants

/**
 * The context is used only for preference reads and Resources only for drawables; the callback
 * receives the Category of a tapped row.
 */
class MenuAdapter(private val context: Context, val resources: Resources, private val callbackInterface: IMenuAdapterCallback) :
    RecyclerView.Adapter<MenuAdapter.menuViewHolder>(){

    var menuItems : MutableList<Category> =  mutableListOf<Category>()
    var pushEnable : Boolean? = null

    /**
     * Caches the icon and title views of a menu_cat_item row so each bind skips the view lookup.
     */
    class menuViewHolder(itemView: View) :  RecyclerView.ViewHolder(itemView) {
        val imageView: ImageView = itemView.findViewById(R.id.cat_image)
        val catTitle: TextView = itemView.findViewById(R.id.cat_name)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): menuViewHolder {
        val itemView = LayoutInflater.from(parent.context)
            .inflate(R.layout.menu_cat_item, parent, false)
        return menuViewHolder(itemView)
    }
    private fun getSharedPreferences(): SharedPreferences {
        return context.getSharedPreferences(AppConstants().sharedPref, Context.MODE_PRIVATE)
    }

    private fun isPushNotificationEnable(): Boolean {
        // Reads the push flag on each call; a missing key counts as enabled, so the orange bell
        // shows until the setting is stored as false.
        return getSharedPreferences().getBoolean(AppConstants().pushEnable, true)
    }

    // Replace the contents of a view (invoked by the layout manager)
    override fun onBindViewHolder(holder: menuViewHolder, position: Int) {
        // Get element from your dataset at this position and replace the
        // contents of the view with that element
        val item = menuItems[position]

        // catId 1111 bypasses getImageByCode and picks an orange or grey bell from the push
        // setting.
        if(item.catId == 1111) {
            if(isPushNotificationEnable()){
                holder.imageView.setImageDrawable(resources.getDrawable(R.drawable.bell_orange))
            }else{
                holder.imageView.setImageDrawable(resources.getDrawable(R.drawable.bell_grey))
            }
        }else{
            holder.imageView.setImageDrawable(getImageByCode(item.catId))
        }

        holder.catTitle.text = item.catName
        // The listener captures this row's item, so a tap reports the Category bound here even if
        // menuItems is replaced later.
        holder.itemView.setOnClickListener {
            print("enter to on click")
            callbackInterface.onMenuClick(item)
        }
    }

    fun submitList(menuList: MutableList<Category>) {
        // Keeps a reference to the given list rather than a copy, so the caller's later edits to
        // it change what the adapter reads.
        menuItems = menuList
    }
    override fun getItemCount() = menuItems.size

    /**
     * Maps a category code to its icon; any code not listed gets the star drawable, as 120 does.
     */
    fun getImageByCode(itemCode: Int): Drawable{
        when (itemCode){

            124  ->  return resources.getDrawable(R.drawable.ic_action_announcement)
            9  ->   return resources.getDrawable(R.drawable.ic_action_phonelink)
            8  ->   return resources.getDrawable(R.drawable.ic_action_social)
            6  ->   return resources.getDrawable(R.drawable.ic_action_bike)
            133  ->   return resources.getDrawable(R.drawable.ic_action_health)
            72  ->   return resources.getDrawable(R.drawable.ic_action_camera)
            556  -> return resources.getDrawable(R.drawable.ic_land)
            // This branch has no return, so code 7135 reaches the final return below and still
            // gets the star drawable.
            7135  ->   resources.getDrawable(R.drawable.ic_action_star_of_david)
            120  ->   return resources.getDrawable(R.drawable.ic_action_star_of_david)
            80  ->   return resources.getDrawable(R.drawable.ic_action_map)
            121  ->   return resources.getDrawable(R.drawable.ic_action_hot)
            464  ->   return resources.getDrawable(R.drawable.ic_action_food)
            639  ->   return resources.getDrawable(R.drawable.ic_action_styling)
            1  ->   return resources.getDrawable(R.drawable.ic_action_announcement)
            78  ->   return resources.getDrawable(R.drawable.ic_action_atm)
            else -> {return resources.getDrawable(R.drawable.ic_action_star_of_david)}

        }

        return resources.getDrawable(R.drawable.ic_action_star_of_david)
    }

}
