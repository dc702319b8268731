/*
 * Comparators for sorting crash reports. Order 0 ranks ErrorReport objects by timestamp, newest
 * first; any other order ranks Files by name in reverse lexical order. Two shared instances are
 * created at class load.
 */
package app.crashreport;

import kotlin.text.Charsets;

import java.io.File;
import java.nio.charset.Charset;
import java.util.Comparator;

public final class FileComparator implements Comparator {

    public static final FileComparator TIMESTAMP_ORDER;
    public static final FileComparator NAME_ORDER;

    public final int order;

    public FileComparator(int order) {
        this.order = order;
    }

    @Override
    public int compare(Object a, Object b) {
        switch (order) {
            case 0:
                ErrorReport first = (ErrorReport) a;
                ErrorReport second = (ErrorReport) b;
                Long firstTimestamp = first.timestamp;
                // For example, timestamps 5 and 3 give -1, so 5 sorts first. A null timestamp on
                // the first report returns -1 and a null on only the second returns 1, so reports
                // without a timestamp move ahead.
                if (firstTimestamp != null) {
                    long t1 = firstTimestamp.longValue();
                    Long secondTimestamp = second.timestamp;
                    if (secondTimestamp != null) {
                        long t2 = secondTimestamp.longValue();
                        if (t2 < t1) return -1;
                        if (t2 == t1) return 0;
                    }
                    return 1;
                }
                return -1;
            default:
                File fileA = (File) a;
                File fileB = (File) b;
                Charset charset = Charsets.UTF_8;
                String nameA = fileA.getName();
                String nameB = fileB.getName();
                // Compare names in descending order.
                return nameB.compareTo(nameA);
        }
    }

    static {
        // NAME_ORDER uses order 1, which reaches the default branch.
        TIMESTAMP_ORDER = new FileComparator(0);
        NAME_ORDER = new FileComparator(1);
    }
}
