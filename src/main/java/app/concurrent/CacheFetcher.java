/*
 * Async step that takes a Uri, checks the page cache's disk cache for that Uri with ".bak"
 * appended, and if that entry is present stores the original Uri under it. It always completes at
 * once, with a void future, or with a failed future when the disk cache throws IOException.
 */
package app.concurrent;

import android.net.Uri;

import java.io.IOException;
import java.util.Objects;

import com.google.common.util.concurrent.AsyncFunction;
import com.google.common.util.concurrent.Futures;
import com.google.common.util.concurrent.ListenableFuture;

public final class CacheFetcher implements AsyncFunction {
  public final PageCache cache;

  public CacheFetcher(PageCache cache) {
    this.cache = cache;
  }

  @Override
  public final ListenableFuture apply(Object input) {
    PageCache cache = this.cache;
    Uri uri = (Uri) input;
    // A null cache throws here, from apply itself, instead of being reported through the returned
    // future.
    Objects.requireNonNull(cache);
    Uri target = UriUtils.appendPath(uri, ".bak");
    try {
      if (cache.diskCache.contains(target)) {
        cache.diskCache.put(target, uri);
      }
      return Futures.immediateVoidFuture();
    } catch (IOException e) {
      return Futures.immediateFailedFuture(e);
    }
  }
}
