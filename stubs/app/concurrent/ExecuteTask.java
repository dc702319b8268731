// Stand-in for the file storage task linked to an opened stream: the base stream and the outermost one.
package app.concurrent;

import java.io.OutputStream;

public final class ExecuteTask {
    public EncodingStream delegate;
    public OutputStream source;
}
