package app.json;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.lang.reflect.Constructor;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.List;
import org.json.JSONArray;
import org.junit.Test;

public class JsonModelTest {
    @Test
    public void everyVariantWrapsItsSpecUnderItsBase() throws Exception {
        File dir = new File(DivGroup.class.getResource("DivGroup.class").toURI()).getParentFile();
        int variants = 0;
        for (String file : dir.list()) {
            Class<?> type = Class.forName("app.json." + file.replace(".class", ""));
            Constructor<?>[] ctors = type.getConstructors();
            if (type.getSuperclass() == Object.class || type.isEnum() || ctors.length != 1
                    || ctors[0].getParameterCount() != 1
                    || !ctors[0].getParameterTypes()[0].getPackageName().equals("app.json")) continue;
            Constructor<?> specCtor = ctors[0].getParameterTypes()[0].getConstructors()[0];
            List<Object> args = new ArrayList<>();
            for (Class<?> p : specCtor.getParameterTypes())
                args.add(p == String.class ? "name" : p == JSONArray.class ? new JSONArray() : p == org.json.JSONObject.class ? new org.json.JSONObject() : p == int.class ? 0 : false);
            Object spec = specCtor.newInstance(args.toArray());
            Object variant = ctors[0].newInstance(spec);
            assertSame(file, spec, type.getField("value").get(variant));
            assertTrue(file, Modifier.isAbstract(type.getSuperclass().getModifiers()));
            variants++;
        }
        assertEquals(81, variants);
        assertTrue(new DivGroup(new GroupBlock()) instanceof DivBase);
    }

    @Test
    public void enumsKeepTheirJsonNames() throws Exception {
        Class<?>[] enums = {ImageScaleMode.class, ObjectFitMode.class, Orientation.class, SelectionMode.class,
                TransitionType.class, GradientCorner.class};
        StringBuilder names = new StringBuilder();
        for (Class<?> e : enums) {
            for (Object constant : e.getEnumConstants()) names.append(e.getField("cssValue").get(constant)).append(' ');
            names.append("| ");
        }
        assertEquals("fill no_scale fit stretch | fill no_scale fit | horizontal vertical | none single | "
                + "slide fade none | nearest_corner farthest_corner nearest_side farthest_side | ", names.toString());
    }
}
