// Stand-in for ExoPlayer's ProgressiveDownloader (its progress listener field is private).
package offline;

public class DownloadRunner {
    public Object progressListener;
}
