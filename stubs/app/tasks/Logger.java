// Stand-in for the Facebook SDK internal store BackgroundTask clears per app (not identified); the
// stand-in keeps nothing, so there is nothing to delete.
package app.tasks;

public final class Logger {
    public static void delete(String identifier, boolean all) {
    }
}
