// Stand-in for protobuf-lite's MessageLiteOrBuilder as the merged messages declare it.
package app.concurrent;

public interface MessageOrBuilder {
}
