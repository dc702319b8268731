// Stand-in for the generated builder of AssessmentRequest (protobuf-lite builders hold no code of their own).
package app.concurrent;

public final class AssessmentRequestBuilder extends GeneratedBuilder<AssessmentRequest, AssessmentRequestBuilder> {
    public AssessmentRequestBuilder(MathChecks marker) {
        super(AssessmentRequest.getDefaultInstance());
    }
}
