/*
 * Filename filters for crash logs. Type 0 accepts names made of error_log_, then digits, then a
 * json suffix; any other type accepts all names.
 */
package app.crashreport;

import java.io.File;
import java.io.FilenameFilter;

import kotlin.text.Regex;

public final class LogFileFilter implements FilenameFilter {

    public static final LogFileFilter ERROR_LOG_FILTER;
    public static final LogFileFilter PREFIX_FILTER;

    public final int type;

    public LogFileFilter(int type) {
        this.type = type;
    }

    @Override
    public boolean accept(File dir, String name) {
        switch (type) {
            case 0:
                String pattern = "^%s[0-9]+.json$";
                // For example, error_log_42.json matches and error_log_.json does not, since at
                // least one digit is required; the regex is rebuilt on each call.
                return new Regex(String.format(pattern, "error_log_"))
                        .matches(name);
            default:
                // An empty prefix matches every name.
                return name.startsWith("");
        }
    }

    static {
        ERROR_LOG_FILTER = new LogFileFilter(0);
        PREFIX_FILTER = new LogFileFilter(1);
    }
}
