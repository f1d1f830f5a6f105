// Stands in for the SDK's cancelable task base.
package com.velvovik.sdk.base;

import android.os.Handler;

public abstract class CancelableTask implements Runnable {
    public abstract boolean isActive();

    public abstract void cancel();

    public abstract void attachHandler(Handler handler);
}
