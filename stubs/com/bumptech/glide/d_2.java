// Stand-in for an obfuscated helper holder: h turns a 0..1 fraction into a colour byte, t0 reads the "type" field.
package com.bumptech.glide;

import org.json.JSONObject;

public final class d_2 {
    public static int h(double fraction) { return (int) Math.round(Math.max(0.0, Math.min(1.0, fraction)) * 255); }

    public static Object t0(JSONObject json, Object logger, Object env) {
        Object type = json.opt("type");
        if (!(type instanceof String)) throw app.errors.ParseErrors.missingValue(json, "type");
        return type;
    }
}
