/*
 * STAND-IN BACKEND, not the real one. The app's backend (api.app.example: the gRPC services
 * MobileAuth and MobileFood, its Telegram bot and its AI food analysis) can't be had here, so
 * runs and tests on this machine talk to this small server instead. It is built on the app's own
 * MobileAuthCoroutineImplBase and MobileFoodCoroutineImplBase, listens with TLS on 127.0.0.1
 * (certificate from tools/tls.sh) and keeps everything in memory:
 * - pairing sessions with codes and poll tokens; telegram("/linkapp CODE") is its stand-in for
 *   the bot and confirms a code; tokens are issued on linking and rotated by Refresh;
 * - MobileFood calls are refused (UNAUTHENTICATED) without a valid "Bearer" access token;
 * - food logs are saved with ids and times, GetToday returns today's, DeleteFood removes one;
 * - the food analysis is a plain stand-in for the AI: a few foods per 100 g, the grams written in
 *   the text (100 g when none), an average dish for what it does not know.
 * Run alone: bash tools/start.sh --backend (reads "/linkapp CODE" lines from standard input).
 */
package standin

import com.alex.caloriecounter.grpc.AnalyzeFoodRequest
import com.alex.caloriecounter.grpc.BeginPairingReply
import com.alex.caloriecounter.grpc.BeginPairingRequest
import com.alex.caloriecounter.grpc.CorrectFoodRequest
import com.alex.caloriecounter.grpc.DeleteFoodRequest
import com.alex.caloriecounter.grpc.EmptyReply
import com.alex.caloriecounter.grpc.FoodAnalysis
import com.alex.caloriecounter.grpc.FoodAnalysisReply
import com.alex.caloriecounter.grpc.FoodLogReply
import com.alex.caloriecounter.grpc.GetTodayRequest
import com.alex.caloriecounter.grpc.MobileAuthGrpcKt.MobileAuthCoroutineImplBase
import com.alex.caloriecounter.grpc.MobileFoodGrpcKt.MobileFoodCoroutineImplBase
import com.alex.caloriecounter.grpc.PollPairingReply
import com.alex.caloriecounter.grpc.PollPairingRequest
import com.alex.caloriecounter.grpc.RefreshRequest
import com.alex.caloriecounter.grpc.SaveFoodRequest
import com.alex.caloriecounter.grpc.TodayReply
import com.alex.caloriecounter.grpc.TokenReply
import com.google.protobuf.ByteString
import io.grpc.Metadata
import io.grpc.Server
import io.grpc.ServerCall
import io.grpc.ServerCallHandler
import io.grpc.ServerInterceptor
import io.grpc.ServerInterceptors
import io.grpc.Status
import io.grpc.StatusException
import io.grpc.TlsServerCredentials
import io.grpc.okhttp.OkHttpServerBuilder
import java.io.Closeable
import java.io.File
import java.net.InetSocketAddress
import java.security.KeyStore
import java.security.SecureRandom
import java.time.LocalDate
import java.time.ZoneId
import java.util.UUID
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.atomic.AtomicLong
import javax.imageio.ImageIO
import javax.net.ssl.KeyManagerFactory
import kotlin.math.roundToInt

class StandInBackend(port: Int = 0, keyStore: File = File("target/tls/server.p12")) : Closeable {
    private class Pairing(val code: String, val pollToken: String, val expiresAtSeconds: Long) {
        @Volatile var device: Device? = null
    }

    private class Device(val id: String) {
        @Volatile var accessToken = token()
        @Volatile var refreshToken = token()
        fun tokens(): TokenReply = TokenReply.newBuilder()
            .setAccessToken(accessToken).setRefreshToken(refreshToken).setDeviceSessionId(id).build()
    }

    private val pairings = ConcurrentHashMap<String, Pairing>()
    private val devices = ConcurrentHashMap<String, Device>()
    private val logs = ConcurrentHashMap<Long, FoodLogReply>()
    private val nextLogId = AtomicLong(1)

    private val server: Server = OkHttpServerBuilder
        .forPort(InetSocketAddress("127.0.0.1", port), credentials(keyStore))
        .addService(Auth())
        .addService(ServerInterceptors.intercept(Food(), BearerCheck()))
        .build()
        .start()

    val port: Int get() = server.port

    /**
     * The bot's stand-in: "/linkapp CODE" confirms the pending pairing with that code.
     */
    fun telegram(message: String): String {
        val code = Regex("^/linkapp\\s+(\\S+)$").find(message.trim())?.groupValues?.get(1)
            ?: return "Команда: /linkapp КОД"
        val pairing = pairings.values.firstOrNull { it.code == code && it.device == null && !it.expired() }
            ?: return "Код $code не найден или устарел"
        pairing.device = Device(UUID.randomUUID().toString()).also { devices[it.id] = it }
        return "Приложение привязано"
    }

    override fun close() {
        server.shutdownNow()
    }

    private inner class Auth : MobileAuthCoroutineImplBase() {
        override suspend fun beginPairing(request: BeginPairingRequest): BeginPairingReply {
            val sessionId = UUID.randomUUID().toString()
            var code: String
            do code = (1000 + random.nextInt(9000)).toString() while (pairings.values.any { it.code == code })
            val pairing = Pairing(code, token(), nowSeconds() + 600)
            pairings[sessionId] = pairing
            return BeginPairingReply.newBuilder()
                .setSessionId(sessionId)
                .setPairingCode(code)
                .setPollToken(pairing.pollToken)
                .setExpiresAtUnixSeconds(pairing.expiresAtSeconds)
                .build()
        }

        override suspend fun pollPairing(request: PollPairingRequest): PollPairingReply {
            val pairing = pairings[request.sessionId]?.takeIf { it.pollToken == request.pollToken }
                ?: throw StatusException(Status.NOT_FOUND.withDescription("Сессия привязки не найдена"))
            val device = pairing.device
            val reply = PollPairingReply.newBuilder()
            return when {
                device != null -> reply.setState(PollPairingReply.State.LINKED).setTokens(device.tokens())
                pairing.expired() -> reply.setState(PollPairingReply.State.EXPIRED)
                else -> reply.setState(PollPairingReply.State.PENDING)
            }.build()
        }

        override suspend fun refresh(request: RefreshRequest): TokenReply {
            val device = devices[request.deviceSessionId]?.takeIf { it.refreshToken == request.refreshToken }
                ?: throw StatusException(Status.UNAUTHENTICATED.withDescription("Сессия устройства недействительна"))
            device.accessToken = token()
            device.refreshToken = token()
            return device.tokens()
        }
    }

    private inner class BearerCheck : ServerInterceptor {
        private val authorization = Metadata.Key.of("Authorization", Metadata.ASCII_STRING_MARSHALLER)

        override fun <ReqT, RespT> interceptCall(
            call: ServerCall<ReqT, RespT>,
            headers: Metadata,
            next: ServerCallHandler<ReqT, RespT>
        ): ServerCall.Listener<ReqT> {
            val token = headers.get(authorization)?.takeIf { it.startsWith("Bearer ") }?.removePrefix("Bearer ")
            if (token == null || devices.values.none { it.accessToken == token }) {
                call.close(Status.UNAUTHENTICATED.withDescription("Нужен действующий токен доступа"), Metadata())
                return object : ServerCall.Listener<ReqT>() {}
            }
            return next.startCall(call, headers)
        }
    }

    private inner class Food : MobileFoodCoroutineImplBase() {
        override suspend fun analyzeFood(request: AnalyzeFoodRequest): FoodAnalysisReply =
            reply(analyze(parse(request.text), request.text.isBlank(), request.image, null))

        override suspend fun correctFood(request: CorrectFoodRequest): FoodAnalysisReply {
            val items = parse(request.current.description).toMutableList()
            for (change in parse(request.correction)) {
                val same = items.indexOfFirst { it.food == change.food && change.food != generic }
                when {
                    same >= 0 -> items[same] = items[same].copy(grams = change.grams)
                    change.food != generic -> items += change
                    change.gramsGiven && items.isNotEmpty() -> items[items.lastIndex] = items.last().copy(grams = change.grams)
                }
            }
            return reply(analyze(items, false, request.image, request.correction))
        }

        override suspend fun saveFood(request: SaveFoodRequest): FoodLogReply {
            val id = nextLogId.getAndIncrement()
            val loggedAt = request.loggedAtUnixSeconds.takeIf { it > 0 } ?: nowSeconds()
            val log = FoodLogReply.newBuilder().setId(id).setAnalysis(request.analysis).setLoggedAtUnixSeconds(loggedAt).build()
            logs[id] = log
            return log
        }

        override suspend fun getToday(request: GetTodayRequest): TodayReply {
            val zone = ZoneId.systemDefault()
            val start = LocalDate.now(zone).atStartOfDay(zone).toEpochSecond()
            val today = logs.values.filter { it.loggedAtUnixSeconds in start until start + 86_400 }
            return TodayReply.newBuilder().addAllLogs(today.sortedBy { it.loggedAtUnixSeconds }).build()
        }

        override suspend fun deleteFood(request: DeleteFoodRequest): EmptyReply {
            logs.remove(request.id.toLong())
                ?: throw StatusException(Status.NOT_FOUND.withDescription("Запись ${request.id} не найдена"))
            return EmptyReply.getDefaultInstance()
        }

        private fun reply(analysis: FoodAnalysis) = FoodAnalysisReply.newBuilder().setAnalysis(analysis).build()
    }

    /** Per 100 g: kcal, protein, fat, carbs, fiber. */
    private class Nutrients(val name: String, val stem: Regex, vararg val per100: Double)

    private data class Item(val name: String, val food: Nutrients, val grams: Int, val gramsGiven: Boolean)

    private val foods = listOf(
        Nutrients("Гречка", Regex("греч"), 110.0, 4.2, 1.1, 21.3, 2.7),
        Nutrients("Рис", Regex("рис"), 130.0, 2.7, 0.3, 28.0, 0.4),
        Nutrients("Курица", Regex("кур|грудк"), 165.0, 31.0, 3.6, 0.0, 0.0),
        Nutrients("Яйцо", Regex("яйц|яич"), 155.0, 13.0, 11.0, 1.1, 0.0),
        Nutrients("Творог", Regex("творог"), 121.0, 17.0, 5.0, 1.8, 0.0),
        Nutrients("Хлеб", Regex("хлеб"), 265.0, 9.0, 3.2, 49.0, 2.7),
        Nutrients("Овсянка", Regex("овс"), 88.0, 3.0, 1.7, 15.0, 2.0),
        Nutrients("Яблоко", Regex("яблок"), 52.0, 0.3, 0.2, 14.0, 2.4),
        Nutrients("Банан", Regex("банан"), 89.0, 1.1, 0.3, 23.0, 2.6),
    )
    private val generic = Nutrients("Блюдо", Regex("$^"), 150.0, 6.0, 6.0, 18.0, 2.0)
    private val gramsPattern = Regex("(\\d+)\\s*(г|гр|грамм)\\b", RegexOption.IGNORE_CASE)

    private fun parse(text: String): List<Item> = text.split(Regex("[,;+\\n]|\\sи\\s")).mapNotNull { part ->
        val grams = gramsPattern.find(part)?.groupValues?.get(1)?.toInt()
        val food = foods.firstOrNull { it.stem.containsMatchIn(part.lowercase()) }
        val name = food?.name ?: part.replace(gramsPattern, "").trim().replaceFirstChar { it.uppercase() }
        if (food == null && name.isEmpty() && grams == null) null
        else Item(name.ifEmpty { generic.name }, food ?: generic, grams ?: 100, grams != null)
    }

    private fun analyze(parsed: List<Item>, noText: Boolean, image: ByteString, correction: String?): FoodAnalysis {
        val items = parsed.ifEmpty { listOf(Item("Блюдо с фото", generic, if (image.isEmpty) 100 else 250, false)) }
        val totals = DoubleArray(5)
        val lines = items.map { item ->
            for (i in 0 until 5) totals[i] += item.food.per100[i] * item.grams / 100
            val source = if (item.food == generic) "нет в справочнике, среднее блюдо" else "справочник"
            "${item.name} ${item.grams} г: ${(item.food.per100[0] * item.grams / 100).roundToInt()} ккал " +
                "(${item.food.per100[0].roundToInt()} ккал/100 г, $source)"
        }.toMutableList()
        if (correction != null) lines.add(0, "Поправка: «${correction.trim()}»")
        if (!image.isEmpty) {
            val picture = ImageIO.read(image.newInput())
            lines += "Фото ${picture?.let { "${it.width}×${it.height}" } ?: "не читается"}, ${image.size() / 1024} КБ: " +
                if (noText) "порция по фото оценена в 250 г" else "сверено с описанием"
        }
        return FoodAnalysis.newBuilder()
            .setDescription(items.joinToString(", ") { "${it.name} ${it.grams} г" })
            .setCalories(totals[0].roundToInt())
            .setProtein(totals[1].roundToInt())
            .setFat(totals[2].roundToInt())
            .setCarbs(totals[3].roundToInt())
            .setFiber(totals[4].roundToInt())
            .setReasoning(lines.joinToString("\n"))
            .build()
    }

    private fun Pairing.expired() = nowSeconds() > expiresAtSeconds

    private companion object {
        val random = SecureRandom()

        fun token(): String = UUID.randomUUID().toString().replace("-", "")

        fun nowSeconds() = System.currentTimeMillis() / 1000

        fun credentials(keyStore: File): io.grpc.ServerCredentials {
            val store = KeyStore.getInstance("PKCS12").apply {
                keyStore.inputStream().use { load(it, "changeit".toCharArray()) }
            }
            val keyManagers = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm())
                .apply { init(store, "changeit".toCharArray()) }.keyManagers
            return TlsServerCredentials.newBuilder().keyManager(*keyManagers).build()
        }
    }
}

fun main(args: Array<String>) {
    val backend = StandInBackend(port = args.firstOrNull()?.toInt() ?: 0)
    println("Stand-in backend on 127.0.0.1:${backend.port}; type /linkapp CODE to confirm a pairing")
    generateSequence(::readLine).forEach { println(backend.telegram(it)) }
    backend.close()
}
