package com.alex.caloriecounter.grpc

import io.grpc.CallOptions
import io.grpc.Channel
import io.grpc.Metadata
import io.grpc.MethodDescriptor
import io.grpc.ServerServiceDefinition
import io.grpc.ServiceDescriptor
import io.grpc.Status
import io.grpc.StatusException
import io.grpc.kotlin.AbstractCoroutineServerImpl
import io.grpc.kotlin.AbstractCoroutineStub
import io.grpc.kotlin.ClientCalls
import io.grpc.kotlin.ServerCalls
import io.grpc.kotlin.StubFor
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext

/**
 * Holder for Kotlin coroutine-based client and server APIs for calories.mobile.v1.MobileAuth.
 */
object MobileAuthGrpcKt {
  /**
   * Full proto name "package.Service". Clients and servers match on it, so it must equal the name
   * in the service descriptor.
   */
  const val SERVICE_NAME: String = "calories.mobile.v1.MobileAuth"

  /**
   * JvmStatic lets Java call it without going through INSTANCE.
   */
  @JvmStatic
  val serviceDescriptor: ServiceDescriptor
    get() = MobileAuthGrpc.getServiceDescriptor()

  /**
   * Read from MobileAuthGrpc, so Kotlin and Java callers use the same descriptor.
   */
  val beginPairingMethod: MethodDescriptor<BeginPairingRequest, BeginPairingReply>
    /**
     * JvmStatic on the getter gives Java a static accessor.
     */
    @JvmStatic
    get() = MobileAuthGrpc.getBeginPairingMethod()

  val pollPairingMethod: MethodDescriptor<PollPairingRequest, PollPairingReply>
    /**
     * JvmStatic on the getter gives Java a static accessor.
     */
    @JvmStatic
    get() = MobileAuthGrpc.getPollPairingMethod()

  val refreshMethod: MethodDescriptor<RefreshRequest, TokenReply>
    /**
     * JvmStatic on the getter gives Java a static accessor.
     */
    @JvmStatic
    get() = MobileAuthGrpc.getRefreshMethod()

  /**
   * A stub for issuing RPCs to a(n) calories.mobile.v1.MobileAuth service as suspending coroutines.
   */
  @StubFor(MobileAuthGrpc::class)
  class MobileAuthCoroutineStub @JvmOverloads constructor(
    channel: Channel,
    callOptions: CallOptions = CallOptions.DEFAULT,
  ) : AbstractCoroutineStub<MobileAuthCoroutineStub>(channel, callOptions) {
    // AbstractCoroutineStub calls this to make the copies returned by its withX methods, such as a
    // deadline change, so it must keep this concrete type.
    override fun build(channel: Channel, callOptions: CallOptions): MobileAuthCoroutineStub =
        MobileAuthCoroutineStub(channel, callOptions)

    /**
     * Executes this RPC and returns the response message, suspending until the RPC completes
     * with [`Status.OK`][io.grpc.Status].  If the RPC completes with another status, a
     * corresponding
     * [StatusException] is thrown.  If this coroutine is cancelled, the RPC is also cancelled
     * with the corresponding exception as a cause.
     *
     * @param request The request message to send to the server.
     *
     * @param headers Metadata to attach to the request.  Most users will not need to use this.
     *
     * @return The single response from the server.
     */
    suspend fun beginPairing(request: BeginPairingRequest, headers: Metadata = Metadata()):
        BeginPairingReply = ClientCalls.unaryRpc(
      channel,
      MobileAuthGrpc.getBeginPairingMethod(),
      request,
      callOptions,
      headers
    )
    /**
     * Executes this RPC and returns the response message, suspending until the RPC completes
     * with [`Status.OK`][io.grpc.Status].  If the RPC completes with another status, a
     * corresponding
     * [StatusException] is thrown.  If this coroutine is cancelled, the RPC is also cancelled
     * with the corresponding exception as a cause.
     *
     * @param request The request message to send to the server.
     *
     * @param headers Metadata to attach to the request.  Most users will not need to use this.
     *
     * @return The single response from the server.
     */
    suspend fun pollPairing(request: PollPairingRequest, headers: Metadata = Metadata()):
        PollPairingReply = ClientCalls.unaryRpc(
      channel,
      MobileAuthGrpc.getPollPairingMethod(),
      request,
      callOptions,
      headers
    )
    /**
     * Executes this RPC and returns the response message, suspending until the RPC completes
     * with [`Status.OK`][io.grpc.Status].  If the RPC completes with another status, a
     * corresponding
     * [StatusException] is thrown.  If this coroutine is cancelled, the RPC is also cancelled
     * with the corresponding exception as a cause.
     *
     * @param request The request message to send to the server.
     *
     * @param headers Metadata to attach to the request.  Most users will not need to use this.
     *
     * @return The single response from the server.
     */
    suspend fun refresh(request: RefreshRequest, headers: Metadata = Metadata()): TokenReply =
        ClientCalls.unaryRpc(
      channel,
      MobileAuthGrpc.getRefreshMethod(),
      request,
      callOptions,
      headers
    )
  }

  /**
   * Skeletal implementation of the calories.mobile.v1.MobileAuth service based on Kotlin coroutines.
   */
  abstract class MobileAuthCoroutineImplBase(
    coroutineContext: CoroutineContext = EmptyCoroutineContext,
  ) : AbstractCoroutineServerImpl(coroutineContext) {
    /**
     * The default fails with UNIMPLEMENTED, so a subclass may override only some RPCs and clients
     * of the rest get a StatusException with that status.
     */
    open suspend fun beginPairing(request: BeginPairingRequest): BeginPairingReply = throw
        StatusException(Status.UNIMPLEMENTED.withDescription("Method calories.mobile.v1.MobileAuth.BeginPairing is unimplemented"))

    /**
     * Same UNIMPLEMENTED default as beginPairing until a subclass overrides it.
     */
    open suspend fun pollPairing(request: PollPairingRequest): PollPairingReply = throw
        StatusException(Status.UNIMPLEMENTED.withDescription("Method calories.mobile.v1.MobileAuth.PollPairing is unimplemented"))

    /**
     * Same UNIMPLEMENTED default as beginPairing until a subclass overrides it.
     */
    open suspend fun refresh(request: RefreshRequest): TokenReply = throw
        StatusException(Status.UNIMPLEMENTED.withDescription("Method calories.mobile.v1.MobileAuth.Refresh is unimplemented"))

    /**
     * Each RPC is bound to its overridable method, so a subclass's override is what serves calls.
     * The method is final so no subclass can drop a binding. grpc-java's build() rejects a
     * definition that leaves any method of the service descriptor unbound.
     */
    final override fun bindService(): ServerServiceDefinition =
        ServerServiceDefinition.builder(MobileAuthGrpc.getServiceDescriptor())
      .addMethod(ServerCalls.unaryServerMethodDefinition(
      context = this.context,
      descriptor = MobileAuthGrpc.getBeginPairingMethod(),
      implementation = ::beginPairing
    ))
      .addMethod(ServerCalls.unaryServerMethodDefinition(
      context = this.context,
      descriptor = MobileAuthGrpc.getPollPairingMethod(),
      implementation = ::pollPairing
    ))
      .addMethod(ServerCalls.unaryServerMethodDefinition(
      context = this.context,
      descriptor = MobileAuthGrpc.getRefreshMethod(),
      implementation = ::refresh
    ))
      .build()
  }
}
