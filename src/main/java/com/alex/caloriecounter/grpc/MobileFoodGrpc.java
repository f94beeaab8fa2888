/*
 * Describes the unary gRPC service "calories.mobile.v1.MobileFood" with five methods (analyze,
 * correct, save, get today, delete) and provides both a client side and a server side. The client
 * side is three stub flavours (callback, blocking, ListenableFuture), and each sends a request
 * over a Channel using one of the method descriptors. The server side is a binding that routes
 * each incoming call by a small integer id to an AsyncService implementation. The descriptors and
 * the service descriptor are shared static state: each is built lazily on first use under the
 * class lock and then reused by stubs and binding alike.
 */
package com.alex.caloriecounter.grpc;

import com.google.common.util.concurrent.ListenableFuture;

import io.grpc.BindableService;
import io.grpc.CallOptions;
import io.grpc.Channel;
import io.grpc.MethodDescriptor;
import io.grpc.ServerServiceDefinition;
import io.grpc.ServiceDescriptor;
import io.grpc.protobuf.lite.ProtoLiteUtils;
import io.grpc.stub.AbstractAsyncStub;
import io.grpc.stub.AbstractBlockingStub;
import io.grpc.stub.AbstractFutureStub;
import io.grpc.stub.AbstractStub;
import io.grpc.stub.ClientCalls;
import io.grpc.stub.ServerCalls;
import io.grpc.stub.StreamObserver;

public final class MobileFoodGrpc {

  /**
   * The private constructor keeps the class uninstantiable; everything is reached through static
   * members and nested types.
   */
  private MobileFoodGrpc() {}

  /**
   * getServiceDescriptor reads this constant, but the method getters spell out the same literal
   * themselves. A rename must therefore change both places, or the full method names will disagree
   * with the service descriptor's name.
   */
  public static final String SERVICE_NAME = "calories.mobile.v1.MobileFood";

  // Static method descriptors that strictly reflect the proto.
  private static volatile MethodDescriptor<AnalyzeFoodRequest, FoodAnalysisReply> getAnalyzeFoodMethod;

  /**
   * Uses double-checked locking so that exactly one descriptor is built and published. The built
   * descriptor is named "calories.mobile.v1.MobileFood/AnalyzeFood", because
   * generateFullMethodName joins service and method with a slash. Its marshallers serialize and
   * parse protobuf-lite messages, using the default instances as parsing prototypes.
   */
  public static MethodDescriptor<AnalyzeFoodRequest, FoodAnalysisReply> getAnalyzeFoodMethod() {
    MethodDescriptor<AnalyzeFoodRequest, FoodAnalysisReply> getAnalyzeFoodMethod;
    // Fast path: one volatile read into the local. Once the field is set, no lock is taken again.
    if ((getAnalyzeFoodMethod = MobileFoodGrpc.getAnalyzeFoodMethod) == null) {
      synchronized (MobileFoodGrpc.class) {
        // Re-checks under the lock, because another thread may have built and stored the
        // descriptor between the first read and acquiring the monitor.
        if ((getAnalyzeFoodMethod = MobileFoodGrpc.getAnalyzeFoodMethod) == null) {
          MobileFoodGrpc.getAnalyzeFoodMethod = getAnalyzeFoodMethod = 
              MethodDescriptor.<AnalyzeFoodRequest, FoodAnalysisReply>newBuilder()
              .setType(MethodDescriptor.MethodType.UNARY)
              .setFullMethodName(MethodDescriptor.generateFullMethodName(
                  "calories.mobile.v1.MobileFood", "AnalyzeFood"))
              .setSampledToLocalTracing(true)
              .setRequestMarshaller(ProtoLiteUtils.marshaller(
                  AnalyzeFoodRequest.getDefaultInstance()))
              .setResponseMarshaller(ProtoLiteUtils.marshaller(
                  FoodAnalysisReply.getDefaultInstance()))
                  .build();
          }
        }
      }
      // Returns the local rather than re-reading the volatile field, saving a second read on every
      // call.
      return getAnalyzeFoodMethod;
    }
  /**
   * Holds the CorrectFood descriptor, which stays null until the first call to its getter. Being
   * volatile means a thread that sees it non-null also sees the fully built object.
   */
  private static volatile MethodDescriptor<CorrectFoodRequest, FoodAnalysisReply> getCorrectFoodMethod;

  /**
   * Follows the same lazy pattern as the AnalyzeFood getter. The reply type is the same
   * FoodAnalysisReply, so both calls hand back results of one shape.
   */
  public static MethodDescriptor<CorrectFoodRequest, FoodAnalysisReply> getCorrectFoodMethod() {
    MethodDescriptor<CorrectFoodRequest, FoodAnalysisReply> getCorrectFoodMethod;
    if ((getCorrectFoodMethod = MobileFoodGrpc.getCorrectFoodMethod) == null) {
      synchronized (MobileFoodGrpc.class) {
        if ((getCorrectFoodMethod = MobileFoodGrpc.getCorrectFoodMethod) == null) {
          MobileFoodGrpc.getCorrectFoodMethod = getCorrectFoodMethod = 
              MethodDescriptor.<CorrectFoodRequest, FoodAnalysisReply>newBuilder()
              .setType(MethodDescriptor.MethodType.UNARY)
              .setFullMethodName(MethodDescriptor.generateFullMethodName(
                  "calories.mobile.v1.MobileFood", "CorrectFood"))
              .setSampledToLocalTracing(true)
              .setRequestMarshaller(ProtoLiteUtils.marshaller(
                  CorrectFoodRequest.getDefaultInstance()))
              .setResponseMarshaller(ProtoLiteUtils.marshaller(
                  FoodAnalysisReply.getDefaultInstance()))
                  .build();
          }
        }
      }
      return getCorrectFoodMethod;
    }
  /**
   * Holds the SaveFood descriptor, which stays null until first requested and is published through
   * the volatile write.
   */
  private static volatile MethodDescriptor<SaveFoodRequest, FoodLogReply> getSaveFoodMethod;

  /**
   * Builds the descriptor pairing SaveFoodRequest with FoodLogReply, named
   * "calories.mobile.v1.MobileFood/SaveFood". It uses the same check, lock and re-check steps as
   * the other getters.
   */
  public static MethodDescriptor<SaveFoodRequest, FoodLogReply> getSaveFoodMethod() {
    MethodDescriptor<SaveFoodRequest, FoodLogReply> getSaveFoodMethod;
    if ((getSaveFoodMethod = MobileFoodGrpc.getSaveFoodMethod) == null) {
      synchronized (MobileFoodGrpc.class) {
        if ((getSaveFoodMethod = MobileFoodGrpc.getSaveFoodMethod) == null) {
          MobileFoodGrpc.getSaveFoodMethod = getSaveFoodMethod = 
              MethodDescriptor.<SaveFoodRequest, FoodLogReply>newBuilder()
              .setType(MethodDescriptor.MethodType.UNARY)
              .setFullMethodName(MethodDescriptor.generateFullMethodName(
                  "calories.mobile.v1.MobileFood", "SaveFood"))
              .setSampledToLocalTracing(true)
              .setRequestMarshaller(ProtoLiteUtils.marshaller(
                  SaveFoodRequest.getDefaultInstance()))
              .setResponseMarshaller(ProtoLiteUtils.marshaller(
                  FoodLogReply.getDefaultInstance()))
                  .build();
          }
        }
      }
      return getSaveFoodMethod;
    }
  /**
   * Holds the GetToday descriptor, which is filled once by its getter.
   */
  private static volatile MethodDescriptor<GetTodayRequest, TodayReply> getGetTodayMethod;

  /**
   * Builds the GetToday descriptor lazily in the same way, mapping GetTodayRequest to TodayReply.
   */
  public static MethodDescriptor<GetTodayRequest, TodayReply> getGetTodayMethod() {
    MethodDescriptor<GetTodayRequest, TodayReply> getGetTodayMethod;
    if ((getGetTodayMethod = MobileFoodGrpc.getGetTodayMethod) == null) {
      synchronized (MobileFoodGrpc.class) {
        if ((getGetTodayMethod = MobileFoodGrpc.getGetTodayMethod) == null) {
          MobileFoodGrpc.getGetTodayMethod = getGetTodayMethod = 
              MethodDescriptor.<GetTodayRequest, TodayReply>newBuilder()
              .setType(MethodDescriptor.MethodType.UNARY)
              .setFullMethodName(MethodDescriptor.generateFullMethodName(
                  "calories.mobile.v1.MobileFood", "GetToday"))
              .setSampledToLocalTracing(true)
              .setRequestMarshaller(ProtoLiteUtils.marshaller(
                  GetTodayRequest.getDefaultInstance()))
              .setResponseMarshaller(ProtoLiteUtils.marshaller(
                  TodayReply.getDefaultInstance()))
                  .build();
          }
        }
      }
      return getGetTodayMethod;
    }
  /**
   * Holds the DeleteFood descriptor, which is filled once by its getter.
   */
  private static volatile MethodDescriptor<DeleteFoodRequest, EmptyReply> getDeleteFoodMethod;

  /**
   * Builds the DeleteFood descriptor. Its reply type is EmptyReply, so callers get back a message
   * that they typically only use as a success signal.
   */
  public static MethodDescriptor<DeleteFoodRequest, EmptyReply> getDeleteFoodMethod() {
    MethodDescriptor<DeleteFoodRequest, EmptyReply> getDeleteFoodMethod;
    if ((getDeleteFoodMethod = MobileFoodGrpc.getDeleteFoodMethod) == null) {
      synchronized (MobileFoodGrpc.class) {
        if ((getDeleteFoodMethod = MobileFoodGrpc.getDeleteFoodMethod) == null) {
          MobileFoodGrpc.getDeleteFoodMethod = getDeleteFoodMethod = 
              MethodDescriptor.<DeleteFoodRequest, EmptyReply>newBuilder()
              .setType(MethodDescriptor.MethodType.UNARY)
              .setFullMethodName(MethodDescriptor.generateFullMethodName(
                  "calories.mobile.v1.MobileFood", "DeleteFood"))
              .setSampledToLocalTracing(true)
              .setRequestMarshaller(ProtoLiteUtils.marshaller(
                  DeleteFoodRequest.getDefaultInstance()))
              .setResponseMarshaller(ProtoLiteUtils.marshaller(
                  EmptyReply.getDefaultInstance()))
                  .build();
          }
        }
      }
      return getDeleteFoodMethod;
    }

  /**
   * Creates a new async stub that supports all call types for the service
   */
  public static MobileFoodStub newStub(io.grpc.Channel channel) {
    // The factory lets AbstractStub create the first stub instance. It is needed because the stub
    // constructor is private and only reachable from inside this class.
    AbstractStub.StubFactory<MobileFoodStub> factory =
      new AbstractStub.StubFactory<MobileFoodStub>() {
        @java.lang.Override
        public MobileFoodStub newStub(Channel channel, CallOptions callOptions) {
          return new MobileFoodStub(channel, callOptions);
        }
      };
    // AbstractStub.newStub invokes the factory with the given channel and default call options.
    return MobileFoodStub.newStub(factory, channel);
  }

  /**
   * Creates a new blocking-style stub that supports unary and streaming output calls on the service
   */
  public static MobileFoodBlockingStub newBlockingStub(
      io.grpc.Channel channel) {
    // The factory builds the blocking stub through its private constructor, in the same way as the
    // async factory.
    AbstractStub.StubFactory<MobileFoodBlockingStub> factory =
      new AbstractStub.StubFactory<MobileFoodBlockingStub>() {
        @java.lang.Override
        public MobileFoodBlockingStub newStub(Channel channel, CallOptions callOptions) {
          return new MobileFoodBlockingStub(channel, callOptions);
        }
      };
    // The returned stub starts with default call options. Deadlines or other options are added
    // later through the with* copies.
    return MobileFoodBlockingStub.newStub(factory, channel);
  }

  /**
   * Creates a new ListenableFuture-style stub that supports unary calls on the service
   */
  public static MobileFoodFutureStub newFutureStub(
      io.grpc.Channel channel) {
    // The factory builds the future stub through its private constructor.
    AbstractStub.StubFactory<MobileFoodFutureStub> factory =
      new AbstractStub.StubFactory<MobileFoodFutureStub>() {
        @java.lang.Override
        public MobileFoodFutureStub newStub(Channel channel, CallOptions callOptions) {
          return new MobileFoodFutureStub(channel, callOptions);
        }
      };
    // Returns a future-style stub on the given channel with default call options.
    return MobileFoodFutureStub.newStub(factory, channel);
  }

  /**
   * Every default method answers with an UNIMPLEMENTED status, so a server implementation
   * overrides only the RPCs it supports. A call to an unoverridden method fails cleanly instead of
   * hanging.
   */
  public interface AsyncService {

    default void analyzeFood(AnalyzeFoodRequest request,
        StreamObserver<FoodAnalysisReply> responseObserver) {
      // asyncUnimplementedUnaryCall closes the response observer with an UNIMPLEMENTED error that
      // names the method from the descriptor.
      ServerCalls.asyncUnimplementedUnaryCall(getAnalyzeFoodMethod(), responseObserver);
    }

    default void correctFood(CorrectFoodRequest request,
        StreamObserver<FoodAnalysisReply> responseObserver) {
      ServerCalls.asyncUnimplementedUnaryCall(getCorrectFoodMethod(), responseObserver);
    }

    default void saveFood(SaveFoodRequest request,
        StreamObserver<FoodLogReply> responseObserver) {
      ServerCalls.asyncUnimplementedUnaryCall(getSaveFoodMethod(), responseObserver);
    }

    default void getToday(GetTodayRequest request,
        StreamObserver<TodayReply> responseObserver) {
      ServerCalls.asyncUnimplementedUnaryCall(getGetTodayMethod(), responseObserver);
    }

    default void deleteFood(DeleteFoodRequest request,
        StreamObserver<EmptyReply> responseObserver) {
      ServerCalls.asyncUnimplementedUnaryCall(getDeleteFoodMethod(), responseObserver);
    }
  }

  /**
   * Service classes extend this to become registrable with a gRPC server. bindService is final, so
   * registration always goes through the static binding covering all five methods.
   */
  public static abstract class MobileFoodImplBase implements BindableService, AsyncService {

    @java.lang.Override public final ServerServiceDefinition bindService() {
      return MobileFoodGrpc.bindService(this);
    }
  }

  /**
   * A stub to allow clients to do asynchronous rpc calls to service MobileFood.
   */
  public static final class MobileFoodStub extends AbstractAsyncStub<MobileFoodStub> {
    /**
     * Only newStub and build create instances, which keeps each stub tied to a channel and call
     * options.
     */
    private MobileFoodStub(io.grpc.Channel channel,
        io.grpc.CallOptions callOptions) {
      super(channel, callOptions);
    }

    /**
     * AbstractStub calls build whenever a with* method such as withDeadline needs a copy carrying
     * changed call options on the same channel.
     */
    @java.lang.Override
    protected MobileFoodStub build(io.grpc.Channel channel,
        io.grpc.CallOptions callOptions) {
      return new MobileFoodStub(channel, callOptions);
    }

    public void analyzeFood(AnalyzeFoodRequest request,
        io.grpc.stub.StreamObserver<FoodAnalysisReply> responseObserver) {
      // Each invocation opens a fresh ClientCall with the stub's current options. The observer
      // then receives exactly one reply followed by completion, or a single error.
      ClientCalls.asyncUnaryCall(
          getChannel().newCall(getAnalyzeFoodMethod(), getCallOptions()), request, responseObserver);
    }

    public void correctFood(CorrectFoodRequest request,
        io.grpc.stub.StreamObserver<FoodAnalysisReply> responseObserver) {
      // Routes through the CorrectFood descriptor and delivers the reply to the observer
      // asynchronously.
      ClientCalls.asyncUnaryCall(
          getChannel().newCall(getCorrectFoodMethod(), getCallOptions()), request, responseObserver);
    }

    public void saveFood(SaveFoodRequest request,
        io.grpc.stub.StreamObserver<FoodLogReply> responseObserver) {
      // Sends the save request and reports the FoodLogReply or the failure through the observer.
      ClientCalls.asyncUnaryCall(
          getChannel().newCall(getSaveFoodMethod(), getCallOptions()), request, responseObserver);
    }

    public void getToday(GetTodayRequest request,
        io.grpc.stub.StreamObserver<TodayReply> responseObserver) {
      // Sends GetToday and passes the TodayReply to the observer when it arrives.
      ClientCalls.asyncUnaryCall(
          getChannel().newCall(getGetTodayMethod(), getCallOptions()), request, responseObserver);
    }

    public void deleteFood(DeleteFoodRequest request,
        io.grpc.stub.StreamObserver<EmptyReply> responseObserver) {
      // Sends the delete request; the observer receives an EmptyReply on success.
      ClientCalls.asyncUnaryCall(
          getChannel().newCall(getDeleteFoodMethod(), getCallOptions()), request, responseObserver);
    }
  }

  /**
   * A stub to allow clients to do synchronous rpc calls to service MobileFood.
   */
  public static final class MobileFoodBlockingStub extends AbstractBlockingStub<MobileFoodBlockingStub> {
    /**
     * Instances come only from newBlockingStub or build.
     */
    private MobileFoodBlockingStub(io.grpc.Channel channel,
        io.grpc.CallOptions callOptions) {
      super(channel, callOptions);
    }

    /**
     * Creates copies for the with* methods, just like the async stub.
     */
    @java.lang.Override
    protected MobileFoodBlockingStub build(io.grpc.Channel channel,
        io.grpc.CallOptions callOptions) {
      return new MobileFoodBlockingStub(channel, callOptions);
    }

    /**
     * Blocks the calling thread until the server replies. A non-OK status is thrown as a
     * StatusRuntimeException instead of returned.
     */
    public FoodAnalysisReply analyzeFood(AnalyzeFoodRequest request) {
      return ClientCalls.blockingUnaryCall(
          getChannel(), getAnalyzeFoodMethod(), getCallOptions(), request);
    }

    public FoodAnalysisReply correctFood(CorrectFoodRequest request) {
      // Blocks until the corrected FoodAnalysisReply arrives or the call fails with an exception.
      return ClientCalls.blockingUnaryCall(
          getChannel(), getCorrectFoodMethod(), getCallOptions(), request);
    }

    public FoodLogReply saveFood(SaveFoodRequest request) {
      // Blocks for the FoodLogReply from the save.
      return ClientCalls.blockingUnaryCall(
          getChannel(), getSaveFoodMethod(), getCallOptions(), request);
    }

    public TodayReply getToday(GetTodayRequest request) {
      // Blocks until the TodayReply is received.
      return ClientCalls.blockingUnaryCall(
          getChannel(), getGetTodayMethod(), getCallOptions(), request);
    }

    public EmptyReply deleteFood(DeleteFoodRequest request) {
      // Blocks until the delete finishes; a returned EmptyReply means the server reported success.
      return ClientCalls.blockingUnaryCall(
          getChannel(), getDeleteFoodMethod(), getCallOptions(), request);
    }
  }

  /**
   * A stub to allow clients to do ListenableFuture-style rpc calls to service MobileFood.
   */
  public static final class MobileFoodFutureStub extends AbstractFutureStub<MobileFoodFutureStub> {
    /**
     * Instances come only from newFutureStub or build.
     */
    private MobileFoodFutureStub(io.grpc.Channel channel,
        io.grpc.CallOptions callOptions) {
      super(channel, callOptions);
    }

    /**
     * Creates copies for the with* methods, just like the other stubs.
     */
    @java.lang.Override
    protected MobileFoodFutureStub build(io.grpc.Channel channel,
        io.grpc.CallOptions callOptions) {
      return new MobileFoodFutureStub(channel, callOptions);
    }

    public ListenableFuture<FoodAnalysisReply> analyzeFood(
        AnalyzeFoodRequest request) {
      // Returns at once. The future later completes with the reply or fails with the status
      // exception, and cancelling the future cancels the underlying call.
      return ClientCalls.futureUnaryCall(
          getChannel().newCall(getAnalyzeFoodMethod(), getCallOptions()), request);
    }

    public ListenableFuture<FoodAnalysisReply> correctFood(
        CorrectFoodRequest request) {
      // Returns a future for the CorrectFood reply.
      return ClientCalls.futureUnaryCall(
          getChannel().newCall(getCorrectFoodMethod(), getCallOptions()), request);
    }

    public ListenableFuture<FoodLogReply> saveFood(
        SaveFoodRequest request) {
      // Returns a future for the SaveFood reply.
      return ClientCalls.futureUnaryCall(
          getChannel().newCall(getSaveFoodMethod(), getCallOptions()), request);
    }

    public ListenableFuture<TodayReply> getToday(
        GetTodayRequest request) {
      // Returns a future for the TodayReply.
      return ClientCalls.futureUnaryCall(
          getChannel().newCall(getGetTodayMethod(), getCallOptions()), request);
    }

    public ListenableFuture<EmptyReply> deleteFood(
        DeleteFoodRequest request) {
      // Returns a future that completes with EmptyReply when the delete succeeds.
      return ClientCalls.futureUnaryCall(
          getChannel().newCall(getDeleteFoodMethod(), getCallOptions()), request);
    }
  }

  /**
   * These ids only select a branch in MethodHandlers.invoke. Each must be distinct and must match
   * both its case label and the descriptor it is paired with in bindService.
   */
  private static final int METHODID_ANALYZE_FOOD = 0;
  private static final int METHODID_CORRECT_FOOD = 1;
  private static final int METHODID_SAVE_FOOD = 2;
  private static final int METHODID_GET_TODAY = 3;
  private static final int METHODID_DELETE_FOOD = 4;

  /**
   * Implements all four server handler shapes so one class can back any call type. bindService
   * wraps every instance with asyncUnaryCall, so only the unary invoke is ever reached.
   */
  private static final class MethodHandlers<Req, Resp> implements
      io.grpc.stub.ServerCalls.UnaryMethod<Req, Resp>,
      io.grpc.stub.ServerCalls.ServerStreamingMethod<Req, Resp>,
      io.grpc.stub.ServerCalls.ClientStreamingMethod<Req, Resp>,
      io.grpc.stub.ServerCalls.BidiStreamingMethod<Req, Resp> {
    /**
     * The user's service implementation that every call is forwarded to.
     */
    private final AsyncService serviceImpl;
    /**
     * Picks which service method this handler forwards to.
     */
    private final int methodId;

    MethodHandlers(AsyncService serviceImpl, int methodId) {
      this.serviceImpl = serviceImpl;
      this.methodId = methodId;
    }

    @java.lang.Override
    @java.lang.SuppressWarnings("unchecked")
    public void invoke(Req request, io.grpc.stub.StreamObserver<Resp> responseObserver) {
      // The unchecked casts hold because bindService pairs each id with the descriptor whose
      // request marshaller yields exactly that request type. For example, id 2 arrives with a
      // SaveFoodRequest.
      switch (methodId) {
        case METHODID_ANALYZE_FOOD:
          serviceImpl.analyzeFood((AnalyzeFoodRequest) request,
              (io.grpc.stub.StreamObserver<FoodAnalysisReply>) responseObserver);
          break;
        case METHODID_CORRECT_FOOD:
          serviceImpl.correctFood((CorrectFoodRequest) request,
              (io.grpc.stub.StreamObserver<FoodAnalysisReply>) responseObserver);
          break;
        case METHODID_SAVE_FOOD:
          serviceImpl.saveFood((SaveFoodRequest) request,
              (io.grpc.stub.StreamObserver<FoodLogReply>) responseObserver);
          break;
        case METHODID_GET_TODAY:
          serviceImpl.getToday((GetTodayRequest) request,
              (io.grpc.stub.StreamObserver<TodayReply>) responseObserver);
          break;
        case METHODID_DELETE_FOOD:
          serviceImpl.deleteFood((DeleteFoodRequest) request,
              (io.grpc.stub.StreamObserver<EmptyReply>) responseObserver);
          break;
        // No registered id reaches here. A new id added to bindService without a matching case
        // would throw here on its first call.
        default:
          throw new AssertionError();
      }
    }

    @java.lang.Override
    @java.lang.SuppressWarnings("unchecked")
    public io.grpc.stub.StreamObserver<Req> invoke(
        io.grpc.stub.StreamObserver<Resp> responseObserver) {
      // None of the five methods streams, so every id falls to the default branch and throws.
      switch (methodId) {
        default:
          throw new AssertionError();
      }
    }
  }

  /**
   * Builds the definition a server registers by pairing each descriptor with a handler carrying
   * its id. The builder starts from getServiceDescriptor, so exactly these five descriptors must
   * be added for build to succeed.
   */
  public static final ServerServiceDefinition bindService(
      AsyncService serviceImpl) {
    return ServerServiceDefinition.builder(getServiceDescriptor())
        .addMethod(
          getAnalyzeFoodMethod(),
          ServerCalls.asyncUnaryCall(
            new MethodHandlers<
              AnalyzeFoodRequest,
              FoodAnalysisReply>(
                serviceImpl, METHODID_ANALYZE_FOOD)))
        .addMethod(
          getCorrectFoodMethod(),
          ServerCalls.asyncUnaryCall(
            new MethodHandlers<
              CorrectFoodRequest,
              FoodAnalysisReply>(
                serviceImpl, METHODID_CORRECT_FOOD)))
        .addMethod(
          getSaveFoodMethod(),
          ServerCalls.asyncUnaryCall(
            new MethodHandlers<
              SaveFoodRequest,
              FoodLogReply>(
                serviceImpl, METHODID_SAVE_FOOD)))
        .addMethod(
          getGetTodayMethod(),
          ServerCalls.asyncUnaryCall(
            new MethodHandlers<
              GetTodayRequest,
              TodayReply>(
                serviceImpl, METHODID_GET_TODAY)))
        .addMethod(
          getDeleteFoodMethod(),
          ServerCalls.asyncUnaryCall(
            new MethodHandlers<
              DeleteFoodRequest,
              EmptyReply>(
                serviceImpl, METHODID_DELETE_FOOD)))
        .build();
  }

  /**
   * Caches the service descriptor, which is null until first requested and published through the
   * volatile write.
   */
  private static volatile ServiceDescriptor serviceDescriptor;

  /**
   * Uses the same double-checked locking as the method getters. The nested getter calls re-enter
   * the class monitor while it is held, which works because Java monitors are reentrant.
   */
  public static ServiceDescriptor getServiceDescriptor() {
    ServiceDescriptor result = serviceDescriptor;
    if (result == null) {
      synchronized (MobileFoodGrpc.class) {
        result = serviceDescriptor;
        if (result == null) {
          serviceDescriptor = result = ServiceDescriptor.newBuilder(SERVICE_NAME)
              .addMethod(getAnalyzeFoodMethod())
              .addMethod(getCorrectFoodMethod())
              .addMethod(getSaveFoodMethod())
              .addMethod(getGetTodayMethod())
              .addMethod(getDeleteFoodMethod())
              .build();
        }
      }
    }
    // Returns the cached or newly built descriptor, which lists all five methods under
    // SERVICE_NAME.
    return result;
  }
}
