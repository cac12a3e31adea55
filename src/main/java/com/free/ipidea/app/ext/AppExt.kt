package com.free.ipidea.app.ext

import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.free.ipidea.app.util.SettingUtil
import com.google.gson.Gson
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody

/** A request's parameters as a JSON body. */
fun getRequestBody(map: Map<String, String>): RequestBody =
    Gson().toJson(map).toRequestBody("application/json; charset=utf-8".toMediaType())

/**
 * Without this name, the extension would compile to the same static getRequestBody(Map) as the
 * top-level function and clash on the JVM.
 */
@JvmName("toRequestBody")
fun Map<String, String>.getRequestBody(): RequestBody = getRequestBody(this)

/**
 * versionName can be null; an empty string is returned then.
 */
fun Context.getVersionName(): String = packageManager.getPackageInfo(packageName, 0).versionName ?: ""

/**
 * The view is returned so calls can be chained.
 */
fun RecyclerView.init(layoutManager: RecyclerView.LayoutManager, bindAdapter: RecyclerView.Adapter<*>): RecyclerView {
    this.layoutManager = layoutManager
    adapter = bindAdapter
    return this
}

/** Pull to refresh calls [onRefreshListener]; the spinner takes the theme colour. */
fun SwipeRefreshLayout.init(onRefreshListener: () -> Unit) {
    setColorSchemeColors(SettingUtil.getColor(context))
    setOnRefreshListener { onRefreshListener() }
}

/** The two latest entries of a history, oldest first. */
fun <T> List<T>.lastTwoData(): MutableList<T> = takeLast(2).toMutableList()

/**
 * scaledDensity includes the font scale: 42 px at density 3 and font scale 1 gives 14 sp.
 */
fun Context.px2sp(pxValue: Int): Float = pxValue / resources.displayMetrics.scaledDensity

fun Fragment.px2sp(pxValue: Int): Float = requireContext().px2sp(pxValue)

/** Opens the store page of [packageName]. */
fun toJumpGooglePlay(context: Context, packageName: String) {
    // FLAG_ACTIVITY_NEW_TASK allows starting from a context that is not an activity. startActivity
    // throws when no app handles market links.
    context.startActivity(
        Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=$packageName"))
            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
    )
}

/** Offers [text] and [url] to the apps that can send text, in a chooser titled [title]. */
fun Share(activity: Fragment, title: String, text: String, url: String) {
    // trim drops the space left over when text or url is empty.
    val send = Intent(Intent.ACTION_SEND).setType("text/plain")
        .putExtra(Intent.EXTRA_SUBJECT, title)
        .putExtra(Intent.EXTRA_TEXT, "$text $url".trim())
    // The chooser shows every time, rather than a remembered default app.
    activity.startActivity(Intent.createChooser(send, title))
}
