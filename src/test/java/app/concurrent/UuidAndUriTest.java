package app.concurrent;

import static org.junit.Assert.assertEquals;

import android.net.Uri;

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
        assertEquals(reference.nextLong(), generator.nextLong());

        UUID next = generator.nextUuid();
        assertEquals(base.version(), next.version());
        assertEquals(base.variant(), next.variant());
        assertEquals(UuidGenerator.INSTANCE.nextUuid().version(), 4);
    }

    @Test
    public void appendPathAddsToTheLastSegmentAndKeepsTheQuery() {
        Uri uri = Uri.parse("content://store/files/data?x=1");
        assertEquals("content://store/files/data.bak?x=1", UriUtils.appendPath(uri, ".bak").toString());
        assertEquals(uri, UriUtils.appendPath(uri, ""));
    }
}
