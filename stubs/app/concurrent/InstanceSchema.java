// Stand-in for protobuf-lite's NewInstanceSchemaLite (not public), the schema that makes new messages.
package app.concurrent;

public class InstanceSchema {
}
