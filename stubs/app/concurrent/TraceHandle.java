// Stand-in for the reCAPTCHA client's tracer; a stand-in trace is always active.
package app.concurrent;

public final class TraceHandle {
    public void ensureActive() {
    }

    public TraceSpan beginSpan(String name) {
        return new TraceSpan(name);
    }
}
