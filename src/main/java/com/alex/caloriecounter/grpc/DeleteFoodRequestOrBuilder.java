/*
 * Read-only contract for the id value, implemented by both DeleteFoodRequest and its Builder so
 * either can be read.
 */
package com.alex.caloriecounter.grpc;

import com.google.protobuf.MessageLiteOrBuilder;

public
interface DeleteFoodRequestOrBuilder extends
        // @@protoc_insertion_point(interface_extends:DeleteFoodRequest)
        MessageLiteOrBuilder {

    /**
     * <code>int32 id = 1;</code>
     */
    int getId();
}
