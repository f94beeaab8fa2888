/*
 * Defines the client and server plumbing for a three-method unary RPC service: BeginPairing,
 * PollPairing and Refresh. Each method's descriptor is built lazily the first time it is
 * requested, cached in a volatile field, and reused by the stubs, the server binding and the
 * service descriptor. Clients wrap a Channel in an async, blocking or future stub, and every stub
 * call opens a fresh call from the shared descriptor and the stub's CallOptions. Servers implement
 * AsyncService or extend MobileAuthImplBase. bindService then routes each incoming call through a
 * MethodHandlers instance, which picks the matching service method by an integer id.
 */
package com.alex.caloriecounter.grpc;

public final class MobileAuthGrpc {

  private MobileAuthGrpc() {}

  /**
   * Prefix of every full method name; generateFullMethodName joins it with a slash, so
   * BeginPairing is addressed as "calories.mobile.v1.MobileAuth/BeginPairing".
   */
  public static final String SERVICE_NAME = "calories.mobile.v1.MobileAuth";

  // Static method descriptors that strictly reflect the proto.
  private static volatile io.grpc.MethodDescriptor<BeginPairingRequest,
      BeginPairingReply> getBeginPairingMethod;

  /**
   * Returns the same descriptor instance on every call after the first, using double-checked
   * locking on the class monitor. The field is read into a local so the common path does only one
   * volatile read.
   */
  public static io.grpc.MethodDescriptor<BeginPairingRequest,
      BeginPairingReply> getBeginPairingMethod() {
    io.grpc.MethodDescriptor<BeginPairingRequest, BeginPairingReply> getBeginPairingMethod;
    // Fast path without the lock, taken once the descriptor exists.
    if ((getBeginPairingMethod = MobileAuthGrpc.getBeginPairingMethod) == null) {
      synchronized (MobileAuthGrpc.class) {
        // Rechecked under the lock because another thread may have built the descriptor between
        // the first check and acquiring the monitor; without this recheck two different descriptor
        // instances could be created.
        if ((getBeginPairingMethod = MobileAuthGrpc.getBeginPairingMethod) == null) {
          // Marks the method as UNARY, one request and one reply, and uses protobuf-lite
          // marshallers derived from each message's default instance. Writing the volatile field
          // publishes the fully built descriptor to other threads.
          MobileAuthGrpc.getBeginPairingMethod = getBeginPairingMethod =
              io.grpc.MethodDescriptor.<BeginPairingRequest, BeginPairingReply>newBuilder()
              .setType(io.grpc.MethodDescriptor.MethodType.UNARY)
              .setFullMethodName(io.grpc.MethodDescriptor.generateFullMethodName(SERVICE_NAME, "BeginPairing"))
              .setSampledToLocalTracing(true)
              .setRequestMarshaller(io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(
                  BeginPairingRequest.getDefaultInstance()))
              .setResponseMarshaller(io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(
                  BeginPairingReply.getDefaultInstance()))
              .build();
        }
      }
    }
    return getBeginPairingMethod;
  }

  private static volatile io.grpc.MethodDescriptor<PollPairingRequest,
      PollPairingReply> getPollPairingMethod;

  /**
   * Same lazy, double-checked pattern as getBeginPairingMethod, here for PollPairing.
   */
  public static io.grpc.MethodDescriptor<PollPairingRequest,
      PollPairingReply> getPollPairingMethod() {
    io.grpc.MethodDescriptor<PollPairingRequest, PollPairingReply> getPollPairingMethod;
    if ((getPollPairingMethod = MobileAuthGrpc.getPollPairingMethod) == null) {
      synchronized (MobileAuthGrpc.class) {
        if ((getPollPairingMethod = MobileAuthGrpc.getPollPairingMethod) == null) {
          MobileAuthGrpc.getPollPairingMethod = getPollPairingMethod =
              io.grpc.MethodDescriptor.<PollPairingRequest, PollPairingReply>newBuilder()
              .setType(io.grpc.MethodDescriptor.MethodType.UNARY)
              .setFullMethodName(io.grpc.MethodDescriptor.generateFullMethodName(SERVICE_NAME, "PollPairing"))
              .setSampledToLocalTracing(true)
              .setRequestMarshaller(io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(
                  PollPairingRequest.getDefaultInstance()))
              .setResponseMarshaller(io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(
                  PollPairingReply.getDefaultInstance()))
              .build();
        }
      }
    }
    return getPollPairingMethod;
  }

  private static volatile io.grpc.MethodDescriptor<RefreshRequest,
      TokenReply> getRefreshMethod;

  /**
   * Same lazy pattern for Refresh, whose reply type is TokenReply rather than a Refresh-specific
   * reply.
   */
  public static io.grpc.MethodDescriptor<RefreshRequest,
      TokenReply> getRefreshMethod() {
    io.grpc.MethodDescriptor<RefreshRequest, TokenReply> getRefreshMethod;
    if ((getRefreshMethod = MobileAuthGrpc.getRefreshMethod) == null) {
      synchronized (MobileAuthGrpc.class) {
        if ((getRefreshMethod = MobileAuthGrpc.getRefreshMethod) == null) {
          MobileAuthGrpc.getRefreshMethod = getRefreshMethod =
              io.grpc.MethodDescriptor.<RefreshRequest, TokenReply>newBuilder()
              .setType(io.grpc.MethodDescriptor.MethodType.UNARY)
              .setFullMethodName(io.grpc.MethodDescriptor.generateFullMethodName(SERVICE_NAME, "Refresh"))
              .setSampledToLocalTracing(true)
              .setRequestMarshaller(io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(
                  RefreshRequest.getDefaultInstance()))
              .setResponseMarshaller(io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(
                  TokenReply.getDefaultInstance()))
              .build();
        }
      }
    }
    return getRefreshMethod;
  }

  /**
   * Creates a new async stub that supports all call types for the service
   */
  public static MobileAuthStub newStub(io.grpc.Channel channel) {
    // The factory lets AbstractStub.newStub construct the private stub class with the channel and
    // default CallOptions.
    io.grpc.stub.AbstractStub.StubFactory<MobileAuthStub> factory =
      new io.grpc.stub.AbstractStub.StubFactory<MobileAuthStub>() {
        @java.lang.Override
        public MobileAuthStub newStub(io.grpc.Channel channel, io.grpc.CallOptions callOptions) {
          return new MobileAuthStub(channel, callOptions);
        }
      };
    return MobileAuthStub.newStub(factory, channel);
  }

  /**
   * Creates a new blocking-style stub that supports unary and streaming output calls on the service
   */
  public static MobileAuthBlockingStub newBlockingStub(
      io.grpc.Channel channel) {
    // Same factory approach as newStub, producing the blocking stub.
    io.grpc.stub.AbstractStub.StubFactory<MobileAuthBlockingStub> factory =
      new io.grpc.stub.AbstractStub.StubFactory<MobileAuthBlockingStub>() {
        @java.lang.Override
        public MobileAuthBlockingStub newStub(io.grpc.Channel channel, io.grpc.CallOptions callOptions) {
          return new MobileAuthBlockingStub(channel, callOptions);
        }
      };
    return MobileAuthBlockingStub.newStub(factory, channel);
  }

  /**
   * Creates a new ListenableFuture-style stub that supports unary calls on the service
   */
  public static MobileAuthFutureStub newFutureStub(
      io.grpc.Channel channel) {
    // Same factory approach, producing the future stub.
    io.grpc.stub.AbstractStub.StubFactory<MobileAuthFutureStub> factory =
      new io.grpc.stub.AbstractStub.StubFactory<MobileAuthFutureStub>() {
        @java.lang.Override
        public MobileAuthFutureStub newStub(io.grpc.Channel channel, io.grpc.CallOptions callOptions) {
          return new MobileAuthFutureStub(channel, callOptions);
        }
      };
    return MobileAuthFutureStub.newStub(factory, channel);
  }

  /**
   * Each default method fails the call rather than doing work, so an implementation only needs to
   * override the RPCs it actually serves.
   */
  public interface AsyncService {

    default void beginPairing(BeginPairingRequest request,
        io.grpc.stub.StreamObserver<BeginPairingReply> responseObserver) {
      // Sends an UNIMPLEMENTED status for this method to the observer instead of a reply.
      io.grpc.stub.ServerCalls.asyncUnimplementedUnaryCall(getBeginPairingMethod(), responseObserver);
    }

    default void pollPairing(PollPairingRequest request,
        io.grpc.stub.StreamObserver<PollPairingReply> responseObserver) {
      io.grpc.stub.ServerCalls.asyncUnimplementedUnaryCall(getPollPairingMethod(), responseObserver);
    }

    default void refresh(RefreshRequest request,
        io.grpc.stub.StreamObserver<TokenReply> responseObserver) {
      io.grpc.stub.ServerCalls.asyncUnimplementedUnaryCall(getRefreshMethod(), responseObserver);
    }
  }

  /**
   * Base class for the server implementation of the service MobileAuth.
   */
  public static abstract class MobileAuthImplBase
      implements io.grpc.BindableService, AsyncService {

    /**
     * Declared final so every subclass is registered through the static bindService, which keeps
     * the method-to-handler mapping in one place.
     */
    @Override
    public final io.grpc.ServerServiceDefinition bindService() {
      return MobileAuthGrpc.bindService(this);
    }
  }

  /**
   * A stub to allow clients to do asynchronous rpc calls to service MobileAuth.
   */
  public static final class MobileAuthStub
      extends io.grpc.stub.AbstractAsyncStub<MobileAuthStub> {
    /**
     * Private, so instances come only from the newStub factory or from build.
     */
    private MobileAuthStub(
        io.grpc.Channel channel, io.grpc.CallOptions callOptions) {
      super(channel, callOptions);
    }

    /**
     * Called by AbstractStub when a with... method such as a deadline change needs a copy of the
     * stub with new CallOptions.
     */
    @java.lang.Override
    protected MobileAuthStub build(
        io.grpc.Channel channel, io.grpc.CallOptions callOptions) {
      return new MobileAuthStub(channel, callOptions);
    }

    public void beginPairing(BeginPairingRequest request,
        io.grpc.stub.StreamObserver<BeginPairingReply> responseObserver) {
      // Starts the call and returns at once; the reply or the error is delivered later to
      // responseObserver.
      io.grpc.stub.ClientCalls.asyncUnaryCall(
          getChannel().newCall(getBeginPairingMethod(), getCallOptions()), request, responseObserver);
    }

    public void pollPairing(PollPairingRequest request,
        io.grpc.stub.StreamObserver<PollPairingReply> responseObserver) {
      io.grpc.stub.ClientCalls.asyncUnaryCall(
          getChannel().newCall(getPollPairingMethod(), getCallOptions()), request, responseObserver);
    }

    public void refresh(RefreshRequest request,
        io.grpc.stub.StreamObserver<TokenReply> responseObserver) {
      io.grpc.stub.ClientCalls.asyncUnaryCall(
          getChannel().newCall(getRefreshMethod(), getCallOptions()), request, responseObserver);
    }
  }

  /**
   * A stub to allow clients to do synchronous rpc calls to service MobileAuth.
   */
  public static final class MobileAuthBlockingStub
      extends io.grpc.stub.AbstractBlockingStub<MobileAuthBlockingStub> {
    private MobileAuthBlockingStub(
        io.grpc.Channel channel, io.grpc.CallOptions callOptions) {
      super(channel, callOptions);
    }

    @java.lang.Override
    protected MobileAuthBlockingStub build(
        io.grpc.Channel channel, io.grpc.CallOptions callOptions) {
      return new MobileAuthBlockingStub(channel, callOptions);
    }

    public BeginPairingReply beginPairing(BeginPairingRequest request) {
      // Blocks the calling thread until the reply arrives; a failed call surfaces as a thrown
      // StatusRuntimeException instead of a return value.
      return io.grpc.stub.ClientCalls.blockingUnaryCall(
          getChannel(), getBeginPairingMethod(), getCallOptions(), request);
    }

    public PollPairingReply pollPairing(PollPairingRequest request) {
      return io.grpc.stub.ClientCalls.blockingUnaryCall(
          getChannel(), getPollPairingMethod(), getCallOptions(), request);
    }

    public TokenReply refresh(RefreshRequest request) {
      return io.grpc.stub.ClientCalls.blockingUnaryCall(
          getChannel(), getRefreshMethod(), getCallOptions(), request);
    }
  }

  /**
   * A stub to allow clients to do ListenableFuture-style rpc calls to service MobileAuth.
   */
  public static final class MobileAuthFutureStub
      extends io.grpc.stub.AbstractFutureStub<MobileAuthFutureStub> {
    private MobileAuthFutureStub(
        io.grpc.Channel channel, io.grpc.CallOptions callOptions) {
      super(channel, callOptions);
    }

    @java.lang.Override
    protected MobileAuthFutureStub build(
        io.grpc.Channel channel, io.grpc.CallOptions callOptions) {
      return new MobileAuthFutureStub(channel, callOptions);
    }

    public com.google.common.util.concurrent.ListenableFuture<BeginPairingReply> beginPairing(
        BeginPairingRequest request) {
      // Returns without waiting; the future completes with the reply or fails with the call's
      // status.
      return io.grpc.stub.ClientCalls.futureUnaryCall(
          getChannel().newCall(getBeginPairingMethod(), getCallOptions()), request);
    }

    public com.google.common.util.concurrent.ListenableFuture<PollPairingReply> pollPairing(
        PollPairingRequest request) {
      return io.grpc.stub.ClientCalls.futureUnaryCall(
          getChannel().newCall(getPollPairingMethod(), getCallOptions()), request);
    }

    public com.google.common.util.concurrent.ListenableFuture<TokenReply> refresh(
        RefreshRequest request) {
      return io.grpc.stub.ClientCalls.futureUnaryCall(
          getChannel().newCall(getRefreshMethod(), getCallOptions()), request);
    }
  }

  /**
   * Keys for the switch in MethodHandlers.invoke. Each id must match the one passed for the same
   * descriptor in bindService, or a call would dispatch to the wrong service method.
   */
  private static final int METHODID_BEGIN_PAIRING = 0;
  private static final int METHODID_POLL_PAIRING = 1;
  private static final int METHODID_REFRESH = 2;

  /**
   * Implements all four server handler interfaces so one class can be handed to any ServerCalls
   * wrapper, although bindService uses it only for unary calls.
   */
  private static final class MethodHandlers<Req, Resp> implements
      io.grpc.stub.ServerCalls.UnaryMethod<Req, Resp>,
      io.grpc.stub.ServerCalls.ServerStreamingMethod<Req, Resp>,
      io.grpc.stub.ServerCalls.ClientStreamingMethod<Req, Resp>,
      io.grpc.stub.ServerCalls.BidiStreamingMethod<Req, Resp> {
    /**
     * Fixed at construction, so each handler instance always dispatches to one method of one
     * service.
     */
    private final AsyncService serviceImpl;
    private final int methodId;

    MethodHandlers(AsyncService serviceImpl, int methodId) {
      this.serviceImpl = serviceImpl;
      this.methodId = methodId;
    }

    @java.lang.Override
    @java.lang.SuppressWarnings("unchecked")
    public void invoke(Req request, io.grpc.stub.StreamObserver<Resp> responseObserver) {
      // Casts are unchecked but hold because bindService pairs each id with the descriptor of
      // matching request and reply types. For example, id 1 only arrives with PollPairingRequest.
      switch (methodId) {
        case METHODID_BEGIN_PAIRING:
          serviceImpl.beginPairing((BeginPairingRequest) request,
              (io.grpc.stub.StreamObserver<BeginPairingReply>) responseObserver);
          break;
        case METHODID_POLL_PAIRING:
          serviceImpl.pollPairing((PollPairingRequest) request,
              (io.grpc.stub.StreamObserver<PollPairingReply>) responseObserver);
          break;
        case METHODID_REFRESH:
          serviceImpl.refresh((RefreshRequest) request,
              (io.grpc.stub.StreamObserver<TokenReply>) responseObserver);
          break;
        default:
          // Reached only if a handler were created with an id other than the three constants.
          throw new AssertionError();
      }
    }

    @java.lang.Override
    @java.lang.SuppressWarnings("unchecked")
    public io.grpc.stub.StreamObserver<Req> invoke(
        io.grpc.stub.StreamObserver<Resp> responseObserver) {
      // No method here streams, so every id falls through to the default case and throws.
      switch (methodId) {
        default:
          throw new AssertionError();
      }
    }
  }

  /**
   * Each addMethod pairs a descriptor with asyncUnaryCall wrapping a handler for that method's id.
   * All three RPCs are therefore registered even if the service leaves some of them at their
   * UNIMPLEMENTED defaults.
   */
  public static final io.grpc.ServerServiceDefinition bindService(AsyncService service) {
    return io.grpc.ServerServiceDefinition.builder(getServiceDescriptor())
        .addMethod(
          getBeginPairingMethod(),
          io.grpc.stub.ServerCalls.asyncUnaryCall(
            new MethodHandlers<BeginPairingRequest, BeginPairingReply>(
                service, METHODID_BEGIN_PAIRING)))
        .addMethod(
          getPollPairingMethod(),
          io.grpc.stub.ServerCalls.asyncUnaryCall(
            new MethodHandlers<PollPairingRequest, PollPairingReply>(
                service, METHODID_POLL_PAIRING)))
        .addMethod(
          getRefreshMethod(),
          io.grpc.stub.ServerCalls.asyncUnaryCall(
            new MethodHandlers<RefreshRequest, TokenReply>(
                service, METHODID_REFRESH)))
        .build();
  }

  /**
   * Cached service descriptor; volatile so a descriptor built on one thread is seen fully built on
   * others.
   */
  private static volatile io.grpc.ServiceDescriptor serviceDescriptor;

  public static io.grpc.ServiceDescriptor getServiceDescriptor() {
    // Same double-checked locking as the method getters, with a single volatile read on the fast
    // path.
    io.grpc.ServiceDescriptor result = serviceDescriptor;
    if (result == null) {
      synchronized (MobileAuthGrpc.class) {
        result = serviceDescriptor;
        if (result == null) {
          // Adding the methods calls their getters, which also builds any method descriptor not
          // yet created. Those getters take the same class monitor, which the thread already
          // holds, so the nested locking cannot deadlock.
          serviceDescriptor = result = io.grpc.ServiceDescriptor.newBuilder(SERVICE_NAME)
              .addMethod(getBeginPairingMethod())
              .addMethod(getPollPairingMethod())
              .addMethod(getRefreshMethod())
              .build();
        }
      }
    }
    // Returns the local copy, so the volatile field is not read a second time.
    return result;
  }
}
