/*
 * Holds an assessment request message made of a timestamp, an attestation, five string fields, an
 * enabled flag and two maps: one of string pairs and one from integer keys to attribute values.
 * Its fields are written only through static setters that take the target instance as their first
 * argument. Both maps start as shared empty fields and are swapped for mutable copies the first
 * time they are fetched for writing. The dispatch method answers the base class's numbered
 * requests for new instances, builders, the default instance and a parser that is created on first
 * use.
 */
package app.concurrent;

import java.util.Map;
import java.util.Objects;

import com.google.protobuf.MapFieldLite;

public final class AssessmentRequest extends GeneratedMessage<AssessmentRequest, AssessmentRequestBuilder> implements MessageOrBuilder {
  private static final AssessmentRequest DEFAULT_INSTANCE = new AssessmentRequest();
  private long timestamp;
  private Attestation attestation;
  private MapFieldLite<String, String> additionalStrings;
  private MapFieldLite<Integer, AttributeValue> additionalObjects;
  private String siteKey;
  private String action;
  private String nonce;
  private String version;
  private String sessionId;
  private boolean enabled;

  /**
   * Strings start empty rather than null, and the string setters reject null, so these fields stay
   * non-null. Maps start as protobuf's shared, immutable empty map field.
   */
  public AssessmentRequest() {
    this.additionalStrings =  MapFieldLite.emptyMapField();
    this.additionalObjects =  MapFieldLite.emptyMapField();
    this.siteKey = "";
    this.action = "";
    this.nonce = "";
    this.version = "";
    this.sessionId = "";
  }

  public static void setAttestation(AssessmentRequest instance, Attestation value) {
    instance.attestation = value;
  }

  public static void setSiteKey(AssessmentRequest instance, String value) {
    Objects.requireNonNull(value);
    instance.siteKey = value;
  }

  public static void setAction(AssessmentRequest instance, String value) {
    Objects.requireNonNull(value);
    instance.action = value;
  }

  public static void setTimestamp(AssessmentRequest instance, long value) {
    instance.timestamp = value;
  }

  public static void setVersion(AssessmentRequest instance, String value) {
    Objects.requireNonNull(value);
    instance.version = value;
  }

  public static void setSessionId(AssessmentRequest instance, String value) {
    Objects.requireNonNull(value);
    instance.sessionId = value;
  }

  public static Map getMutableStrings(AssessmentRequest instance) {
     MapFieldLite<String, String> protobufList = instance.additionalStrings;
    // Copy-on-write: the first call replaces an immutable field, such as the shared empty one set
    // by the constructor, with a mutable copy. Writes therefore never reach a field that other
    // instances may share, and later calls return that same copy.
    if (!protobufList.isMutable()) {
      instance.additionalStrings = instance.additionalStrings.mutableCopy();
    }
    return (Map) instance.additionalStrings;
  }

  public static Map getMutableObjects(AssessmentRequest instance) {
     MapFieldLite<Integer, AttributeValue> protobufList = instance.additionalObjects;
    if (!protobufList.isMutable()) {
      instance.additionalObjects = instance.additionalObjects.mutableCopy();
    }
    return (Map) instance.additionalObjects;
  }

  /**
   * This only sets the flag to true; nothing here sets it back to false.
   */
  public static void setEnabled(AssessmentRequest instance) {
    instance.enabled = true;
  }

  public static AssessmentRequestBuilder newBuilder() {
    return (AssessmentRequestBuilder) DEFAULT_INSTANCE.createBuilder();
  }

  public static AssessmentRequest getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  @Override
  public final Object dispatch(int i) {
    // Request codes are one-based. Code 1 returns byte 1, code 3 a MessageInfo over the default
    // instance, 4 a new message, 5 a new builder, 6 the default instance and 7 the parser. Any
    // other code, including 2, falls through to null.
    switch (i - 1) {
      case 0:
        return Byte.valueOf((byte) 1);
      case 2:
    		  // The prototype entries for the two maps sit at indexes 5 and 9 of this array.
    		  Object[] objArray = new Object[] {
    	        	"", "", "", "", "", StringMapEntry.DEFAULT, "", "", "", AttributeMapEntry.DEFAULT, "", ""
    	        };
      	return new MessageInfo(DEFAULT_INSTANCE,"",objArray);
      case 3:
        return new AssessmentRequest();
      case 4:
        return new AssessmentRequestBuilder(null);
      case 5:
        return DEFAULT_INSTANCE;
      case 6:
        MessageParser<AssessmentRequest> messageParser = PARSER;
        // Double-checked locking: the unlocked read skips synchronization once a parser exists.
        // The second read under the class lock means threads that race here still publish only one
        // parser.
        if (messageParser == null) {
          synchronized (AssessmentRequest.class) {
            messageParser = PARSER;
            if (messageParser == null) {
              messageParser = new DefaultParser<>(DEFAULT_INSTANCE);
              PARSER = messageParser;
            }
          }
        }
        return messageParser;
    }
    return null;
  }

  static {
    // This runs during class initialization, after DEFAULT_INSTANCE is built, because that field's
    // initializer comes earlier in textual order.
    GeneratedMessage.registerDefaultInstance(AssessmentRequest.class, DEFAULT_INSTANCE);
  }

  /**
   * The field is volatile so that a parser stored inside the lock is seen fully built by threads
   * taking the unlocked path in dispatch.
   */
  private static volatile MessageParser<AssessmentRequest> PARSER;
}
