// Stand-in for the Facebook SDK's MTensor (com.facebook.appevents.ml.MTensor) under the name the
// merged tensor operators in AppUtils use: they read and replace its shape, capacity and data,
// which the served SDK keeps private.
package e9;

public final class a_2 {
    /** The shape, one entry per dimension. */
    public int[] a;
    /** The number of elements the data holds. */
    public int b;
    /** The elements in row-major order. */
    public float[] c;

    public a_2(int[] shape) {
        a = shape;
        int size = 1;
        for (int dimension : shape) {
            size *= dimension;
        }
        b = size;
        c = new float[size];
    }
}
