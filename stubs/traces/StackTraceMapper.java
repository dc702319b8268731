// Stand-in for the crash reporter's stack trace trimmer the merged code calls (Crashlytics is not
// served): it gives the frames to keep for a throwable.
package traces;

public interface StackTraceMapper {
    StackTraceElement[] map(StackTraceElement[] stackTrace);
}
