/*
 * Narrows InputLayout to text and emoji for the customer-service chat. The constructor hides the
 * other toggles and installs listeners bound to this layout. showTextInput and the emoji branch of
 * onClick switch between the keyboard and the emoji panel using inputMode, hidePanelTask and
 * OnlineServiceScrollTask. The send branch builds a chat text message carrying sender and receiver
 * details from extUserBean.
 */
package com.fennovan.symerix.message;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.fragment.app.FragmentTransaction;

import com.fennovan.symerix.R;
import com.fennovan.symerix.activity.OnlineServiceChatActivity;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMMessage;

import app.chat.EmojiInputHandler;
import app.chat.OnlineServiceEditorListener;
import app.chat.OnlineServiceKeyListener;
import app.chat.OnlineServiceScrollTask;
import app.chat.OnlineServiceTextInputTouchListener;
import app.core.ui.message.emoji.EmojiFragment;
import app.symerix.callback.ChatSendCallback;
import app.common.util.CommonUtils;

/**
 * 在线客服的输入栏：只有文字和表情（语音、"更多"不显示）。chooseCallback 必须是 OnlineServiceChatActivity。
 */
public class OnlineServiceInputLayout extends InputLayout {

    public OnlineServiceInputLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        voiceToggle.setVisibility(GONE);
        moreToggle.setVisibility(GONE);
        // Touch, key and editor-action handling is replaced with variants bound to this layout.
        inputEdit.setOnTouchListener(new OnlineServiceTextInputTouchListener(this));
        inputEdit.setOnKeyListener(new OnlineServiceKeyListener(this));
        inputEdit.setOnEditorActionListener(new OnlineServiceEditorListener(this));
    }

    @Override
    public void showTextInput() {
        // The panel is hidden after 90 ms rather than at once; the emoji branch removes this
        // pending task, so switching back quickly keeps the panel open.
        panelView.postDelayed(hidePanelTask, 90L);
        CommonUtils.showSoftKeyboard(inputEdit);
        inputEdit.requestFocus();
        inputEdit.setVisibility(VISIBLE);
        if (chooseCallback != null) {
            // Scrolling runs only when a chat screen is attached, 200 ms later.
            postDelayed(new OnlineServiceScrollTask(this), 200L);
        }
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.btnEmoji) {
            // 再点一次表情按钮回到文字输入
            if (inputMode == 2) {
                // Setting -1 leaves emoji mode before returning to the keyboard, so the next tap
                // opens the panel again.
                inputMode = -1;
                showTextInput();
                return;
            }
            inputMode = 2;
            if (fragmentManager == null) {
                // Looked up lazily and reused on later taps, as is the single emojiFragment.
                fragmentManager = activity.getSupportFragmentManager();
            }
            if (emojiFragment == null) {
                emojiFragment = new EmojiFragment();
            }
            panelView.removeCallbacks(hidePanelTask);
            CommonUtils.setSoftInputMode((Activity) getContext(), 48);
            resetInput();
            panelView.setVisibility(VISIBLE);
            inputEdit.requestFocus();
            // A new handler bound to this layout is set each time the panel opens.
            emojiFragment.setListener(new EmojiInputHandler(this));
            FragmentTransaction trans = fragmentManager.beginTransaction();
            // replace swaps whatever fragment the container held for the emoji picker.
            trans.replace(R.id.panelContainer, emojiFragment);
            trans.commit();
            if (chooseCallback != null) {
                // Scrolls after 100 ms here, against 200 ms in showTextInput.
                postDelayed(new OnlineServiceScrollTask(this), 100L);
            }
        } else if (view.getId() == R.id.btnSend) {
            // A chooseCallback of any other type throws ClassCastException here.
            OnlineServiceChatActivity activity = (OnlineServiceChatActivity) chooseCallback;
            // Surrounding whitespace is dropped: "  hi  " is sent as "hi".
            String content = inputEdit.getText().toString().trim();
            EMMessage emMessage = EMMessage.createTxtSendMessage(content, userIdHx);
            // The status callback is attached before sending, so no status change is missed.
            emMessage.setMessageStatusCallback(new ChatSendCallback(activity, emMessage));
            // extUserBean must be non-null; these attributes travel with the message to the
            // receiver.
            emMessage.setAttribute("fromUserName", extUserBean.getFromUserName());
            emMessage.setAttribute("fromUserSex", extUserBean.getFromUserSex());
            emMessage.setAttribute("fromIconUrl", extUserBean.getFromIconUrl());
            emMessage.setAttribute("fromUserHxId", extUserBean.getFromUserHxId());
            emMessage.setAttribute("fromUserId", extUserBean.getFromUserId());
            emMessage.setAttribute("toUserHxId", extUserBean.getToUserHxId());
            emMessage.setAttribute("toUserName", extUserBean.getToUserName());
            // Hands the message to the chat SDK; the outcome comes back through ChatSendCallback.
            EMClient.getInstance().chatManager().sendMessage(emMessage);
            // The input is cleared right after the hand-off, without waiting for the outcome.
            inputEdit.setText("");
        }
    }
}
