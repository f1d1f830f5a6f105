// Stand-in for the exchange SDK's device-data manager: c is its log tag.
package com.velvovik.adapters.exchange.rendering.sdk.deviceData.managers;

public class a_2 {
    public String c = "DeviceInfoManager";
}
