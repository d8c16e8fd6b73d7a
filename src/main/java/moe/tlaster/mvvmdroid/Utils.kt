/*
 * Converts dp values to pixels using the system display density, and posts actions to the main
 * looper.
 */
package moe.tlaster.mvvmdroid

import android.content.res.Resources
import android.os.Handler
import android.os.Looper

fun getDp(value: Int) = value * Resources.getSystem().displayMetrics.density

fun runOnMainThread(action: () -> Unit) {
    Handler(Looper.getMainLooper()).post(action)
}
