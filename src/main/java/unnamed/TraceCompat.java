/*
 * Thin static wrappers that pass async trace sections and counters unchanged to android.os.Trace;
 * the private constructor prevents instances.
 */
package unnamed;

import android.os.Trace;

final class TraceCompat {

    private TraceCompat() {
    }

    public static void beginAsyncSection(String sectionName, int cookie) {
        Trace.beginAsyncSection(sectionName, cookie);
    }

    /**
     * Closes a section only when the name and cookie match a beginAsyncSection call.
     */
    public static void endAsyncSection(String sectionName, int cookie) {
        Trace.endAsyncSection(sectionName, cookie);
    }

    public static void setCounter(String counterName, int counterValue) {
        Trace.setCounter(counterName, counterValue);
    }
}
