// Stand-in for the generated converter of BatchRequest's item numbers to ItemKind (kind 0 of a merged
// class); unknown numbers become UNRECOGNIZED.
package app.concurrent;

import com.google.protobuf.Internal;

public final class ItemConverter implements Internal.ListAdapter.Converter<Integer, ItemKind> {
    public ItemConverter(int kind, Object unused) {
    }

    @Override
    public ItemKind convert(Integer from) {
        ItemKind result = ItemKind.forNumber(from);
        return result == null ? ItemKind.UNRECOGNIZED : result;
    }
}
