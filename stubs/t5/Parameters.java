// Stand-in for ExoPlayer's obfuscated DefaultTrackSelector.Parameters: the viewport size and whether it may rotate.
package t5;

public class Parameters {
    public int viewportWidth = Integer.MAX_VALUE;
    public int viewportHeight = Integer.MAX_VALUE;
    public boolean viewportOrientationMayChange = true;
}
