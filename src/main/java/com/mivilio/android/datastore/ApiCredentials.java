package com.mivilio.android.datastore;

import com.google.protobuf.AbstractMessageLite;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.MessageLite;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;

/**
 * Holder class for api credentials generated using protobuf.
 */
public final class ApiCredentials {

    private ApiCredentials() {
    }

    public static void registerAllExtensions(ExtensionRegistryLite registry) {
    }

    public static final class ApiCredentialsProto extends GeneratedMessageLite<ApiCredentialsProto, ApiCredentialsProto.Builder>
        implements ApiCredentialsProtoOrBuilder {
        private static final ApiCredentialsProto DEFAULT_INSTANCE;

        public static final int ORGANISATION_FIELD_NUMBER = 1;
        private String organisation_;
        public static final int TOKEN_FIELD_NUMBER = 2;
        private String token_;
        public static final int IS_AUTHENTICATED_FIELD_NUMBER = 3;
        private boolean isAuthenticated_;
        private static volatile Parser<ApiCredentialsProto> PARSER;

        private ApiCredentialsProto() {
            organisation_ = "";
            token_ = "";
        }

        public static final class Builder extends GeneratedMessageLite.Builder<ApiCredentialsProto, Builder>
            implements ApiCredentialsProtoOrBuilder {
            private Builder() {
                super(ApiCredentialsProto.DEFAULT_INSTANCE);
            }

            @Override
            public String getOrganisation() {
                return ((ApiCredentialsProto)this.instance).getOrganisation();
            }

            @Override
            public ByteString getOrganisationBytes() {
                return ((ApiCredentialsProto)this.instance).getOrganisationBytes();
            }

            public Builder setOrganisation(String value) {
                copyOnWrite();
                ((ApiCredentialsProto)this.instance).setOrganisation(value);
                return this;
            }

            public Builder setOrganisationBytes(ByteString value) {
                copyOnWrite();
                ((ApiCredentialsProto)this.instance).setOrganisationBytes(value);
                return this;
            }

            public Builder clearOrganisation() {
                copyOnWrite();
                ((ApiCredentialsProto)this.instance).clearOrganisation();
                return this;
            }

            @Override
            public String getToken() {
                return ((ApiCredentialsProto)this.instance).getToken();
            }

            @Override
            public ByteString getTokenBytes() {
                return ((ApiCredentialsProto)this.instance).getTokenBytes();
            }

            public Builder setToken(String value) {
                copyOnWrite();
                ((ApiCredentialsProto)this.instance).setToken(value);
                return this;
            }

            public Builder setTokenBytes(ByteString value) {
                copyOnWrite();
                ((ApiCredentialsProto)this.instance).setTokenBytes(value);
                return this;
            }

            public Builder clearToken() {
                copyOnWrite();
                ((ApiCredentialsProto)this.instance).clearToken();
                return this;
            }

            @Override
            public boolean getIsAuthenticated() {
                return ((ApiCredentialsProto)this.instance).getIsAuthenticated();
            }

            public Builder setIsAuthenticated(boolean value) {
                copyOnWrite();
                ((ApiCredentialsProto)this.instance).setIsAuthenticated(value);
                return this;
            }

            public Builder clearIsAuthenticated() {
                copyOnWrite();
                ((ApiCredentialsProto)this.instance).clearIsAuthenticated();
                return this;
            }
        }

        @Override
        protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
            switch (method) {
                case NEW_MUTABLE_INSTANCE:
                    return new ApiCredentialsProto();
                case NEW_BUILDER:
                    return new Builder();
                case BUILD_MESSAGE_INFO:
                    Object[] objects = {"organisation_", "token_", "isAuthenticated_"};
                    return newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0003\u0000\u0000\u0001\u0003\u0003\u0000\u0000\u0000\u0001\u0208\u0002\u0208\u0003\u0007", objects);
                case GET_DEFAULT_INSTANCE:
                    return DEFAULT_INSTANCE;
                case GET_PARSER:
                    // Lazily creates the parser with double-checked locking
                    Parser<ApiCredentialsProto> parser = PARSER;
                    if (parser == null) {
                        synchronized (ApiCredentialsProto.class) {
                            parser = PARSER;
                            if (parser == null) {
                                parser = new GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                                PARSER = parser;
                            }
                        }
                    }
                    return parser;
                case GET_MEMOIZED_IS_INITIALIZED:
                    return (byte)1;
                case SET_MEMOIZED_IS_INITIALIZED:
                    return null;
                default:
                    throw new UnsupportedOperationException();
            }
        }

        public String getOrganisation() {
            return this.organisation_;
        }

        public ByteString getOrganisationBytes() {
            return ByteString.copyFromUtf8(this.organisation_);
        }

        private void setOrganisation(String value) {
            value.getClass();
            this.organisation_ = value;
        }

        private void setOrganisationBytes(ByteString value) {
            AbstractMessageLite.checkByteStringIsUtf8(value);
            this.organisation_ = value.toStringUtf8();
        }

        private void clearOrganisation() {
            this.organisation_ = getDefaultInstance().getOrganisation();
        }

        public String getToken() {
            return this.token_;
        }

        public ByteString getTokenBytes() {
            return ByteString.copyFromUtf8(this.token_);
        }

        private void setToken(String value) {
            value.getClass();
            this.token_ = value;
        }

        private void setTokenBytes(ByteString value) {
            AbstractMessageLite.checkByteStringIsUtf8(value);
            this.token_ = value.toStringUtf8();
        }

        private void clearToken() {
            this.token_ = getDefaultInstance().getToken();
        }

        @Override
        public boolean getIsAuthenticated() {
            return this.isAuthenticated_;
        }

        private void setIsAuthenticated(boolean value) {
            this.isAuthenticated_ = value;
        }

        private void clearIsAuthenticated() {
            this.isAuthenticated_ = false;
        }

        public static ApiCredentialsProto parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
            return (ApiCredentialsProto)GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        public static ApiCredentialsProto parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return (ApiCredentialsProto)GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static ApiCredentialsProto parseFrom(ByteString data) throws InvalidProtocolBufferException {
            return (ApiCredentialsProto)GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        public static ApiCredentialsProto parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return (ApiCredentialsProto)GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static ApiCredentialsProto parseFrom(byte[] data) throws InvalidProtocolBufferException {
            return (ApiCredentialsProto)GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        public static ApiCredentialsProto parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return (ApiCredentialsProto)GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static ApiCredentialsProto parseFrom(InputStream input) throws IOException {
            return (ApiCredentialsProto)GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
        }

        public static ApiCredentialsProto parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return (ApiCredentialsProto)GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static ApiCredentialsProto parseDelimitedFrom(InputStream input) throws IOException {
            return (ApiCredentialsProto)GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input);
        }

        public static ApiCredentialsProto parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return (ApiCredentialsProto)GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static ApiCredentialsProto parseFrom(CodedInputStream input) throws IOException {
            return (ApiCredentialsProto)GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
        }

        public static ApiCredentialsProto parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return (ApiCredentialsProto)GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static Builder newBuilder() {
            return (Builder)DEFAULT_INSTANCE.createBuilder();
        }

        public static Builder newBuilder(ApiCredentialsProto prototype) {
            return (Builder)DEFAULT_INSTANCE.createBuilder(prototype);
        }

        static {
            DEFAULT_INSTANCE = new ApiCredentialsProto();
            GeneratedMessageLite.registerDefaultInstance(ApiCredentialsProto.class, DEFAULT_INSTANCE);
        }

        public static ApiCredentialsProto getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public static Parser<ApiCredentialsProto> parser() {
            return DEFAULT_INSTANCE.getParserForType();
        }
    }

    public interface ApiCredentialsProtoOrBuilder extends MessageLiteOrBuilder {
        @Override
        MessageLite getDefaultInstanceForType();

        boolean getIsAuthenticated();

        String getOrganisation();

        ByteString getOrganisationBytes();

        String getToken();

        ByteString getTokenBytes();

        boolean isInitialized();
    }
}
