/*
 * Builds an emoji picker as a seven-column GridView. Its cells hold the unicode text of every
 * emoji in EmojiUtil.emojiMap, followed by one backspace cell. Taps go to the listener set through
 * setListener: an emoji cell inserts that Emoji and the last cell deletes. Without a listener,
 * taps do nothing.
 */
package app.core.ui.message.emoji;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.GridView;

import androidx.fragment.app.Fragment;

import java.util.ArrayList;
import java.util.List;

import app.chat.emoji.Emoji;
import app.chat.emoji.EmojiInputListener;
import app.chat.emoji.EmojiUtil;

/**
 * 表情面板：EmojiUtil.emojiMap 中的表情排成网格，最后一格是删除键
 */
public class EmojiFragment extends Fragment implements AdapterView.OnItemClickListener {
    public EmojiInputListener.EmojiInputCallback listener;
    /**
     * Copied once, in the map's iteration order, when the fragment is created. Grid position i
     * shows emojis.get(i), and onItemClick relies on that.
     */
    public final List<Emoji> emojis = new ArrayList<>(EmojiUtil.emojiMap.values());

    public void setListener(EmojiInputListener.EmojiInputCallback listener) {
        this.listener = listener;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        List<String> cells = new ArrayList<>();
        for (Emoji emoji : emojis) {
            cells.add(emoji.unicode);
        }
        cells.add("⌫");
        GridView gridView = new GridView(inflater.getContext());
        gridView.setNumColumns(7);
        gridView.setAdapter(new ArrayAdapter<>(inflater.getContext(), android.R.layout.simple_list_item_1, cells));
        gridView.setOnItemClickListener(this);
        return gridView;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        if (listener == null) {
            return;
        }
        // Example: with 50 emojis, positions 0 to 49 insert and position 50, the backspace cell,
        // deletes.
        if (position < emojis.size()) {
            listener.insertEmoji(emojis.get(position));
        } else {
            listener.deleteEmojiOrChar();
        }
    }
}
