package app.views

import android.app.Activity
import android.view.View
import androidx.fragment.app.Fragment
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

// Kotterknife-style view properties: `val title: TextView by bindView(R.id.title)` looks the view up
// on first use and again whenever the fragment's or activity's view has been replaced. Once a
// fragment's view is gone, the view found last is kept, as Kotterknife keeps it.
fun <V : View> Fragment.bindView(id: Int): ReadOnlyProperty<Fragment, V> =
    ViewLookup(id) { it.view }

fun <V : View> Activity.bindView(id: Int): ReadOnlyProperty<Activity, V> =
    ViewLookup(id) { it.window.decorView }

object ViewBinder {
    fun <V : View> bindView(owner: Fragment, id: Int): ReadOnlyProperty<Fragment, V> = owner.bindView(id)

    fun <V : View> bindView(owner: Activity, id: Int): ReadOnlyProperty<Activity, V> = owner.bindView(id)
}

private class ViewLookup<in R, V : View>(private val id: Int, private val root: (R) -> View?) :
    ReadOnlyProperty<R, V> {
    private var parent: View? = null
    private var view: V? = null

    override fun getValue(thisRef: R, property: KProperty<*>): V {
        val current = root(thisRef) ?: return view ?: throw IllegalStateException("No view yet for '${property.name}'.")
        if (current !== parent) {
            view = current.findViewById(id)
                ?: throw IllegalStateException("View ID $id for '${property.name}' not found.")
            parent = current
        }
        return view!!
    }
}
