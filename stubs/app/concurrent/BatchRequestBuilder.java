// Stand-in for the generated builder of BatchRequest (protobuf-lite builders hold no code of their own).
package app.concurrent;

public final class BatchRequestBuilder extends GeneratedBuilder<BatchRequest, BatchRequestBuilder> {
    public BatchRequestBuilder(MathChecks marker) {
        super(BatchRequest.defaultInstance());
    }
}
