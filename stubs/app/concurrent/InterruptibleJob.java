// Stand-in for Guava's package-private InterruptibleTask: runs call() once unless the outer future is
// already done, and hands the result or the failure on.
package app.concurrent;

public abstract class InterruptibleJob implements Runnable {

    @Override
    public final void run() {
        if (isOuterDone()) {
            return;
        }
        Object result;
        try {
            result = call();
        } catch (Throwable t) {
            setException(t);
            return;
        }
        setResult(result);
    }

    public abstract boolean isOuterDone();

    public abstract Object call() throws Exception;

    public abstract void setResult(Object result);

    public abstract void setException(Throwable error);

    public abstract String pendingToString();
}
