/*
 * Binding adapters set horizontal or vertical padding from a dp value converted by getDp, leaving
 * the other axis's padding unchanged.
 */
package moe.tlaster.mvvmdroid.bindingAdapter

import android.view.View
import androidx.databinding.BindingAdapter
import moe.tlaster.mvvmdroid.getDp

@Suppress("Unused")
@BindingAdapter("paddingHorizontal")
fun paddingHorizontal(view: View, value: Int) {
    // Start and end are relative, so they follow right-to-left layout direction.
    view.setPaddingRelative(
        getDp(value).toInt(),
        view.paddingTop,
        getDp(value).toInt(),
        view.paddingBottom
    )
}

@Suppress("Unused")
@BindingAdapter("paddingVertical")
fun paddingVertical(view: View, value: Int) {
    // toInt drops any fractional pixels.
    view.setPaddingRelative(
        view.paddingStart,
        getDp(value).toInt(),
        view.paddingEnd,
        getDp(value).toInt()
    )
}
