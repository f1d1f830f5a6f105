// Stand-in for Unity Ads' load options: the object id tying a load to its show.
package com.unity3d.ads;

public class UnityAdsLoadOptions {
    private String objectId;

    public String getObjectId() {
        return objectId;
    }

    public void setObjectId(String objectId) {
        this.objectId = objectId;
    }
}
