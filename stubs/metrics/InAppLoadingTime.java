// Stand-in for the Emarsys SDK's in-app loading time: when loading started and ended.
package metrics;

public final class InAppLoadingTime {
    public final long startTime;
    public final long endTime;

    public InAppLoadingTime(long startTime, long endTime) {
        this.startTime = startTime;
        this.endTime = endTime;
    }
}
