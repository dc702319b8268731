// Stands in for Crashlytics' CrashlyticsReportWithSessionId (Crashlytics is not served): a report
// file and the session it belongs to.
package zd;

import java.io.File;

public final class x {
    private final String sessionId;
    private final File reportFile;

    public x(String sessionId, File reportFile) {
        this.sessionId = sessionId;
        this.reportFile = reportFile;
    }

    /** The session id. */
    public String c() {
        return sessionId;
    }

    /** The report file. */
    public File b() {
        return reportFile;
    }
}
