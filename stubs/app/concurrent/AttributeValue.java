// Stand-in for the reCAPTCHA client's signal value message: one collected device or app value.
package app.concurrent;

public final class AttributeValue {
    public final String value;

    public AttributeValue(String value) {
        this.value = value;
    }
}
