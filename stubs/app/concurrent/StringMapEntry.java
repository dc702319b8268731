// Stand-in for the generated default entry of a map<string, string> field, made by protobuf-lite.
package app.concurrent;

import com.google.protobuf.MapEntryLite;
import com.google.protobuf.WireFormat;

public final class StringMapEntry {
    public static final MapEntryLite<String, String> DEFAULT =
            MapEntryLite.newDefaultInstance(WireFormat.FieldType.STRING, "", WireFormat.FieldType.STRING, "");
}
