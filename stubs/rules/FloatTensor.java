// Stands in for the Facebook SDK's MTensor with the open data that app.ui.MultiCallback fills from
// a model file: the shape and its elements in row-major order.
package rules;

public final class FloatTensor {
    public final int[] shape;
    public final float[] values;

    public FloatTensor(int[] shape) {
        this.shape = shape;
        int size = 1;
        for (int dimension : shape) {
            size *= dimension;
        }
        values = new float[size];
    }
}
