/*
 * Wraps a non-null object as a Glide cache key: equality and hash come from the wrapped object,
 * while the disk cache digest is fed the bytes of its string form.
 */
package app.cache.keys;

import com.bumptech.glide.load.Key;

import java.security.MessageDigest;
import java.util.Objects;

/**
 * A {@link Key} that wraps an arbitrary object and delegates equals and hashCode to it.
 */
public final class ObjectKey implements Key {
    public final Object object;

    public ObjectKey(Object object) {
        // Rejecting null here lets equals, hashCode and the digest call the object without checks.
        this.object = Objects.requireNonNull(object, "Argument must not be null");
    }

    @Override
    public boolean equals(Object o) {
        if (o instanceof ObjectKey) {
            final ObjectKey other = (ObjectKey) o;

            return object.equals(other.object);
        }
        return false;
    }

    @Override
    public String toString() {
        return "ObjectKey{object=" + object + '}';
    }

    @Override
    public void updateDiskCacheKey(MessageDigest messageDigest) {
        messageDigest.update(object.toString().getBytes(CHARSET));
    }

    @Override
    public int hashCode() {
        return object.hashCode();
    }
}
