/*
 * Defines the app view states as a protobuf-lite enum that maps wire numbers 0 to 4 to constants,
 * with UNRECOGNIZED set apart at -1. forNumber is the single lookup: valueOf, the EnumLiteMap and
 * the verifier all delegate to it, so a null from forNumber is what marks a number as out of
 * range. getNumber maps the other way and refuses UNRECOGNIZED, whose -1 is not a wire number of
 * any state.
 */
package com.mivilio.android.datastore;

import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.Internal;

/**
 * Holder class for application view state configuration.
 */
public final class AppViewState {

    /**
     * The private constructor means the holder can never be instantiated; it only namespaces the
     * enum.
     */
    private AppViewState() {
    }

    /**
     * The body is empty because no extensions are declared here, so any registry passed in is left
     * unchanged.
     */
    public static void registerAllExtensions(ExtensionRegistryLite registry) {
    }

    public enum AppViewStateProto
        implements Internal.EnumLite {
        /**
         * <code>APP_VIEW_STATE_PROTO_LOADING = 0;</code>
         */
        APP_VIEW_STATE_PROTO_LOADING(0),
        /**
         * <code>APP_VIEW_STATE_PROTO_UNAUTHENTICATED = 1;</code>
         */
        APP_VIEW_STATE_PROTO_UNAUTHENTICATED(1),
        /**
         * <code>APP_VIEW_STATE_PROTO_REQUIRES_LOGIN = 2;</code>
         */
        APP_VIEW_STATE_PROTO_REQUIRES_LOGIN(2),
        /**
         * <code>APP_VIEW_STATE_PROTO_REQUIRES_ORGANISATION = 3;</code>
         */
        APP_VIEW_STATE_PROTO_REQUIRES_ORGANISATION(3),
        /**
         * <code>APP_VIEW_STATE_PROTO_AUTHENTICATED = 4;</code>
         */
        APP_VIEW_STATE_PROTO_AUTHENTICATED(4),
        /**
         * Carries -1, which no wire number maps to: forNumber never returns this constant, and
         * getNumber throws for it.
         */
        UNRECOGNIZED(-1);

        /**
         * <code>APP_VIEW_STATE_PROTO_LOADING = 0;</code>
         */
        public static final int APP_VIEW_STATE_PROTO_LOADING_VALUE = 0;
        /**
         * <code>APP_VIEW_STATE_PROTO_UNAUTHENTICATED = 1;</code>
         */
        public static final int APP_VIEW_STATE_PROTO_UNAUTHENTICATED_VALUE = 1;
        /**
         * <code>APP_VIEW_STATE_PROTO_REQUIRES_LOGIN = 2;</code>
         */
        public static final int APP_VIEW_STATE_PROTO_REQUIRES_LOGIN_VALUE = 2;
        /**
         * <code>APP_VIEW_STATE_PROTO_REQUIRES_ORGANISATION = 3;</code>
         */
        public static final int APP_VIEW_STATE_PROTO_REQUIRES_ORGANISATION_VALUE = 3;
        /**
         * <code>APP_VIEW_STATE_PROTO_AUTHENTICATED = 4;</code>
         */
        public static final int APP_VIEW_STATE_PROTO_AUTHENTICATED_VALUE = 4;
        /**
         * Lets the protobuf runtime look up constants by number and adds no logic beyond
         * forNumber, so the two always agree.
         */
        private static final Internal.EnumLiteMap<AppViewStateProto> internalValueMap = new Internal.EnumLiteMap<AppViewStateProto>() {
            @Override
            public AppViewStateProto findValueByNumber(int number) {
                return AppViewStateProto.forNumber(number);
            }
        };
        private final int value;

        @Override
        public final int getNumber() {
            // Example: APP_VIEW_STATE_PROTO_REQUIRES_LOGIN returns 2, while UNRECOGNIZED falls
            // through to the exception instead of giving -1.
            if (this != UNRECOGNIZED) {
                return this.value;
            }
            throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
        }

        /**
         * Returns exactly what forNumber does, including null for unknown numbers; it takes an
         * int, so it does not clash with Enum.valueOf(String).
         */
        @Deprecated
        public static AppViewStateProto valueOf(int number) {
            return forNumber(number);
        }

        public static AppViewStateProto forNumber(int number) {
            if (number == 0) {
                return APP_VIEW_STATE_PROTO_LOADING;
            }
            if (number == 1) {
                return APP_VIEW_STATE_PROTO_UNAUTHENTICATED;
            }
            if (number == 2) {
                return APP_VIEW_STATE_PROTO_REQUIRES_LOGIN;
            }
            if (number == 3) {
                return APP_VIEW_STATE_PROTO_REQUIRES_ORGANISATION;
            }
            // Any number other than 0 to 4, such as 5 or -1, reaches this check and yields null
            // rather than UNRECOGNIZED, so callers must handle null.
            if (number != 4) {
                return null;
            }
            return APP_VIEW_STATE_PROTO_AUTHENTICATED;
        }

        public static Internal.EnumLiteMap<AppViewStateProto> internalGetValueMap() {
            return internalValueMap;
        }

        public static Internal.EnumVerifier internalGetVerifier() {
            return AppViewStateProtoVerifier.INSTANCE;
        }

        AppViewStateProto(int value) {
            this.value = value;
        }

        private static final class AppViewStateProtoVerifier implements Internal.EnumVerifier {
            static final Internal.EnumVerifier INSTANCE = new AppViewStateProtoVerifier();

            private AppViewStateProtoVerifier() {
            }

            @Override
            public boolean isInRange(int number) {
                // A number is in range exactly when forNumber maps it: 3 gives true, 7 gives
                // false.
                return AppViewStateProto.forNumber(number) != null;
            }
        }
    }
}
