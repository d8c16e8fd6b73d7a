/*
 * Routes toolbar menu item clicks to a bound action whose Boolean result reports whether the click
 * was handled.
 */
package moe.tlaster.mvvmdroid.bindingAdapter

import android.view.MenuItem
import androidx.appcompat.widget.Toolbar
import androidx.databinding.BindingAdapter

@Suppress("Unused")
@BindingAdapter("onMenuClicked")
fun onMenuClicked(toolbar: Toolbar, action: (MenuItem) -> Boolean) {
    toolbar.setOnMenuItemClickListener { action(it) }
}
