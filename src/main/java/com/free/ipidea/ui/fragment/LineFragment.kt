/*
 * Lists the selectable lines, filters them by name as the user types, shows each line's ping, and
 * returns the line the user picks. lazyLoadData asks RequestLineViewModel for nodes. The observer
 * set in createObserver keeps the full list in dataSource, shows a copy in the adapter and starts
 * pingServer. The search watcher swaps the adapter between dataSource and a filtered subset. A
 * click saves the item through CacheUtil, pops back and posts a LineSelectBus on eventViewModel.
 */
package com.free.ipidea.ui.fragment

import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.free.ipidea.app.base.BaseFragment
import com.free.ipidea.app.eventViewModel
import com.free.ipidea.app.ext.init
import com.free.ipidea.app.util.CacheUtil
import com.free.ipidea.app.util.PingUtil
import com.free.ipidea.data.model.bean.LineItem
import com.free.ipidea.data.model.bean.LineSelectBus
import com.free.ipidea.databinding.FragmentLineBinding
import com.free.ipidea.ui.adapter.LineAdapter
import com.free.ipidea.viewmodel.request.RequestLineViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel
import me.hgj.jetpackmvvm.ext.nav
import me.hgj.jetpackmvvm.ext.parseState

class LineFragment : BaseFragment<BaseViewModel, FragmentLineBinding>() {
    val lineAdapter: LineAdapter by lazy { LineAdapter(arrayListOf()) }
    private val requestLineViewModel: RequestLineViewModel by viewModels()
    /**
     * The full, unfiltered list from the last response, which the search filters from and restores
     * when the box is empty.
     */
    var dataSource:MutableList<LineItem> =  mutableListOf()
    val search = object : TextWatcher {
        override fun beforeTextChanged(
            s: CharSequence?,
            start: Int,
            count: Int,
            after: Int
        ) {
        }

        override fun onTextChanged(
            s: CharSequence?,
            start: Int,
            before: Int,
            count: Int
        ) {
        }

        override fun afterTextChanged(s: Editable) {
            // Reads the field's text rather than s; both hold the same content here.
            if (!TextUtils.isEmpty(mDatabind.lineSearchEdit.text)) {
                val filtered = mutableListOf<LineItem>()
                dataSource.forEach {
                    // A case-sensitive substring test, so "US" matches "US West" but not "us
                    // east"; a null server_name never matches.
                    if (it.server_name?.contains(mDatabind.lineSearchEdit.text) == true) {
                        filtered.add(it)
                    }
                }
                lineAdapter.setNewData(filtered)
            } else {
                // An empty box shows every line again.
                lineAdapter.setNewData(dataSource)
            }

        }

    }

    override fun initView(savedInstanceState: Bundle?) {
        mDatabind.lineRecycler.init(LinearLayoutManager(requireContext()), lineAdapter)
        lineAdapter.setOnItemClickListener { adapter, view, position ->
            val item = adapter.getItem(position) as LineItem
            // Saves the choice before leaving, so the cache already holds it when the previous
            // screen returns.
            CacheUtil.setSelectLineInfo(item)
            nav().navigateUp()
            // Null flag_url or server_name is sent as an empty string.
            eventViewModel.lineSelectEvent.value =
                LineSelectBus(item.flag_url ?: "", item.server_name ?: "")
        }
        mDatabind.lineSearchEdit.addTextChangedListener(search)

    }

    override fun lazyLoadData() {
        super.lazyLoadData()
        requestLineViewModel.getLineNode()
    }

    override fun createObserver() {
        super.createObserver()
        // Tied to the view's lifecycle, so results stop arriving once the view is destroyed.
        requestLineViewModel.lineNodeLiveData.observe(viewLifecycleOwner) { resultState ->
            parseState(resultState, {
                // A null list leaves the adapter and dataSource unchanged.
                it.list?.let {
                    // dataSource and the adapter get separate lists that hold the same item
                    // objects, so ping values written on one appear in the other.
                    dataSource= it.toMutableList()
                    lineAdapter.setNewData(it.toMutableList())
                    // Pings the adapter's own items; each result redraws the row that shows its item
                    // now, which a search may have moved.
                    pingServer(lineAdapter.data)
                }

            })

        }
    }

    /**
     * Pings every line's server in the background and refreshes its row with the result; the pings
     * end with the view.
     */
    fun pingServer(data: List<LineItem>) {
        // Starts one coroutine per item; all the pings run at once and finish in any order.
        for (i in data.indices) {
            // Runs on Main so the adapter is touched only on the UI thread; the lifecycle scope
            // cancels the pings when the view goes.
            viewLifecycleOwner.lifecycleScope.launch(Dispatchers.Main) {
                val pingValue = withContext(Dispatchers.IO) {
                    // A null server_ip is pinged at a fixed fallback address.
                    PingUtil.pingIp(data[i].server_ip ?: "8.8.8.8")
                }
                data[i].pingValue = pingValue.toInt()
                // Looks the item up by identity; if a search has hidden it, the index is -1 and no
                // row is redrawn.
                lineAdapter.data.indexOfFirst { it === data[i] }.takeIf { it >= 0 }?.let(lineAdapter::notifyItemChanged)
            }
        }

    }

}
