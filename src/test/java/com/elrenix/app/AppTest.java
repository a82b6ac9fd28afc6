/*
 * Base class for Robolectric tests of the app. Before each test it starts StubServer on a port the
 * system picks and writes that address into the preferences, and after each test it stops the
 * server. Because MainActivity copies settings only for missing keys, these values survive
 * activity setup and every request goes to the stub. The static helpers drive the UI: main()
 * builds MainActivity and clicks a button, waitFor and settle run the main looper while answers
 * arrive on worker threads, and count and texts search the view tree.
 */
package com.elrenix.app;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import backend.StubServer;

import com.elrenix.app.activity.MainActivity;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Starts StubServer on a free port and points the app's settings at it. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
    protected StubServer server;

    @Before
    public void startServer() throws Exception {
        // Port 0 asks the system for any free port, which port() then reports.
        server = new StubServer(0);
        String base = "http://127.0.0.1:" + server.port() + "/";
        // Written before any activity is built, so copySettings leaves these keys alone and lists,
        // details and streams all point at the stub.
        prefs().edit().putString("domain", base).putString("media", base)
                .putString("get_myfav", base + "favorites.php?user=").commit();
    }

    @After
    public void stopServer() {
        server.stop();
    }

    protected static SharedPreferences prefs() {
        Context context = RuntimeEnvironment.getApplication();
        return context.getSharedPreferences(context.getPackageName(), Context.MODE_PRIVATE);
    }

    /** MainActivity after a click on one of its buttons. */
    protected static MainActivity main(int button) {
        // setup() takes the activity through create, start and resume, so its click listeners are
        // in place before the click.
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        activity.findViewById(button).performClick();
        return activity;
    }

    /** Runs the main looper until done holds; the answers come on other threads. */
    public static void waitFor(BooleanSupplier done) {
        // Ten seconds of wall time; past that the test fails with "timed out".
        long end = System.currentTimeMillis() + 10000;
        while (!done.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out");
            }
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
            // Answers are posted to the main looper, which Robolectric runs only when it is idled,
            // so each round sleeps 10 ms of real time and then advances the looper by 10 ms.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
        }
    }

    /** Runs the main looper for about a second, for answers that change nothing on screen. */
    public static void settle() {
        long end = System.currentTimeMillis() + 1000;
        // The condition becomes true only once the second has passed, so this always runs the
        // looper for about that long and never times out.
        waitFor(() -> System.currentTimeMillis() > end);
    }

    /** How many views under root have the id. */
    public static int count(View root, int id) {
        // The root counts itself, so a view that has the id gives at least 1.
        int found = root.getId() == id ? 1 : 0;
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                found += count(((ViewGroup) root).getChildAt(i), id);
            }
        }
        return found;
    }

    /** The texts of the shown TextViews under root, in order. */
    public static List<String> texts(View root) {
        List<String> found = new ArrayList<>();
        // A view that is not VISIBLE hides its whole subtree, so only what is shown is collected.
        if (root.getVisibility() != View.VISIBLE) {
            return found;
        }
        // Empty texts are skipped, so the list holds only shown, non-empty strings in depth-first
        // order.
        if (root instanceof TextView && ((TextView) root).getText().length() > 0) {
            found.add(((TextView) root).getText().toString());
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                found.addAll(texts(((ViewGroup) root).getChildAt(i)));
            }
        }
        return found;
    }

    public static List<String> texts(Activity activity) {
        // Starting at the decor view covers everything in the window, not only the content view.
        return texts(activity.getWindow().getDecorView());
    }
}
