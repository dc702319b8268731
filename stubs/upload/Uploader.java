// Stands in for the Data Transport uploader's client health store (Uploader's private
// clientHealthMetricsStore in the served transport-runtime): counts dropped events until reset.
package upload;

public final class Uploader {
    public final Store store = new Store();

    public static final class Store {
        public int dropped;

        public void reset() {
            dropped = 0;
        }
    }
}
