/*
 * Produces random UUIDs from a 48-bit linear congruential generator whose seed is shared through
 * an AtomicLong. Each result is XORed with a fixed random UUID chosen when the class loads. The
 * class is safe to call from many threads without locks because each seed update goes through
 * compareAndSet.
 */
package app.concurrent;

import android.os.StrictMode;

import java.security.SecureRandom;
import java.util.UUID;
import java.util.concurrent.atomic.AtomicLong;

public final class UuidGenerator {
	public static final UuidGenerator INSTANCE;
	public final UUID uuid;
	public final AtomicLong seed;
	public UuidGenerator(final UUID uuid, final long n) {
		super();
		this.uuid = uuid;
		// The seed is scrambled with the multiplier and cut to 48 bits, the same way
		// java.util.Random initializes its seed.
		this.seed = new AtomicLong((n ^ 0x5DEECE66DL) & 0xFFFFFFFFFFFFL);
	}

	// Advances the 48-bit linear congruential seed twice and joins the two 32-bit outputs.
	public final long nextLong() {
		long current;
		long result;
		long next;
		do {
			current = this.seed.get();
			// Each step computes seed * multiplier + 11, kept to 48 bits.
			final long step1 = current * 25214903917L + 11L & 0xFFFFFFFFFFFFL;
			final long step2 = step1 * 25214903917L + 11L & 0xFFFFFFFFFFFFL;
			// The top 32 bits of the first step are shifted high, and the signed top 32 bits of
			// the second step are added. This matches how Random.nextLong combines two nextInt
			// values.
			result = (step1 >>> 16 << 32) + (int) (step2 >>> 16);
			next = step2;
		} while (!this.seed.compareAndSet(current, next));
		return result;
	}

	public final UUID nextUuid() {
		final long first = this.nextLong();
		final long second = this.nextLong();
		// The mask clears bits 12 to 15 of the high half, and the shift clears the top two bits of
		// the low half, before each half is XORed with the base UUID.
		return new UUID(first & 0xFFFFFFFFFFFF0FFFL ^ this.uuid.getMostSignificantBits(), second >>> 2 ^ this.uuid.getLeastSignificantBits());
	}

	static {
		final StrictMode.ThreadPolicy allowThreadDiskReads;
		// Disk reads are allowed while SecureRandom and randomUUID initialize. The previous policy
		// is restored in finally even if creation throws.
		allowThreadDiskReads = StrictMode.allowThreadDiskReads();
		try {
			INSTANCE = new UuidGenerator(UUID.randomUUID(), new SecureRandom().nextLong());
		}
		finally {
			StrictMode.setThreadPolicy(allowThreadDiskReads);
		}
	}
}
