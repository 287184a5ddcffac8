/*
 * Drives push-to-talk recording from touches on the record button. A press starts a MediaRecorder
 * into a new file held by the shared VoiceManager and schedules its timers. Moving more than 100
 * pixels up marks the clip for cancel, and release or cancel stores the final position in
 * isVoiceMode and stops recording. VoiceRecordCallback, installed on press, reads isVoiceMode.
 */
package app.chat;

import android.media.MediaRecorder;
import android.view.MotionEvent;
import android.view.View;

import com.fennovan.symerix.R;
import com.fennovan.symerix.message.ChatActivity;
import com.fennovan.symerix.message.InputLayout;

public final class VoiceButtonTouchListener implements View.OnTouchListener {
    public final InputLayout layout;

    public VoiceButtonTouchListener(InputLayout layout) { this.layout = layout; }

    @Override
    public final boolean onTouch(View view, MotionEvent event) {
        InputLayout layout = this.layout;
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                layout.isVoiceMode = true;
                // The press position is the baseline for every later upward-swipe test.
                layout.touchStartY = event.getY();

                ((ChatActivity) layout.chooseCallback).onInputAction(1);
                layout.recordButton.setText(layout.getResources().getString(R.string.release_cancel));

                VoiceManager manager = VoiceManager.instance;
                manager.recordCallback = new VoiceRecordCallback(layout);
                try {
                    // Each press gets a new file named by the current time in milliseconds.
                    manager.voiceUrl = VoiceManager.audioPath + System.currentTimeMillis() + ".wav";
                    // MediaRecorder calls must run in this order: source, format, output file,
                    // encoder, prepare, start. Any failure lands in the catch below.
                    manager.mediaRecorder = new MediaRecorder();
                    manager.mediaRecorder.setAudioSource(MediaRecorder.AudioSource.MIC);
                    manager.mediaRecorder.setOutputFormat(MediaRecorder.OutputFormat.MPEG_4);
                    manager.mediaRecorder.setOutputFile(manager.voiceUrl);
                    manager.mediaRecorder.setAudioEncoder(MediaRecorder.AudioEncoder.AAC);
                    manager.mediaRecorder.prepare();
                    manager.mediaRecorder.start();

                    // Pending tasks from an earlier recording are cleared before the counter
                    // resets. Then the 60-second limit task and the first one-second timer tick
                    // are scheduled.
                    manager.mainHandler.removeCallbacksAndMessages(null);
                    manager.timerHandler.removeCallbacksAndMessages(null);
                    manager.elapsedSeconds = 0;
                    manager.mainHandler.postDelayed(new VoiceLimitTask(manager), 60000L);
                    manager.timerHandler.postDelayed(new RecordTimerTask(manager), 1000L);
                } catch (Exception e) {
                    // On failure the manager is reset and stopped with false, instead of the true
                    // used on release.
                    manager.reset();
                    manager.stopRecording(false);
                }
                break;
            case MotionEvent.ACTION_MOVE:
                // 上滑超过 100 像素进入取消状态
                if (event.getY() - layout.touchStartY < -100f) {
                    layout.isVoiceMode = true;
                    ((ChatActivity) layout.chooseCallback).onInputAction(3);
                } else {
                    if(layout.isVoiceMode) {
                        ((ChatActivity) layout.chooseCallback).onInputAction(1);
                    }
                    layout.isVoiceMode = false;
                }
                layout.recordButton.setText(layout.getResources().getString(R.string.release_cancel));
                break;
            case MotionEvent.ACTION_CANCEL:
            case MotionEvent.ACTION_UP:
                // The release position alone decides the final flag, whatever the move events set.
                layout.isVoiceMode = event.getY() - layout.touchStartY < -100f;
                ((ChatActivity) layout.chooseCallback).onInputAction(2);

                VoiceManager voiceManager = VoiceManager.instance;
                voiceManager.reset();
                voiceManager.stopRecording(true);
                voiceManager.recordCallback = null;

                layout.recordButton.setText(layout.getResources().getString(R.string.record));
                break;
        }
        return false;
    }
}
