package app.chat;

public class RecordTimerTask implements Runnable {
  public final VoiceManager voiceManager;

  public RecordTimerTask(VoiceManager voiceManager) {
    this.voiceManager = voiceManager;
  }

  @Override
  public void run() {
    // Counts recorded seconds; from the 55th second on the remaining time up to 60 is reported
    voiceManager.elapsedSeconds++;
    if (voiceManager.elapsedSeconds>=55) {
      // recordCallback must be set by the 55th second. For example, at 57 seconds this reports 3.
      voiceManager.recordCallback.onCountdown(60 - voiceManager.elapsedSeconds);
    }
    // Reposts itself every second until VoiceManager.reset clears timerHandler.
    voiceManager.timerHandler.postDelayed(this, 1000);
  }
}
