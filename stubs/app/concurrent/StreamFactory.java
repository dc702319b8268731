// Stand-in for the file storage's stream opener bundled with the reCAPTCHA client.
package app.concurrent;

import java.io.IOException;

public interface StreamFactory {
    Object open(EncodingContext context) throws IOException;
}
