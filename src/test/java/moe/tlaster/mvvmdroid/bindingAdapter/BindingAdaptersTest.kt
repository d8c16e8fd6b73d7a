/*
 * Tests the package's binding helpers under Robolectric. Each test builds a real view, applies one
 * helper, and checks what the view shows or what the callbacks record. Callbacks append to the
 * events list, which JUnit creates fresh for each test method. Asynchronous helpers are awaited
 * with idleUntil.
 */
package moe.tlaster.mvvmdroid.bindingAdapter

import android.graphics.*
import android.graphics.drawable.BitmapDrawable
import android.widget.*
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.*
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import kotlinx.coroutines.Job
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.*
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowLooper
import org.robolectric.util.ReflectionHelpers

@RunWith(RobolectricTestRunner::class)
class BindingAdaptersTest {
    private val context = RuntimeEnvironment.getApplication()
    private val events = mutableListOf<Any?>()

    /**
     * Sleeps between idle passes so that work on other threads can post back to the main looper.
     * It never returns if the condition never holds.
     */
    private fun idleUntil(done: () -> Boolean) { while (!done()) ShadowLooper.idleMainLooper().also { Thread.sleep(9) } }

    @Test
    fun webViewClient() {
        BindingWebViewClient().run {
            pageStarted = { events += it }
            pageFinished = { events += "$it!" }
            onPageStarted(null, "a", null)
            onPageFinished(null, "a")
        }
        assertEquals(listOf("a", "a!"), events)
    }

    @Test
    fun padding() {
        val view = TextView(context).apply { setPadding(1, 2, 3, 4) }
        val paddings = { view.run { listOf(paddingStart, paddingTop, paddingEnd, paddingBottom) } }
        paddingHorizontal(view, 8)
        // A horizontal value of 8 becomes 16 on both sides, while top and bottom keep their values
        // of 2 and 4.
        assertEquals(listOf(16, 2, 16, 4), paddings())
        paddingVertical(view, 5)
        assertEquals(listOf(16, 10, 16, 10), paddings())
    }

    @Test(timeout = 9000)
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun source() {
        val file = context.cacheDir.resolve("red.png")
        Bitmap.createBitmap(IntArray(64) { Color.RED }, 8, 8, Bitmap.Config.ARGB_8888)
            .compress(Bitmap.CompressFormat.PNG, 0, file.outputStream())
        for (circle in listOf(false, true)) {
            val view = ImageView(context).apply { layout(0, 0, 8, 8) }
            source(view, file.path, circle)
            idleUntil { view.drawable != null }
            val bitmap = (view.drawable as BitmapDrawable).bitmap
            // With circle set, the corner pixel (0,0) is transparent while the centre pixel (4,4)
            // stays red. Without it, both pixels are red.
            assertEquals(listOf(if (circle) 0 else Color.RED, Color.RED), listOf(bitmap.getPixel(0, 0), bitmap.getPixel(4, 4)))
        }
    }

    @Test
    fun listAndItemClicks() {
        val list = RecyclerView(context).apply { layoutManager = LinearLayoutManager(context) }
        itemClicked<String>(list) { events += it }
        adapter(list, listOf("a", "b"), android.R.layout.simple_list_item_1)
        list.layout(0, 0, 99, 99)
        val item = list.getChildAt(1) as TextView
        item.performClick()
        // Replacing the callback changes what the row that is already bound reports.
        itemClicked<String>(list) { events += "$it!" }
        item.performClick()
        adapter(list, listOf("c"), android.R.layout.simple_list_item_1)
        list.layout(0, 0, 99, 98)
        list.getChildAt(0).performClick()
        // The last entry is the text of the view kept from the first list, which still reads b.
        assertEquals(listOf("b", "b!", "c!", "b"), events + "${item.text}")
    }

    @Test(timeout = 9000)
    fun refresh() {
        val layout = SwipeRefreshLayout(context)
        val done = Job()
        // The handler suspends until done completes and then throws. The test therefore checks
        // that refreshing is shown while the handler runs and is cleared after it fails.
        onRefresh(layout) { done.join(); throw Error() }
        ReflectionHelpers.getField<SwipeRefreshLayout.OnRefreshListener>(layout, "mListener").onRefresh()
        idleUntil { layout.isRefreshing }
        done.complete()
        idleUntil { !layout.isRefreshing }
    }

    @Test
    fun menuClick() {
        val menu = Toolbar(context).also { onMenuClicked(it) { item -> item.itemId == 1 } }.menu
        // Item 1 is handled and reports true. Item 2 fails the predicate and reports false.
        assertEquals(listOf(true, false), listOf(1, 2).map { menu.add(0, it, 0, ""); menu.performIdentifierAction(it, 0) })
    }
}
