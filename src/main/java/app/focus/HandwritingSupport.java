package app.focus;

import android.os.Build;

/** True when running on API 34 or higher. */
public abstract class HandwritingSupport {
    /**
     * Read once at class load; the API level cannot change while the process runs.
     */
    public static final boolean isAtLeastApi34 =
            Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE;
}
