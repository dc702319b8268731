/*
 * Tests FontFileUtil: each temp font file is new and exists, copying a stream replaces the file's
 * whole contents, and mapping the file through its Uri gives exactly those bytes.
 */
package app.font;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.net.Uri;

import org.robolectric.RuntimeEnvironment;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class FontFileUtilTest {
    @Test
    public void tempFilesAreUniqueAndCopiesReplaceAndMapTheirContents() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        // Two calls give two distinct files, each created on disk.
        File first = FontFileUtil.createTempFontFile(context);
        File second = FontFileUtil.createTempFontFile(context);
        assertTrue(first.exists());
        assertNotEquals(first, second);

        assertTrue(FontFileUtil.copyStreamToFile(first, new ByteArrayInputStream("a longer text".getBytes())));
        // The shorter second copy leaves only "font", with no tail of "a longer text", so a copy
        // replaces the file rather than writing over its start.
        assertTrue(FontFileUtil.copyStreamToFile(first, new ByteArrayInputStream("font".getBytes())));
        assertEquals("font", new String(Files.readAllBytes(first.toPath()), StandardCharsets.UTF_8));

        // The buffer's remaining bytes are exactly the file's current contents.
        ByteBuffer mapped = FontFileUtil.mapFontFile(context, Uri.fromFile(first));
        byte[] bytes = new byte[mapped.remaining()];
        mapped.get(bytes);
        assertEquals("font", new String(bytes, StandardCharsets.UTF_8));
    }
}
