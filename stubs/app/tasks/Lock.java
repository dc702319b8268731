// Stand-in for the Facebook SDK internal class whose monitor BackgroundTask holds (not identified).
package app.tasks;

public final class Lock {
}
