/*
 * Runs when voice recording hits its maximum length. It clears timers and the recorder, reports a
 * finished recording, then drops the record callback and shows a toast.
 */
package app.chat;

import app.common.util.ChatUtils;

public class VoiceLimitTask implements Runnable {
  public final VoiceManager voiceManager;

  public VoiceLimitTask(VoiceManager voiceManager) {
    this.voiceManager = voiceManager;
  }

  @Override
  public void run() {
    voiceManager.reset();
    voiceManager.stopRecording(true);
    voiceManager.recordCallback = null;
    ChatUtils.showToast("已达到最大语音长度");
  }
}
