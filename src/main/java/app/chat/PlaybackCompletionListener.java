/*
 * When a voice file finishes, releases the player and notifies playCallback with finish set to
 * true.
 */
package app.chat;

import android.media.MediaPlayer;

public class PlaybackCompletionListener implements MediaPlayer.OnCompletionListener {
  public final VoiceManager manager;

  public PlaybackCompletionListener(VoiceManager manager) {
    this.manager = manager;
  }

  @Override
  public void onCompletion(MediaPlayer mp) {
    manager.releasePlayer();
    manager.stopPlayback(true);
  }
}
