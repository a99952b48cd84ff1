/*
 * Builds and opens a custom tab: withUrl and withColor store their values and return the helper so
 * calls chain, and open then launches the stored URL from the activity with its toolbar tinted in
 * the stored color. Call withUrl before open, since open parses that URL.
 */
package br.com.lannevio.androidlib;

import android.app.Activity;
import android.net.Uri;

import androidx.browser.customtabs.CustomTabsIntent;

/**
 * Opens a URL in a custom tab of the device's browser.
 */
public class ChromeClientHelper {
    private final Activity activity;
    private String url;
    private int color;

    public ChromeClientHelper(Activity activity) {
        this.activity = activity;
    }

    public ChromeClientHelper withUrl(String url) {
        this.url = url;
        return this;
    }

    public ChromeClientHelper withColor(int color) {
        this.color = color;
        return this;
    }

    public void open() {
        CustomTabsIntent customTabsIntent = new CustomTabsIntent.Builder().setToolbarColor(color).build();
        customTabsIntent.launchUrl(activity, Uri.parse(url));
    }
}
