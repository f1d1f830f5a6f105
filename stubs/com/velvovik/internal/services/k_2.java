// Stand-in for the ad SDK's device-id holder: d keeps the app-set id.
package com.velvovik.internal.services;

public class k_2 {
    public String d;
}
