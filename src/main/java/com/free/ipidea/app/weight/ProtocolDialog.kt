/*
 * Shows a full-width dialog anchored to the bottom of the screen, with user-agreement, privacy,
 * agree and cancel buttons that each forward their click to a callback. Callers chain the
 * setAction methods to register callbacks. The click listeners read the fields at click time, so a
 * callback set after show() is still used. The back key and outside taps cannot close the dialog,
 * and no button here dismisses it, so the agree and cancel callbacks have to do that.
 */
package com.free.ipidea.app.weight

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.WindowManager
import android.widget.TextView
import com.free.ipidea.R

class ProtocolDialog(context: Context) : Dialog(context, R.style.DialogStyle) {

  /**
   * Null means the matching button click does nothing.
   */
  private var mUserProtocol: (() -> Unit)? = null
  private var mPrivacyProtocol: (() -> Unit)? = null
  private var mAgree: (() -> Unit)? = null
  private var mCancel: (() -> Unit)? = null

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
    val view = LayoutInflater.from(context).inflate(R.layout.dialog_protocol_home, null)

    view.findViewById<TextView>(R.id.user_text).setOnClickListener {
      mUserProtocol?.invoke()
    }
    view.findViewById<TextView>(R.id.pri_text).setOnClickListener {
      mPrivacyProtocol?.invoke()
    }
    view.findViewById<TextView>(R.id.agree_text).setOnClickListener {
      mAgree?.invoke()
    }
    view.findViewById<TextView>(R.id.cancel_text).setOnClickListener {
      mCancel?.invoke()
    }

    setContentView(view)
  }

  /**
   * Each setter replaces any earlier callback and returns this, so calls can be chained.
   */
  fun setActionUser(func: () -> Unit): ProtocolDialog {
    mUserProtocol = func
    return this
  }

  fun setActionPrivacy(func: () -> Unit): ProtocolDialog {
    mPrivacyProtocol = func
    return this
  }

  fun setActionAgree(func: () -> Unit): ProtocolDialog {
    mAgree = func
    return this
  }

  fun setActionCancel(func: () -> Unit): ProtocolDialog {
    mCancel = func
    return this
  }

}
