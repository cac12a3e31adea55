/*
 * Fills each row of the line list with the server name, flag image and ping time, and marks the
 * line stored as selected in CacheUtil. Coil loads flag images asynchronously into the row's
 * ImageView.
 */
package com.free.ipidea.ui.adapter

import android.widget.ImageView
import coil.Coil
import coil.request.ImageRequest
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.free.ipidea.R
import com.free.ipidea.app.util.CacheUtil
import com.free.ipidea.data.model.bean.LineItem

class LineAdapter(data: List<LineItem>) :
    BaseQuickAdapter<LineItem, BaseViewHolder>(R.layout.item_line, data) {

    override fun convert(helper: BaseViewHolder?, item: LineItem?) {
        // Rows are recycled, so the mark is cleared first. Without this, an old row's selected
        // state could carry over to another line.
        helper?.getView<ImageView>(R.id.select_img)?.isSelected = false
        helper?.setText(R.id.city_name, item?.server_name)

        val selectInfo = CacheUtil.getSelectLineInfo()
        // Rows are matched by id against the cached selection, so a row is marked only if a
        // selection is stored.
        if (selectInfo != null && item != null && selectInfo.id == item.id) {
            helper?.getView<ImageView>(R.id.select_img)?.isSelected = true
        }
        helper?.getView<ImageView>(R.id.city_image)?.run {
            Coil.imageLoader(context).enqueue(ImageRequest.Builder(context).data(item?.flag_url).target(this).build())
        }
        helper?.setText(R.id.city_ping, "${item?.pingValue}ms")

        val pingValue = item?.pingValue
        // The ranges share their end points, and the first match wins: 100 gives ping4, 200 gives
        // ping3, and 150 gives ping3. Negative values, values above 300 and null match no range
        // and fall to ping1.
        when {
            pingValue in 0..100 -> {
                helper?.setImageResource(R.id.ping_img, R.drawable.ping4)
            }

            pingValue in 100..200 -> {
                helper?.setImageResource(R.id.ping_img, R.drawable.ping3)
            }

            pingValue in 200..300 -> {
                helper?.setImageResource(R.id.ping_img, R.drawable.ping2)
            }

            else -> {
                helper?.setImageResource(R.id.ping_img, R.drawable.ping1)
            }
        }
    }
}
