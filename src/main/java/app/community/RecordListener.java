/*
 * Listens for swipe events on cards whose items are RandomUserInfoBean records, keeping the
 * RandomUserFragment that owns those cards in owner.
 */
package app.community;

import com.calsatra.base.appbean.bean.RandomUserInfoBean;

import card.swipe.SwipeListener;

/**
 * RandomUserFragment 中卡片的监听器
 */
public class RecordListener implements SwipeListener<RandomUserInfoBean.DataDTO.RecordsDTO> {

    // 持有RandomUserFragment的引用
    public final RandomUserFragment owner;

    /**
     * 构造函数
     * @param owner RandomUserFragment的引用
     */
    public RecordListener(RandomUserFragment owner) {
        this.owner = owner;
    }

}
