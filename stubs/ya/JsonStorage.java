// Stand-in for DivKit's obfuscated raw-JSON storage: records by id, read(ids) reads them, executor runs statements.
package ya;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class JsonStorage {
    public final Map<String, bb.RawJson> records = new LinkedHashMap<>();
    public final Executor executor = new Executor();

    public List<Object> read(Set<?> ids) {
        List<Object> found = new ArrayList<>();
        for (Object id : ids) {
            bb.RawJson raw = records.get(id);
            if (raw != null) found.add(raw);
        }
        return found;
    }

    public static StorageException storageError(JsonStorage storage, Exception e, String message) {
        return new StorageException(message, e);
    }

    /** Runs statements (kind 1) and hands back the errors they raised (kind 2). */
    public static class Executor {
        public final List<Object> errors = new ArrayList<>();

        public Result execute(int kind, Object arg) {
            if (kind == 1) {
                for (ab.StorageStatement statement : (ab.StorageStatement[]) arg) {
                    Object action = ((ab.WrappedStatement) statement).wrapped;
                    try {
                        ((Runnable) action).run();
                    } catch (RuntimeException e) {
                        errors.add(new StorageException("Statement failed", e));
                    }
                }
                return new Result(new ArrayList<>());
            }
            Result result = new Result(new ArrayList<>(errors));
            errors.clear();
            return result;
        }
    }

    /** errors: the statements' outcome, here the list of errors. */
    public static class Result {
        public final Object errors;

        public Result(Object errors) {
            this.errors = errors;
        }
    }
}
