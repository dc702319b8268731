// Stand-in for the Facebook SDK internal class whose monitor BackgroundTask holds (not identified).
package h9;

public final class Lock {
}
