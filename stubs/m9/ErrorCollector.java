// Stand-in for DivKit's obfuscated error collector: logError(error) keeps each reported error; observers holds its
// observers, publishedErrors and publishedWarnings the errors and warnings last published by notifyObservers().
package m9;

import java.util.ArrayList;
import java.util.List;

public class ErrorCollector {
    public final List<Object> observers = new ArrayList<>();
    public final List<Throwable> errors = new ArrayList<>();
    public final List<Throwable> warnings = new ArrayList<>();
    public List<Throwable> publishedErrors = new ArrayList<>();
    public List<Throwable> publishedWarnings = new ArrayList<>();

    public void logError(Throwable error) {
        errors.add(error);
    }

    public void notifyObservers() {
        publishedErrors = new ArrayList<>(errors);
        publishedWarnings = new ArrayList<>(warnings);
    }
}
