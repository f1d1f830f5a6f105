package app.bubble;

import android.os.Bundle;

public abstract class NotificationStyle {
    public NotificationBuilder builder;

    /**
     * Applies the style to the provided builder.
     */
    public abstract void apply(StyleBuilder builder);

    /** Puts the compat template name, if any, into the given extras. */
    public void addExtras(Bundle extras) {
        // A null template means no template key is written.
        String compatTemplate = getCompatTemplate();
        if (compatTemplate != null) {
            extras.putString("androidx.core.app.extra.COMPAT_TEMPLATE", compatTemplate);
        }
    }

    public abstract String getCompatTemplate();
}
