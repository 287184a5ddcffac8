package app.community;

import app.chat.ui.UserCardAdapter;

/**
 * 卡片中用户信息点击事件
 */
// UserCardClickListener 类实现了 UserCardAdapter.OnUserClickListener 接口
public class UserCardClickListener implements UserCardAdapter.OnUserClickListener {

    // 持有 RandomUserFragment 的引用
    public final RandomUserFragment owner;

    /**
     * 构造函数
     * @param owner RandomUserFragment的引用
     */
    public UserCardClickListener(RandomUserFragment owner) {
        // This class only keeps the fragment reference and adds no other state.
        this.owner = owner;
    }

}
