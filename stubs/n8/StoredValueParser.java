// Stand-in for DivKit's obfuscated stored-value parser: parse(data, type, name) reads "value" as the type code says.
package n8;

import android.graphics.Color;

import org.json.JSONException;
import org.json.JSONObject;

public final class StoredValueParser {
    public static gc.c0_2 parse(JSONObject data, int type, String name) throws JSONException {
        switch (type) {
            case 1: return new gc.c0_2(data.getString("value"));
            case 2: return new gc.c0_2(data.getLong("value"));
            case 3: return new gc.c0_2(data.getDouble("value"));
            case 4: return new gc.c0_2(data.getBoolean("value"));
            // Android's parseColor rejects the #RGB and #ARGB forms DivKit's color parser accepts.
            case 5: return new gc.c0_2(Color.parseColor(data.getString("value")));
            case 6: return new gc.c0_2(data.getString("value"));
            case 7: return new gc.c0_2(data.getJSONArray("value"));
            default: return new gc.c0_2(data.getJSONObject("value"));
        }
    }
}
