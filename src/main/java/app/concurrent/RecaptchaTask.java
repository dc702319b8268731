/*
 * Prepares and starts one reCAPTCHA execute request as an asynchronous step. call converts the
 * scheduler's timestamp to milliseconds with overflow checks. It accepts the action's additional
 * args only when every key is in the request's tag list and every value is a string, and it
 * gathers resolved requirements into an immutable map keyed by requirement id. That map and an
 * attestation form a TokenRequest. A token is then obtained through the client's fetcher, mapped
 * with the handle's site key and package name, and handed with the prepared values to a
 * RecaptchaTokenTask that runs on the client's callback executor.
 */
package app.concurrent;

import android.content.Context;
import android.os.BaseBundle;

import com.google.android.gms.recaptcha.RecaptchaAction;
import com.google.android.gms.recaptcha.RecaptchaHandle;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.Executor;

import com.google.common.util.concurrent.ListenableFuture;
import com.google.common.util.concurrent.MoreExecutors;
import com.google.protobuf.Timestamp;

public final class RecaptchaTask implements AsyncStep {
    public final RecaptchaClient session;
    public final RecaptchaAction action;
    public final RecaptchaOptions options;
    public final RecaptchaHandle handle;

    public RecaptchaTask(RecaptchaClient session, RecaptchaAction action, RecaptchaOptions options, RecaptchaHandle handle) {
        this.session = session;
        this.action = action;
        this.options = options;
        this.handle = handle;
    }

    @Override
    public final ListenableFuture call(Object input) throws RecaptchaException {
        RecaptchaClient recaptchaClient = this.session;
        RecaptchaAction action = this.action;
        RecaptchaOptions options = this.options;
        RecaptchaHandle handle = this.handle;
        BatchRequest body = (BatchRequest) input;
        Objects.requireNonNull(recaptchaClient);
        String parent = body.getName();
        Timestamp signals = recaptchaClient.scheduler.getSignals();
        SignalChecker.check(signals);
        long seconds = signals.getSeconds();
        // overflow check for seconds * 1000 based on the count of leading zero bits
        int leadingZeros = Long.numberOfLeadingZeros(seconds);
        // Four leading-zero counts are summed, taken from seconds, its complement, 1000 and ~1000
        // (which is -1001). For seconds = 1,700,000,000, a 31-bit value, the counts are 33, 0, 54
        // and 0, giving 87. A sum above 65 means the product fits in a long.
        int zeroBits = Long.numberOfLeadingZeros(~seconds) + leadingZeros;
        zeroBits = Long.numberOfLeadingZeros(1000L) + zeroBits;
        zeroBits = Long.numberOfLeadingZeros(-1001L) + zeroBits;
        long millis;
        if (zeroBits > 65) {
            millis = seconds * 1000L;
        } else {
            // For borderline sums, the first check requires a total of at least 64. The second
            // check divides the product back by seconds, skipping the division when seconds is 0.
            MathChecks.checkNoOverflow(zeroBits >= 64, "checkedMultiply", seconds, 1000L);
            millis = seconds * 1000L;
            MathChecks.checkNoOverflow(seconds == 0L || millis / seconds == 1000L, "checkedMultiply", seconds, 1000L);
        }
        // Adds the whole milliseconds of the nanosecond part and drops the remainder. For example,
        // 2 s and 500,999,999 ns give 2000 + 500 = 2500.
        long realtime = Utf8Validator.checkedAdd(millis, signals.getNanos() / 1000000L);
        List<String> tagsList = body.getTagsList();
        BaseBundle bundle = action.additionalArgs;
        HashMap additionalArgs = new HashMap<>();
        // Each key must appear in the request's tag list and map to a String; a null value fails
        // the instanceof test. The first bad key aborts the whole call, so no partial args map is
        // ever used.
        for (String key : bundle.keySet()) {
            if (!tagsList.contains(key)) {
                // Sizes the builder for the key plus the fixed text of the message.
                int capacity = String.valueOf(key).length() + 60;
                String message = new StringBuilder(capacity).append("AdditionalArgs key[ \"").append(key)
                        .append("\" ] is not accepted by reCATPCHA server").toString();
                throw new RecaptchaException(message);
            }
            Object value = bundle.get(key);
            if (!(value instanceof String)) {
                throw new RecaptchaException("Only string values are allowed as an additional arg in RecaptchaAction");
            }
            additionalArgs.put(key, (String) value);
        }
        Context context = recaptchaClient.context;
        // keys and values alternate in this array
        Object[] entries = new Object[8];
        Iterator requirementIterator = options.requirements.requirementIterator();
        // size counts pairs, so pair n occupies slots 2n and 2n + 1. The initial 8 slots hold four
        // pairs.
        int size = 0;
        while (requirementIterator.hasNext()) {
            Requirement requirement = (Requirement) requirementIterator.next();
            // A requirement whose resolution throws EncodingException or SerializationException is
            // dropped. size advances only after both slots are written, so no half-filled pair is
            // counted.
            try {
                Integer id = requirement.getId();
                AttributeValue attributeValue = ValueResolver.resolve(requirement, context, options.config);
                int newSize = size + 1;
                int needed = newSize + newSize;
                int length = entries.length;
                // The array grows by half plus one, or to the next power of two when that is still
                // too small, and an overflowed capacity is clamped to Integer.MAX_VALUE. From 8
                // slots, the fifth pair needs 10 and gets 8 + 4 + 1 = 13; the seventh pair needs
                // 14 and gets 13 + 6 + 1 = 20.
                if (needed > length) {
                    int newCapacity = length + (length >> 1) + 1;
                    if (newCapacity < needed) {
                        needed--;
                        int highestOneBit = Integer.highestOneBit(needed);
                        newCapacity = highestOneBit + highestOneBit;
                    }
                    if (newCapacity < 0) {
                        newCapacity = Integer.MAX_VALUE;
                    }
                    entries = Arrays.copyOf(entries, newCapacity);
                }
                EntryChecks.checkEntryNotNull(id, attributeValue);
                int index = size + size;
                entries[index] = id;
                entries[index + 1] = attributeValue;
                size = newSize;
            } catch (EncodingException | SerializationException e) {
                // the requirement is skipped
            }
        }
        Object hashTable = null;
        CompactImmutableMap attributes;
        // Zero pairs share the EMPTY map and a single pair needs no hash table; two or more pairs
        // get an index table.
        if (size == 0) {
            attributes = CompactImmutableMap.EMPTY;
        } else if (size == 1) {
            EntryChecks.checkEntryNotNull(entries[0], entries[1]);
            attributes = new CompactImmutableMap<>(null, entries, 1);
        } else {
            EntryChecks.checkPositionIndex(size, entries.length >> 1);
            int tableSize = TableSizing.chooseTableSize(size);
            if (size == 1) {
                EntryChecks.checkEntryNotNull(entries[0], entries[1]);
            } else {
                // open-addressing hash table of key indexes; the index width follows the table size
                int mask = tableSize - 1;
                // Each slot holds the entries index of a key, or all ones when empty. On a
                // collision, linear probing moves to the next slot, and the mask wraps past the
                // end, which assumes tableSize is a power of two. For example, in an 8-slot table
                // a key whose bucket 7 is taken tries 8 & 7 = 0 next.
                if (tableSize <= 128) {
                    byte[] byteTable = new byte[tableSize];
                    hashTable = byteTable;
                    Arrays.fill(byteTable, (byte) -1);
                    int entry = 0;
                    while (entry < size) {
                        int keyIndex = entry + entry;
                        Object key = entries[keyIndex];
                        // keyIndex is always even, so XOR with 1 gives the value slot right after
                        // the key.
                        Object value = entries[keyIndex ^ 1];
                        EntryChecks.checkEntryNotNull(key, value);
                        int bucket = HashMixer.smear(key.hashCode());
                        while (true) {
                            bucket &= mask;
                            // The byte is read unsigned, so stored indexes up to 254 come back
                            // intact and 255 marks an empty slot.
                            int previous = byteTable[bucket] & 0xff;
                            if (previous == 255) {
                                byteTable[bucket] = (byte) keyIndex;
                                entry++;
                                break;
                            }
                            // An equal key already in the table means two requirements share an
                            // id. Because this loop is outside the try, the duplicate-key
                            // exception ends the whole call.
                            if (entries[previous].equals(key)) {
                                throw CompactImmutableMap.duplicateKeyException(key, value, entries, previous);
                            }
                            bucket++;
                        }
                    }
                } else if (tableSize <= 32768) {
                    short[] shortTable = new short[tableSize];
                    hashTable = shortTable;
                    Arrays.fill(shortTable, (short) -1);
                    int entry = 0;
                    while (entry < size) {
                        int keyIndex = entry + entry;
                        Object key = entries[keyIndex];
                        Object value = entries[keyIndex ^ 1];
                        EntryChecks.checkEntryNotNull(key, value);
                        int bucket = HashMixer.smear(key.hashCode());
                        while (true) {
                            bucket &= mask;
                            // The char cast reads the short unsigned, so 0xffff marks an empty
                            // slot and indexes up to 65534 come back intact.
                            char previous = (char) shortTable[bucket];
                            if (previous == '\uffff') {
                                shortTable[bucket] = (short) keyIndex;
                                entry++;
                                break;
                            }
                            if (entries[previous].equals(key)) {
                                throw CompactImmutableMap.duplicateKeyException(key, value, entries, previous);
                            }
                            bucket++;
                        }
                    }
                } else {
                    int[] intTable = new int[tableSize];
                    hashTable = intTable;
                    Arrays.fill(intTable, -1);
                    int entry = 0;
                    while (entry < size) {
                        int keyIndex = entry + entry;
                        Object key = entries[keyIndex];
                        Object value = entries[keyIndex ^ 1];
                        EntryChecks.checkEntryNotNull(key, value);
                        int bucket = HashMixer.smear(key.hashCode());
                        while (true) {
                            bucket &= mask;
                            int previous = intTable[bucket];
                            if (previous == -1) {
                                intTable[bucket] = keyIndex;
                                entry++;
                                break;
                            }
                            if (entries[previous].equals(key)) {
                                throw CompactImmutableMap.duplicateKeyException(key, value, entries, previous);
                            }
                            bucket++;
                        }
                    }
                }
            }
            attributes = new CompactImmutableMap<>(hashTable, entries, size);
        }
        Attestation attestation = options.config.attestationSource.getAttestation();
        TokenRequest tokenRequest = new TokenRequest(attributes, attestation);
        RecaptchaNetworkClient client = recaptchaClient.client;
        String siteKey = handle.siteKey;
        String clientPackageName = handle.clientPackageName;
        // directExecutor runs the load transformation on whichever thread completes the load.
        Executor executor = MoreExecutors.directExecutor();
        TokenFetcher fetcher = client.tokenFetcher;
        fetcher.trace.ensureActive();
        ListenableFuture tokenFuture;
        // Once the first load has finished, the cached value is used. Before that, a load is
        // started under a trace span and its result is passed to RefreshTask.
        if (fetcher.loader.firstLoad.isDone()) {
            tokenFuture = ((PageCache) fetcher.cache).get();
        } else {
            TraceHandle traceHandle = fetcher.trace;
            String fetcherName = String.valueOf(fetcher.name);
            // The span is named "Get " followed by the fetcher name, or just "Get " when that name
            // is empty.
            TraceSpan span = traceHandle.beginSpan(fetcherName.length() != 0 ? "Get ".concat(fetcherName) : new String("Get "));
            Throwable failure = null;

            try {
                CallableWrapper task = CallableWrapper.wrap(new RefreshTask(fetcher));
                tokenFuture = FutureChains.transformAsync(fetcher.loader.load(), task, executor);
                span.attachTo(tokenFuture);
            } catch (Throwable e) {
                failure = e;
                throw e;
            } finally {
                // If setup threw, an error from closing the span is added as suppressed, so the
                // setup failure is the exception that propagates.
                if (failure == null) {
                    span.close();
                } else {
                    try {
                        span.close();
                    } catch (Throwable closeError) {
                        failure.addSuppressed(closeError);
                    }
                }
            }
        }

        FutureChains.nonCancellationPropagating(fetcher.refreshFuture);
        // The token result is mapped using the handle's site key and client package name before
        // the final stage.
        ListenableFuture mapped = FutureChains.transform(FutureChains.nonCancellationPropagating(tokenFuture), new MapValueFunction(siteKey, clientPackageName));
        RecaptchaTokenTask task = new RecaptchaTokenTask(recaptchaClient, handle, parent, action, realtime, additionalArgs, tokenRequest);
        // The final stage takes the mapped value and runs on RecaptchaClient.callbackExecutor,
        // using the timestamp, validated args and token request captured above. Its future is what
        // call returns.
        return FutureChains.transformAsync(mapped, task, RecaptchaClient.callbackExecutor);
    }
}
