/*
 * Binds a list of strings to RecyclerView rows inflated from the layout id given by the caller,
 * through BaseQuickAdapter.
 */
package com.fennovan.symerix.activity

import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.chad.library.adapter.base.BaseQuickAdapter

class SysMsgAdapter(layoutResId: Int, data: MutableList<String>) : BaseQuickAdapter<String, BaseViewHolder>(layoutResId, data) {
    override fun convert(holder: BaseViewHolder, item: String) {

    }
}
