package app.community;

import app.chat.ui.UserCardAdapter;

/**
 * 添加卡片 点击事件（打开筛选页）
 */
// 定义 AddCardClickListener 类，并实现 OnAddListener 接口
public class AddCardClickListener implements UserCardAdapter.OnAddListener {

    // 持有 RandomUserFragment 的引用
    public final RandomUserFragment owner;

    /**
     * 构造函数
     * @param owner RandomUserFragment的引用
     */
    public AddCardClickListener(RandomUserFragment owner) {
        // The add card opens the filter screen (see UserCardAdapter); this only stores the fragment.
        this.owner = owner;
    }

}
