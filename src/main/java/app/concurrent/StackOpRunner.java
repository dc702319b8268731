package app.concurrent;

public final class StackOpRunner implements Runnable {

    public static final StackOpRunner INSTANCE = new StackOpRunner();

    @Override
    public void run() {
        Object op = ThreadStateRegistry.pendingOps.remove();

        // The marker entry pops the stack; any other entry is pushed.
        boolean isPop = op == ThreadStateRegistry.POP_MARKER;

        if (isPop) {
            ThreadStateRegistry.stack.pop();
        }
        else {
            StateFrame frame = (StateFrame) op;

            ThreadStateRegistry.stack.push(frame);
        }
    }
}
