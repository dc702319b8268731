/*
 * Builder whose starting message is RecaptchaMessage's shared default instance.
 */
package app.concurrent;

public final class BuilderImpl extends GeneratedBuilder<RecaptchaMessage, BuilderImpl> {

    public BuilderImpl() {
        super(RecaptchaMessage.getDefaultInstance());
    }
}
