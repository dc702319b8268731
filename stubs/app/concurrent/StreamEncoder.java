// Stand-in for a file storage write monitor: told of every byte range written.
package app.concurrent;

public interface StreamEncoder {
    void bytesWritten(byte[] bytes, int offset, int length);
}
