/*
 * Tests generated message classes: a builder keeps earlier built messages unchanged when it is
 * changed later, addAllTags refuses a list holding a null without changing the tags, built tag
 * lists are read-only, and mergeFrom2 keeps target fields the source leaves unset.
 */
package app.concurrent;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import java.util.Arrays;

import org.junit.Test;

public class ProtoMessagesTest {
    @Test
    public void builderCopiesOnWriteAfterBuild() {
        PayloadBuilder builder = SettingsMessage.newBuilder().setCount(7).setTimestamp(99L);
        SettingsMessage first = builder.build();
        // Changing the builder after build gives a new message; first still reads 7 through
        // getStatus.
        SettingsMessage second = builder.setCount(8).build();
        assertEquals(7, first.getStatus());
        assertEquals(99L, first.getTimestampMicros());
        assertEquals(8, second.getStatus());
        assertEquals(99L, second.getTimestampMicros());
    }

    @Test
    public void addAllTagsRejectsNullsAndKeepsTheListAsItWas() {
        BatchRequestBuilder builder = BatchRequest.newBuilder();
        // The static setters write into the builder's instance directly.
        BatchRequest.setName(builder.instance, "batch");
        BatchRequest.addAllTags(builder.instance, Arrays.asList("a", "b"));
        try {
            // The null at index 1 makes the whole call fail, so "c" is not added either.
            BatchRequest.addAllTags(builder.instance, Arrays.asList("c", null));
            fail();
        } catch (NullPointerException expected) {
            assertEquals("Element at index 1 is null.", expected.getMessage());
        }
        BatchRequest request = builder.build();
        assertEquals("batch", request.getName());
        assertEquals(Arrays.asList("a", "b"), request.getTagsList());
        try {
            // The built message's tag list cannot be changed.
            request.getTagsList().add("d");
            fail();
        } catch (UnsupportedOperationException expected) {
        }
    }

    @Test
    public void mergeKeepsTheTargetsFieldsThatTheSourceLeavesUnset() {
        SettingsMessage target = SettingsMessage.newBuilder().setCount(1).setTimestamp(5L).build();
        SettingsMessage source = SettingsMessage.newBuilder().setCount(2).build();
        // The source sets only the count, so the merged message takes 2 from it and keeps
        // timestamp 5 from the target.
        SettingsMessage merged = (SettingsMessage) ProtoUtil.mergeFrom2(target, source);
        assertEquals(2, merged.getStatus());
        assertEquals(5L, merged.getTimestampMicros());
    }
}
