/*
 * Connects the local food-log and profile stores with the mobile backend client. Reads are flows
 * from the local stores: today's entries, and the totals, goals and body parameters derived from
 * them. Changes to meal entries go to the backend first and are then copied locally with the
 * server's id. Syncing replaces today's local entries with the backend's list. Profile changes
 * stay local: goals are either set directly or recomputed from body parameters.
 */
package com.alex.caloriecounter.data.repository

import com.alex.caloriecounter.data.local.FoodLogDao
import com.alex.caloriecounter.data.local.FoodLogEntity
import com.alex.caloriecounter.data.local.ProfileDao
import com.alex.caloriecounter.data.local.ProfileEntity
import com.alex.caloriecounter.data.local.todayBounds
import com.alex.caloriecounter.data.remote.MobileApiClient
import com.alex.caloriecounter.data.remote.PairingStart
import com.alex.caloriecounter.domain.DailyGoals
import com.alex.caloriecounter.domain.DiaryTotals
import com.alex.caloriecounter.domain.FoodAnalysis
import com.alex.caloriecounter.domain.ProfileParams
import com.alex.caloriecounter.domain.calculateGoals
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map

class FoodRepository(
    private val foodLogDao: FoodLogDao,
    private val profileDao: ProfileDao,
    private val mobileApi: MobileApiClient,
) {
    // Записи за сегодня напрямую из локальной БД
    fun observeToday(): Flow<List<FoodLogEntity>> {
        // The day window is computed once per call, so the returned flow keeps filtering on that
        // day; a caller has to call again to follow a new day.
        val bounds = todayBounds()
        return foodLogDao.observeForDay(bounds.startMillis, bounds.endMillis)
    }

    fun observeGoals(): Flow<DailyGoals> = profileDao.observe().map {
        // A missing profile row falls back to ProfileEntity defaults, so goals are emitted even
        // before anything has been saved.
        val p = it ?: ProfileEntity()
        DailyGoals(p.calorieGoal, p.proteinGoal, p.fatGoal, p.carbsGoal, p.fiberGoal)
    }

    fun observeProfileParams(): Flow<ProfileParams> = profileDao.observe().map {
        val p = it ?: ProfileEntity()
        ProfileParams(p.weightKg, p.heightCm, p.age, p.gender, p.activityMultiplier)
    }

    /**
     * Totals are recomputed on every emission of today's list; an empty day yields zeros, and
     * entries of 300 and 450 kcal give 750 calories.
     */
    fun observeTotals(): Flow<DiaryTotals> = observeToday().map { logs ->
        DiaryTotals(
            calories = logs.sumOf { it.calories },
            protein = logs.sumOf { it.protein },
            fat = logs.sumOf { it.fat },
            carbs = logs.sumOf { it.carbs },
            fiber = logs.sumOf { it.fiber },
        )
    }

    // Объединённый поток еды+целей — единый источник для дневника
    fun observeDiaryState(): Flow<Pair<List<FoodLogEntity>, DailyGoals>> =
        combine(observeToday(), observeGoals()) { logs, goals -> logs to goals }

    // Анализ через API: только вычисляет, ничего не пишет в БД
    suspend fun analyzeFood(text: String?, imageBytes: ByteArray?): FoodAnalysis =
        mobileApi.analyzeFood(text.orEmpty(), imageBytes)

    /**
     * Sends the previous analysis together with the correction text; a null correction is sent as
     * an empty string, and nothing is stored.
     */
    suspend fun correctFood(current: FoodAnalysis, correction: String?, imageBytes: ByteArray?): FoodAnalysis =
        mobileApi.correctFood(current, correction.orEmpty(), imageBytes)

    // Анализ и сохранение одним вызовом
    suspend fun analyzeAndSave(text: String?, imageBytes: ByteArray?): FoodAnalysis {
        val analysis = mobileApi.analyzeFood(text.orEmpty(), imageBytes)
        // Saving runs only after the analysis succeeds; if saving throws, the caller gets the
        // exception instead of the analysis.
        saveAnalysis(analysis, text)
        return analysis
    }

    // Отправляет на бэкенд и кэширует локально с remoteId для возможного удаления
    suspend fun saveAnalysis(analysis: FoodAnalysis, sourceText: String?) {
        // The backend call comes first, so a failure here leaves no local row; the local copy
        // takes its values, id and timestamp from the server's reply rather than from the passed
        // analysis.
        val saved = mobileApi.saveFood(analysis, sourceText.orEmpty())
        foodLogDao.insert(
            FoodLogEntity(
                remoteId = saved.id,
                description = saved.analysis.description,
                calories = saved.analysis.calories,
                protein = saved.analysis.protein,
                fat = saved.analysis.fat,
                carbs = saved.analysis.carbs,
                fiber = saved.analysis.fiber,
                reasoning = saved.analysis.reasoning,
                sourceText = sourceText.orEmpty(),
                createdAtMillis = saved.loggedAtMillis,
            ),
        )
    }

    // Локальное удаление + удаление на бэкенде (если запись пришла оттуда)
    suspend fun deleteLog(id: Long) {
        // An unknown id returns without touching the backend.
        val log = foodLogDao.getById(id) ?: return
        // A remoteId of zero or less marks an entry with no backend counterpart, so only the local
        // row is removed.
        if (log.remoteId > 0) {
            mobileApi.deleteFood(log.remoteId)
        }
        // Local deletion follows the remote one, so if the backend call throws, the entry stays in
        // the local list.
        foodLogDao.deleteById(id)
    }

    // PULL — забрать еду за сегодня с бэкенда и заменить локальные записи
    suspend fun syncToday() {
        val bounds = todayBounds()
        // Fetching before deleting means a failed request leaves today's local rows as they were.
        val remoteLogs = mobileApi.getToday()
        foodLogDao.deleteForDay(bounds.startMillis, bounds.endMillis)
        // Synced entries get an empty sourceText, since only the server's analysis fields are
        // copied.
        foodLogDao.insertAll(
            remoteLogs.map { saved ->
                FoodLogEntity(
                    remoteId = saved.id,
                    description = saved.analysis.description,
                    calories = saved.analysis.calories,
                    protein = saved.analysis.protein,
                    fat = saved.analysis.fat,
                    carbs = saved.analysis.carbs,
                    fiber = saved.analysis.fiber,
                    reasoning = saved.analysis.reasoning,
                    sourceText = "",
                    createdAtMillis = saved.loggedAtMillis,
                )
            },
        )
    }

    // Связано ли устройство с аккаунтом
    suspend fun isLinked(): Boolean = mobileApi.isLinked()

    // Начинает связку устройства; завершение проверяется через pollPairing
    suspend fun beginPairing(): PairingStart = mobileApi.beginPairing()

    suspend fun pollPairing(start: PairingStart): Boolean =
        mobileApi.pollPairing(start)

    /**
     * Reads the current profile once with first() and upserts a modified copy, starting from
     * defaults when no row exists yet.
     */
    suspend fun updateGoals(goals: DailyGoals) {
        // The stored body parameters are kept; only the goals change.
        profileDao.upsert(
            (profileDao.observe().first() ?: ProfileEntity()).copy(
                calorieGoal = goals.calories,
                proteinGoal = goals.protein,
                fatGoal = goals.fat,
                carbsGoal = goals.carbs,
                fiberGoal = goals.fiber,
            ),
        )
    }

    // Сохраняет параметры тела + пересчитывает и обновляет цели одним шагом
    suspend fun updateProfileParams(params: ProfileParams) {
        // No stored row is read here: goals are always recomputed from the given parameters,
        // replacing any set earlier through updateGoals.
        val goals = params.calculateGoals()
        profileDao.upsert(
            ProfileEntity(
                calorieGoal = goals.calories,
                proteinGoal = goals.protein,
                fatGoal = goals.fat,
                carbsGoal = goals.carbs,
                fiberGoal = goals.fiber,
                weightKg = params.weightKg,
                heightCm = params.heightCm,
                age = params.age,
                gender = params.gender,
                activityMultiplier = params.activityMultiplier,
            ),
        )
    }
}
