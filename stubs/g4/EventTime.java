// Stand-in for ExoPlayer's obfuscated AnalyticsListener.EventTime: b the timeline, d the media period id (null for none).
package g4;

public class EventTime {
    public final Timeline b;
    public final MediaPeriodId d;

    public EventTime(Timeline timeline, MediaPeriodId periodId) {
        this.b = timeline;
        this.d = periodId;
    }

    /** The media period id: a is the period uid. */
    public static class MediaPeriodId {
        public final Object a;

        public MediaPeriodId(Object uid) {
            this.a = uid;
        }
    }

    /** The timeline: g(uid, period) fills period with the window index of the period uid. */
    public static class Timeline {
        public final java.util.Map<Object, Integer> windows = new java.util.HashMap<>();

        public Period g(Object uid, Period period) {
            Integer window = windows.get(uid);
            period.d = window == null ? 0 : window;
            return period;
        }
    }

    /** A reusable period: d its window index. */
    public static class Period {
        public int d;
    }
}
