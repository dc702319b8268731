// Stand-in for Guava's package-private Hashing.smear: spreads a hash code's bits (murmur3 constants).
package app.concurrent;

public final class HashMixer {
    public static int smear(int hashCode) {
        return 0x1b873593 * Integer.rotateLeft(hashCode * 0xcc9e2d51, 15);
    }
}
