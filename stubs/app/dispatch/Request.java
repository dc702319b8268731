// Stand-in for a request the event dispatcher sends: its body and its file.
package app.dispatch;

import java.io.File;

public final class Request {
    private final Object body;
    private final File file;

    public Request(Object body, File file) {
        this.body = body;
        this.file = file;
    }

    public Object getBody() {
        return body;
    }

    public File getFile() {
        return file;
    }
}
