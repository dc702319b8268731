// Stand-in for the reCAPTCHA client's options: the signals (requirements) it collects and the source of
// its attestation.
package app.concurrent;

import java.util.Iterator;
import java.util.List;

public final class RecaptchaOptions {
    public final Requirements requirements;
    public final Config config;

    public RecaptchaOptions(List<Requirement> requirements, Config config) {
        this.requirements = new Requirements(requirements);
        this.config = config;
    }

    public static final class Requirements {
        private final List<Requirement> list;

        Requirements(List<Requirement> list) {
            this.list = list;
        }

        public Iterator<Requirement> requirementIterator() {
            return list.iterator();
        }
    }

    public static final class Config {
        public final AttestationSource attestationSource;

        public Config(AttestationSource attestationSource) {
            this.attestationSource = attestationSource;
        }
    }

    public interface AttestationSource {
        Attestation getAttestation();
    }
}
