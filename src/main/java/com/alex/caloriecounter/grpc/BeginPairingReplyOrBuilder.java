package com.alex.caloriecounter.grpc;

/**
 * Read-only view shared by BeginPairingReply and its Builder. Unset strings read as "", and
 * expiresAtUnixSeconds reads as 0. There is no has-method, so an unset expiry cannot be told from
 * an explicit 0.
 */
public interface BeginPairingReplyOrBuilder extends
    com.google.protobuf.MessageLiteOrBuilder {

  /**
   * <code>string session_id = 1;</code>
   * @return The sessionId.
   */
  String getSessionId();
  /**
   * <code>string session_id = 1;</code>
   * @return The bytes for sessionId.
   */
  com.google.protobuf.ByteString
      getSessionIdBytes();

  /**
   * <code>string pairing_code = 2;</code>
   * @return The pairingCode.
   */
  String getPairingCode();
  /**
   * <code>string pairing_code = 2;</code>
   * @return The bytes for pairingCode.
   */
  com.google.protobuf.ByteString
      getPairingCodeBytes();

  /**
   * <code>string poll_token = 3;</code>
   * @return The pollToken.
   */
  String getPollToken();
  /**
   * <code>string poll_token = 3;</code>
   * @return The bytes for pollToken.
   */
  com.google.protobuf.ByteString
      getPollTokenBytes();

  /**
   * <code>int64 expires_at_unix_seconds = 4;</code>
   * @return The expiresAtUnixSeconds.
   */
  long getExpiresAtUnixSeconds();
}
