// Stands in for Crashlytics' CrashlyticsReportWithSessionId (Crashlytics is not served): a report
// file and the session it belongs to.
package crashlytics;

import java.io.File;

public final class CrashlyticsReportWithSessionId {
    private final String sessionId;
    private final File reportFile;

    public CrashlyticsReportWithSessionId(String sessionId, File reportFile) {
        this.sessionId = sessionId;
        this.reportFile = reportFile;
    }

    /** The session id. */
    public String getSessionId() {
        return sessionId;
    }

    /** The report file. */
    public File getReportFile() {
        return reportFile;
    }
}
