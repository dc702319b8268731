// Stand-in for the Facebook SDK's internal instrument file helper that LogFileFilter reads.
package logs;

import app.crashreport.LogFileFilter;

public final class LogDirectory {
    public static final LogFileFilter fileFilter = LogFileFilter.PREFIX_FILTER;
}
