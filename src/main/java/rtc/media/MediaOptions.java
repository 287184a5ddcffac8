package rtc.media;

/**
 * Options handed to RtcEngine.setAudioOptions / setVideoOptions.
 */
public class MediaOptions {
}
