/*
 * Base matcher whose toString always reports the library's none matcher; subclasses supply the
 * matching itself.
 */
package app.concurrent;

import com.google.common.base.CharMatcher;

public abstract class AbstractNoneMatcher extends CharMatcher {

  @Override
  public final String toString() {
    return "CharMatcher.none()";
  }
}
