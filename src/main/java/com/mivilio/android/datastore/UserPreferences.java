package com.mivilio.android.datastore;

import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Parser;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;

/**
 * The stored user preferences (user_preferences.pb): dark_theme_config = 1, ui_app_state = 2,
 * auth_data = 3.
 */
public final class UserPreferences extends GeneratedMessageLite<UserPreferences, UserPreferences.Builder>
    implements UserPreferencesOrBuilder {
    private static final UserPreferences DEFAULT_INSTANCE;

    public static final int DARK_THEME_CONFIG_FIELD_NUMBER = 1;
    private int darkThemeConfig_;
    public static final int UI_APP_STATE_FIELD_NUMBER = 2;
    private int uiAppState_;
    public static final int AUTH_DATA_FIELD_NUMBER = 3;
    private ApiCredentials.ApiCredentialsProto authData_;
    private static volatile Parser<UserPreferences> PARSER;

    private UserPreferences() {
    }

    public static final class Builder extends GeneratedMessageLite.Builder<UserPreferences, Builder>
        implements UserPreferencesOrBuilder {
        private Builder() {
            super(UserPreferences.DEFAULT_INSTANCE);
        }

        @Override
        public int getDarkThemeConfigValue() {
            return ((UserPreferences)this.instance).getDarkThemeConfigValue();
        }

        public Builder setDarkThemeConfigValue(int value) {
            copyOnWrite();
            ((UserPreferences)this.instance).setDarkThemeConfigValue(value);
            return this;
        }

        @Override
        public DarkThemeConfigProto getDarkThemeConfig() {
            return ((UserPreferences)this.instance).getDarkThemeConfig();
        }

        public Builder setDarkThemeConfig(DarkThemeConfigProto value) {
            copyOnWrite();
            ((UserPreferences)this.instance).setDarkThemeConfig(value);
            return this;
        }

        public Builder clearDarkThemeConfig() {
            copyOnWrite();
            ((UserPreferences)this.instance).clearDarkThemeConfig();
            return this;
        }

        @Override
        public int getUiAppStateValue() {
            return ((UserPreferences)this.instance).getUiAppStateValue();
        }

        public Builder setUiAppStateValue(int value) {
            copyOnWrite();
            ((UserPreferences)this.instance).setUiAppStateValue(value);
            return this;
        }

        @Override
        public AppViewState.AppViewStateProto getUiAppState() {
            return ((UserPreferences)this.instance).getUiAppState();
        }

        public Builder setUiAppState(AppViewState.AppViewStateProto value) {
            copyOnWrite();
            ((UserPreferences)this.instance).setUiAppState(value);
            return this;
        }

        public Builder clearUiAppState() {
            copyOnWrite();
            ((UserPreferences)this.instance).clearUiAppState();
            return this;
        }

        @Override
        public boolean hasAuthData() {
            return ((UserPreferences)this.instance).hasAuthData();
        }

        @Override
        public ApiCredentials.ApiCredentialsProto getAuthData() {
            return ((UserPreferences)this.instance).getAuthData();
        }

        public Builder setAuthData(ApiCredentials.ApiCredentialsProto value) {
            copyOnWrite();
            ((UserPreferences)this.instance).setAuthData(value);
            return this;
        }

        public Builder clearAuthData() {
            copyOnWrite();
            ((UserPreferences)this.instance).clearAuthData();
            return this;
        }
    }

    @Override
    protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new UserPreferences();
            case NEW_BUILDER:
                return new Builder();
            case BUILD_MESSAGE_INFO:
                Object[] objects = {"darkThemeConfig_", "uiAppState_", "authData_"};
                return newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0003\u0000\u0000\u0001\u0003\u0003\u0000\u0000\u0000\u0001\f\u0002\f\u0003\t", objects);
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                Parser<UserPreferences> parser = PARSER;
                if (parser == null) {
                    synchronized (UserPreferences.class) {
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

    @Override
    public int getDarkThemeConfigValue() {
        return this.darkThemeConfig_;
    }

    @Override
    public DarkThemeConfigProto getDarkThemeConfig() {
        DarkThemeConfigProto result = DarkThemeConfigProto.forNumber(this.darkThemeConfig_);
        return result == null ? DarkThemeConfigProto.UNRECOGNIZED : result;
    }

    private void setDarkThemeConfigValue(int value) {
        this.darkThemeConfig_ = value;
    }

    private void setDarkThemeConfig(DarkThemeConfigProto value) {
        this.darkThemeConfig_ = value.getNumber();
    }

    private void clearDarkThemeConfig() {
        this.darkThemeConfig_ = 0;
    }

    @Override
    public int getUiAppStateValue() {
        return this.uiAppState_;
    }

    @Override
    public AppViewState.AppViewStateProto getUiAppState() {
        AppViewState.AppViewStateProto result = AppViewState.AppViewStateProto.forNumber(this.uiAppState_);
        return result == null ? AppViewState.AppViewStateProto.UNRECOGNIZED : result;
    }

    private void setUiAppStateValue(int value) {
        this.uiAppState_ = value;
    }

    private void setUiAppState(AppViewState.AppViewStateProto value) {
        this.uiAppState_ = value.getNumber();
    }

    private void clearUiAppState() {
        this.uiAppState_ = 0;
    }

    @Override
    public boolean hasAuthData() {
        return this.authData_ != null;
    }

    @Override
    public ApiCredentials.ApiCredentialsProto getAuthData() {
        return this.authData_ == null ? ApiCredentials.ApiCredentialsProto.getDefaultInstance() : this.authData_;
    }

    private void setAuthData(ApiCredentials.ApiCredentialsProto value) {
        value.getClass();
        this.authData_ = value;
    }

    private void clearAuthData() {
        this.authData_ = null;
    }

    public static UserPreferences parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
        return (UserPreferences)GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static UserPreferences parseFrom(ByteString data) throws InvalidProtocolBufferException {
        return (UserPreferences)GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static UserPreferences parseFrom(byte[] data) throws InvalidProtocolBufferException {
        return (UserPreferences)GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static UserPreferences parseFrom(InputStream input) throws IOException {
        return (UserPreferences)GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static UserPreferences parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return (UserPreferences)GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static UserPreferences parseFrom(CodedInputStream input) throws IOException {
        return (UserPreferences)GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static Builder newBuilder() {
        return (Builder)DEFAULT_INSTANCE.createBuilder();
    }

    public static Builder newBuilder(UserPreferences prototype) {
        return (Builder)DEFAULT_INSTANCE.createBuilder(prototype);
    }

    static {
        DEFAULT_INSTANCE = new UserPreferences();
        GeneratedMessageLite.registerDefaultInstance(UserPreferences.class, DEFAULT_INSTANCE);
    }

    public static UserPreferences getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static Parser<UserPreferences> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }
}
