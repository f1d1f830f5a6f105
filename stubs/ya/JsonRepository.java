// Stand-in for DivKit's obfuscated raw-JSON repository: its storage and in-memory cache; storageErrors(errors) keeps the storage errors.
package ya;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class JsonRepository {
    public final Object storage;
    public final Map<String, Object> cache = new HashMap<>();

    public JsonRepository(JsonStorage storage) {
        this.storage = storage;
    }

    public static List<Object> storageErrors(List<?> errors) {
        List<Object> out = new ArrayList<>();
        for (Object error : errors) if (error instanceof StorageException) out.add(error);
        return out;
    }
}
