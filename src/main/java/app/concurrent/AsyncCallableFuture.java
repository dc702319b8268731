package app.concurrent;

public final class AsyncCallableFuture extends InterruptibleJob {

    public final TaskFuture outputFuture;

    private final FutureSource callable;

    public AsyncCallableFuture(TaskFuture outputFuture, FutureSource callable) {
        this.outputFuture = outputFuture;
        this.callable = callable;
    }

    @Override
    public String pendingToString() {
        return this.callable.toString();
    }

    @Override
    public void setResult(Object result) {
        ResultFuture object = ((ResultFuture)(result));

        outputFuture.setFuture(object);
    }

    @Override
    public void setException(Throwable tweek) {
        outputFuture.setException(tweek);
    }

    @Override
    public boolean isOuterDone() {
        return outputFuture.isDone();
    }

    @Override
    public Object call() throws Exception {
        // The source must not return null.
        ResultFuture object = callable.produce();

        String input = "AsyncCallable.call returned null instead of a Future. Did you mean to return immediateFuture(null)? %s";
        Object formatValue = this.callable;
        Requirements.notNull(((Object)(object)), input, formatValue);

        return ((Object)(object));
    }
}
