// Stand-in for DivKit's obfuscated raw JSON record: id and its data.
package bb;

import org.json.JSONObject;

public class RawJson {
    public final String id;
    public final JSONObject data;

    public RawJson(String id, JSONObject data) {
        this.id = id;
        this.data = data;
    }
}
