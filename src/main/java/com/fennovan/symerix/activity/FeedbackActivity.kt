/*
 * Supplies the feedback screen's layout id and, in initData, writes the toolbar title and the key
 * labels of two selection rows found in that layout.
 */
package com.fennovan.symerix.activity

import android.os.Bundle
import android.view.View
import android.widget.TextView
import com.fennovan.symerix.R
import com.fennovan.symerix.base.BaseActivity
import com.fennovan.symerix.view.SelectUsersetView

class FeedbackActivity : BaseActivity() {
    override fun getLayoutId(savedInstanceState: Bundle?): Int = R.layout.activity_feedback

    override fun initData(savedInstanceState: Bundle?) {
        val toolbar_title: TextView = findViewById(R.id.toolbar_title);
        toolbar_title.setText("意见反馈");

        // Each key label is found by looking up tv_lab_select_key inside its row, which works
        // because SelectUsersetView inflates its layout into itself.
        val user_select_labtext1: SelectUsersetView = findViewById(R.id.user_select_labtext1);
        user_select_labtext1.findViewById<TextView>(R.id.tv_lab_select_key).setText("第一个");
        val user_select_labtext2: View = findViewById(R.id.user_select_labtext2);
        user_select_labtext2.findViewById<TextView>(R.id.tv_lab_select_key).setText("第二个");
    }
}
