/*
 * A LinearLayout row that inflates item_user_set_selecttext into itself and, when tapped, opens an
 * options picker whose selection is handed to ItemSelectCallback together with the value TextView.
 * Every constructor runs initLayout, which installs a listener offering five fixed items; calling
 * setSelect afterwards swaps in the caller's items and shows the arrow. setValueText and
 * setkeyText write the two labels directly.
 */
package com.fennovan.symerix.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import app.callback.picker.ItemSelectCallback
import com.fennovan.symerix.R
import com.bigkoo.pickerview.configure.PickerOptions
import com.bigkoo.pickerview.view.OptionsPickerView

class SelectUsersetView : LinearLayout {
    constructor(context: Context) : super(context) {
        initLayout(context)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        initLayout(context)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        initLayout(context)
    }

    fun initLayout(context: Context) {
        // attachToRoot is true, so the inflated views become children of this row and the
        // findViewById calls below can find them.
        LayoutInflater.from(context).inflate(R.layout.item_user_set_selecttext, this, true);
        setOnClickListener({
            var select_value:TextView=findViewById(R.id.tv_lab_select_value);
            val list = arrayOf("1", "2","3","4","5").toList();
            // show an options picker that writes the chosen item into the value text
            val pickerContext = select_value.context;
            val callback = ItemSelectCallback(select_value, list);
            val options = PickerOptions(PickerOptions.TYPE_PICKER_OPTIONS);
            options.context = pickerContext;
            options.optionsSelectListener = callback;
            val picker = OptionsPickerView<String>(options);
            // Only the first wheel is filled; the second and third levels are passed as null.
            picker.setPicker(list, null, null);
            picker.show();
        })
    }

    /**
     * The new listener keeps a reference to data and builds the picker on each click, so later
     * changes to a mutable list passed here show up in the picker.
     */
    public fun setSelect(data: List<String>) {
        // Only this method makes the arrow visible; initLayout leaves it as the layout defines it.
        var select_right_go:ImageView=findViewById(R.id.iv_right_go);
        select_right_go.visibility=View.VISIBLE;
        // Shows the arrow and replaces the click listener set in initLayout with one that offers
        // the given items.
        setOnClickListener({
            var select_value:TextView=findViewById(R.id.tv_lab_select_value);
            val list = data;
            // show an options picker that writes the chosen item into the value text
            val pickerContext = select_value.context;
            val callback = ItemSelectCallback(select_value, list);
            val options = PickerOptions(PickerOptions.TYPE_PICKER_OPTIONS);
            options.context = pickerContext;
            options.optionsSelectListener = callback;
            val picker = OptionsPickerView<String>(options);
            picker.setPicker(list, null, null);
            picker.show();
        })
    }

    /**
     * Writes to the same TextView that each click hands to ItemSelectCallback.
     */
    fun setValueText(str:String){
        var select_value:TextView=findViewById(R.id.tv_lab_select_value);
        select_value.text=str;
    }
    fun setkeyText(str:String){
        var key_value:TextView=findViewById(R.id.tv_lab_select_key);
        key_value.text=str;
    }
}
