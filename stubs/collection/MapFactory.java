// Stand-in for the library interface that the merged AppUtils implements with newMap(), which makes a
// new empty sorted map on each call.
package collection;

public interface MapFactory {
    Object newMap();
}
