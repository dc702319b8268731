/*
 * Resolves two instance schemas once, at class load. The full schema is loaded by reflection and
 * stays null when that class is missing or cannot be built. The lite schema is always built by
 * direct construction.
 */
package app.concurrent;

import java.lang.reflect.Constructor;

public final class SchemaLoader {

    public static final InstanceSchema FULL_SCHEMA;
    public static final InstanceSchema LITE_SCHEMA;

    static {
        InstanceSchema schema = null;

        try {
            String className = "com.google.protobuf.NewInstanceSchemaFull";

            Class<?> schemaClass = Class.forName(className);
            Constructor<?> constructor = schemaClass.getDeclaredConstructor();
            Object instance = constructor.newInstance();

            schema = (InstanceSchema) instance;
        }
        catch (Exception e) {
            // Left null when the class cannot be loaded.
        }

        FULL_SCHEMA = schema;

        LITE_SCHEMA = new InstanceSchema();
    }
}
