// Stand-in for the stored message the reCAPTCHA client's data store keeps: its values by key.
package app.concurrent;

import java.util.Map;

public interface ValueSource {
    Map getValues();
}
