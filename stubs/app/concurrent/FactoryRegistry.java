// Stand-in for the file storage of the reCAPTCHA client's data store: its backends.
package app.concurrent;

import java.util.List;

public final class FactoryRegistry {
    public final List<?> backends;

    public FactoryRegistry(List<?> backends) {
        this.backends = backends;
    }
}
