/*
 * Builds SettingsMessage values by writing through the message's static setters into the builder's
 * current instance, and returns the builder from each setter so calls can be chained.
 */
package app.concurrent;

public final class PayloadBuilder extends GeneratedBuilder<SettingsMessage, PayloadBuilder> {

  public PayloadBuilder() {
    super(SettingsMessage.getDefaultInstance());
  }

  public final PayloadBuilder setCount(int value) {
    // The instance is copied before the first write so that a shared instance, such as the default
    // one passed to the base constructor, is never changed. Later writes reuse that copy.
    if (this.needsCopy) {
      copyInstance();
      this.needsCopy = false;
    }
    SettingsMessage.setStatus(this.instance, value);
    return this;
  }

  public final PayloadBuilder setTimestamp(long value) {
    if (this.needsCopy) {
      copyInstance();
      this.needsCopy = false;
    }
    SettingsMessage.setTimestampMicros(this.instance, value);
    return this;
  }

  // the argument is not used
  public PayloadBuilder(MathChecks marker) {
    super(SettingsMessage.getDefaultInstance());
  }
}
