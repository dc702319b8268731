// Stand-in for the enum of BatchRequest's items (its constants were not kept): the proto3 zero value
// and UNRECOGNIZED for numbers it does not know.
package app.concurrent;

import com.google.protobuf.Internal;

public enum ItemKind implements Internal.EnumLite {
    UNSPECIFIED(0),
    UNRECOGNIZED(-1);

    private final int number;

    ItemKind(int number) {
        this.number = number;
    }

    @Override
    public int getNumber() {
        if (this == UNRECOGNIZED) {
            throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
        }
        return number;
    }

    public static ItemKind forNumber(int number) {
        return number == 0 ? UNSPECIFIED : null;
    }
}
