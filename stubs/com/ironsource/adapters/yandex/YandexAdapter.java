// Stand-in for IronSource's Yandex adapter: records that the Yandex SDK finished initializing.
package com.ironsource.adapters.yandex;

public class YandexAdapter {
    public boolean initialized;

    public static void setInitialized(YandexAdapter adapter) {
        adapter.initialized = true;
    }
}
