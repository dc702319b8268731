// Stand-in for the file storage's monitoring stream: writes through and tells each encoder.
package app.concurrent;

import java.io.FilterOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.List;

public final class EncodingOutputStream extends FilterOutputStream {
    private final List<StreamEncoder> encoders;

    public EncodingOutputStream(OutputStream out, List<StreamEncoder> encoders) {
        super(out);
        this.encoders = encoders;
    }

    @Override
    public void write(int b) throws IOException {
        write(new byte[] {(byte) b}, 0, 1);
    }

    @Override
    public void write(byte[] b, int off, int len) throws IOException {
        out.write(b, off, len);
        for (StreamEncoder encoder : encoders) {
            encoder.bytesWritten(b, off, len);
        }
    }
}
