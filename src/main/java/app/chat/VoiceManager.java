/*
 * Holds the single shared state for voice recording and playback. The state includes the current
 * player or recorder, the callbacks for the recording and playing rows, the second counter, and
 * two handlers for timed tasks. Callers must release the player or recorder before calling
 * stopPlayback or stopRecording, because those only notify and drop the reference.
 */
package app.chat;

import android.media.MediaPlayer;
import android.media.MediaRecorder;
import android.os.Build;
import android.os.Environment;
import android.os.Handler;

import com.fennovan.symerix.base.App;

public class VoiceManager {
  public static final String TAG = "t";
  /**
   * Chosen once at class load. With mounted storage, Android Q and later use the app's audiobooks
   * files dir and older versions the external storage root; otherwise the system root is used.
   * Files are named with an "auto_" prefix.
   */
  public static String audioPath = (Environment.getExternalStorageState().equals("mounted") ?
      (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q ?
          App.appContext.getExternalFilesDir(Environment.DIRECTORY_AUDIOBOOKS) :
          Environment.getExternalStorageDirectory()) :
      Environment.getRootDirectory()).toString()
      + "/auto_";

  public VoiceListener recordCallback;
  public VoiceListener playCallback;
  public String voiceUrl;
  public static VoiceManager instance = new VoiceManager();
  public MediaPlayer mediaPlayer;
  public MediaRecorder mediaRecorder;
  public int elapsedSeconds = 0;
  /**
   * Both handlers bind to the looper of the thread that first loads this class.
   */
  public Handler mainHandler = new Handler();
  public Handler timerHandler = new Handler();
  public static int shortDelay = 500;
  public static int longDelay = 1000;

  public interface VoiceListener {
    void onFinish(Boolean record);

    void onCountdown(int second);
  }

  /**
   * Playback end notifies playCallback; the player reference is dropped without releasing it.
   */
  public final void stopPlayback(boolean finish) {
    if (playCallback != null) {
      playCallback.onFinish(finish);
    }

    // The player is only dropped, not released, which is why callers run releasePlayer first.
    mediaPlayer = null;
  }

  public final void stopRecording(boolean finish) {
    if (recordCallback != null) {
      recordCallback.onFinish(finish);
    }

    mediaRecorder = null;
  }

  public final void releasePlayer() {
    if (mediaPlayer == null) {
      return;
    }

    mediaPlayer.release();
    mediaPlayer = null;
  }

  public final void reset() {
    // Clearing both handlers cancels pending limit and countdown tasks before the counter restarts
    // at 0.
    mainHandler.removeCallbacksAndMessages(null);
    timerHandler.removeCallbacksAndMessages(null);
    elapsedSeconds = 0;
    if (mediaRecorder == null) {
      return;
    }

    mediaRecorder.release();
    mediaRecorder = null;
  }
}
