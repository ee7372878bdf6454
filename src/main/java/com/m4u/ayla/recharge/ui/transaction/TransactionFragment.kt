package com.m4u.ayla.recharge.ui.transaction

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.m4u.ayla.recharge.R
import com.m4u.ayla.recharge.domain.model.Error
import com.m4u.ayla.recharge.domain.model.ProductType
import com.m4u.ayla.recharge.domain.model.Transaction
import com.m4u.ayla.recharge.format.formatCurrency
import com.m4u.ayla.recharge.ui.base.BaseFragment
import com.m4u.ayla.recharge.ui.transaction.adapter.TransactionAdapter
import com.m4u.ayla.recharge.dialog.LoadingDialog
import org.koin.androidx.viewmodel.ext.android.getViewModel

class TransactionFragment : BaseFragment() {
    private val viewModel: TransactionViewModel by lazy { getViewModel<TransactionViewModel>() }
    /**
     * Built on first use; activity!! throws if the fragment is not attached then.
     */
    private val loadingDialog by lazy { LoadingDialog(activity!!) }

    /**
     * An item offset, not a page index: it advances by pageSize, as in 0, 10, 20.
     */
    private var offset: Int = 0
    private val pageSize: Int = 10

    private var isLoading: Boolean = false
    private var loadedCount: Int = 0
    private var totalCount: Int = 0

    private var transaction: Transaction? = null
    private lateinit var product: ProductType
    private lateinit var from: String
    private lateinit var to: String

    private var adapter: TransactionAdapter? = null


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Without arguments the lateinit fields stay unset, and loadTransactions then throws.
        arguments?.let {
            to = it.getString("to", "")
            from = it.getString("from", "")
            product = it.getSerializable("product") as ProductType
        }
    }

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ) = inflater.inflate(R.layout.fragment_transaction, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        setupTransactionList(view)
        bindViewModel()
        // A view made again (back from a receipt) shows the pages already loaded, without asking
        // for them again.
        if (transaction == null) loadTransactions()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        outState.run {
            putString("transaction_fragment", "This is my message to be reloaded")
        }
    }

    private fun setupTransactionList(view: View) {
        val layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, false)

        view.findViewById<RecyclerView>(R.id.transactions_list).layoutManager = layoutManager
        // Null until the first page arrives; a view made again gets the list and total kept here.
        view.findViewById<RecyclerView>(R.id.transactions_list).adapter = adapter
        view.findViewById<TextView>(R.id.value_text).text = transaction?.stats?.totalAmount?.formatCurrency()
        // Requests the next page once the end of the list is reached
        view.findViewById<RecyclerView>(R.id.transactions_list).addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                loadedCount = layoutManager.itemCount
                val lastVisibleItem = layoutManager.findLastVisibleItemPosition()
                // Loads only when the last item is visible and no request is running. totalCount
                // is compared as an item count: with a total of 25, offsets 10 and 20 load, then
                // 20 + 10 < 25 fails and loading stops.
                if (!isLoading && loadedCount <= lastVisibleItem + 1 && offset + pageSize < totalCount) {
                    offset += pageSize
                    loadTransactions()
                }
            }
        })
    }

    private fun bindViewModel() {
        viewModel.transaction.observe(viewLifecycleOwner, this::onTransactionLoaded)
        viewModel.error.observe(viewLifecycleOwner, this::onError)
    }

    private fun onTransactionLoaded(transaction: Transaction) {
        // The first response builds the adapter and header total. Later responses that were asked
        // for are appended to that first Transaction; the last page, which the view model gives
        // again to a view made again, is already there.
        if (this.transaction == null) {
            this.transaction = transaction

            adapter = TransactionAdapter(transaction.data, TransactionClickHandler(this))
            view!!.findViewById<RecyclerView>(R.id.transactions_list).adapter = adapter
            view!!.findViewById<TextView>(R.id.value_text).text =
                    this.transaction?.stats?.totalAmount?.formatCurrency()

            totalCount = transaction.meta.total
        } else if (isLoading) {
            // The item count last seen by the scroll listener, used as the point where the new
            // page goes.
            val previousSize = loadedCount

            this.transaction?.stats?.sumTotalAmount(transaction.stats.totalAmount)
            (this.transaction?.data as MutableList<Transaction.Data>?)?.addAll(previousSize, transaction.data)

            adapter?.notifyItemRangeInserted(previousSize, transaction.data.size)
        }

        isLoading = false
        loadingDialog.dismiss()
    }

    private fun onError(error: Error) {
        isLoading = false
        // Rolls the offset back so the next scroll asks for the failed page again. The check keeps
        // it from going below zero.
        if (offset > 0) offset -= pageSize

        loadingDialog.dismiss()
        showError(error)
    }

    private fun loadTransactions() {
        loadingDialog.show()
        // Set before the request so the scroll listener cannot ask for the same offset twice.
        isLoading = true

        viewModel.transactions(product, from, to, offset, pageSize)
    }

    /**
     * Paging state for PaginationScrollListener.
     */
    companion object {
        @JvmStatic
        fun setLoadedCount(fragment: TransactionFragment, count: Int) {
            fragment.loadedCount = count
        }

        @JvmStatic
        fun getLoadedCount(fragment: TransactionFragment) = fragment.loadedCount

        @JvmStatic
        fun isLoading(fragment: TransactionFragment) = fragment.isLoading

        @JvmStatic
        fun getTotalCount(fragment: TransactionFragment) = fragment.totalCount

        @JvmStatic
        fun setOffset(fragment: TransactionFragment, offset: Int) {
            fragment.offset = offset
        }

        @JvmStatic
        fun getOffset(fragment: TransactionFragment) = fragment.offset

        @JvmStatic
        fun getPageSize(fragment: TransactionFragment) = fragment.pageSize

        @JvmStatic
        fun reloadTransactions(fragment: TransactionFragment) = fragment.loadTransactions()
    }
}
