// Stand-in for the handle the merged store code keeps to its PageCache.
package app.concurrent;

public final class CacheHandle {
    public final Object target;

    public CacheHandle(Object target) {
        this.target = target;
    }
}
