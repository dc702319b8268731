// Stand-in for protobuf-lite's Protobuf (not public), the shared cache of message schemas.
package app.concurrent;

public final class SchemaCache {
}
