/*
 * Option handler for one dynamic in the recommend list's options dialog. Choosing any option sends
 * a block request through RecommendDynamicListFragment.blockDynamic, using the item's dynamic id
 * and author id and the type under which BlockDynamicCall reloads the whole list.
 */
package app.community;

import app.ui.kit.widget.OptionsDialog;
import com.calsatra.base.appbean.bean.RandomCircleBean;

public class HideUserDynamicsListener implements OptionsDialog.OptionListener {

    public final RecommendDynamicListFragment host;
    public final RandomCircleBean.DataDTO.RecordsDTO item;

    public HideUserDynamicsListener(RecommendDynamicListFragment host, RandomCircleBean.DataDTO.RecordsDTO item) {
        this.host = host;
        this.item = item;
    }

    @Override
    public void onItemSelected(int position) {
        String logId = item.getDynamicId();
        String uiid = item.getUserId();
        // Mode 1 is passed to blockDynamic. HideDynamicListener passes 0. The selected position
        // is not used.
        RecommendDynamicListFragment.blockDynamic(host, logId, uiid, 1, item);
    }
}
