/*
 * Bundles several unrelated callbacks in one class: a single object can act as a toolbar menu
 * listener, an activity result callback, a task completion listener, a synchronization critical
 * section, an event source or a task continuation. Each callback casts target to the type it
 * needs, so only the method matching the target's type may be called. Only onComplete reads kind.
 * The largest piece, sendRequest, posts a gzip-compressed JSON body for a transport backend and
 * turns the HTTP outcome into a response. That response holds a status code, an optional redirect
 * URL and a wait time before the next request.
 */
package app.productdetail.handlers;

import android.database.sqlite.SQLiteDatabase;
import android.view.MenuItem;
import android.webkit.WebView;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.appcompat.widget.Toolbar;

import com.app.sefamerve.R;
import com.app.sefamerve.activity.productdetail.ProductDetailActivity;
import com.app.sefamerve.activity.webview.WebViewActivity;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.net.ConnectException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.UnknownHostException;
import java.util.Objects;
import java.util.concurrent.CountDownLatch;
import java.util.zip.GZIPInputStream;
import java.util.zip.GZIPOutputStream;

import analytics.AnalyticsProxy;
import cct.CctTransportBackend;
import com.google.android.datatransport.cct.internal.LogResponse;
import com.google.android.datatransport.runtime.logging.Logging;
import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.encoders.EncodingException;
import events.EventHandler;
import events.EventSource;
import events.InactiveEventSource;
import eventstore.EventStore;
import messaging.ServiceBinding;
import kotlin.jvm.internal.Intrinsics;
import upload.Uploader;

public final class MultiCallback implements Toolbar.OnMenuItemClickListener, ActivityResultCallback, OnCompleteListener,
        SynchronizationGuard.CriticalSection, EventStore.Producer, EventSource, Continuation {
    /**
     * Object the invoked callback works on; each method casts it to a different type.
     */
    public final Object target;
    /**
     * Read only by onComplete, where 2 means target is a region name.
     */
    public final int kind;

    public MultiCallback(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onActivityResult(Object result) {
        var activity = (WebViewActivity) target;
        var it = (ActivityResult) result;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        Intrinsics.checkNotNullParameter(it, "result");
        // -1 is Activity.RESULT_OK; any other result code leaves the page as it is.
        if (it.getResultCode() == -1) {
            WebView webView = (WebView) activity.findCachedView(R.id.webView);
            String url = activity.url;
            // A url that was never assigned raises Kotlin's uninitialized-property exception
            // instead of loading anything.
            if (url == null) {
                Intrinsics.throwUninitializedPropertyAccessException("url");
                throw null;
            }
            webView.loadUrl(url);
        }
    }

    @Override
    public final void onEvent(EventHandler log) {
        AnalyticsProxy analyticsConnector = (AnalyticsProxy) target;
        // Locks the connector so that the source check, the queueing and the forwarding happen as
        // one step with respect to other code locking the same connector.
        synchronized (analyticsConnector) {
            // While the source is still the inactive one, the handler is also kept in
            // pendingHandlers; the event is forwarded to the current source in either case.
            if (analyticsConnector.source instanceof InactiveEventSource) {
                analyticsConnector.pendingHandlers.add(log);
            }
            analyticsConnector.source.onEvent(log);
        }
    }

    @Override
    public final void onComplete(Task task) {
        switch (this.kind) {
            case 2: {
                String region = (String) target;
                Intrinsics.checkNotNullParameter(region, "$region");
                // Only logs whether the subscription task for this region succeeded; a failure is
                // not retried here.
                Intrinsics.checkNotNullParameter(task, "task");
                if (task.isSuccessful()) {
                    com.blankj.utilcode.util.LogUtils.d("FirebaseAnalytics", Intrinsics.stringPlus("User successfully subscribe to region ", region));
                } else {
                    com.blankj.utilcode.util.LogUtils.e("FirebaseAnalytics", Intrinsics.stringPlus("User not subscribe to region ", region));
                }
                break;
            }
            default: {
                // Any kind other than 2 treats target as a pending service request and finishes
                // it, whatever the outcome of the task.
                var task2 = (ServiceBinding.PendingRequest) target;
                task2.finish();
                break;
            }
        }
    }

    @Override
    public final boolean onMenuItemClick(MenuItem it) {
        var activity = (ProductDetailActivity) target;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        // Only the cart item loads the cart and clears shouldReload. Every other item does
        // nothing, yet the method still returns true and marks the click as handled.
        if (it.getItemId() == R.id.toolbar_shopping_cart) {
            com.blankj.utilcode.util.LogUtils.d("SHOPPING CART CLICKED");
            activity.getViewModel().loadCart();
            activity.shouldReload = false;
        }
        return true;
    }

    /**
     * Posts the request and maps the result. Connection failures become 500 and encoding or write
     * failures become 400. A 301, 302 or 307 returns the Location URL, other non-200 codes return
     * just that code, and 200 parses the body for the next wait time. An IOException from reading
     * the status code or the body is not caught and reaches the caller.
     */
    public final Object sendRequest(Object param) throws IOException {
        CctTransportBackend transport = (CctTransportBackend) target;
        CctTransportBackend.HttpRequest request = (CctTransportBackend.HttpRequest) param;
        Objects.requireNonNull(transport);
        Logging.d("CctTransportBackend", "Making request to: %s", request.url);
        HttpURLConnection urlConnection = (HttpURLConnection) request.url.openConnection();
        // Connecting may take up to 30000 ms (30 seconds), while the read timeout comes from the
        // transport.
        urlConnection.setConnectTimeout(30000);
        urlConnection.setReadTimeout(transport.readTimeout);
        urlConnection.setDoOutput(true);
        // Redirects are not followed automatically, so the 3xx status and its Location header
        // reach the redirect branch below.
        urlConnection.setInstanceFollowRedirects(false);
        urlConnection.setRequestMethod("POST");
        urlConnection.setRequestProperty("User-Agent", String.format("datatransport/%s android/", "3.1.4"));
        urlConnection.setRequestProperty("Content-Encoding", "gzip");
        urlConnection.setRequestProperty("Content-Type", "application/json");
        urlConnection.setRequestProperty("Accept-Encoding", "gzip");
        String apiKey = request.apiKey;
        // The API key header is added only when the request carries a key.
        if (apiKey != null) {
            urlConnection.setRequestProperty("X-Goog-Api-Key", apiKey);
        }

        try {
            OutputStream outputStream = urlConnection.getOutputStream();
            try {
                // Writes the JSON body through gzip, matching the Content-Encoding header set
                // above.
                OutputStream gzippedOutputStream = new GZIPOutputStream(outputStream);
                try {
                    var writer = new BufferedWriter(new OutputStreamWriter(gzippedOutputStream));
                    transport.encoder.encode(request.body, writer);
                } catch (Throwable throwable) {
                    try {
                        gzippedOutputStream.close();
                    } catch (Throwable suppressedThrowable) {
                        throwable.addSuppressed(suppressedThrowable);
                    }
                    // Rethrows after closing; a failure while closing is attached as suppressed,
                    // so the first error is not lost.
                    throw throwable;
                }
                // Close the gzip stream
                gzippedOutputStream.close();
            } catch (Throwable throwable) {
                if (outputStream != null) {
                    try {
                        outputStream.close();
                    } catch (Throwable suppressedThrowable) {
                        throwable.addSuppressed(suppressedThrowable);
                    }
                }
                throw throwable;
            }
            // Close the underlying connection stream
            if (outputStream != null) {
                // Closes the connection's output stream after the gzip stream has been closed and
                // its trailer written.
                outputStream.close();
            }

        } catch (ConnectException | UnknownHostException e) {
            // ConnectException and UnknownHostException are IOExceptions too, so this clause must
            // stay before the broader one below, which would otherwise map them to 400.
            Logging.e("CctTransportBackend", "Couldn't open connection, returning with 500", e);
            return new CctTransportBackend.HttpResponse(500, null, 0L);
        } catch (EncodingException | IOException e) {
            Logging.e("CctTransportBackend", "Couldn't encode request, returning with 400", e);
            return new CctTransportBackend.HttpResponse(400, null, 0L);
        }

        // Reading the status code waits for the server's reply to the posted body.
        int responseCode = urlConnection.getResponseCode();
        Logging.d("CctTransportBackend", "Status Code: %d", responseCode);
        Logging.d("CctTransportBackend", "Content-Type: %s", urlConnection.getHeaderField("Content-Type"));
        Logging.d("CctTransportBackend", "Content-Encoding: %s", urlConnection.getHeaderField("Content-Encoding"));
        if (responseCode == 302 || responseCode == 301 || responseCode == 307) {
            String redirect = urlConnection.getHeaderField("Location");
            // Redirect responses carry the parsed Location URL and a wait of 0; a missing or
            // malformed Location makes the URL constructor throw.
            return new CctTransportBackend.HttpResponse(responseCode, new URL(redirect), 0);
        } else if (responseCode != 200) {
            return new CctTransportBackend.HttpResponse(responseCode, null, 0L);
        } else {
            try (InputStream inputStream = urlConnection.getInputStream()) {
                InputStream toClose = inputStream;
                // The body is gunzipped only when the server declares gzip encoding; otherwise the
                // raw stream is read as is.
                InputStream responseStream = "gzip".equals(urlConnection.getHeaderField("Content-Encoding"))
                        ? new GZIPInputStream(toClose)
                        : toClose;

                long nextRequestWaitMillis;
                try {
                    BufferedReader inputReader = new BufferedReader(new InputStreamReader(responseStream));
                    LogResponse response = LogResponse.fromJson(inputReader);
                    // Only the next-request wait is kept from the parsed response; it becomes the
                    // third field of the result.
                    nextRequestWaitMillis = response.getNextRequestWaitMillis();
                } catch (Throwable throwable2) {
                    if (responseStream != null) {
                        try {
                            responseStream.close();
                        } catch (Throwable suppressedThrowable) {
                            throwable2.addSuppressed(suppressedThrowable);
                        }
                    }
                    throw throwable2;
                }
                if (responseStream != null) {
                    responseStream.close();
                }
                return new CctTransportBackend.HttpResponse(responseCode, null, nextRequestWaitMillis);
            }
        }
    }

    @Override
    public final Object execute() {
        ((Uploader) target).store.reset();
        // The critical section has no result, so it returns null; resetting the uploader's store
        // is its only effect.
        return null;
    }

    public final Object beginTransaction() {
        var sql = (SQLiteDatabase) target;
        // Starts a transaction on the database; this method does not commit or end it.
        sql.beginTransaction();
        return null;
    }

    @Override
    public final Object then(Task task) {
        var latch = (CountDownLatch) target;
        // Counts the latch down once when the task completes, releasing any waiting thread if this
        // was the last count; the returned null is the continuation's result.
        latch.countDown();
        return null;
    }
}
