/*
 * Checks DisplayedIam's value equality: the same campaign and time are equal, a different time or
 * a null against a set campaign is not, and two null campaigns are equal.
 */
package app.iam;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import org.junit.Test;

public class DisplayedIamTest {
    @Test
    public void equalCampaignAndTimeMatchAndTheTimeFoldsIntoTheHash() {
        assertEquals(new DisplayedIam("c1", 5L), new DisplayedIam("c1", 5L));
        assertNotEquals(new DisplayedIam("c1", 5L), new DisplayedIam("c1", 6L));
        assertNotEquals(new DisplayedIam(null, 5L), new DisplayedIam("c1", 5L));
        assertEquals(new DisplayedIam(null, 5L), new DisplayedIam(null, 5L));
        // With a null campaign and time 2^32 + 1, XOR of the long's high and low halves gives 1 ^
        // 1 = 0.
        assertEquals(0, new DisplayedIam(null, (1L << 32) + 1).hashCode());
    }
}
