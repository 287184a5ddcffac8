/*
 * Base class for engine event callbacks. Subclasses must implement five abstract methods:
 * onJoinChannelSuccess, onRemoteVideoStateChanged, onFirstRemoteVideoDecoded,
 * onFirstRemoteAudioFrame and onUserOffline. Every other callback has an empty default that can be
 * overridden. The nested stats and info classes declare no fields, so callbacks that receive them
 * pass along objects with nothing to read. Two of the five required methods are also marked
 * deprecated, and they must still be implemented.
 */
package rtc.events;

import android.graphics.Rect;

import rtc.user.UserInfo;

public abstract class RtcEventHandler {
    /**
     * These nested types are passed to callbacks such as onRtcStats, onLeaveChannel and
     * onAudioVolumeIndication. As declared they expose no data, so an override can only test them
     * for null or compare them by identity.
     */
    public static class RtcStats {}

    public static class LocalVideoStats {}

    public static class LocalAudioStats {}

    public static class RemoteVideoStats {}

    public static class RemoteAudioStats {}

    public static class FacePositionInfo {}

    public static class LastmileProbeResult {}

    public static class AudioVolumeInfo {}

    /**
     * The non-abstract callbacks have empty bodies, so any event a subclass does not override is
     * silently dropped, with no error or log.
     */
    public void onWarning(int warn) {
    }

    public void onError(int err) {
    }

    public void onApiCallExecuted(int err, String api, String result) {
    }

    public void onAudioRouteChanged(int routing) {
    }

    public void onChannelMediaRelayEvent(int code) {
    }

    public void onClientRoleChanged(int oldRole, int newRole) {
    }

    /**
     * Deprecated callbacks keep their no-op defaults, so existing subclasses that override them
     * still compile and still receive the calls.
     */
    @Deprecated
    public void onMicrophoneEnabled(boolean enabled) {
    }

    /**
     * Required override: every concrete handler must implement this callback.
     */
    public abstract void onJoinChannelSuccess(String channel, int uid, int elapsed);

    public void onRejoinChannelSuccess(String channel, int uid, int elapsed) {
    }

    public void onLocalUserRegistered(int uid, String userAccount) {
    }

    public void onUserInfoUpdated(int uid, UserInfo user) {
    }

    @Deprecated
    public void onLocalVideoStat(int sentBitrate, int sentFrameRate) {
    }

    @Deprecated
    public void onRemoteVideoStat(int uid, int delay, int receivedBitrate, int receivedFrameRate) {
    }

    public void onLeaveChannel(RtcStats stats) {
    }

    public void onRtcStats(RtcStats stats) {
    }

    public void onNetworkQuality(int uid, int txQuality, int rxQuality) {
    }

    public void onLastmileQuality(int quality) {
    }

    public void onLastmileProbeResult(LastmileProbeResult result) {
    }

    public void onLocalVideoStats(LocalVideoStats stats) {
    }

    public void onLocalAudioStats(LocalAudioStats stats) {
    }

    public void onRemoteVideoStats(RemoteVideoStats stats) {
    }

    public void onRemoteAudioStats(RemoteAudioStats stats) {
    }

    @Deprecated
    public void onAudioQuality(int uid, int quality, short delay, short lost) {
    }

    @Deprecated
    public void onRemoteVideoTransportStats(int uid, int delay, int lost, int rxKBitRate) {
    }

    @Deprecated
    public void onRemoteAudioTransportStats(int uid, int delay, int lost, int rxKBitRate) {
    }

    /**
     * The element type of the faces array is empty here, so an override can read only the array
     * length and the image dimensions.
     */
    public void onFacePositionChanged(int imageWidth, int imageHeight, FacePositionInfo[] vFacesInfo) {
    }

    public void onAudioVolumeIndication(AudioVolumeInfo[] speakers, int totalVolume) {
    }

    @Deprecated
    public void onAudioMixingFinished() {
    }

    public void onAudioEffectFinished(int soundId) {
    }

    @Deprecated
    public void onVideoStopped() {
    }

    @Deprecated
    public void onCameraReady() {
    }

    public void onFirstLocalVideoFrame(int width, int height, int elapsed) {
    }

    public void onFirstLocalVideoFramePublished(int elapsed) {
    }

    public void onLocalVideoStateChanged(int state, int error) {
    }

    public void onLocalAudioStateChanged(int state, int error) {
    }

    @Deprecated
    public void onFirstLocalAudioFrame(int elapsed) {
    }

    public void onFirstLocalAudioFramePublished(int elapsed) {
    }

    @Deprecated
    public void onUserMuteAudio(int uid, boolean muted) {
    }

    @Deprecated
    public void onUserMuteVideo(int uid, boolean muted) {
    }

    @Deprecated
    public void onUserEnableVideo(int uid, boolean enabled) {
    }

    @Deprecated
    public void onUserEnableLocalVideo(int uid, boolean enabled) {
    }

    public void onVideoSizeChanged(int uid, int width, int height, int rotation) {
    }

    /**
     * Required override, like onJoinChannelSuccess, onUserOffline and the two abstract first-frame
     * callbacks below.
     */
    public abstract void onRemoteVideoStateChanged(int uid, int state, int reason, int elapsed);

    public void onRemoteAudioStateChanged(int uid, int state, int reason, int elapsed) {
    }

    public void onMediaEngineLoadSuccess() {
    }

    public void onMediaEngineStartCallSuccess() {
    }

    /**
     * Although deprecated, this method is abstract, so a subclass must still implement it, even if
     * only with an empty body.
     */
    @Deprecated
    public abstract void onFirstRemoteVideoDecoded(int uid, int width, int height, int elapsed);

    public void onFirstRemoteVideoFrame(int uid, int width, int height, int elapsed) {
    }

    @Deprecated
    public void onFirstRemoteAudioDecoded(int uid, int elapsed) {
    }

    /**
     * Same as onFirstRemoteVideoDecoded: deprecated but abstract, so it cannot be left out.
     */
    @Deprecated
    public abstract void onFirstRemoteAudioFrame(int uid, int elapsed);

    public void onUserJoined(int uid, int elapsed) {
    }

    /**
     * Required override; the last of the five abstract callbacks in this class.
     */
    public abstract void onUserOffline(int uid, int reason);

    public void onConnectionLost() {
    }

    public void onConnectionStateChanged(int state, int reason) {
    }

    public void onRequestToken() {
    }

    @Deprecated
    public void onConnectionInterrupted() {
    }

    @Deprecated
    public void onConnectionBanned() {
    }

    public void onRemoteSubscribeFallbackToAudioOnly(int uid, boolean isFallback) {
    }

    public void onTranscodingUpdated() {
    }

    public void onNetworkTypeChanged(int type) {
    }

    public void onTokenPrivilegeWillExpire(String token) {
    }

    public void onLocalPublishFallbackToAudioOnly(boolean isFallback) {
    }

    /**
     * The two RTMP callbacks both take the stream url, so one override pair can key its state by
     * url.
     */
    public void onRtmpStreamingStateChanged(String url, int state, int errCode) {
    }

    public void onRtmpStreamingEvent(String url, int eventCode) {
    }

    @Deprecated
    public void onStreamPublished(String url, int error) {
    }

    @Deprecated
    public void onStreamUnpublished(String url) {
    }

    public void onAudioPublishStateChanged(String channel, int oldState, int newState, int elapseSinceLastState) {
    }

    public void onVideoPublishStateChanged(String channel, int oldState, int newState, int elapseSinceLastState) {
    }

    public void onAudioSubscribeStateChanged(String channel, int uid, int oldState, int newState, int elapseSinceLastState) {
    }

    public void onVideoSubscribeStateChanged(String channel, int uid, int oldState, int newState, int elapseSinceLastState) {
    }

    public void onStreamMessage(int uid, int streamId, byte[] data) {
    }

    public void onStreamMessageError(int uid, int streamId, int error, int missed, int cached) {
    }

    public void onUserSuperResolutionEnabled(int uid, boolean enabled, int reason) {
    }

    public void onChannelMediaRelayStateChanged(int state, int code) {
    }

    public void onAudioMixingStateChanged(int state, int errorCode) {
    }

    public void onStreamInjectedStatus(String url, int uid, int status) {
    }

    /**
     * The focus and exposure callbacks both receive an android.graphics.Rect, and the defaults
     * ignore it.
     */
    public void onCameraFocusAreaChanged(Rect rect) {
    }

    public void onCameraExposureAreaChanged(Rect rect) {
    }

    public void onUploadLogResult(String requestId, boolean success, int reason) {
    }

    /**
     * Like the other optional callbacks, leaving this one un-overridden simply ignores the event.
     */
    public void onActiveSpeaker(int uid) {
    }
}
