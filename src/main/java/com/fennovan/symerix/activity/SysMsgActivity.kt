/*
 * Shows a reminders screen: initData titles the toolbar and fills a vertical RecyclerView with a
 * SysMsgAdapter built over a fixed list.
 */
package com.fennovan.symerix.activity

import android.os.Bundle
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.fennovan.symerix.R
import com.fennovan.symerix.base.BaseActivity

class SysMsgActivity : BaseActivity() {
    override fun getLayoutId(savedInstanceState: Bundle?): Int = R.layout.activity_sysmessage

    override fun initData(savedInstanceState: Bundle?) {
        val toolbar_title: TextView = findViewById(R.id.toolbar_title);
        toolbar_title.setText("提醒");

        val rv: RecyclerView = findViewById(R.id.ac_sysmesage_rv);
        rv.layoutManager = LinearLayoutManager(this);
        // Two entries, so the list renders two item_sysmessage rows.
        val st = arrayOf("","");

        val data = st.asList();
        // Copied into an ArrayList because the adapter takes a MutableList, which asList does not
        // return.
        val sysAdapter = SysMsgAdapter(R.layout.item_sysmessage, ArrayList(data))
        rv.adapter = sysAdapter;
    }
}
