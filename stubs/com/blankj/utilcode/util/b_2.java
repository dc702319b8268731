// Stands in for blankj utilcode's LogUtils under the shrunk name app.ui.MultiCallback calls: a and
// b hand on to LogUtils.d and LogUtils.e.
package com.blankj.utilcode.util;

public final class b_2 {
    private b_2() {
    }

    public static void a(Object... contents) {
        LogUtils.d(contents);
    }

    public static void b(Object... contents) {
        LogUtils.e(contents);
    }
}
