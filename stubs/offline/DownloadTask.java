// Stand-in for ExoPlayer's DownloadManager.Task (private): progress, last known length, handler.
package offline;

import android.os.Handler;

public class DownloadTask {
    public final Progress progress = new Progress();
    public long contentLength = -1;
    public Handler handler;

    public static class Progress {
        public long bytesDownloaded;
        public float percentDownloaded;
    }
}
