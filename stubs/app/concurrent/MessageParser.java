// Stand-in for protobuf-lite's Parser as the merged messages hold it (their PARSER field).
package app.concurrent;

public interface MessageParser<T> {
}
