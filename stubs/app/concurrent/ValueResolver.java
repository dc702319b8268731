// Stand-in for the reCAPTCHA client's signal reader: one requirement's value for this device and app.
package app.concurrent;

import android.content.Context;

public final class ValueResolver {
    public static AttributeValue resolve(Requirement requirement, Context context, RecaptchaOptions.Config config)
            throws EncodingException, SerializationException {
        String value = requirement.read(context);
        if (value == null) {
            throw new EncodingException("No value for signal " + requirement.getId());
        }
        return new AttributeValue(value);
    }
}
