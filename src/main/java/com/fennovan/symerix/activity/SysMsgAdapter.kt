package com.fennovan.symerix.activity

import com.chad.library.adapter.base.viewholder.BaseViewHolder
import e.e.a.a.a.c_2

/**
 * Every row uses layoutResId, and the items are plain strings.
 */
class SysMsgAdapter(layoutResId: Int, data: MutableList<String>) : c_2<String, BaseViewHolder>(layoutResId, data) {
    override fun f(holder: BaseViewHolder, item: String) {

    }
}
