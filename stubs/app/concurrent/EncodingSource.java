// Stand-in for the interface Utf8Validator answers for: the text encoding it checks.
package app.concurrent;

public interface EncodingSource {
    Encoding getEncoding();
}
