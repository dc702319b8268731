// Stand-in for the file storage's marker of a base stream that an encoder task may drive.
package app.concurrent;

public interface EncodingStream {
}
