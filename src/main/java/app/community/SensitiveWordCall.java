/*
 * Handles the reply to the sensitive word request for RandomUserFragment. On success it copies the
 * returned word array into a JSONArray. It writes the array's text under the key "sensitiveWord"
 * in the private preferences file of the same name, replacing any earlier list. On failure it acts
 * only on codes 4012 and 4013, calling logout2 with false and true. Both paths return
 * Message.ok().
 */
package app.community;

import android.content.Context;
import android.content.SharedPreferences;

import com.calsatra.base.appbean.bean.PostDataBean;
import com.calsatra.base.appbean.bean.SensitiveWordBean;
import com.calsatra.base.bean.JsonBean;
import com.calsatra.base.client.net.bagsend.NetCall;
import com.calsatra.base.client.net.bean.Message;
import com.fennovan.symerix.base.App;

import org.json.JSONArray;

// 敏感词接口
public class SensitiveWordCall implements NetCall.Call {

    // 正在操作的fragment
    public final RandomUserFragment owner;

    // 构造方法，接收当前操作fragment对象
    public SensitiveWordCall(RandomUserFragment owner) {
        this.owner = owner;// 用属性接收fragment对象
    }

    // 请求失败的行为
    @Override
    public Message err(Message msg) {
        PostDataBean data = JsonBean.newBean(PostDataBean.class, msg.getDate());// 将msg的数据转换为PostDataBean对象
        if (data.getCode() == 4012) {// 请求的状态码是4012
            App.instance.logout2(owner.context, false);// 调用app里面的logout2函数，第二个参数为false
        } else if (data.getCode() == 4013) {// 请求的状态码是4013
            App.instance.logout2(owner.context, true);// 调用app里面的logout2函数，第二个参数为true
        }
        return Message.ok();// 返回请求成功的状态
    }

    // 请求成功的行为
    @Override
    public Message ok(Message msg) {
        // 将msg的数据转换为SensitiveWordBean对象，并获取data属性数据
        String[] data = JsonBean.newBean(SensitiveWordBean.class, msg.getDate()).getData();
        // 获取SharedPreferences来存储数据
        SharedPreferences sensitiveWord = owner.getContext().getSharedPreferences("sensitiveWord", Context.MODE_PRIVATE);
        JSONArray jsonArray = new JSONArray();// 创建一个JSONArray对象，后面会将敏感词存入这个对象
        // Words are added in array order, so an empty array is stored as "[]".
        for (String sensitiveWords : data) {// for循环将敏感词存入JSONArray实例
            jsonArray.put(sensitiveWords);
        }
        SharedPreferences.Editor edit = sensitiveWord.edit();// 创建一个edit实例用于编辑sensitiveWord的数据
        edit.putString("sensitiveWord", jsonArray.toString());// 将JSONArray实例转换为字符串并存入
        // commit() writes synchronously on the calling thread, so the list is on disk before ok
        // returns.
        edit.commit();// 提交修改
        return Message.ok();// 返回请求成功的状态
    }
}
