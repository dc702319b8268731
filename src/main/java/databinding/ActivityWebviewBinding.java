/*
 * Keeps the web view screen's toolbar, WebView and progress bar, each found by id once when the
 * binding is built.
 */
package databinding;

import android.view.View;
import android.webkit.WebView;
import android.widget.ProgressBar;
import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import com.app.sefamerve.R;

/**
 * Binding of layout/activity_webview.xml
 */
public class ActivityWebviewBinding extends LayoutBinding {
    @NonNull
    public final Toolbar toolbar;
    @NonNull
    public final WebView webView;
    @NonNull
    public final ProgressBar progressBar;

    public ActivityWebviewBinding(@NonNull View root) {
        super(root);
        toolbar = (Toolbar) root.findViewById(R.id.toolbar);
        // The view under R.id.webView must be a WebView or a subclass, or the cast throws.
        webView = (WebView) root.findViewById(R.id.webView);
        progressBar = (ProgressBar) root.findViewById(R.id.progressBar);
    }
}
