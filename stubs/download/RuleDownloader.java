// Stands in for the Facebook SDK's FileDownloadTask under the name app.ui.MultiCallback uses: it
// hands on to the served task, which downloads the file and then calls the callback with it.
package download;

import com.facebook.appevents.internal.FileDownloadTask;

import java.io.File;

public final class RuleDownloader {
    private final FileDownloadTask task;

    public RuleDownloader(String url, File file, Callback callback) {
        task = new FileDownloadTask(url, file, callback::loadRulesFile);
    }

    public void execute(String... params) {
        task.execute(params);
    }

    public interface Callback {
        void loadRulesFile(File file);
    }
}
