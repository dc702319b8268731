// Stand-in for one value of the reCAPTCHA client's stored message.
package app.concurrent;

public interface ValueEntry {
    String getValue();
}
