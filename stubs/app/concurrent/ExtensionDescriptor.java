// Stand-in for protobuf-lite's extension field descriptor (FieldSet.FieldDescriptorLite, not public):
// whether the field is repeated.
package app.concurrent;

public interface ExtensionDescriptor {
    boolean isRepeated();
}
