// Stand-in for DivKit's obfuscated raw-JSON repository: a the storage, b the in-memory cache; a(errors) keeps the storage errors.
package ya;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class JsonRepository {
    public final Object a;
    public final Map<String, Object> b = new HashMap<>();

    public JsonRepository(JsonStorage storage) {
        this.a = storage;
    }

    public static List<Object> a(List<?> errors) {
        List<Object> out = new ArrayList<>();
        for (Object error : errors) if (error instanceof StorageException) out.add(error);
        return out;
    }
}
