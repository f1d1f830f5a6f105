// Stand-in for ExoPlayer's one-argument DRM session event listener (no longer in ExoPlayer 2.19).
package drm;

public interface DrmEventListener {
    void onDrmSessionManagerError(Exception error);
}
