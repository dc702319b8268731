/*
 * Holds one shared SchemaCache, created when this class is first initialized.
 */
package app.concurrent;

public final class SchemaHolder {

    public static final SchemaCache INSTANCE = new SchemaCache();
}
