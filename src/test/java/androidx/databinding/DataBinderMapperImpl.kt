// Stand-in for data binding's generated code.
package androidx.databinding

import android.view.View
import android.widget.TextView
import org.robolectric.`default`.BR

interface DataBindingComponent

/**
 * Returns the same kind of binding for every layout id, and that binding reacts only to BR.model.
 */
class DataBinderMapperImpl : MergedDataBinderMapper() {
    override fun getDataBinder(component: DataBindingComponent?, view: View, layoutId: Int) =
        object : ViewDataBinding(component, view, 0) {
            // Returns true only for BR.model. In that case it writes the value's text to the root
            // view, which must be a TextView or the cast throws.
            override fun setVariable(id: Int, value: Any?) = (id == BR.model).also { if (it) (root as TextView).text = "$value" }
            override fun executeBindings() {}
            override fun onFieldChange(id: Int, value: Any?, field: Int) = false
            override fun invalidateAll() {}
            override fun hasPendingBindings() = false
        }
}
