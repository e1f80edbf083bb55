/*
 * Polling helpers for Robolectric screen tests: the wait methods interleave running the main
 * looper with real sleeps so answers from background threads get delivered, and the find methods
 * walk the view tree depth-first.
 */
package com.tallarex.szgt;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;
import java.util.function.Supplier;

/**
 * Finding and tapping views of a screen under Robolectric while the stand-in server answers.
 */
public final class ScreenViews {

    private ScreenViews() {
    }

    /** Runs the main looper until found gives a value (the server answers on other threads). */
    public static <T> T waitFor(Supplier<T> found) throws InterruptedException {
        // 200 tries with 25 ms sleeps make roughly a five-second wait before the AssertionError.
        for (int i = 0; i < 200; i++) {
            idle();
            T t = found.get();
            if (t != null) {
                return t;
            }
            Thread.sleep(25);
        }
        throw new AssertionError("not shown");
    }

    public static View waitForText(View root, String text) throws InterruptedException {
        return waitFor(() -> find(root, text));
    }

    /** Runs the main looper, its clock moving on, until done holds. */
    public static void idleUntil(BooleanSupplier done) {
        // Unlike await, each step moves the looper clock 100 ms, so delayed posts and timers fire;
        // after at most 100 steps the final assert fails if done is still false.
        for (int i = 0; i < 100 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
        assertTrue(done.getAsBoolean());
    }

    /** Runs the main looper until done holds (the calls run on io threads). */
    public static void await(BooleanSupplier done) throws InterruptedException {
        // idle runs only tasks already due, with the clock standing still; 250 sleeps of 20 ms
        // give about five seconds.
        for (int i = 0; i < 250 && !done.getAsBoolean(); i++) {
            Thread.sleep(20);
            idle();
        }
        assertTrue(done.getAsBoolean());
    }

    /** The intent of the last started screen of this class, waiting for it. */
    public static Intent started(Class<?> screen) throws InterruptedException {
        // A one-element array lets the lambda hand its find back out.
        Intent[] found = new Intent[1];
        await(() -> {
            // Drains every queued start on each poll, dropping other screens' intents, and keeps
            // the last match, so an earlier start of the same class is overwritten.
            for (Intent i; (i = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null; ) {
                if (i.getComponent() != null && screen.getName().equals(i.getComponent().getClassName())) {
                    found[0] = i;
                }
            }
            return found[0] != null;
        });
        return found[0];
    }

    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The shown TextView with this text, or null. */
    public static View find(View view, String text) {
        // A hidden view hides its whole subtree, so the search stops there.
        if (!view.isShown()) {
            return null;
        }
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View hit = find(((ViewGroup) view).getChildAt(i), text);
                if (hit != null) {
                    return hit;
                }
            }
        }
        return null;
    }

    /** The TextView with this text, shown or not, or null. */
    public static TextView findAny(View root, String text) {
        for (TextView t : views(root, TextView.class)) {
            if (text.contentEquals(t.getText())) {
                return t;
            }
        }
        return null;
    }

    /** The views of this type in the tree, in layout order. */
    public static <T extends View> List<T> views(View view, Class<T> type) {
        List<T> out = new ArrayList<>();
        // The node itself comes before its children, giving pre-order.
        if (type.isInstance(view)) {
            out.add(type.cast(view));
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                out.addAll(views(((ViewGroup) view).getChildAt(i), type));
            }
        }
        return out;
    }

    /** Clicks the view or the nearest ancestor that handles clicks. */
    public static void click(View view) {
        // Climbs from the view through its parents until one has a click listener; one must exist
        // on that path.
        while (!view.hasOnClickListeners()) {
            view = (View) view.getParent();
        }
        view.performClick();
        // Idles after the click so work it posted runs before the caller checks.
        idle();
    }
}
