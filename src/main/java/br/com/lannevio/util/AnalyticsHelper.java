package br.com.lannevio.util;

import android.content.Context;
import android.util.Log;

/**
 * No analytics service here: a tracked screen is only logged under its name.
 */
public class AnalyticsHelper {
    private final Context context;

    public AnalyticsHelper(Context context) {
        this.context = context;
    }

    public void trackScreen(int nomeTela) {
        Log.i("AnalyticsHelper", context.getString(nomeTela));
    }
}
