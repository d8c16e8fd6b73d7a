/*
 * Shows a list in a RecyclerView through data binding. Every row inflates the single layout that
 * the ItemSelector names and receives its item under the selector's variable id. Setting a new
 * list replaces the old one and marks every row for rebinding.
 */
package moe.tlaster.mvvmdroid.recyclerView

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView

class DataBindingAdapter<T>(private val selector: ItemSelector) : RecyclerView.Adapter<DataBindingAdapter.Holder>() {
    private var items = emptyList<T>()
    private var onClick: ((T) -> Unit)? = null

    fun setItems(list: List<T>) {
        items = list
        notifyDataSetChanged()
    }

    fun setOnClick(action: (T) -> Unit) { onClick = action }

    override fun getItemCount() = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        Holder(DataBindingUtil.inflate(LayoutInflater.from(parent.context), selector.layoutId, parent, false))

    override fun onBindViewHolder(holder: Holder, position: Int) = with(holder.binding) {
        val item = items[position]
        setVariable(selector.variableId, item)
        executePendingBindings()
        // The listener reads onClick only when a click happens, so a callback set later also
        // applies to rows that are already bound.
        root.setOnClickListener { onClick?.invoke(item) }
    }

    class Holder(val binding: ViewDataBinding) : RecyclerView.ViewHolder(binding.root)
}

class ItemSelector(val layoutId: Int, val variableId: Int)
