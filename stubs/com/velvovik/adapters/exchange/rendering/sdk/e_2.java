// Stand-in for the exchange SDK's manager registry: a.b is the device-data manager.
package com.velvovik.adapters.exchange.rendering.sdk;

public class e_2 {
    public static final e_2 a = new e_2();
    public Object b = new com.velvovik.adapters.exchange.rendering.sdk.deviceData.managers.a_2();
}
