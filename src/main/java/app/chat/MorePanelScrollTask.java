/*
 * Runnable holding the input layout. chooseCallback is read only when run, so a callback set after
 * construction is still used.
 */
package app.chat;

import com.fennovan.symerix.message.ChatActivity;
import com.fennovan.symerix.message.InputLayout;

/**
 * Scrolls the chat to the bottom. The layout's chooseCallback must be a ChatActivity, or the cast
 * throws.
 */
public class MorePanelScrollTask implements Runnable {
  public final InputLayout inputLayout;

  public MorePanelScrollTask(InputLayout inputLayout) {
    this.inputLayout = inputLayout;
  }

  @Override
  public void run() {
    ((ChatActivity) inputLayout.chooseCallback).scrollToBottom();
  }
}
