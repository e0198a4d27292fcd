package com.lorbemex.centuryVlink.views.main_group.fragment;

import android.webkit.WebView;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowWebView;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Robolectric's WebView shadow, keeping every URL loaded (page addresses and javascript: calls in
 * order) where the stock shadow keeps only the last one, and whether web contents debugging is on.
 */
@Implements(WebView.class)
public class RecordingWebView extends ShadowWebView {

    public final List<String> loaded = new ArrayList<>();

    /** What the app last asked of remote web contents debugging (the stock shadow drops it). */
    public static boolean contentsDebugging;

    @Implementation
    public static void setWebContentsDebuggingEnabled(boolean enabled) {
        contentsDebugging = enabled;
    }

    @Implementation
    @Override
    protected void loadUrl(String url, Map<String, String> additionalHttpHeaders) {
        loaded.add(url);
        super.loadUrl(url, additionalHttpHeaders);
    }

    /** The last page address loaded (not a javascript: call). */
    public String lastPage() {
        for (int i = loaded.size() - 1; i >= 0; i--) {
            if (!loaded.get(i).startsWith("javascript:")) {
                return loaded.get(i);
            }
        }
        return null;
    }
}
