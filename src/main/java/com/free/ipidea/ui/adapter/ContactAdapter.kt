/*
 * Binds each ContactItem's title to a text view in the item_contact row layout.
 */
package com.free.ipidea.ui.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.free.ipidea.R
import com.free.martdaili.data.model.bean.ContactItem

class ContactAdapter(data: ArrayList<ContactItem>) :
    BaseQuickAdapter<ContactItem, BaseViewHolder>(R.layout.item_contact, data) {

    override fun convert(helper: BaseViewHolder?, item: ContactItem?) {
        // A null item shows an empty title, not the text "null".
        val title = item?.title ?: ""

        helper?.setText(R.id.contact_title, title)
    }
}
