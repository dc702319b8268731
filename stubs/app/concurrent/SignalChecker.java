// Stand-in for protobuf-java-util's Timestamps.checkValid (not served): the timestamp is in range.
package app.concurrent;

import com.google.protobuf.Timestamp;

public final class SignalChecker {
    public static Timestamp check(Timestamp timestamp) {
        long seconds = timestamp.getSeconds();
        int nanos = timestamp.getNanos();
        if (seconds < -62135596800L || seconds > 253402300799L || nanos < 0 || nanos >= 1000000000) {
            throw new IllegalArgumentException("Timestamp is not valid. Seconds (" + seconds
                    + ") must be in range [-62,135,596,800, +253,402,300,799]. Nanos (" + nanos
                    + ") must be in range [0, +999,999,999].");
        }
        return timestamp;
    }
}
