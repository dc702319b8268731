// Stand-in for the generated default entry of a map<int32, AttributeValue> field, made by protobuf-lite.
package app.concurrent;

import com.google.protobuf.MapEntryLite;
import com.google.protobuf.WireFormat;

public final class AttributeMapEntry {
    public static final MapEntryLite<Integer, AttributeValue> DEFAULT = MapEntryLite.newDefaultInstance(
            WireFormat.FieldType.INT32, 0, WireFormat.FieldType.MESSAGE, new AttributeValue(""));
}
