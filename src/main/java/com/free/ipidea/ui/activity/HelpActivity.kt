/*
 * Lists help contacts fetched through RequestContactViewModel and opens a tapped contact in
 * WebActivity. initView sets up the recycler with an initially empty adapter, wires the item click
 * and requests the contacts. createObserver replaces the adapter's list when parseState reports
 * success.
 */
package com.free.ipidea.ui.activity

import android.content.Intent
import android.os.Bundle
import androidx.activity.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.free.ipidea.app.base.BaseActivity
import com.free.ipidea.app.ext.init
import com.free.ipidea.databinding.ActivityHelpBinding
import com.free.ipidea.ui.adapter.ContactAdapter
import com.free.ipidea.viewmodel.request.RequestContactViewModel
import com.free.martdaili.data.model.bean.ContactItem
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel
import me.hgj.jetpackmvvm.ext.parseState

class HelpActivity: BaseActivity<BaseViewModel, ActivityHelpBinding>() {

    /**
     * Obtained through viewModels(), so it is scoped to this activity and kept across
     * configuration changes.
     */
    private val requestContactViewModel: RequestContactViewModel by viewModels()

    private val contactAdapter: ContactAdapter by lazy { ContactAdapter(arrayListOf()) }

    override fun initView(savedInstanceState: Bundle?) {
        mDatabind.helpRecycler.init(LinearLayoutManager(this),contactAdapter)
        contactAdapter.setOnItemClickListener { adapter, view, position ->
            val item = adapter.data[position] as ContactItem
            // The tapped item's title and url are passed under the same extra keys the about
            // screen uses.
            val intent = Intent(this,WebActivity::class.java)
            intent.putExtra("web_title",item.title)
            intent.putExtra("web_url",item.url)
            startActivity(intent)
        }
        requestContactViewModel.getContact()
    }

    override fun createObserver() {
        super.createObserver()
        requestContactViewModel.contactData.observe(this){res->
            parseState(res,{
                // Only a success callback is passed, so this observer changes the list on success
                // alone.
                contactAdapter.setNewData(it.list)
            })
        }
    }
}
