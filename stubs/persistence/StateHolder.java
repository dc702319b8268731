// Stands in for a library's value holder that app.ui.MultiCallback reads (library not identified).
package persistence;

public interface StateHolder {
    Object getValue();
}
