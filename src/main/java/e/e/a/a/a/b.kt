package e.e.a.a.a

import android.util.SparseIntArray
import android.view.ViewGroup
import c.a0.s
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import e.e.a.a.a.e.a

abstract class b<T : a, VH : BaseViewHolder?> :
    c_2<T, VH>(
        0,
        null
    ) {
    /**
     * layouts indexed with their types
     */
    @JvmField
    val q: Lazy<SparseIntArray> = lazy { SparseIntArray() }

    override fun i(position: Int): Int {
        // The view type is the item's itemType.
        return this.a_4[position].itemType
    }

    override fun n(parent: ViewGroup, viewType: Int): VH {
        // SparseIntArray returns 0 for an unregistered key, so 0 means addItemType was never
        // called for this type.
        val layoutResId = q.value[viewType]
        require(layoutResId != 0) {
            "ViewType: $viewType found layoutResId，please use addItemType() first!"
        }
        return g(s.R(parent, layoutResId))
    }

    fun addItemType(type: Int, layoutResId: Int) {
        q.value.put(type, layoutResId)
    }
}
