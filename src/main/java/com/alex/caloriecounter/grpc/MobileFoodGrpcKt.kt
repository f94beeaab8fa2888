package com.alex.caloriecounter.grpc

import com.alex.caloriecounter.grpc.MobileFoodGrpc.getServiceDescriptor
import io.grpc.CallOptions
import io.grpc.CallOptions.DEFAULT
import io.grpc.Channel
import io.grpc.Metadata
import io.grpc.MethodDescriptor
import io.grpc.ServerServiceDefinition
import io.grpc.ServerServiceDefinition.builder
import io.grpc.ServiceDescriptor
import io.grpc.Status
import io.grpc.Status.UNIMPLEMENTED
import io.grpc.StatusException
import io.grpc.kotlin.AbstractCoroutineServerImpl
import io.grpc.kotlin.AbstractCoroutineStub
import io.grpc.kotlin.ClientCalls.unaryRpc
import io.grpc.kotlin.ServerCalls.unaryServerMethodDefinition
import io.grpc.kotlin.StubFor
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext

/**
 * gRPC API для мобильного клиента калькулятора калорий.
 */
object MobileFoodGrpcKt {
  /**
   * Fully qualified service name that client and server must share. Every method descriptor below
   * belongs to this service, and the handler error descriptions quote it.
   */
  const val SERVICE_NAME: String = "calories.mobile.v1.MobileFood"

  @JvmStatic
  val serviceDescriptor: ServiceDescriptor
    get() = MobileFoodGrpc.getServiceDescriptor()

  /**
   * The stub and bindService use the same descriptors from MobileFoodGrpc, so both sides agree on
   * method names and request and reply types. For AnalyzeFood, the request is AnalyzeFoodRequest
   * and the reply is FoodAnalysisReply.
   */
  @JvmStatic
  val analyzeFoodMethod: MethodDescriptor<AnalyzeFoodRequest, FoodAnalysisReply>
    get() = MobileFoodGrpc.getAnalyzeFoodMethod()

  /**
   * CorrectFood returns the same FoodAnalysisReply type as AnalyzeFood, so callers can handle both
   * replies the same way.
   */
  @JvmStatic
  val correctFoodMethod: MethodDescriptor<CorrectFoodRequest, FoodAnalysisReply>
    get() = MobileFoodGrpc.getCorrectFoodMethod()

  @JvmStatic
  val saveFoodMethod: MethodDescriptor<SaveFoodRequest, FoodLogReply>
    get() = MobileFoodGrpc.getSaveFoodMethod()

  @JvmStatic
  val getTodayMethod: MethodDescriptor<GetTodayRequest, TodayReply>
    get() = MobileFoodGrpc.getGetTodayMethod()

  /**
   * DeleteFood replies with EmptyReply. A successful call carries no data, and any failure arrives
   * as a StatusException on the client.
   */
  @JvmStatic
  val deleteFoodMethod: MethodDescriptor<DeleteFoodRequest, EmptyReply>
    get() = MobileFoodGrpc.getDeleteFoodMethod()

  /**
   * A stub for issuing RPCs to a(n) calories.mobile.v1.MobileFood service as suspending coroutines.
   */
  @StubFor(MobileFoodGrpc::class)
  class MobileFoodCoroutineStub @JvmOverloads constructor(
    channel: Channel,
    callOptions: CallOptions = DEFAULT
  ) : AbstractCoroutineStub<MobileFoodCoroutineStub>(channel, callOptions) {
    // The stub's with* methods, such as a deadline or interceptor change, call this to make a copy
    // with new call options. It must return this class so that chained options keep the MobileFood
    // methods available.
    override fun build(channel: Channel, callOptions: CallOptions): MobileFoodCoroutineStub =
        MobileFoodCoroutineStub(channel, callOptions)

    /**
     * Executes this RPC and returns the response message, suspending until the RPC completes
     * with [`Status.OK`][io.grpc.Status].  If the RPC completes with another status, a
     * corresponding
     * [StatusException] is thrown.  If this coroutine is cancelled, the RPC is also cancelled
     * with the corresponding exception as a cause.
     *
     * @param request The request message to send to the server.
     *
     * @param headers Metadata to attach to the request.  Most users will not need this.
     *
     * @return The single response from the server.
     */
    suspend fun analyzeFood(request: AnalyzeFoodRequest, headers: Metadata = Metadata()): FoodAnalysisReply = unaryRpc(
      channel,
      MobileFoodGrpc.getAnalyzeFoodMethod(),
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
     * @param headers Metadata to attach to the request.  Most users will not need this.
     *
     * @return The single response from the server.
     */
    suspend fun correctFood(request: CorrectFoodRequest, headers: Metadata = Metadata()): FoodAnalysisReply = unaryRpc(
      channel,
      MobileFoodGrpc.getCorrectFoodMethod(),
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
     * @param headers Metadata to attach to the request.  Most users will not need this.
     *
     * @return The single response from the server.
     */
    suspend fun saveFood(request: SaveFoodRequest, headers: Metadata = Metadata()): FoodLogReply = unaryRpc(
      channel,
      MobileFoodGrpc.getSaveFoodMethod(),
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
     * @param headers Metadata to attach to the request.  Most users will not need this.
     *
     * @return The single response from the server.
     */
    suspend fun getToday(request: GetTodayRequest, headers: Metadata = Metadata()): TodayReply = unaryRpc(
      channel,
      MobileFoodGrpc.getGetTodayMethod(),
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
     * @param headers Metadata to attach to the request.  Most users will not need this.
     *
     * @return The single response from the server.
     */
    suspend fun deleteFood(request: DeleteFoodRequest, headers: Metadata = Metadata()): EmptyReply = unaryRpc(
      channel,
      MobileFoodGrpc.getDeleteFoodMethod(),
      request,
      callOptions,
      headers
    )
  }

  /**
   * Skeletal implementation of the calories.mobile.v1.MobileFood service based on Kotlin coroutines.
   */
  abstract class MobileFoodCoroutineImplBase(
    coroutineContext: CoroutineContext = EmptyCoroutineContext
  ) : AbstractCoroutineServerImpl(coroutineContext) {
    /**
     * Returns the response to an RPC for calories.mobile.v1.MobileFood.AnalyzeFood.
     *
     * If this method fails with a [StatusException], the RPC will fail with the corresponding
     * [Status].  If this method fails with a [java.util.concurrent.CancellationException],
     * the RPC will fail
     * with status `Status.CANCELLED`.  If this method fails for any other reason, the RPC will
     * fail with `Status.UNKNOWN` with the exception as a cause.
     *
     * @param request The request from the client.
     */
    open suspend fun analyzeFood(request: AnalyzeFoodRequest): FoodAnalysisReply = throw
        /**
         * If a subclass does not override this handler, it throws a StatusException, so the client
         * gets UNIMPLEMENTED with this description rather than UNKNOWN. An override that throws
         * any other exception surfaces as UNKNOWN.
         */
        StatusException(UNIMPLEMENTED.withDescription("Method calories.mobile.v1.MobileFood.AnalyzeFood is unimplemented"))

    /**
     * Returns the response to an RPC for calories.mobile.v1.MobileFood.CorrectFood.
     *
     * If this method fails with a [StatusException], the RPC will fail with the corresponding
     * [Status].  If this method fails with a [java.util.concurrent.CancellationException],
     * the RPC will fail
     * with status `Status.CANCELLED`.  If this method fails for any other reason, the RPC will
     * fail with `Status.UNKNOWN` with the exception as a cause.
     *
     * @param request The request from the client.
     */
    open suspend fun correctFood(request: CorrectFoodRequest): FoodAnalysisReply = throw
        /**
         * Same default as analyzeFood: CorrectFood reports UNIMPLEMENTED until a subclass
         * overrides it.
         */
        StatusException(UNIMPLEMENTED.withDescription("Method calories.mobile.v1.MobileFood.CorrectFood is unimplemented"))

    /**
     * Returns the response to an RPC for calories.mobile.v1.MobileFood.SaveFood.
     *
     * If this method fails with a [StatusException], the RPC will fail with the corresponding
     * [Status].  If this method fails with a [java.util.concurrent.CancellationException],
     * the RPC will fail
     * with status `Status.CANCELLED`.  If this method fails for any other reason, the RPC will
     * fail with `Status.UNKNOWN` with the exception as a cause.
     *
     * @param request The request from the client.
     */
    open suspend fun saveFood(request: SaveFoodRequest): FoodLogReply = throw
        /**
         * Same default as analyzeFood: SaveFood reports UNIMPLEMENTED until a subclass overrides
         * it.
         */
        StatusException(UNIMPLEMENTED.withDescription("Method calories.mobile.v1.MobileFood.SaveFood is unimplemented"))

    /**
     * Returns the response to an RPC for calories.mobile.v1.MobileFood.GetToday.
     *
     * If this method fails with a [StatusException], the RPC will fail with the corresponding
     * [Status].  If this method fails with a [java.util.concurrent.CancellationException],
     * the RPC will fail
     * with status `Status.CANCELLED`.  If this method fails for any other reason, the RPC will
     * fail with `Status.UNKNOWN` with the exception as a cause.
     *
     * @param request The request from the client.
     */
    open suspend fun getToday(request: GetTodayRequest): TodayReply = throw
        /**
         * Same default as analyzeFood: GetToday reports UNIMPLEMENTED until a subclass overrides
         * it.
         */
        StatusException(UNIMPLEMENTED.withDescription("Method calories.mobile.v1.MobileFood.GetToday is unimplemented"))

    /**
     * Returns the response to an RPC for calories.mobile.v1.MobileFood.DeleteFood.
     *
     * If this method fails with a [StatusException], the RPC will fail with the corresponding
     * [Status].  If this method fails with a [java.util.concurrent.CancellationException],
     * the RPC will fail
     * with status `Status.CANCELLED`.  If this method fails for any other reason, the RPC will
     * fail with `Status.UNKNOWN` with the exception as a cause.
     *
     * @param request The request from the client.
     */
    open suspend fun deleteFood(request: DeleteFoodRequest): EmptyReply = throw
        /**
         * Same default as analyzeFood: DeleteFood reports UNIMPLEMENTED until a subclass overrides
         * it.
         */
        StatusException(UNIMPLEMENTED.withDescription("Method calories.mobile.v1.MobileFood.DeleteFood is unimplemented"))

    /**
     * bindService is final, so subclasses can only override the five handlers. Every handler runs
     * in this.context, the coroutine context given to the constructor. build() checks the
     * registered methods against the service descriptor and throws IllegalStateException on a
     * mismatch. Each RPC in that descriptor therefore needs exactly one addMethod call here, and a
     * new RPC needs a new entry.
     */
    final override fun bindService(): ServerServiceDefinition = builder(getServiceDescriptor())
      .addMethod(unaryServerMethodDefinition(
      context = this.context,
      descriptor = MobileFoodGrpc.getAnalyzeFoodMethod(),
      implementation = ::analyzeFood
    ))
      .addMethod(unaryServerMethodDefinition(
      context = this.context,
      descriptor = MobileFoodGrpc.getCorrectFoodMethod(),
      implementation = ::correctFood
    ))
      .addMethod(unaryServerMethodDefinition(
      context = this.context,
      descriptor = MobileFoodGrpc.getSaveFoodMethod(),
      implementation = ::saveFood
    ))
      .addMethod(unaryServerMethodDefinition(
      context = this.context,
      descriptor = MobileFoodGrpc.getGetTodayMethod(),
      implementation = ::getToday
    ))
      .addMethod(unaryServerMethodDefinition(
      context = this.context,
      descriptor = MobileFoodGrpc.getDeleteFoodMethod(),
      implementation = ::deleteFood
    ))
      .build()
  }
}
