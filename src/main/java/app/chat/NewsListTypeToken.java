package app.chat;

import com.fennovan.symerix.message.ChatActivity;
import com.fennovan.symerix.message.dto.NewsBean;

import java.util.List;

public class NewsListTypeToken extends e.i.b.v.a<List<NewsBean>> {

    public NewsListTypeToken(ChatActivity chatActivity) {
    }
}
