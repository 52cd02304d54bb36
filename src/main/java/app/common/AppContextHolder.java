/*
 * Holds one process-wide Android Context in a static instance; callers read and assign its public
 * context field directly, and it stays null until one does.
 */
package app.common;

import android.annotation.SuppressLint;
import android.content.Context;

public final class AppContextHolder
{
    @SuppressLint("StaticFieldLeak")
    public static AppContextHolder INSTANCE = new AppContextHolder();

    public Context context;

    public AppContextHolder()
    {
    }
}
