/*
 * Backs a RecyclerView list of PostEntity items, inflating news_item rows into bare ArticelNews
 * holders; the row count follows whatever list submitList last stored.
 */
package com.bradefen.o4o4.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bradefen.o4o4.R
import com.qualafen.moudals.api.PostEntity

class NewsAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>()  {
    var arrNews:MutableList<PostEntity> =  mutableListOf()

    fun submitList(arrNewsArticels: MutableList<PostEntity>) {
        // Keeps the caller's list itself, not a copy, so later edits to that list change what
        // getItemCount returns.
        arrNews = arrNewsArticels
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflatedView = LayoutInflater.from(parent.context).inflate(R.layout.news_item, parent, false)
        return ArticelNews(inflatedView)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int)   {
    }

    override fun getItemCount(): Int {
        return arrNews.size
    }

    class ArticelNews(itemView: View) : RecyclerView.ViewHolder(itemView)
}
