/*
 * Common type for EmptyReply and its Builder, which have no fields to read.
 */
package com.alex.caloriecounter.grpc;

import com.google.protobuf.MessageLiteOrBuilder;

public
interface EmptyReplyOrBuilder extends
        // @@protoc_insertion_point(interface_extends:EmptyReply)
        MessageLiteOrBuilder {

}
