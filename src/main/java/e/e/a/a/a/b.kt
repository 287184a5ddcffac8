package e.e.a.a.a

import android.util.SparseIntArray
import android.view.ViewGroup
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.entity.MultiItemEntity
import com.chad.library.adapter.base.util.getItemView
import com.chad.library.adapter.base.viewholder.BaseViewHolder

abstract class b<T : MultiItemEntity, VH : BaseViewHolder> :
    BaseQuickAdapter<T, VH>(
        0,
        null
    ) {
    /**
     * layouts indexed with their types
     */
    @JvmField
    val q: Lazy<SparseIntArray> = lazy { SparseIntArray() }

    override fun getDefItemViewType(position: Int): Int {
        // The view type is the item's itemType.
        return this.data[position].itemType
    }

    override fun onCreateDefViewHolder(parent: ViewGroup, viewType: Int): VH {
        // SparseIntArray returns 0 for an unregistered key, so 0 means addItemType was never
        // called for this type.
        val layoutResId = q.value[viewType]
        require(layoutResId != 0) {
            "ViewType: $viewType found layoutResId，please use addItemType() first!"
        }
        return createBaseViewHolder(parent.getItemView(layoutResId))
    }

    fun addItemType(type: Int, layoutResId: Int) {
        q.value.put(type, layoutResId)
    }
}
