// Stand-in for the file storage's open context: the backend that opens the file, its Uri, the
// wrappers that may watch the bytes written, and the stages that wrap the stream in turn.
package app.concurrent;

import android.net.Uri;

import java.io.IOException;
import java.io.OutputStream;
import java.util.List;

public final class EncodingContext {
    public final Backend factory;
    public final Uri destination;
    public final List<StreamWrapper> wrappers;
    public final List<OutputStage> stages;

    public EncodingContext(Backend factory, Uri destination, List<StreamWrapper> wrappers, List<OutputStage> stages) {
        this.factory = factory;
        this.destination = destination;
        this.wrappers = wrappers;
        this.stages = stages;
    }

    public interface Backend {
        OutputStream openStream(Uri destination) throws IOException;
    }
}
