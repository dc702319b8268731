/*
 * Tests the crash log file filters and the orderings for error reports and log files.
 */
package app.crashreport;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;

public class CrashReportFilesTest {
    @Test
    public void errorLogFilterTakesOnlyNumberedJsonLogs() {
        // Only names with digits in the numbered part pass; another prefix fails. A null directory
        // is accepted, since only the name is checked.
        assertTrue(LogFileFilter.ERROR_LOG_FILTER.accept(null, "error_log_1700000000.json"));
        assertFalse(LogFileFilter.ERROR_LOG_FILTER.accept(null, "error_log_x.json"));
        assertFalse(LogFileFilter.ERROR_LOG_FILTER.accept(null, "crash_log_1.json"));
        // PREFIX_FILTER passes any name.
        assertTrue(LogFileFilter.PREFIX_FILTER.accept(null, "anything"));
    }

    @Test
    @SuppressWarnings("unchecked")
    public void reportsSortUndatedThenNewestFirstAndFilesByNameDescending() {
        ErrorReport old = new ErrorReport("a", 1L);
        ErrorReport recent = new ErrorReport("b", 9L);
        ErrorReport undated = new ErrorReport("c", null);
        List<ErrorReport> reports = new ArrayList<>(Arrays.asList(old, undated, recent));
        // A report with no timestamp sorts first, then newest to oldest: timestamp 9 before 1.
        reports.sort(FileComparator.TIMESTAMP_ORDER);
        assertEquals(Arrays.asList(undated, recent, old), reports);

        List<File> files = new ArrayList<>(Arrays.asList(new File("log_1"), new File("log_3"), new File("log_2")));
        // Files sort by name from highest to lowest, log_3 down to log_1.
        files.sort(FileComparator.NAME_ORDER);
        assertEquals(Arrays.asList(new File("log_3"), new File("log_2"), new File("log_1")), files);
    }
}
