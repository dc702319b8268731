// Stand-in for the factory of Utf8Validator's encoding: UTF-8.
package app.concurrent;

import java.nio.charset.StandardCharsets;

public final class EncodingFactory {
    public static Encoding create() {
        return new Encoding(StandardCharsets.UTF_8);
    }
}
