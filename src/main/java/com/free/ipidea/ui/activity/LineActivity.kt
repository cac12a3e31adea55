/*
 * Shows a pull-to-refresh list of lines fetched through requestLineViewModel, above it a section
 * of recent lines read from CacheUtil, and pings every shown line to fill in its ping value. Fetch
 * results arrive in createObserver, which keeps the full list in dataSource for the search watcher
 * and hands the adapter its own list of the same LineItem objects. Picking a line from either list
 * saves it as the selected line, closes the screen and posts a LineSelectBus on the shared
 * eventViewModel.
 */
package com.free.ipidea.ui.activity

import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import androidx.activity.viewModels
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.free.ipidea.app.base.BaseActivity
import com.free.ipidea.app.eventViewModel
import com.free.ipidea.app.ext.init
import com.free.ipidea.app.ext.lastTwoData
import com.free.ipidea.app.util.CacheUtil
import com.free.ipidea.app.util.PingUtil
import com.free.ipidea.data.model.bean.LineItem
import com.free.ipidea.data.model.bean.LineSelectBus
import com.free.ipidea.databinding.ActivityLineBinding
import com.free.ipidea.ui.adapter.LineAdapter
import com.free.ipidea.viewmodel.request.RequestLineViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel
import me.hgj.jetpackmvvm.ext.parseState

class LineActivity : BaseActivity<BaseViewModel, ActivityLineBinding>() {


    private val lineAdapter by lazy { LineAdapter(ArrayList()) }
    /**
     * Holds the recent lines; it is pinged and clicked separately from lineAdapter.
     */
    private val recentAdapter by lazy { LineAdapter(ArrayList()) }
    /**
     * The unfiltered result of the latest fetch; search filters from it, and each successful fetch
     * replaces it.
     */
    var dataSource: MutableList<LineItem> = ArrayList()

    private val requestLineViewModel by viewModels<RequestLineViewModel>()

    // Filters the line list by server name as the user types
    val search: TextWatcher = object : TextWatcher {
        override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
        }

        override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
        }

        override fun afterTextChanged(p0: Editable?) {
            // Empty text puts the full fetched list back.
            if (TextUtils.isEmpty(mDatabind.lineSearchEdit.text)) {
                lineAdapter.setNewData(dataSource)
            } else {
                val filtered: MutableList<LineItem> = ArrayList<LineItem>()
                for (item in dataSource) {
                    // Case-sensitive substring match, so "Tok" finds "Tokyo" but "tok" does not; a
                    // null server_name never matches.
                    if (item.server_name?.contains(mDatabind.lineSearchEdit.text) == true) {
                        filtered.add(item)
                    }
                }
                lineAdapter.setNewData(filtered)
            }
        }

    }

    override fun initView(savedInstanceState: Bundle?) {
        mDatabind.lineRecycler.init(LinearLayoutManager(this), lineAdapter)
        // Picking from the full list appends the line to the cached history without checking for
        // an earlier copy, then saves it as the selected line.
        lineAdapter.setOnItemClickListener { adapter, _, position ->
            val lineItem = adapter.getItem(position) as LineItem
            val lines = CacheUtil.getLines()
            lines.add(lineItem)
            CacheUtil.setLineList(lines)
            CacheUtil.setSelectLineInfo(lineItem)
            finish()
            // A null flag_url or server_name is sent as an empty string.
            eventViewModel.lineSelectEvent.value = LineSelectBus(lineItem.flag_url ?: "", lineItem.server_name ?: "")
        }
        val recentLines = CacheUtil.getLines().lastTwoData()
        // With no recent lines, both the recent heading and its list are hidden.
        if (recentLines.size == 0) {
            mDatabind.fastText.visibility = View.GONE
            mDatabind.recentRecycler.visibility = View.GONE
        } else {
            mDatabind.fastText.visibility = View.VISIBLE
            mDatabind.recentRecycler.visibility = View.VISIBLE
        }
        recentAdapter.setNewData(recentLines)
        // Passing recentAdapter makes the finished pings redraw rows in the recent list, not the
        // main one.
        pingServer(recentLines, recentAdapter)
        mDatabind.recentRecycler.init(LinearLayoutManager(this), recentAdapter)
        // Unlike the main list, picking a recent line does not add it to the cached history again.
        recentAdapter.setOnItemClickListener { adapter, _, position ->
            val lineItem = adapter.getItem(position) as LineItem
            CacheUtil.setSelectLineInfo(lineItem)
            finish()
            eventViewModel.lineSelectEvent.value = LineSelectBus(lineItem.flag_url ?: "", lineItem.server_name ?: "")
        }
        mDatabind.lineSearchEdit.addTextChangedListener(search)
        // First fetch on open; pulling to refresh repeats the same request.
        requestLineViewModel.getLineNode()
        mDatabind.lineRefresh.init {
            requestLineViewModel.getLineNode()
        }
    }

    override fun createObserver() {
        super.createObserver()
        requestLineViewModel.lineNodeLiveData.observe(this, Observer { resultState ->
            mDatabind.lineRefresh.isRefreshing = false
            // Only a success handler is given, and a null list leaves the previous data on screen.
            parseState(resultState, {
                if (it.list != null) {
                    dataSource = it.list.toMutableList()
                    // Both lists are shallow copies of the same items, so ping values written
                    // through the adapter's list also show in filtered results built from
                    // dataSource.
                    lineAdapter.setNewData(it.list.toMutableList())
                    pingServer(lineAdapter.data)
                }
            })
        })
    }

    /**
     * Starts one coroutine per item, ended with the screen; each pings on IO, then on Main stores the
     * rounded value and redraws the row of [adapter] that shows that item now, which a search may have
     * moved. An empty list starts nothing, and a missing server_ip pings 8.8.8.8.
     */
    fun pingServer(data: MutableList<LineItem>, adapter: LineAdapter = lineAdapter) {
        for (index in data.indices) {
            lifecycleScope.launch(Dispatchers.Main) {
                val result = withContext(Dispatchers.IO) {
                    PingUtil.pingIp(data[index].server_ip ?: "8.8.8.8")
                }
                data[index].pingValue = result.toInt()
                // Compares by identity, so a row is redrawn only while the adapter still holds
                // this exact item.
                adapter.data.indexOfFirst { it === data[index] }.takeIf { it >= 0 }?.let(adapter::notifyItemChanged)
            }
        }

    }

}
