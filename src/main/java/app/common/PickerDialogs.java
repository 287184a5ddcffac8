/*
 * Static helpers with no shared state. They cover string builders, a reader of date fields as
 * numbers, a picker launcher, and a check of whether the current chat user is the sender recorded
 * in a user bean.
 */
package app.common;

import com.bigkoo.pickerview.configure.PickerOptions;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.fennovan.symerix.message.dto.ExtUserBean;
import com.hyphenate.chat.EMClient;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

/**
 * 字符串拼接、日期取数和选择器弹出的小工具，以及聊天双方的判断。
 */
public class PickerDialogs {

    public static StringBuilder newBuilder(String s) {
        return new StringBuilder().append(s);
    }

    public static StringBuilder builderOf(String s) {
        return new StringBuilder().append(s);
    }

    public static StringBuilder appendAll(String a, String b, String c) {
        return new StringBuilder().append(a).append(b).append(c);
    }

    public static String concat(String a, String b) {
        return a + b;
    }

    /**
     * 消息的发送方是否是 currentHxIdLower（小写的环信 id）
     */
    public static boolean isFromUser(ExtUserBean bean, String currentHxIdLower) {
        // Only the stored id is lowercased here, so the caller must pass an id already in
        // lowercase. A null fromUserHxId throws NullPointerException.
        return currentHxIdLower.equals(bean.getFromUserHxId().toLowerCase());
    }

    /**
     * 放入 map，返回当前用户小写的环信 id，供下一次 isFromUser 比较
     */
    public static String putEntry(HashMap<String, Object> map, String key, String value) {
        map.put(key, value);
        // Lowercased the same way isFromUser expects its second argument.
        return EMClient.getInstance().getCurrentUser().toLowerCase();
    }

    /**
     * 按格式取日期中的数字，如 ("yyyy ", date) -> 2024
     */
    public static double dateNumber(String pattern, Date date) {
        // Uses the default locale and time zone. parseDouble trims spaces, so "MM" for March gives
        // 3.0. A pattern producing letters, such as "MMM", throws NumberFormatException.
        return Double.parseDouble(new SimpleDateFormat(pattern).format(date));
    }

    /**
     * 用选项配置弹出选择器
     */
    @SuppressWarnings({"rawtypes", "unchecked"})
    public static void showPicker(PickerOptions options, List options1, List options2, List options3) {
        OptionsPickerView pickerView = new OptionsPickerView(options);
        // The three lists fill the picker's columns, and show opens it right away.
        pickerView.setPicker(options1, options2, options3);
        pickerView.show();
    }
}
