// Stand-in for ExoPlayer's obfuscated AnalyticsListener.EventTime: the timeline and the media period id (null for none).
package g4;

public class EventTime {
    public final Timeline timeline;
    public final MediaPeriodId mediaPeriodId;

    public EventTime(Timeline timeline, MediaPeriodId periodId) {
        this.timeline = timeline;
        this.mediaPeriodId = periodId;
    }

    /** The media period id: its period uid. */
    public static class MediaPeriodId {
        public final Object periodUid;

        public MediaPeriodId(Object uid) {
            this.periodUid = uid;
        }
    }

    /** The timeline: getPeriodByUid(uid, period) fills period with the window index of the period uid. */
    public static class Timeline {
        public final java.util.Map<Object, Integer> windows = new java.util.HashMap<>();

        public Period getPeriodByUid(Object uid, Period period) {
            Integer window = windows.get(uid);
            period.windowIndex = window == null ? 0 : window;
            return period;
        }
    }

    /** A reusable period: its window index. */
    public static class Period {
        public int windowIndex;
    }
}
