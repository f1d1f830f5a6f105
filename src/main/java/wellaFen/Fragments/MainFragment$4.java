package wellaFen.Fragments;

import com.google.gson.reflect.TypeToken;

import java.util.List;

/**
 * Carries List<String> as a generic type for Gson parsing.
 */
class MainFragment$4 extends TypeToken<List<String>> {
    public MainFragment$4() {
    }
}
