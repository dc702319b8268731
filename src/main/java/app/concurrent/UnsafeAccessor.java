/*
 * Looks up the sun.misc.Unsafe instance by reading Unsafe's declared fields through reflection.
 * The lookup is exposed as a PrivilegedExceptionAction, so it can be passed to
 * AccessController.doPrivileged.
 */
package app.concurrent;

import java.lang.reflect.Field;
import java.security.PrivilegedExceptionAction;

import sun.misc.Unsafe;

public final class UnsafeAccessor implements PrivilegedExceptionAction<Object> {

  public static final Unsafe getUnsafe() throws Exception {
    Class<Unsafe> unsafeClass = Unsafe.class;
    for (Field field : unsafeClass.getDeclaredFields()) {
        field.setAccessible(true);
        Object object = field.get((Object) null);
        // Returns the first field value that is an Unsafe; if no field matches, the result is
        // null.
        if (unsafeClass.isInstance(object)) {
          return unsafeClass.cast(object);
        }
    }
    return (Unsafe) null;
  }

@Override
public final Object run() throws Exception {
	return getUnsafe();
}
}
