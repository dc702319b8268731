// Stand-in for the Facebook SDK internal task BackgroundTask hands to the SDK's executor (not
// identified in the served SDK); the stand-in has nothing pending.
package app.tasks;

public final class Tasks {
    public static final Runnable deferred = () -> { };
}
