package com.m4u.ayla.recharge.ui.recharge.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.m4u.ayla.recharge.R
import com.squareup.picasso.Picasso

/**
 * Lists the entertainment services as (imageUrl, displayName) pairs. The image is loaded only when
 * the service has a URL. The listener gets the row position, an index into the same list.
 */
class EntertainmentAdapter(
    private val items: List<Pair<String?, String>>,
    private val listener: EntertainmentItemClickListener
) : RecyclerView.Adapter<EntertainmentAdapter.EntertainmentViewHolder>() {

    override fun getItemCount() = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = EntertainmentViewHolder(
        LayoutInflater.from(parent.context).inflate(R.layout.item_entertainment_adapter, parent, false)
    )

    override fun onBindViewHolder(holder: EntertainmentViewHolder, position: Int) {
        val (imageUrl, name) = items[position]
        holder.nameText.text = name
        if (!imageUrl.isNullOrEmpty()) {
            Picasso.get().load(imageUrl).into(holder.image)
        }
        holder.itemView.setOnClickListener { listener.onItemClick(position) }
    }

    class EntertainmentViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val image: ImageView = view.findViewById(R.id.service_image)
        val nameText: TextView = view.findViewById(R.id.service_name_text)
    }

    interface EntertainmentItemClickListener {
        fun onItemClick(position: Int)
    }
}
