/*
 * Wraps a pairing/token service and a food-logging service behind suspend functions, converting
 * between generated messages and the domain FoodAnalysis. Pairing runs in order: beginPairing
 * returns the ids, then the caller repeats pollPairing with them until it returns true, at which
 * point the tokens are stored in MobileSessionStore. Every food call needs that stored session,
 * because foodStub first refreshes the tokens, saves the new ones and attaches a bearer header.
 * Every remote call made through withDnsFallback goes to the primary channel first and is retried
 * once on the fallback channel only when the error chain shows a DNS failure.
 */
package com.alex.caloriecounter.data.remote

import android.os.Build

import com.alex.caloriecounter.domain.FoodAnalysis
import com.alex.caloriecounter.grpc.AnalyzeFoodRequest
import com.alex.caloriecounter.grpc.BeginPairingRequest
import com.alex.caloriecounter.grpc.CorrectFoodRequest
import com.alex.caloriecounter.grpc.DeleteFoodRequest
import com.alex.caloriecounter.grpc.GetTodayRequest
import com.alex.caloriecounter.grpc.MobileAuthGrpcKt.MobileAuthCoroutineStub
import com.alex.caloriecounter.grpc.MobileFoodGrpcKt.MobileFoodCoroutineStub
import com.alex.caloriecounter.grpc.PollPairingReply
import com.alex.caloriecounter.grpc.PollPairingRequest
import com.alex.caloriecounter.grpc.RefreshRequest
import com.alex.caloriecounter.grpc.SaveFoodRequest
import com.google.protobuf.ByteString

import io.grpc.ManagedChannel
import io.grpc.Metadata
import io.grpc.okhttp.OkHttpChannelBuilder
import io.grpc.stub.MetadataUtils

import java.net.UnknownHostException

// gRPC-клиент мобильного API.
class MobileApiClient(
    private val sessionStore: MobileSessionStore,
    private val debugLogStore: DebugLogStore
) {
    /**
     * Both channels are built once at construction; the host, and the port read in createChannel,
     * can be replaced through system properties.
     */
    private val primaryChannel = createChannel(System.getProperty("api.host", "api.app.example"))
    /**
     * The fallback dials a fixed address but overrides the authority, so the TLS check and the
     * :authority header still use the primary hostname.
     */
    private val fallbackChannel = createChannel(
        host = System.getProperty("api.fallbackHost", "203.0.113.10"),
        authority = "api.app.example"
    )

    // Запускает pairing 
    suspend fun beginPairing(): PairingStart {
        // The device name sent is "Android " followed by the model, for example "Android Pixel 7".
        val response = withDnsFallback {
            MobileAuthCoroutineStub(it).beginPairing(
                BeginPairingRequest.newBuilder()
                    .setDeviceName("Android ${Build.MODEL}")
                    .build()
            )
        }
        debugLogStore.add("Created Telegram pairing request")
        return PairingStart(response.sessionId, response.pairingCode, response.pollToken)
    }

    // Проверяет статус привязки и сохраняет токены, если устройство привязано
    suspend fun pollPairing(start: PairingStart): Boolean {
        // The caller must pass back the exact PairingStart from beginPairing, since the server
        // matches the session id with its poll token.
        val response = withDnsFallback {
            MobileAuthCoroutineStub(it).pollPairing(
                PollPairingRequest.newBuilder()
                    .setSessionId(start.sessionId)
                    .setPollToken(start.pollToken)
                    .build()
            )
        }
        // Every state other than LINKED, pending or failed, gives false and leaves the stored
        // session untouched.
        if (response.state != PollPairingReply.State.LINKED) return false

        sessionStore.save(
            MobileSession(
                accessToken = response.tokens.accessToken,
                refreshToken = response.tokens.refreshToken,
                deviceSessionId = response.tokens.deviceSessionId
            )
        )
        debugLogStore.add("Android device linked to Telegram account")
        return true
    }

    /**
     * This checks only that a session is stored locally; the server is not contacted.
     */
    suspend fun isLinked(): Boolean = sessionStore.current() != null

    suspend fun analyzeFood(text: String, imageBytes: ByteArray?): FoodAnalysis {
        // Without a photo an empty image and empty file name are sent; with one, the bytes are
        // copied into a ByteString named "meal.jpg".
        val response = foodStub().analyzeFood(
            AnalyzeFoodRequest.newBuilder()
                .setText(text)
                .setImage(imageBytes?.let { ByteString.copyFrom(it) } ?: ByteString.EMPTY)
                .setFileName(if (imageBytes == null) "" else "meal.jpg")
                .build()
        )
        return response.analysis.toDomain()
    }

    suspend fun correctFood(current: FoodAnalysis, correction: String, imageBytes: ByteArray?): FoodAnalysis {
        val response = foodStub().correctFood(
            CorrectFoodRequest.newBuilder()
                .setCurrent(current.toGrpc())
                .setCorrection(correction)
                .setImage(imageBytes?.let { ByteString.copyFrom(it) } ?: ByteString.EMPTY)
                .setFileName(if (imageBytes == null) "" else "meal.jpg")
                .build()
        )
        return response.analysis.toDomain()
    }

    suspend fun saveFood(analysis: FoodAnalysis, sourceText: String): RemoteFoodLog {
        val response = foodStub().saveFood(
            SaveFoodRequest.newBuilder()
                .setAnalysis(analysis.toGrpc())
                .setSourceText(sourceText)
                .setLoggedAtUnixSeconds(System.currentTimeMillis() / 1_000)
                .build()
        )
        return RemoteFoodLog(response.id, response.analysis.toDomain(), response.loggedAtUnixSeconds * 1_000)
    }

    suspend fun getToday(): List<RemoteFoodLog> {
        return foodStub().getToday(GetTodayRequest.getDefaultInstance()).logsList.map {
            RemoteFoodLog(it.id, it.analysis.toDomain(), it.loggedAtUnixSeconds * 1_000)
        }
    }

    suspend fun deleteFood(remoteId: Long) {
        // The id is sent as a 32-bit int, and Long.toInt keeps only the low 32 bits of larger
        // values.
        foodStub().deleteFood(DeleteFoodRequest.newBuilder().setId(remoteId.toInt()).build())
    }

    // Обновляет токены сессии и возвращает stub с заголовком авторизации
    private suspend fun foodStub(): MobileFoodCoroutineStub {
        // Throws IllegalStateException before any network call when nothing is stored.
        val session = sessionStore.current() ?: error("Сначала привяжите приложение через Telegram")
        return withDnsFallback {
            // Each food request spends one refresh round trip, and the new tokens replace the
            // stored ones before the stub is returned.
            val freshSession = MobileAuthCoroutineStub(it).refresh(
                RefreshRequest.newBuilder()
                    .setDeviceSessionId(session.deviceSessionId)
                    .setRefreshToken(session.refreshToken)
                    .build()
            ).let { tokens ->
                MobileSession(tokens.accessToken, tokens.refreshToken, tokens.deviceSessionId).also { updated ->
                    sessionStore.save(updated)
                }
            }
            val headers = Metadata().apply {
                put(Metadata.Key.of("Authorization", Metadata.ASCII_STRING_MARSHALLER), "Bearer ${freshSession.accessToken}")
            }
            // The stub is bound to whichever channel the refresh succeeded on, so the later food
            // call uses that same endpoint. The food call itself is not retried.
            MobileFoodCoroutineStub(it).withInterceptors(MetadataUtils.newAttachHeadersInterceptor(headers))
        }
    }

    // При ошибке DNS повторяет вызов через резервный адрес
    private suspend fun <T> withDnsFallback(call: suspend (ManagedChannel) -> T): T {
        return try {
            call(primaryChannel)
        } catch (error: Throwable) {
            // Errors that are not DNS failures, including gRPC status errors, propagate unchanged.
            if (!isDnsFailure(error)) {
                throw error
            }
            debugLogStore.add("Primary API DNS lookup failed; retrying secure fallback endpoint", error)
            // Only one retry is made, and any error from the fallback call is thrown to the
            // caller.
            call(fallbackChannel)
        }
    }

    private fun isDnsFailure(error: Throwable): Boolean {
        // Walks the whole cause chain, because gRPC usually wraps the UnknownHostException inside
        // a status exception. A matching message on any link counts too.
        return generateSequence(error) { it.cause }.any { cause ->
            cause is UnknownHostException ||
                cause.message?.contains("Unable to resolve host", ignoreCase = true) == true
        }
    }

    private fun com.alex.caloriecounter.grpc.FoodAnalysis.toDomain() = FoodAnalysis(
        description = description,
        calories = calories,
        protein = protein,
        fat = fat,
        carbs = carbs,
        fiber = fiber,
        reasoning = reasoning
    )

    private fun FoodAnalysis.toGrpc() = com.alex.caloriecounter.grpc.FoodAnalysis.newBuilder()
        .setDescription(description)
        .setCalories(calories)
        .setProtein(protein)
        .setFat(fat)
        .setCarbs(carbs)
        .setFiber(fiber)
        .setReasoning(reasoning)
        .build()

    private fun createChannel(host: String, authority: String? = null): ManagedChannel {
        // The port defaults to 443, and a non-numeric api.port makes toInt throw during
        // construction.
        val builder = OkHttpChannelBuilder.forAddress(host, System.getProperty("api.port", "443").toInt())
        if (authority != null) {
            builder.overrideAuthority(authority)
        }
        return builder
            .useTransportSecurity()
            .build()
    }
}
