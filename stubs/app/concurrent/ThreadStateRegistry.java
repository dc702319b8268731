// Stand-in for the trace state of the merged code: the frame stack and the queue of pending pushes
// and pops (POP_MARKER) that StackOpRunner applies.
package app.concurrent;

import java.util.ArrayDeque;
import java.util.Queue;
import java.util.concurrent.ConcurrentLinkedQueue;

public final class ThreadStateRegistry {
    public static final Object POP_MARKER = new Object();
    public static final Queue<Object> pendingOps = new ConcurrentLinkedQueue<>();
    public static final ArrayDeque<StateFrame> stack = new ArrayDeque<>();
}
