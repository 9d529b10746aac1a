package com.ixvenia.easyprizebondchecker;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.concurrent.Callable;

import app.database.PrizeBondRepository;
import backend.BackendServer;

import com.ixvenia.easyprizebondchecker.app.Application;

import org.robolectric.util.ReflectionHelpers;

/** Drives the app as its host does: the backend stand-in on 127.0.0.1, the main looper, the screen's text. */
public final class AppDriver {

    /**
     * One server for the whole JVM. Later calls reuse it.
     */
    private static BackendServer backend;

    /** Starts the backend stand-in once and points ApiClient at it (the backend.url setting). */
    public static synchronized String startBackend() throws Exception {
        if (backend == null) {
            backend = BackendServer.start(0);
            System.setProperty("backend.url", backend.getBaseUrl());
        }
        // Read back from the property, so every call returns the first call's url.
        return System.getProperty("backend.url");
    }

    /**
     * Statics as a new process has them: Robolectric makes a new Application for each test in one JVM, but
     * PrizeBondRepository keeps the PreferenceStore of the first one, and Application its skipSplash flag.
     */
    public static void newProcess() {
        // The name must match PrizeBondRepository's field. If the field is renamed,
        // ReflectionHelpers throws.
        ReflectionHelpers.setStaticField(PrizeBondRepository.class, "preferences", null);
        Application.setSkipSplash(false);
    }

    /** Runs the main looper until the condition holds (network answers arrive on it), at most 10 s. */
    public static boolean await(Callable<Boolean> condition) throws Exception {
        // The 10000 ms deadline is wall-clock time. The 20 ms sleeps let the server thread answer
        // before the looper is drained again. A timeout returns false, and callers assert on it.
        long end = System.currentTimeMillis() + 10000;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.call()) {
                return true;
            }
            Thread.sleep(20);
        }
        return false;
    }

    /** The text of every visible TextView under the view, one per line. */
    public static String text(View view) {
        StringBuilder out = new StringBuilder();
        collect(view, out);
        return out.toString();
    }

    private static void collect(View view, StringBuilder out) {
        // GONE and INVISIBLE views are skipped together with all their children. Empty TextViews
        // add no line.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.append(((TextView) view).getText()).append('\n');
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            // Depth first in child order, so lines follow the view tree.
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), out);
            }
        }
    }
}
