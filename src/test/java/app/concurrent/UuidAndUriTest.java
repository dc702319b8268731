/*
 * Tests that UuidGenerator follows java.util.Random's sequence for its seed and keeps its base
 * UUID's version and variant, that UriUtils.appendPath extends the last path segment, and that
 * CacheFetcher replaces a store file with its .bak backup.
 */
package app.concurrent;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.net.Uri;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Random;
import java.util.UUID;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class UuidAndUriTest {
    @Test
    public void uuidsFollowRandomsSequenceAndKeepTheBaseVersionAndVariant() {
        UUID base = UUID.randomUUID();
        UuidGenerator generator = new UuidGenerator(base, 42L);
        Random reference = new Random(42L);
        // Seeded with 42, the generator gives the same first long as Random(42).
        assertEquals(reference.nextLong(), generator.nextLong());

        UUID next = generator.nextUuid();
        assertEquals(base.version(), next.version());
        assertEquals(base.variant(), next.variant());
        // The shared instance makes version 4 UUIDs.
        assertEquals(UuidGenerator.INSTANCE.nextUuid().version(), 4);
    }

    @Test
    public void appendPathAddsToTheLastSegmentAndKeepsTheQuery() {
        Uri uri = Uri.parse("content://store/files/data?x=1");
        // The suffix joins the last segment, so "data" becomes "data.bak" and the query stays in
        // place.
        assertEquals("content://store/files/data.bak?x=1", UriUtils.appendPath(uri, ".bak").toString());
        // An empty suffix yields an equal Uri.
        assertEquals(uri, UriUtils.appendPath(uri, ""));
    }

    @Test
    public void cacheFetcherPutsTheBackupBackInPlaceOfTheStoreFile() throws Exception {
        File store = File.createTempFile("store", ".pb");
        Files.write(store.toPath(), "broken".getBytes(StandardCharsets.UTF_8));
        File backup = new File(store.getPath() + ".bak");
        Files.write(backup.toPath(), "saved".getBytes(StandardCharsets.UTF_8));
        // The page cache runs work inline, and get waits for the fetch to finish before the file
        // is read.
        new CacheFetcher(new PageCache(Runnable::run, null, null)).apply(Uri.fromFile(store)).get();
        assertEquals("saved", new String(Files.readAllBytes(store.toPath()), StandardCharsets.UTF_8));
        // The backup's content moves over the store file and the backup is gone afterwards.
        assertFalse(backup.exists());
    }
}
