// Stand-in for DivKit's obfuscated raw-JSON storage: records by id, b(ids) reads them, b runs statements.
package ya;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class l_2 {
    public final Map<String, bb.b_2> records = new LinkedHashMap<>();
    public final Executor b = new Executor();

    public List<Object> b(Set<?> ids) {
        List<Object> found = new ArrayList<>();
        for (Object id : ids) {
            bb.b_2 raw = records.get(id);
            if (raw != null) found.add(raw);
        }
        return found;
    }

    public static n_2 d(l_2 storage, Exception e, String message) {
        return new n_2(message, e);
    }

    /** Runs statements (kind 1) and hands back the errors they raised (kind 2). */
    public static class Executor {
        public final List<Object> errors = new ArrayList<>();

        public Result a(int kind, Object arg) {
            if (kind == 1) {
                for (ab.j_2 statement : (ab.j_2[]) arg) {
                    Object action = ((ab.l_2) statement).a;
                    try {
                        ((Runnable) action).run();
                    } catch (RuntimeException e) {
                        errors.add(new n_2("Statement failed", e));
                    }
                }
                return new Result(new ArrayList<>());
            }
            Result result = new Result(new ArrayList<>(errors));
            errors.clear();
            return result;
        }
    }

    /** a: the statements' outcome, here the list of errors. */
    public static class Result {
        public final Object a;

        public Result(Object a) {
            this.a = a;
        }
    }
}
