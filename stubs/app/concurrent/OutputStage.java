// Stand-in for a file storage transform stage: opens the next stream of the chain.
package app.concurrent;

import java.io.IOException;
import java.io.OutputStream;

public interface OutputStage {
    OutputStream openStream() throws IOException;
}
