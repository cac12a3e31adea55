// The start command's host part (README: Start): launches an entry of the manifest under
// Robolectric as Android's launcher would, with the backend stand-in running and the app's backend
// setting pointed at it, then writes a PNG of each window showing under target/ and prints its text.
// -Dlaunch=<activity class> picks another launcher entry. Not part of the test run.
package launcher

import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import org.robolectric.RuntimeEnvironment
import backend.Backend
import com.free.ipidea.app.network.ApiService
import java.io.File
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h740dp")
class Launcher {

    @Test
    fun launch() {
        val backend = Backend.start()
        System.setProperty(ApiService.URL_SETTING, backend.baseUrl())
        val context = RuntimeEnvironment.getApplication()
        val main = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(context.packageName)
        val launchable = context.packageManager.queryIntentActivities(main, 0).map { it.activityInfo.name }
        val declared = context.packageManager.getPackageInfo(context.packageName, PackageManager.GET_ACTIVITIES).activities!!
        val entries = declared.map { it.name }.filter { it in launchable }
        // Unlike a device launcher, which lists every entry for the user to pick, this starts the
        // first declared entry unless -Dlaunch names another.
        val entry = System.getProperty("launch") ?: entries.first()
        println("Launcher entries: $entries; starting $entry")
        @Suppress("UNCHECKED_CAST")
        val activity = Robolectric.buildActivity(Class.forName(entry) as Class<Activity>, main).setup().get()
        settle(3000)
        val windows = listOf(activity.javaClass.simpleName to activity.window.decorView) +
            ShadowDialog.getShownDialogs().filter { it.isShowing }.map { it.javaClass.simpleName to it.window!!.decorView }
        windows.forEachIndexed { i, (name, view) ->
            val file = File("target/launch-$i-$name.png")
            val bitmap = Bitmap.createBitmap(view.width.coerceAtLeast(1), view.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
            view.draw(Canvas(bitmap))
            file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
            println("== window $name (${file.path}):")
            printText(view)
        }
        backend.stop()
    }

    /** Runs the main looper for [ms] while requests and pings go on in the background. */
    private fun settle(ms: Long) {
        val end = System.currentTimeMillis() + ms
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
    }

    private fun printText(view: View) {
        if (!view.isShown) return
        if (view is TextView && view.text.isNotBlank()) println("  ${view.text}")
        if (view is ViewGroup) (0 until view.childCount).forEach { printText(view.getChildAt(it)) }
    }
}
