/*
 * Holds a shared UserManager reference and a volatile flag that is visible across threads.
 */
package app.concurrent;

import android.os.UserManager;

public final class UserState {
   public static UserManager userManager;
   public static volatile boolean initialized;
}
