// Stand-in for a file storage monitor: gives an encoder that sees the bytes written, or null.
package app.concurrent;

public interface StreamWrapper {
    StreamEncoder createEncoder();
}
