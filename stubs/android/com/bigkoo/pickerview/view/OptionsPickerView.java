// Stand-in for Android-PickerView's OptionsPickerView (library not served): one to three linked
// wheels; 确定 calls OnOptionsSelectListener with the chosen indexes.
package com.bigkoo.pickerview.view;

import android.widget.NumberPicker;

import com.bigkoo.pickerview.configure.PickerOptions;

import java.util.List;

public class OptionsPickerView<T> extends BasePickerView {
    private List<T> options1Items;
    private List<List<T>> options2Items;
    private List<List<List<T>>> options3Items;
    private final NumberPicker wheel1;
    private final NumberPicker wheel2;
    private final NumberPicker wheel3;

    public OptionsPickerView(PickerOptions pickerOptions) {
        super(pickerOptions);
        wheel1 = addWheel();
        wheel2 = addWheel();
        wheel3 = addWheel();
        wheel1.setOnValueChangedListener(new LinkListener(this));
        wheel2.setOnValueChangedListener(new LinkListener(this));
    }

    public void setPicker(List<T> optionsItems) {
        setPicker(optionsItems, null, null);
    }

    public void setPicker(List<T> options1Items, List<List<T>> options2Items, List<List<List<T>>> options3Items) {
        this.options1Items = options1Items;
        this.options2Items = options2Items;
        this.options3Items = options3Items;
        setWheelItems(wheel1, texts(options1Items), 0);
        wheel2.setVisibility(options2Items == null ? android.view.View.GONE : android.view.View.VISIBLE);
        wheel3.setVisibility(options3Items == null ? android.view.View.GONE : android.view.View.VISIBLE);
        updateLinked();
    }

    /** Selects the given rows. */
    public void setSelectOptions(int option1, int option2, int option3) {
        setWheelItems(wheel1, texts(options1Items), option1);
        updateLinked();
        if (options2Items != null) {
            wheel2.setValue(Math.max(0, Math.min(option2, wheel2.getMaxValue())));
            updateLinked();
        }
        if (options3Items != null) {
            wheel3.setValue(Math.max(0, Math.min(option3, wheel3.getMaxValue())));
        }
    }

    // 第二、三列随前一列的选择而变
    void updateLinked() {
        int i1 = wheel1.getValue();
        if (options2Items != null) {
            List<T> second = i1 < options2Items.size() ? options2Items.get(i1) : null;
            setWheelItems(wheel2, texts(second), Math.min(wheel2.getValue(), second == null ? 0 : second.size() - 1));
        }
        if (options3Items != null) {
            int i2 = wheel2.getValue();
            List<List<T>> thirdGroup = i1 < options3Items.size() ? options3Items.get(i1) : null;
            List<T> third = thirdGroup != null && i2 < thirdGroup.size() ? thirdGroup.get(i2) : null;
            setWheelItems(wheel3, texts(third), Math.min(wheel3.getValue(), third == null ? 0 : third.size() - 1));
        }
    }

    private static String[] texts(List<?> items) {
        if (items == null) {
            return new String[0];
        }
        String[] texts = new String[items.size()];
        for (int i = 0; i < items.size(); i++) {
            Object item = items.get(i);
            texts[i] = item == null ? "" : item.toString();
        }
        return texts;
    }

    @Override
    protected void returnData() {
        if (mPickerOptions.optionsSelectListener != null) {
            int o2 = options2Items == null ? 0 : wheel2.getValue();
            int o3 = options3Items == null ? 0 : wheel3.getValue();
            // The view argument is always null in this stub; the library passes the view that was
            // clicked.
            mPickerOptions.optionsSelectListener.onOptionsSelect(wheel1.getValue(), o2, o3, null);
        }
    }

    public static class LinkListener implements NumberPicker.OnValueChangeListener {
        private final OptionsPickerView<?> picker;

        public LinkListener(OptionsPickerView<?> picker) {
            this.picker = picker;
        }

        @Override
        public void onValueChange(NumberPicker wheel, int oldVal, int newVal) {
            picker.updateLinked();
        }
    }
}
