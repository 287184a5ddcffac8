/*
 * Layout manager whose vertical scrolling can be switched off at runtime through the public
 * scrollEnabled flag.
 */
package com.fennovan.symerix.message.utils;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;

/**
 * 聊天列表用的 LinearLayoutManager，scrollEnabled 为 false 时禁止竖向滚动。
 */
public class CustomLinearLayoutManager extends LinearLayoutManager {
    public boolean scrollEnabled = true;

    public CustomLinearLayoutManager(Context context) {
        super(context);
    }

    @Override
    public boolean canScrollVertically() {
        // Both conditions must hold: the flag can only disable scrolling and cannot force it on
        // when the base orientation is horizontal.
        return scrollEnabled && super.canScrollVertically();
    }
}
