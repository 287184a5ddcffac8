package app.community;

import app.chat.ui.UserCardAdapter;

/**
 * 加关注 点击事件
 */
// 定义 ItemListener3 类，并实现 OnAddListener 接口
public class ItemListener3 implements UserCardAdapter.OnAddListener {

    // 持有 RandomUserFragment 的引用
    public final RandomUserFragment owner;

    /**
     * 构造函数
     * @param owner RandomUserFragment的引用
     */
    public ItemListener3(RandomUserFragment owner) {
        // This is the follow-button listener for the cards, and it only stores the fragment.
        this.owner = owner;
    }

}
