// Stands in for the XMS toolkit's class-loader hook (XLoader), which chooses the Google or Huawei
// implementation of the wrapped services. The variant is read from the manifest meta-data
// "xms_variant" ("G", "H", "HG"; none means the default). Here each hook only records its choice.
package org.xms.g.utils;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;

import java.io.IOException;

public final class XLoader {
    public static final XLoader INSTANCE = new XLoader();
    public static volatile String installedVariant;
    public boolean initialized;

    private XLoader() {
    }

    public static String readVariant(Context context) throws IOException {
        try {
            ApplicationInfo info = context.getPackageManager()
                    .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            Bundle metaData = info.metaData;
            String variant = metaData == null ? null : metaData.getString("xms_variant");
            return variant == null ? "" : variant;
        } catch (PackageManager.NameNotFoundException e) {
            throw new IOException(e);
        }
    }

    public abstract static class Hook {
        private final String variant;

        Hook(String variant) {
            this.variant = variant;
        }

        public boolean install() {
            installedVariant = variant;
            return true;
        }
    }

    public static final class GmsHook extends Hook {
        public GmsHook(Context context) {
            super("G");
        }
    }

    public static final class HmsHook extends Hook {
        public HmsHook(Context context) {
            super("H");
        }
    }

    public static final class HmsGmsHook extends Hook {
        public HmsGmsHook(Context context) {
            super("HG");
        }
    }

    public static final class DefaultHook extends Hook {
        public DefaultHook(Context context) {
            super("");
        }
    }
}
