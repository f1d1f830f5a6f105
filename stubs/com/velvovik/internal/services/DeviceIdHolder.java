// Stand-in for the ad SDK's device-id holder: appSetId keeps the app-set id.
package com.velvovik.internal.services;

public class DeviceIdHolder {
    public String appSetId;
}
