/*
 * Defines the dark theme setting as a protobuf-lite enum with wire numbers 0 to 3, plus
 * UNRECOGNIZED at -1. forNumber maps a number to its constant and returns null for anything else.
 * valueOf, the EnumLiteMap and the verifier all route through it, and getNumber does the reverse
 * mapping but throws for UNRECOGNIZED.
 */
package com.mivilio.android.datastore;

import com.google.protobuf.Internal;

public enum DarkThemeConfigProto
    implements Internal.EnumLite {
    /**
     * <code>DARK_THEME_CONFIG_PROTO_UNSPECIFIED = 0;</code>
     */
    DARK_THEME_CONFIG_PROTO_UNSPECIFIED(0),
    /**
     * <code>DARK_THEME_CONFIG_PROTO_FOLLOW_SYSTEM = 1;</code>
     */
    DARK_THEME_CONFIG_PROTO_FOLLOW_SYSTEM(1),
    /**
     * <code>DARK_THEME_CONFIG_PROTO_LIGHT = 2;</code>
     */
    DARK_THEME_CONFIG_PROTO_LIGHT(2),
    /**
     * <code>DARK_THEME_CONFIG_PROTO_DARK = 3;</code>
     */
    DARK_THEME_CONFIG_PROTO_DARK(3),
    /**
     * Holds -1 only so the constant has a value; getNumber never returns it, and forNumber never
     * produces this constant.
     */
    UNRECOGNIZED(-1);

    /**
     * <code>DARK_THEME_CONFIG_PROTO_UNSPECIFIED = 0;</code>
     */
    public static final int DARK_THEME_CONFIG_PROTO_UNSPECIFIED_VALUE = 0;
    /**
     * <code>DARK_THEME_CONFIG_PROTO_FOLLOW_SYSTEM = 1;</code>
     */
    public static final int DARK_THEME_CONFIG_PROTO_FOLLOW_SYSTEM_VALUE = 1;
    /**
     * <code>DARK_THEME_CONFIG_PROTO_LIGHT = 2;</code>
     */
    public static final int DARK_THEME_CONFIG_PROTO_LIGHT_VALUE = 2;
    /**
     * <code>DARK_THEME_CONFIG_PROTO_DARK = 3;</code>
     */
    public static final int DARK_THEME_CONFIG_PROTO_DARK_VALUE = 3;
    /**
     * The protobuf runtime uses this map to turn numbers into constants; it delegates entirely to
     * forNumber, so both always give the same result.
     */
    private static final Internal.EnumLiteMap<DarkThemeConfigProto> internalValueMap = new Internal.EnumLiteMap<DarkThemeConfigProto>() {
        @Override
        public DarkThemeConfigProto findValueByNumber(int number) {
            return DarkThemeConfigProto.forNumber(number);
        }
    };
    private final int value;

    @Override
    public final int getNumber() {
        if (this != UNRECOGNIZED) {
            return this.value;
        }
        // Reached only for UNRECOGNIZED; every other constant returns its number above, so
        // DARK_THEME_CONFIG_PROTO_LIGHT gives 2.
        throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
    }

    @Deprecated
    public static DarkThemeConfigProto valueOf(int number) {
        return forNumber(number);
    }

    public static DarkThemeConfigProto forNumber(int number) {
        if (number == 0) {
            return DARK_THEME_CONFIG_PROTO_UNSPECIFIED;
        }
        if (number == 1) {
            return DARK_THEME_CONFIG_PROTO_FOLLOW_SYSTEM;
        }
        if (number == 2) {
            return DARK_THEME_CONFIG_PROTO_LIGHT;
        }
        // Numbers outside 0 to 3, such as 4, land here and give null, so callers must check the
        // result before using it.
        if (number != 3) {
            return null;
        }
        return DARK_THEME_CONFIG_PROTO_DARK;
    }

    public static Internal.EnumLiteMap<DarkThemeConfigProto> internalGetValueMap() {
        return internalValueMap;
    }

    public static Internal.EnumVerifier internalGetVerifier() {
        return DarkThemeConfigProtoVerifier.INSTANCE;
    }

    DarkThemeConfigProto(int value) {
        this.value = value;
    }

    private static final class DarkThemeConfigProtoVerifier implements Internal.EnumVerifier {
        static final Internal.EnumVerifier INSTANCE = new DarkThemeConfigProtoVerifier();

        private DarkThemeConfigProtoVerifier() {
        }

        @Override
        public boolean isInRange(int number) {
            // True for 0 through 3 and false otherwise, since only those numbers make forNumber
            // return a constant.
            return DarkThemeConfigProto.forNumber(number) != null;
        }
    }
}
