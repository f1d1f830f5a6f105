// Stand-in for the UI library's error-view model: whether details are shown, the error and warning
// counts, the summary and the detail text; counterText() the counter text.
package m9;

public class ErrorViewModel {
    public final boolean showDetails;
    public final int errorCount;
    public final int warningCount;
    public final String summary;
    public final String details;

    public ErrorViewModel(boolean showDetails, int errorCount, int warningCount, String summary, String details) { this.showDetails = showDetails; this.errorCount = errorCount; this.warningCount = warningCount; this.summary = summary; this.details = details; }

    public String counterText() {
        if (errorCount > 0 && warningCount > 0) return errorCount + "/" + warningCount;
        return errorCount > 0 ? String.valueOf(errorCount) : warningCount > 0 ? String.valueOf(warningCount) : "";
    }
}
