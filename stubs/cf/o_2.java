// Stand-in for the library interface that the merged AppUtils implements with d(), which makes a
// new empty sorted map on each call.
package cf;

public interface o_2 {
    Object d();
}
