package app.concurrent;

public final class ValueSupplier implements FutureTransform{

    public final int kind;
    public final Object source;

    public ValueSupplier(Object source, int kind) {
        this.kind = kind;

        this.source = source;
    }

    public ValueSupplier(CacheHandle param) {
        this(param, 2);
    }

    @Override
    public ResultFuture apply(Object object) {
        switch (kind) {
            case 0: {
                ChunkStep chunkStep = (ChunkStep) source;
                StepInput tweek = (StepInput) object;

                return chunkStep.proceed();
            }
            case 1: {
                PageCache pageCache = (PageCache) source;

                synchronized (pageCache.lock) {
                    ResultFuture unusedBytesFuture = pageCache.future;
                    return unusedBytesFuture;
                }
            }
            default: {
                ResultFuture future = ((PageCache) (((CacheHandle) (source)).target)).reload();
                return future;
            }
        }
    }
}
