// Stand-in for the text encoding type of EncodingSource: a charset.
package app.concurrent;

import java.nio.charset.Charset;

public final class Encoding {
    public final Charset charset;

    public Encoding(Charset charset) {
        this.charset = charset;
    }
}
