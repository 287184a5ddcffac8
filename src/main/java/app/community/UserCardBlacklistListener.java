package app.community;

import app.chat.ui.UserCardAdapter;

/**
 * This is the blacklist listener for the user cards, and it only stores the fragment.
 */
public class UserCardBlacklistListener implements UserCardAdapter.OnBlacklistListener {

    // 持有RandomUserFragment的引用
    public final RandomUserFragment owner;

    /**
     * 构造函数
     * @param owner RandomUserFragment的引用
     */
    public UserCardBlacklistListener(RandomUserFragment owner) {
        // owner is final and set only here, so each listener stays tied to the one fragment it was
        // built with.
        this.owner = owner;
    }

}
