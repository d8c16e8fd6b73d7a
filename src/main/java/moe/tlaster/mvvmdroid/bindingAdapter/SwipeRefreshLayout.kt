/*
 * Binds a suspending refresh action to a SwipeRefreshLayout, running it in a global coroutine and
 * showing the spinner on the main thread while it runs.
 */
package moe.tlaster.mvvmdroid.bindingAdapter

import androidx.databinding.BindingAdapter
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import moe.tlaster.mvvmdroid.runOnMainThread

@Suppress("Unused")
@BindingAdapter("onRefresh")
fun onRefresh(swipeRefreshLayout: SwipeRefreshLayout, action: suspend () -> Unit) {
    swipeRefreshLayout.setOnRefreshListener {
        GlobalScope.launch {
            runOnMainThread {
                swipeRefreshLayout.isRefreshing = true
            }
            // runCatching swallows failures, so a failing action still clears the spinner.
            runCatching { action() }
            runOnMainThread {
                swipeRefreshLayout.isRefreshing = false
            }
        }
    }
}
