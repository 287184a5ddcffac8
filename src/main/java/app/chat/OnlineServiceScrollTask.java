/*
 * Runnable bound to an online service input layout. Its chooseCallback is read and cast only when
 * run.
 */
package app.chat;

import com.fennovan.symerix.activity.OnlineServiceChatActivity;
import com.fennovan.symerix.message.OnlineServiceInputLayout;

/**
 * Scrolls the online service chat to the bottom. inputChooseCallback must be an
 * OnlineServiceChatActivity.
 */
public class OnlineServiceScrollTask implements Runnable {
  public final OnlineServiceInputLayout inputLayout;

  public OnlineServiceScrollTask(OnlineServiceInputLayout inputLayout) {
    this.inputLayout = inputLayout;
  }

  @Override
  public void run() {
    ((OnlineServiceChatActivity) inputLayout.chooseCallback).scrollToBottom();
  }
}
