// Stand-in for the reCAPTCHA client's collected client data: the signals by id and the attestation.
package app.concurrent;

import java.util.Map;

public final class TokenRequest {
    private final Map<Integer, AttributeValue> signals;
    private final Attestation attestation;

    public TokenRequest(Map signals, Attestation attestation) {
        this.signals = signals;
        this.attestation = attestation;
    }

    public Map<Integer, AttributeValue> getSignals() {
        return signals;
    }

    public Attestation getAttestation() {
        return attestation;
    }
}
