// Starts the app on this machine, with Robolectric as the Android host that stands in for a device: the API
// stand-in (ClinicApiStub), then MainActivity with the "telvebex.api" setting pointed at it; once the first screen
// has loaded, the window is saved as target/screenshots/home.png. Run: mvn -q test -Dtest=StartApp
package com.telvebex.stubs

import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import com.telvebex.app.MainActivity
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import java.io.File
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h891dp")
class StartApp {
    @Test
    fun start() {
        val stub = ClinicApiStub()
        System.setProperty("telvebex.api", stub.url)
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // The network runs on real threads while the looper's clock is virtual: advance both.
        repeat(40) {
            Thread.sleep(100)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        }
        val root = activity.window.decorView
        val bitmap = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        val png = File("target/screenshots/home.png").apply { parentFile.mkdirs() }
        png.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("Saved ${png.absolutePath} (served ${stub.url})")
        stub.stop()
    }
}
