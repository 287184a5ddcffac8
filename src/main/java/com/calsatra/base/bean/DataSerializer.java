/*
 * Writes two value types for fastjson: a Date as text in the pattern yyyy-MM-dd HH:mm:ss, and a
 * BigDecimal as plain decimal text with trailing zeros removed.
 */
package com.calsatra.base.bean;

import com.alibaba.fastjson.serializer.JSONSerializer;
import com.alibaba.fastjson.serializer.ObjectSerializer;

import java.io.IOException;
import java.lang.reflect.Type;
import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.Date;

public class DataSerializer implements ObjectSerializer {

    private SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss"); // 定义日期格式

    @Override
    public void write(JSONSerializer serializer, Object object, Object fieldName, Type fieldType,
                      int features) throws IOException {

        if (object instanceof Date) { // 如果对象是Date类型
            serializer.write(dateFormat.format((Date) object)); // 将日期格式化为指定格式
        } else if (object instanceof BigDecimal) { // 如果对象是BigDecimal类型
            // For example 1.500 gives "1.5", and 100 gives "100" rather than "1E+2"; both are
            // written as JSON strings.
            serializer.write(((BigDecimal) object).stripTrailingZeros().toPlainString()); // 去除末尾的0，并转换为字符串
        }
    }
}
