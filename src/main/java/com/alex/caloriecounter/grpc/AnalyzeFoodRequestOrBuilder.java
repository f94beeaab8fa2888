package com.alex.caloriecounter.grpc;

/**
 * Read-only view shared by AnalyzeFoodRequest and its Builder. Unset fields read as empty, never
 * null: text and fileName as "", image as ByteString.EMPTY.
 */
public interface AnalyzeFoodRequestOrBuilder extends
    com.google.protobuf.MessageLiteOrBuilder {

  /**
   * <code>string text = 1;</code>
   * @return The text.
   */
  String getText();
  /**
   * <code>string text = 1;</code>
   * @return The bytes for text.
   */
  com.google.protobuf.ByteString
      getTextBytes();

  /**
   * <code>bytes image = 2;</code>
   * @return The image.
   */
  com.google.protobuf.ByteString getImage();

  /**
   * <code>string file_name = 3;</code>
   * @return The fileName.
   */
  String getFileName();
  /**
   * <code>string file_name = 3;</code>
   * @return The bytes for fileName.
   */
  com.google.protobuf.ByteString
      getFileNameBytes();
}
