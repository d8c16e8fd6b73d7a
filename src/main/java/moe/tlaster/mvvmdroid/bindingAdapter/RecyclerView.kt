package moe.tlaster.mvvmdroid.bindingAdapter

import androidx.databinding.BindingAdapter
import androidx.recyclerview.widget.RecyclerView
import moe.tlaster.mvvmdroid.recyclerView.DataBindingAdapter
import moe.tlaster.mvvmdroid.recyclerView.ItemSelector

// View tag key holding a click action set before the adapter exists
private const val ITEMCLICK_ID = -4590

@Suppress("Unused")
@BindingAdapter(value = ["itemsSource", "itemTemplate"], requireAll = true)
fun <T> adapter(recyclerView: RecyclerView, list: List<T>?, layoutId: Int) {
    // Picks up the click action that itemClicked stored on the tag.
    val action = recyclerView.getTag(ITEMCLICK_ID) as? ((T) -> Unit)

    // The "model" variable id is read from the app's generated BR class
    val adapter = DataBindingAdapter<T>(
        ItemSelector(
            layoutId,
            Class.forName(recyclerView.context.applicationContext.packageName + ".BR").getField("model").get(null) as Int
        )
    )

    // A null list installs the adapter without calling setItems.
    list?.also { adapter.setItems(it) }
    action?.also { adapter.setOnClick(it) }
    recyclerView.adapter = adapter
}

/**
 * The action also waits on the tag for adapter to read.
 */
@Suppress("Unused")
@BindingAdapter("itemClicked")
fun <T> itemClicked(recyclerView: RecyclerView, action: ((T) -> Unit)) {
    (recyclerView.adapter as? DataBindingAdapter<T>)?.also {
        it.setOnClick(action)
    }
    recyclerView.setTag(ITEMCLICK_ID, action)
}
