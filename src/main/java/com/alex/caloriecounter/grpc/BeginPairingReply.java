package com.alex.caloriecounter.grpc;

import com.google.protobuf.GeneratedMessageLite;

/**
 * Protobuf type {@code BeginPairingReply}
 */
public final class BeginPairingReply extends
    GeneratedMessageLite<BeginPairingReply, BeginPairingReply.Builder> implements
    BeginPairingReplyOrBuilder {
  private BeginPairingReply() {
    sessionId_ = "";
    pairingCode_ = "";
    pollToken_ = "";
  }
  public static final int SESSION_ID_FIELD_NUMBER = 1;
  private String sessionId_;
  /**
   * <code>string session_id = 1;</code>
   * @return The sessionId.
   */
  @Override
  public String getSessionId() {
    return sessionId_;
  }
  /**
   * <code>string session_id = 1;</code>
   * @return The bytes for sessionId.
   */
  @Override
  public com.google.protobuf.ByteString
      getSessionIdBytes() {
    return com.google.protobuf.ByteString.copyFromUtf8(sessionId_);
  }
  /**
   * <code>string session_id = 1;</code>
   * @param value The sessionId to set.
   */
  private void setSessionId(
      String value) {
    value.getClass();
  
    sessionId_ = value;
  }
  /**
   * <code>string session_id = 1;</code>
   */
  private void clearSessionId() {
    
    sessionId_ = getDefaultInstance().getSessionId();
  }
  /**
   * <code>string session_id = 1;</code>
   * @param value The bytes for sessionId to set.
   */
  private void setSessionIdBytes(
      com.google.protobuf.ByteString value) {
    checkByteStringIsUtf8(value);
    sessionId_ = value.toStringUtf8();
    
  }

  public static final int PAIRING_CODE_FIELD_NUMBER = 2;
  private String pairingCode_;
  /**
   * <code>string pairing_code = 2;</code>
   * @return The pairingCode.
   */
  @Override
  public String getPairingCode() {
    return pairingCode_;
  }
  /**
   * <code>string pairing_code = 2;</code>
   * @return The bytes for pairingCode.
   */
  @Override
  public com.google.protobuf.ByteString
      getPairingCodeBytes() {
    return com.google.protobuf.ByteString.copyFromUtf8(pairingCode_);
  }
  /**
   * <code>string pairing_code = 2;</code>
   * @param value The pairingCode to set.
   */
  private void setPairingCode(
      String value) {
    value.getClass();
  
    pairingCode_ = value;
  }
  /**
   * <code>string pairing_code = 2;</code>
   */
  private void clearPairingCode() {
    
    pairingCode_ = getDefaultInstance().getPairingCode();
  }
  /**
   * <code>string pairing_code = 2;</code>
   * @param value The bytes for pairingCode to set.
   */
  private void setPairingCodeBytes(
      com.google.protobuf.ByteString value) {
    checkByteStringIsUtf8(value);
    pairingCode_ = value.toStringUtf8();
    
  }

  public static final int POLL_TOKEN_FIELD_NUMBER = 3;
  private String pollToken_;
  /**
   * <code>string poll_token = 3;</code>
   * @return The pollToken.
   */
  @Override
  public String getPollToken() {
    return pollToken_;
  }
  /**
   * <code>string poll_token = 3;</code>
   * @return The bytes for pollToken.
   */
  @Override
  public com.google.protobuf.ByteString
      getPollTokenBytes() {
    return com.google.protobuf.ByteString.copyFromUtf8(pollToken_);
  }
  /**
   * <code>string poll_token = 3;</code>
   * @param value The pollToken to set.
   */
  private void setPollToken(
      String value) {
    value.getClass();
  
    pollToken_ = value;
  }
  /**
   * <code>string poll_token = 3;</code>
   */
  private void clearPollToken() {
    
    pollToken_ = getDefaultInstance().getPollToken();
  }
  /**
   * <code>string poll_token = 3;</code>
   * @param value The bytes for pollToken to set.
   */
  private void setPollTokenBytes(
      com.google.protobuf.ByteString value) {
    checkByteStringIsUtf8(value);
    pollToken_ = value.toStringUtf8();
    
  }

  public static final int EXPIRES_AT_UNIX_SECONDS_FIELD_NUMBER = 4;
  private long expiresAtUnixSeconds_;
  /**
   * <code>int64 expires_at_unix_seconds = 4;</code>
   * @return The expiresAtUnixSeconds.
   */
  @Override
  public long getExpiresAtUnixSeconds() {
    return expiresAtUnixSeconds_;
  }
  /**
   * <code>int64 expires_at_unix_seconds = 4;</code>
   * @param value The expiresAtUnixSeconds to set.
   */
  private void setExpiresAtUnixSeconds(long value) {
    
    expiresAtUnixSeconds_ = value;
  }
  /**
   * <code>int64 expires_at_unix_seconds = 4;</code>
   */
  private void clearExpiresAtUnixSeconds() {
    
    expiresAtUnixSeconds_ = 0L;
  }

  public static BeginPairingReply parseFrom(
      java.nio.ByteBuffer data)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
  }
  public static BeginPairingReply parseFrom(
      java.nio.ByteBuffer data,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static BeginPairingReply parseFrom(
      com.google.protobuf.ByteString data)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
  }
  public static BeginPairingReply parseFrom(
      com.google.protobuf.ByteString data,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static BeginPairingReply parseFrom(byte[] data)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
  }
  public static BeginPairingReply parseFrom(
      byte[] data,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static BeginPairingReply parseFrom(java.io.InputStream input)
      throws java.io.IOException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
  }
  public static BeginPairingReply parseFrom(
      java.io.InputStream input,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws java.io.IOException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
  }
  public static BeginPairingReply parseDelimitedFrom(java.io.InputStream input)
      throws java.io.IOException {
    return parseDelimitedFrom(DEFAULT_INSTANCE, input);
  }
  public static BeginPairingReply parseDelimitedFrom(
      java.io.InputStream input,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws java.io.IOException {
    return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
  }
  public static BeginPairingReply parseFrom(
      com.google.protobuf.CodedInputStream input)
      throws java.io.IOException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
  }
  public static BeginPairingReply parseFrom(
      com.google.protobuf.CodedInputStream input,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws java.io.IOException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
  }

  public static Builder newBuilder() {
    return (Builder) DEFAULT_INSTANCE.createBuilder();
  }
  public static Builder newBuilder(BeginPairingReply prototype) {
    return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
  }

  /**
   * Protobuf type {@code BeginPairingReply}
   */
  public static final class Builder extends
      GeneratedMessageLite.Builder<
        BeginPairingReply, Builder> implements
      BeginPairingReplyOrBuilder {
    // Construct using com.alex.caloriecounter.grpc.BeginPairingReply.newBuilder()
    private Builder() {
      super(DEFAULT_INSTANCE);
    }


    /**
     * <code>string session_id = 1;</code>
     * @return The sessionId.
     */
    @Override
    public String getSessionId() {
      return instance.getSessionId();
    }
    /**
     * <code>string session_id = 1;</code>
     * @return The bytes for sessionId.
     */
    @Override
    public com.google.protobuf.ByteString
        getSessionIdBytes() {
      return instance.getSessionIdBytes();
    }
    /**
     * <code>string session_id = 1;</code>
     * @param value The sessionId to set.
     * @return This builder for chaining.
     */
    public Builder setSessionId(
        String value) {
      copyOnWrite();
      instance.setSessionId(value);
      return this;
    }
    /**
     * <code>string session_id = 1;</code>
     * @return This builder for chaining.
     */
    public Builder clearSessionId() {
      copyOnWrite();
      instance.clearSessionId();
      return this;
    }
    /**
     * <code>string session_id = 1;</code>
     * @param value The bytes for sessionId to set.
     * @return This builder for chaining.
     */
    public Builder setSessionIdBytes(
        com.google.protobuf.ByteString value) {
      copyOnWrite();
      instance.setSessionIdBytes(value);
      return this;
    }

    /**
     * <code>string pairing_code = 2;</code>
     * @return The pairingCode.
     */
    @Override
    public String getPairingCode() {
      return instance.getPairingCode();
    }
    /**
     * <code>string pairing_code = 2;</code>
     * @return The bytes for pairingCode.
     */
    @Override
    public com.google.protobuf.ByteString
        getPairingCodeBytes() {
      return instance.getPairingCodeBytes();
    }
    /**
     * <code>string pairing_code = 2;</code>
     * @param value The pairingCode to set.
     * @return This builder for chaining.
     */
    public Builder setPairingCode(
        String value) {
      copyOnWrite();
      instance.setPairingCode(value);
      return this;
    }
    /**
     * <code>string pairing_code = 2;</code>
     * @return This builder for chaining.
     */
    public Builder clearPairingCode() {
      copyOnWrite();
      instance.clearPairingCode();
      return this;
    }
    /**
     * <code>string pairing_code = 2;</code>
     * @param value The bytes for pairingCode to set.
     * @return This builder for chaining.
     */
    public Builder setPairingCodeBytes(
        com.google.protobuf.ByteString value) {
      copyOnWrite();
      instance.setPairingCodeBytes(value);
      return this;
    }

    /**
     * <code>string poll_token = 3;</code>
     * @return The pollToken.
     */
    @Override
    public String getPollToken() {
      return instance.getPollToken();
    }
    /**
     * <code>string poll_token = 3;</code>
     * @return The bytes for pollToken.
     */
    @Override
    public com.google.protobuf.ByteString
        getPollTokenBytes() {
      return instance.getPollTokenBytes();
    }
    /**
     * <code>string poll_token = 3;</code>
     * @param value The pollToken to set.
     * @return This builder for chaining.
     */
    public Builder setPollToken(
        String value) {
      copyOnWrite();
      instance.setPollToken(value);
      return this;
    }
    /**
     * <code>string poll_token = 3;</code>
     * @return This builder for chaining.
     */
    public Builder clearPollToken() {
      copyOnWrite();
      instance.clearPollToken();
      return this;
    }
    /**
     * <code>string poll_token = 3;</code>
     * @param value The bytes for pollToken to set.
     * @return This builder for chaining.
     */
    public Builder setPollTokenBytes(
        com.google.protobuf.ByteString value) {
      copyOnWrite();
      instance.setPollTokenBytes(value);
      return this;
    }

    /**
     * <code>int64 expires_at_unix_seconds = 4;</code>
     * @return The expiresAtUnixSeconds.
     */
    @Override
    public long getExpiresAtUnixSeconds() {
      return instance.getExpiresAtUnixSeconds();
    }
    /**
     * <code>int64 expires_at_unix_seconds = 4;</code>
     * @param value The expiresAtUnixSeconds to set.
     * @return This builder for chaining.
     */
    public Builder setExpiresAtUnixSeconds(long value) {
      copyOnWrite();
      instance.setExpiresAtUnixSeconds(value);
      return this;
    }
    /**
     * <code>int64 expires_at_unix_seconds = 4;</code>
     * @return This builder for chaining.
     */
    public Builder clearExpiresAtUnixSeconds() {
      copyOnWrite();
      instance.clearExpiresAtUnixSeconds();
      return this;
    }

  }
  @Override
  @SuppressWarnings({"unchecked", "fallthrough"})
  protected final Object dynamicMethod(
      MethodToInvoke method,
      Object arg0, Object arg1) {
    switch (method) {
      case NEW_MUTABLE_INSTANCE: {
        return new BeginPairingReply();
      }
      case NEW_BUILDER: {
        return new Builder();
      }
      case BUILD_MESSAGE_INFO: {
        Object[] objects = new Object[] {
          "sessionId_",
          "pairingCode_",
          "pollToken_",
          "expiresAtUnixSeconds_",
        };
        String info =
            "\u0000\u0004\u0000\u0000\u0001\u0004\u0004\u0000\u0000\u0000\u0001Ȉ\u0002Ȉ\u0003Ȉ\u0004\u0002";
        return newMessageInfo(DEFAULT_INSTANCE, info, objects);
      }
      case GET_DEFAULT_INSTANCE: {
        return DEFAULT_INSTANCE;
      }
      case GET_PARSER: {
        com.google.protobuf.Parser<BeginPairingReply> parser = PARSER;
        if (parser == null) {
          synchronized (BeginPairingReply.class) {
            parser = PARSER;
            if (parser == null) {
              parser =
                  new DefaultInstanceBasedParser<BeginPairingReply>(
                      DEFAULT_INSTANCE);
              PARSER = parser;
            }
          }
        }
        return parser;
    }
    case GET_MEMOIZED_IS_INITIALIZED: {
      return (byte) 1;
    }
    case SET_MEMOIZED_IS_INITIALIZED: {
      return null;
    }
    }
    throw new UnsupportedOperationException();
  }


  private static final BeginPairingReply DEFAULT_INSTANCE;
  static {
    BeginPairingReply defaultInstance = new BeginPairingReply();
    // New instances are implicitly immutable so no need to make
    // immutable.
    DEFAULT_INSTANCE = defaultInstance;
    GeneratedMessageLite.registerDefaultInstance(
      BeginPairingReply.class, defaultInstance);
  }

  public static BeginPairingReply getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  private static volatile com.google.protobuf.Parser<BeginPairingReply> PARSER;

  public static com.google.protobuf.Parser<BeginPairingReply> parser() {
    return DEFAULT_INSTANCE.getParserForType();
  }
}
