/*
 * Builds the chat input bar: it inflates input_layout, wires the text box and the voice, emoji,
 * more and send buttons, and switches the panel area between keyboard, record button, an emoji
 * fragment and a media-type fragment. inputMode records the active choice, and hidePanelTask is
 * posted or cancelled so a late hide cannot close a newly opened panel. Send reads ids, users and
 * sensitive words from the ChatActivity passed to setInputChooseCallback, then hands a text
 * message to the chat SDK and NewsRelay. setUserIDHX and setExtUserBean must be called before the
 * first More tap.
 */
package com.fennovan.symerix.message;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMMessage;
import com.fennovan.symerix.R;
import com.fennovan.symerix.message.dto.ExtUserBean;

import app.chat.EmojiPanelScrollTask;
import app.chat.EmojiInputListener;
import app.chat.ShowVoiceInputTask;
import app.chat.MorePanelScrollTask;
import app.chat.InputTextWatcher;
import app.chat.TextInputTouchListener;
import app.chat.MediaTypeFragment;
import app.chat.NoOpEditorActionListener;
import app.chat.NoOpKeyListener;
import app.chat.SendMessageCallback;
import app.chat.ShowInputPanelTask;
import app.chat.VoiceButtonTouchListener;
import app.chat.NewsRelay;
import app.core.ui.message.emoji.EmojiFragment;
import app.common.util.CommonUtils;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Must be hosted in an AppCompatActivity, because init casts the context to one.
 */
public class InputLayout extends LinearLayout implements View.OnClickListener {

    /**
     * onClick also stores -1 after closing a panel, and the emoji branch compares with the
     * literals 1 and 2, which equal MODE_VOICE and MODE_EMOJI.
     */
    public static final int MODE_NONE = 0;
    private static final int MODE_VOICE = 1;
    private static final int MODE_EMOJI = 2;
    private static final int MODE_MORE = 3;


    public EditText inputEdit;
    public Button recordButton;
    public View panelView;
    public ImageView voiceToggle;
    public ImageView emojiToggle;
    public ImageView moreToggle;
    /**
     * Created on the first More tap and then reused, so later setUserIDHX or setExtUserBean calls
     * do not reach it.
     */
    public MediaTypeFragment moreFragment;
    public EmojiFragment emojiFragment;
    public AppCompatActivity activity;
    public Button sendButton;
    /**
     * Cast to ChatActivity wherever it is used, so it must be a ChatActivity; send dereferences it
     * without a null check.
     */
    public InputChooseCallback chooseCallback;

    public int inputMode;
    public FragmentManager fragmentManager;


    public ExtUserBean extUserBean;
    public String userIdHx;
     public float touchStartY;
     public boolean isVoiceMode;

    public InputLayout(Context context) {
        super(context);
        init(); 
    }

    /**
     * Hides the keyboard and the panel together; callers that want a panel shown set it VISIBLE
     * after calling this.
     */
    public void resetInput() {
        CommonUtils.hideSoftKeyboard(InputLayout.this.inputEdit);
        inputEdit.clearFocus();
        panelView.setVisibility(GONE);
    }


    public interface InputChooseCallback {

    }

    public InputLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public InputLayout(Context context, AttributeSet attrs, int defStyletAtrr) {
        super(context, attrs, defStyletAtrr);
        init();
    }

    @SuppressLint("ClickableViewAccessibility")
    public final void init() {
        activity = (AppCompatActivity) getContext();
        LinearLayout.inflate(getContext(), R.layout.input_layout, this);
        voiceToggle = findViewById(R.id.btnVoice);
        inputEdit = findViewById(R.id.inputEditText);
        recordButton = findViewById(R.id.btnRecord);
        panelView = findViewById(R.id.panelContainer); 
        emojiToggle = findViewById(R.id.btnEmoji);
        moreToggle = findViewById(R.id.btnMore);
        sendButton = findViewById(R.id.btnSend);
        voiceToggle.setOnClickListener(this);
        recordButton.setOnClickListener(this);
        moreToggle.setOnClickListener(this);
        sendButton.setOnClickListener(this);
        emojiToggle.setOnClickListener(this);


        inputEdit.addTextChangedListener(new InputTextWatcher(this));
        inputEdit.setOnTouchListener(new TextInputTouchListener(this));
        inputEdit.setOnKeyListener(new NoOpKeyListener(this));
        inputEdit.setOnEditorActionListener(new NoOpEditorActionListener(this));
        recordButton.setOnTouchListener(new VoiceButtonTouchListener(this));

    }


    /**
     * Acts only if the panel is still showing. Emoji and More remove this task before opening, so
     * a hide that showTextInput posted less than 90 ms earlier cannot close the new panel.
     */
    public final Runnable hidePanelTask = new Runnable() {
        @Override
        public void run() {
            InputLayout inputLayout = InputLayout.this;
            if (inputLayout.panelView.getVisibility() != GONE) {
                inputLayout.panelView.setVisibility(GONE);
                CommonUtils.setSoftInputMode((Activity) InputLayout.this.getContext(), 16);
            }
        }
    };

    /**
     * Hides the panel after 90 ms instead of at once, shows the keyboard and text box, and, if a
     * callback is set, scrolls the chat 200 ms later.
     */
    public void showTextInput() {
        panelView.postDelayed(hidePanelTask, 90L);
        voiceToggle.setBackgroundResource(R.drawable.input_menu_style);
        CommonUtils.showSoftKeyboard(inputEdit);
        inputEdit.requestFocus();
        inputEdit.setVisibility(VISIBLE);
        if (chooseCallback != null) {
            postDelayed(new Runnable() {
                @Override
                public void run() {
                    ((ChatActivity) chooseCallback).scrollToBottom();
                }
            }, 200L);
        }
    }

    public void setInputChooseCallback(final InputChooseCallback callback) {
        this.chooseCallback = callback;
    }

    /**
     * Read only when the More fragment is first built, as its "param1" argument.
     */
    public void setUserIDHX(String userIDHX) {
        this.userIdHx = userIDHX;
    }


    public String getUserIDHX() {
        return this.userIdHx;
    }

    /**
     * Becomes the More fragment's "param2" argument, read only when that fragment is first
     * created.
     */
    public void setExtUserBean(ExtUserBean extUserBean) {
        this.extUserBean = extUserBean;
    }

    public ExtUserBean getExtUserBean() {
        return this.extUserBean;
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            // The mode moves from emoji or more to voice, from none or -1 (a panel closed) to
            // voice, and from voice back to none.
            case R.id.btnVoice:
                if (inputMode == MODE_EMOJI || inputMode == MODE_MORE) {
                    inputMode = MODE_VOICE;
                    panelView.setVisibility(GONE);
                    emojiToggle.setBackgroundResource(R.drawable.emoji_menu_style);
                } else if (inputMode != MODE_VOICE) {
                    inputMode = MODE_VOICE;
                } else {
                    inputMode = MODE_NONE;
                }
                CommonUtils.setSoftInputMode((Activity) getContext(), 16);
                LayoutParams params = (LayoutParams) voiceToggle.getLayoutParams();
                // Entering voice hides the keyboard and panel and lets ShowVoiceInputTask take the
                // toggle's params 50 ms later. Leaving voice sets the toggle width to 18 dp, hides
                // the record button and returns to text input.
                if (inputMode == MODE_VOICE) {
                    resetInput();
                    postDelayed(new ShowVoiceInputTask(this, params), 50L);
                    return;
                }
                voiceToggle.setBackgroundResource(R.drawable.input_menu_style);
                params.width = CommonUtils.dpToPx(18.0F);
                voiceToggle.setLayoutParams(params);
                recordButton.setVisibility(GONE);
                inputEdit.setVisibility(VISIBLE);
                showTextInput();
                return;

            case R.id.btnEmoji:
                // Trace from voice: the mode becomes -1 and the text box returns, and since -1 is
                // not 2 the code then opens the emoji panel, so one tap switches from voice to
                // emoji. A tap while emoji is open sets -1 and goes back to the keyboard.
                if (this.inputMode == 1) {
                    this.inputMode = -1;
                    this.voiceToggle.setImageResource(R.drawable.input_menu_style);
                    this.recordButton.setVisibility(GONE);
                    this.inputEdit.setVisibility(VISIBLE);
                }

                if (this.inputMode == 2) {
                    this.inputMode = -1;
                    this.emojiToggle.setImageResource(R.drawable.emoji_menu_style);
                    showTextInput();
                } else {
                    this.inputMode = 2;
                    // The fragment manager and the emoji fragment are fetched or created once and
                    // reused; the listener is set again on each open.
                    if (this.fragmentManager == null) {
                        this.fragmentManager = this.activity.getSupportFragmentManager();
                    }

                    if (this.emojiFragment == null) {
                        this.emojiFragment = new EmojiFragment();
                    }

                    // Cancels any pending hidePanelTask; resetInput then hides the panel, which is
                    // why VISIBLE is set right after it.
                    this.panelView.removeCallbacks(this.hidePanelTask);
                    CommonUtils.setSoftInputMode((Activity) getContext(), 48);
                    resetInput();
                    this.panelView.setVisibility(VISIBLE);
                    this.inputEdit.requestFocus();
                    this.emojiFragment.setListener(new EmojiInputListener(this));
                    FragmentManager v = this.fragmentManager;
                    FragmentTransaction trans = v.beginTransaction();
                    trans.replace(R.id.panelContainer, this.emojiFragment);
                    trans.commit();
                    if (this.chooseCallback != null) {
                        this.postDelayed(new EmojiPanelScrollTask(this), 100L);
                    }
                }
                return;

            case R.id.btnMore:
                // A second tap sets -1: a visible panel gives way to the keyboard, and a hidden
                // one is shown again without the keyboard. With -1 stored, the next tap takes the
                // opening branch.
                if (this.inputMode == 3) {
                    this.inputMode = -1;
                    if (this.panelView.getVisibility() == VISIBLE) {
                        showTextInput();
                    } else {
                        this.panelView.setVisibility(VISIBLE);
                        CommonUtils.setSoftInputMode((Activity) this.getContext(), 48);
                        this.resetInput();
                    }
                } else {
                    if (this.fragmentManager == null) {
                        this.fragmentManager = this.activity.getSupportFragmentManager();
                    }

                    if (this.moreFragment == null) {
                        String userIDHX = this.getUserIDHX();
                        ExtUserBean userBean = this.extUserBean;
                        MediaTypeFragment fragment = new MediaTypeFragment();
                        Bundle bundle = new Bundle();
                        bundle.putString("param1", userIDHX);
                        bundle.putSerializable("param2", userBean);
                        fragment.setArguments(bundle);
                        this.moreFragment = fragment;
                    }

                    this.panelView.removeCallbacks(this.hidePanelTask);
                    // A hidden panel gets ShowInputPanelTask 10 ms later; a visible one is hidden
                    // by resetInput and set VISIBLE again straight after.
                    if (this.panelView.getVisibility() != VISIBLE) {
                        this.panelView.postDelayed(new ShowInputPanelTask(this), 10L);
                        this.resetInput();
                    } else {
                        CommonUtils.setSoftInputMode((Activity) this.getContext(), 48); 
                        this.resetInput();
                        this.panelView.setVisibility(VISIBLE);
                    }

                    this.inputEdit.requestFocus();
                    FragmentManager v = this.fragmentManager;
                    FragmentTransaction trans = v.beginTransaction(); 
                    trans.replace(R.id.panelContainer, this.moreFragment);
                    trans.commit();
                    if (this.chooseCallback != null) {
                        this.postDelayed(new MorePanelScrollTask(this), 100L);
                    }

                    // The mode becomes 3 only after the fragment is committed; both toggles go
                    // back to their default drawables and the text box replaces the record button.
                    this.inputMode = 3;
                    this.voiceToggle.setBackgroundResource(R.drawable.input_menu_style);
                    this.emojiToggle.setBackgroundResource(R.drawable.emoji_menu_style);
                    this.recordButton.setVisibility(GONE);
                    this.inputEdit.setVisibility(VISIBLE);
                }
 
                break;

            case R.id.btnSend:
                // The callback is cast to ChatActivity with no check, so sending needs a
                // ChatActivity set as the callback.
                InputLayout.InputChooseCallback chooseCallback = this.chooseCallback;
                String content = this.inputEdit.getText().toString().trim();
                ChatActivity activity = (ChatActivity) chooseCallback;
                String[] sensitiveWords = activity.getSensitiveWords();
                int wordCount = sensitiveWords.length;
                boolean blocked = false;

                // Any listed word contained in the trimmed text blocks the send. For example, with
                // a word "ab", the text "xaby" is blocked and a toast is shown, and later words
                // are not checked.
                for(int index = 0; index < wordCount; ++index) {
                    String w = sensitiveWords[index];
                    if (content.contains(w)) {
                        activity.showToast("违规");
                        blocked = true;
                        break;
                    }
                }  
                if (!blocked) {
                    // The ext attributes match the image send in ChatActivity; SendMessageCallback
                    // is given the activity and this message.
                    EMMessage emMessage = EMMessage.createTxtSendMessage(content, activity.friendHxId); 
                    emMessage.setMessageStatusCallback(new SendMessageCallback(activity,emMessage));
                    emMessage.setAttribute("fromUserName", activity.currentUser.getNickname());
                    emMessage.setAttribute("fromUserSex", activity.currentUser.getSex());
                    emMessage.setAttribute("fromIconUrl", activity.currentUser.getIcon());
                    emMessage.setAttribute("fromUserHxId", activity.currentUser.getHxId());
                    emMessage.setAttribute("fromUserId", activity.currentUser.getUserId());
                    emMessage.setAttribute("toUserHxId", activity.friend == null ? null : activity.friend.getHxId());
                    // 资料未到（friend 为 null）时不带对方性别，同其余 to* 字段
                    if (activity.friend != null) {
                        emMessage.setAttribute("toUserSex", activity.friend.getSex().intValue());
                    }
                    emMessage.setAttribute("toUserName", activity.friend == null ? null : activity.friend.getNickname());
                    emMessage.setAttribute("toUserId", activity.friend == null ? null : activity.friend.getUserId());
                    emMessage.setAttribute("toUserIconUrl", activity.friend == null ? null : activity.friend.getIcon());

                    // A JSONException here is only logged, and the message is still sent.
                    JSONObject obj = new JSONObject();
                    try {
                        obj.put("em_huawei_push_badge_class", "com.fennovan.symerix.MainActivity");
                        obj.put("em_push_name", activity.currentUser.getNickname());
                        obj.put("em_push_content", "向您发送了文本消息");
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }

                    emMessage.setAttribute("em_apns_ext", obj);
                    EMClient.getInstance().chatManager().sendMessage(emMessage);
                    // Forwarded to NewsRelay with type 1, where the image send uses 3.
                    NewsRelay.forwardNews(CommonUtils.toMessageInfo(emMessage, activity.friend), activity.currentUser,activity.friend,1,activity.getApplicationContext(),activity);
                }

                // The text box is cleared whether or not the send was blocked; control then falls
                // into default and leaves.
                this.inputEdit.setText("");
            default:
                break;
        }

    }

}
