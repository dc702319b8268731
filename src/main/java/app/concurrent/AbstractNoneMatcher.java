package app.concurrent;

public abstract class AbstractNoneMatcher extends CharMatcherBase {

  @Override
  public final String toString() {
    return "CharMatcher.none()";
  }
}
