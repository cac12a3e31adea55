/*
 * Shows a non-cancelable update prompt at the bottom of the screen, with a description and buttons
 * to update now or later. The description and updateType are read only in onCreate, which runs on
 * the first show, so both must be set before showing. The callbacks are read at click time, and
 * only the later button dismisses the dialog.
 */
package com.free.ipidea.app.weight

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import android.widget.TextView
import com.free.ipidea.R

class UpdateDialog(context: Context) : Dialog(context, R.style.DialogStyle) {

  /**
   * 0 shows the later button and 1 hides it so the update cannot be postponed; any other value
   * keeps the visibility set in the layout.
   */
  var updateType = 0
  var updateCall: (() -> Unit)? = null
  var cancelCall: (() -> Unit)? = null
  var update_des = ""

  init {
    window!!.run {
      setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN)
      decorView.setPadding(0, 0, 0, 0)
      setCancelable(false)
      setCanceledOnTouchOutside(false)
      attributes = attributes.apply {
        width = WindowManager.LayoutParams.MATCH_PARENT
        gravity = Gravity.BOTTOM
      }
    }
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    val view = LayoutInflater.from(context).inflate(R.layout.dialog_update, null)

    view.findViewById<TextView>(R.id.update_text).text = update_des

    when (updateType) {
      0 -> {
        view.findViewById<TextView>(R.id.update_late_text).visibility = View.VISIBLE
      }
      1 -> {
        view.findViewById<TextView>(R.id.update_late_text).visibility = View.GONE
      }
    }


    view.findViewById<TextView>(R.id.update_now_text).setOnClickListener {
      // This does not dismiss, so with updateType 1 the dialog stays open until the callback
      // closes it.
      updateCall?.invoke()
    }
    view.findViewById<TextView>(R.id.update_late_text).setOnClickListener {
      cancelCall?.invoke()
      dismiss()
    }
    setContentView(view)
  }

  fun setUpdateDes(des: String): UpdateDialog {
    update_des = des
    return this
  }


  fun updateClick(func: () -> Unit): UpdateDialog {
    updateCall = func
    return this
  }

  fun updateCancel(func: () -> Unit): UpdateDialog {
    cancelCall = func
    return this
  }


}
