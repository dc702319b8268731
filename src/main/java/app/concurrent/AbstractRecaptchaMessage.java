/*
 * Declares an abstract base type that adds nothing to GeneratedMessage.
 */
package app.concurrent;

public abstract class AbstractRecaptchaMessage extends GeneratedMessage {}
