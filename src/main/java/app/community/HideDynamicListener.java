/*
 * Option handler for one dynamic in the recommend list's options dialog. Choosing any option sends
 * a block request through RecommendDynamicListFragment.blockDynamic, using the item's dynamic id
 * and author id and the type under which BlockDynamicCall removes only this item.
 */
package app.community;

import app.ui.kit.widget.OptionsDialog;
import com.calsatra.base.appbean.bean.RandomCircleBean;

public class HideDynamicListener implements OptionsDialog.OptionListener {

    public final RecommendDynamicListFragment host;
    public final RandomCircleBean.DataDTO.RecordsDTO item;

    public HideDynamicListener(RecommendDynamicListFragment host, RandomCircleBean.DataDTO.RecordsDTO item) {
        this.host = host;
        this.item = item;
    }

    @Override
    public void onItemSelected(int position) {
        String logId = item.getDynamicId();
        String uiid = item.getUserId();
        // Mode 0 is passed to blockDynamic. HideUserDynamicsListener makes the same call with 1. The
        // selected position is not used.
        RecommendDynamicListFragment.blockDynamic(host, logId, uiid, 0, item);
    }
}
