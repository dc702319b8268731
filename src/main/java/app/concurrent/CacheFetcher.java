package app.concurrent;

import android.net.Uri;

import java.io.IOException;
import java.util.Objects;

public final class CacheFetcher implements FutureFunction {
  public final PageCache cache;

  public CacheFetcher(PageCache cache) {
    this.cache = cache;
  }

  @Override
  public final ListenableFuture fetch(Object input) {
    PageCache cache = this.cache;
    Uri uri = (Uri) input;
    Objects.requireNonNull(cache);
    Uri target = UriUtils.appendPath(uri, "");
    try {
      if (cache.diskCache.contains(target)) {
        cache.diskCache.put(target, uri);
      }
      return DefaultFuture.COMPLETED;
    } catch (IOException e) {
      return new FailedFuture<Object>(e);
    }
  }
}
