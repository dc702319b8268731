// Stand-in for the reCAPTCHA client's attestation message; the stand-in client attests nothing.
package app.concurrent;

public final class Attestation {
}
