// Stand-in for one signal the reCAPTCHA client collects: its id and how it is read from the context.
package app.concurrent;

import android.content.Context;

public interface Requirement {
    Integer getId();

    String read(Context context);
}
