// Stand-in for an obfuscated AppLovin SDK ad helper: applies the given function to the value.
package com.applovin.impl.sdk.ad;

import androidx.arch.core.util.Function;
import com.applovin.impl.tl;

public class b_2 {
    @SuppressWarnings({"rawtypes", "unchecked"})
    public static Object z(Function function, tl value) {
        return function.apply(value);
    }
}
