package app.font;

import android.content.Context;
import android.content.res.Resources;
import android.net.Uri;
import android.os.ParcelFileDescriptor;
import android.os.Process;
import android.os.StrictMode;
import android.util.Log;

import java.io.Closeable;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.nio.channels.FileChannel;

/**
 * Utility methods for Typeface framework classes.
 */
public final class FontFileUtil {

    private static final String TAG = "TypefaceCompatUtil";


    /**
     * Copies the raw resource into the given file.
     * Returns false if the contents could not be copied.
     */
    public static boolean copyResourceToFile(File file, Resources resources, int id) {
        InputStream is = null;
        try {
            is = resources.openRawResource(id);
            return copyStreamToFile(file, is);
        } finally {
            // closeQuietly ignores null, so nothing is closed if openRawResource threw before
            // assigning the stream.
            closeQuietly(is);
        }
    }

    /**
     * Copies the given stream into the file, overwriting its contents.
     * Returns false on an I/O error.
     */
    public static boolean copyStreamToFile(File file, InputStream is) {
        // Disk writes are allowed for this thread only during the copy. The outer finally restores
        // the previous policy even when the copy fails or throws.
        StrictMode.ThreadPolicy prevPolicy = StrictMode.allowThreadDiskWrites();
        try {
            FileOutputStream os = null;
            try {
                // Passing false truncates any existing contents instead of appending to them.
                os = new FileOutputStream(file, false);
                byte[] buffer = new byte[1024];
                int readLen;
                // Only -1 ends the loop. A zero-length read writes nothing and reads again.
                while ((readLen = is.read(buffer)) != -1) {
                    os.write(buffer, 0, readLen);
                }
                return true;
            } catch (IOException e) {
                Log.e(TAG, "Error copying resource contents to temp file: " + e.getMessage());
                return false;
            } finally {
                closeQuietly(os);
            }
        } finally {
            StrictMode.setThreadPolicy(prevPolicy);
        }
    }

    /**
     * Closes the given closeable quietly, ignoring any I/O exceptions.
     */
    public static void closeQuietly(Closeable c) {
        if (c != null) {
            try {
                c.close();
            } catch (IOException e) {
                // ignore
            }
        }
    }

    /**
     * Creates a unique temporary file in the cache directory, or returns null.
     */
    public static File createTempFontFile(Context context) {
        File cacheDir = context.getCacheDir();
        if (cacheDir == null) {
            return null;
        }
        // The pid and tid keep concurrent callers apart. For example, pid 1234 and tid 5 try
        // ".font1234-5-0" through ".font1234-5-99".
        final String prefix = ".font" + Process.myPid() + "-" + Process.myTid() + "-";
        // Check for a unique file name
        for (int i = 0; i < 100; ++i) {
            File file = new File(cacheDir, prefix + i);
            try {
                // createNewFile creates the file only if the name is free, so a true result means
                // this call made it.
                boolean result = file.createNewFile();
                if (result) {
                    return file;
                }
            } catch (IOException e) {
                // Ignored, the next name is tried.
            }
        }
        // Reached when all 100 names already existed or failed with an IOException.
        return null;
    }


    /**
     * Maps the file behind the given uri into a read-only ByteBuffer, or returns null.
     */
    public static ByteBuffer mapFontFile(Context context, Uri uri) {
        try (
                ParcelFileDescriptor parcelFileDescriptor =
                        context.getContentResolver().openFileDescriptor(uri, "r", null);
        ) {
            // A null descriptor is treated as a failure, the same as an IOException.
            if (parcelFileDescriptor == null) {
                return null;
            }
            try {
                FileInputStream stream = new FileInputStream(parcelFileDescriptor
                        .getFileDescriptor());
                try {
                    FileChannel channel = stream.getChannel();
                    // The mapped buffer stays valid after the stream and the descriptor are
                    // closed.
                    return channel.map(FileChannel.MapMode.READ_ONLY, 0, channel.size());
                } finally {
                    stream.close();
                }
            } catch (IOException e) {
                return null;
            }
        } catch (IOException e) {
            return null;
        }
    }

}
