// Stand-in for DivKit's obfuscated error collector: a(error) keeps each reported error.
package m9;

import java.util.ArrayList;
import java.util.List;

public class c_2 {
    public final List<Throwable> errors = new ArrayList<>();

    public void a(Throwable error) {
        errors.add(error);
    }
}
