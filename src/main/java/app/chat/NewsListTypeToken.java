/*
 * Subclassing TypeToken captures List<NewsBean> as a full generic type, so Gson can parse a JSON
 * array into it. The constructor argument is ignored.
 */
package app.chat;

import com.fennovan.symerix.message.ChatActivity;
import com.fennovan.symerix.message.dto.NewsBean;

import com.google.gson.reflect.TypeToken;

import java.util.List;

public class NewsListTypeToken extends TypeToken<List<NewsBean>> {

    public NewsListTypeToken(ChatActivity chatActivity) {
    }
}
