// Stand-in for the Facebook SDK's internal error report record (not public in the served SDK):
// the fields that app/crashreport reads.
package app.crashreport;

public final class ErrorReport {
    public String fileName;
    public Long timestamp;

    public ErrorReport(String fileName, Long timestamp) {
        this.fileName = fileName;
        this.timestamp = timestamp;
    }
}
