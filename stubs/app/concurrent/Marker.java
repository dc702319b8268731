// Stand-in for protobuf-lite's PrimitiveNonBoxingCollection (not public): lists added as a whole.
package app.concurrent;

public interface Marker {
}
