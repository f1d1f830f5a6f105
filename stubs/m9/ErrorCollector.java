// Stand-in for DivKit's obfuscated error collector: a(error) keeps each reported error; a holds its
// observers, e and d the errors and warnings last published by d().
package m9;

import java.util.ArrayList;
import java.util.List;

public class ErrorCollector {
    public final List<Object> a = new ArrayList<>();
    public final List<Throwable> errors = new ArrayList<>();
    public final List<Throwable> warnings = new ArrayList<>();
    public List<Throwable> e = new ArrayList<>();
    public List<Throwable> d = new ArrayList<>();

    public void a(Throwable error) {
        errors.add(error);
    }

    public void d() {
        e = new ArrayList<>(errors);
        d = new ArrayList<>(warnings);
    }
}
