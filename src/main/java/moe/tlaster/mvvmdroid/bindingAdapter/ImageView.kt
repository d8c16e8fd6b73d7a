/*
 * Loads a string source into an ImageView through Glide, with optional circle cropping.
 */
package moe.tlaster.mvvmdroid.bindingAdapter

import android.widget.ImageView
import androidx.databinding.BindingAdapter
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions

/**
 * With requireAll false, either attribute may be set alone: a missing source arrives as null and a
 * missing circle as false.
 */
@Suppress("Unused")
@BindingAdapter(value = ["source", "circle"], requireAll = false)
fun source(imageView: ImageView, source: String?, circle: Boolean = false) {
    val builder = Glide.with(imageView).load(source)
    if (circle) {
        builder.apply(RequestOptions.circleCropTransform())
    }
    builder.into(imageView)
}
