// Stand-in for ExoPlayer's obfuscated DefaultTrackSelector.Parameters: k, l viewport size, m whether it may rotate.
package t5;

public class Parameters {
    public int k = Integer.MAX_VALUE;
    public int l = Integer.MAX_VALUE;
    public boolean m = true;
}
