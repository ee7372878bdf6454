/*
 * Shows ProductValue items as cards from item_portfolio_adapter with each display name. The click
 * captures the ProductValue read at bind time, so the listener gets that element rather than an
 * index to look up again.
 */
package com.m4u.ayla.recharge.ui.recharge.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.m4u.ayla.recharge.R
import com.m4u.ayla.recharge.domain.model.ProductValue

/**
 * Shows a product's values as cards, each with its display name. The listener gets the tapped
 * value itself.
 */
class PortfolioAdapter(
    private val items: List<ProductValue>,
    private val listener: PortfolioItemClickListener
) : RecyclerView.Adapter<PortfolioAdapter.PortfolioViewHolder>() {

    override fun getItemCount() = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = PortfolioViewHolder(
        LayoutInflater.from(parent.context).inflate(R.layout.item_portfolio_adapter, parent, false)
    )

    override fun onBindViewHolder(holder: PortfolioViewHolder, position: Int) {
        val productValue = items[position]
        holder.valueText.text = productValue.displayName
        holder.itemView.setOnClickListener { listener.onItemClick(productValue) }
    }

    class PortfolioViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        /**
         * Only the name is shown; the root view comes from RecyclerView.ViewHolder's own itemView.
         */
        val valueText: TextView = view.findViewById(R.id.value_name_text)
    }

    interface PortfolioItemClickListener {
        fun onItemClick(productValue: ProductValue)
    }
}
