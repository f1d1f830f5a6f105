// Stand-in for an image picker's launcher (library not identified): its host activity and default URI.
package picker;

import android.app.Activity;
import android.net.Uri;

public class PickerLauncher {
    public final Host host;
    public final Uri defaultUri;

    public PickerLauncher(Host host, Uri defaultUri) {
        this.host = host;
        this.defaultUri = defaultUri;
    }

    public static class Host {
        public final HostActivity activity;

        public Host(HostActivity activity) {
            this.activity = activity;
        }
    }

    public static class HostActivity extends Activity {
        public Uri handledUri;

        public void handleUri(Uri uri) {
            handledUri = uri;
        }
    }
}
