// Stand-in for Meta Audience Network's AdSettings: keeps the data processing (CCPA) options.
package com.velvovik.adapters;

public final class AudienceNetworkSettings {
    public static String[] dataProcessingOptions = new String[0];

    public static void setDataProcessingOptions(String[] options) {
        dataProcessingOptions = options;
    }
}
