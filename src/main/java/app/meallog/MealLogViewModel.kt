package app.meallog

import android.app.Application
import android.net.Uri
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope
import app.data.meal.DayDigest
import app.data.meal.MealLogRepository
import app.goal.DailyGoal.Status
import app.goal.DailyNutritionRepository
import app.text.joinDictationText
import app.units.NutrientTotals
import app.units.UnitNormalizer
import com.lanvarix.app.data.MealLogItemEntity
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import java.time.LocalDate
import java.time.YearMonth
import java.time.ZoneId

@OptIn(ExperimentalCoroutinesApi::class)
class MealLogViewModel(
  application: Application,
  private val mealLogRepository: MealLogRepository,
  private val goalRepository: DailyNutritionRepository,
) : AndroidViewModel(application) {
  private val dictationBuffer = MealLogRepository(6)
  private var pendingMealId: Long? = null

  var textAnalysisJob: Job? = null
  var photoAnalysisJob: Job? = null
  var draftDictation: DictationSession? = null
  var photoUri: android.net.Uri? = null
  val zoneId: ZoneId = ZoneId.systemDefault()
  val selectedDate = MutableStateFlow(LocalDate.now(zoneId))
  val selectedDateFlow = selectedDate.asStateFlow()
  val isLoading = MutableStateFlow(false)
  val isLoadingFlow = isLoading.asStateFlow()
  val selectedMonth = MutableStateFlow(YearMonth.from(LocalDate.now(zoneId)))
  val selectedMonthFlow = selectedMonth.asStateFlow()

  val dayTotals: StateFlow<List<MealLogItemEntity>>
  val monthTotals: StateFlow<NutrientTotals>

  init {
    // Start of the selected day in epoch millis, shared by the day flows below.
    val selectedDayStartMillis =
        selectedDateFlow
            .map { date -> date.atStartOfDay(zoneId).toInstant().toEpochMilli() }
            .stateIn(viewModelScope, SharingStarted.WhileSubscribed(5_000), System.currentTimeMillis())
    dayTotals =
        selectedDayStartMillis
            .flatMapLatest { dayStart -> mealLogRepository.observeItemsForDay(dayStart) }
            .stateIn(viewModelScope, SharingStarted.WhileSubscribed(5_000), emptyList())
    // Despite the name, this observes totals for the selected day, re-queried whenever the date
    // changes.
    monthTotals =
        selectedDayStartMillis
            .flatMapLatest { dayStart -> mealLogRepository.observeTotalsForDay(dayStart) }
            .stateIn(viewModelScope, SharingStarted.WhileSubscribed(5_000), NutrientTotals())
  }

  private val editingEntry = MutableStateFlow<MealLogItemEntity?>(null)
  val editingEntryFlow = editingEntry.asStateFlow()
  val monthSummary: StateFlow<Map<LocalDate, Status>> =
      combine(isLoading, selectedMonth) { loading, month -> loading to month }
          .flatMapLatest { (_, month) ->
            val start = month.atDay(1)
            val end = month.atEndOfMonth()
            mealLogRepository.observeDaySummaries(start, end).map { summaries ->
              buildStatusByDay(start, end, summaries)
            }
          }
          .stateIn(viewModelScope, SharingStarted.WhileSubscribed(5_000), emptyMap())

  private val uiState =
      mutableStateOf(
          MealLogUiState(
              inputText = "",
              attachedImageUri = null,
              isLoading = false,
              snackbarMessage = null,
              snackbarActionLabel = null,
              pendingAnalyzingText = null,
              editingItem = null,
              editingBlock = null,
              pendingDelete = null,
              composerListening = false,
              blockEditorListening = false,
              false,
          )
      )

  private var activeDictation: DictationSession? = null

  init {
    viewModelScope.launch {
      goalRepository.ensureDefaultGoal()
    }
  }

  var draftText: String = ""
  var draftNote: String = ""

  fun setUiState(state: MealLogUiState) {
    uiState.value = state
  }

  fun getUiState(): MealLogUiState = uiState.value

  fun cancelDictation() {
    // No-op when neither the composer is listening nor a session exists, so repeated cancels do
    // not rewrite UI state.
    if (!getUiState().composerListening && activeDictation == null) return
    finishDictation(commit = false)
  }

  fun finishDictation(commit: Boolean) {
    if (commit) {
      // Without a live session there is nothing to commit; only the listening flag is cleared.
      activeDictation?.let { session ->
        val combined = joinDictationText(session.baseText, session.finalizedSegments)
        setUiState(getUiState().copy(inputText = combined, composerListening = false))
      } ?: setUiState(getUiState().copy(composerListening = false))
    } else {
      setUiState(getUiState().copy(composerListening = false))
    }
    // Cleared on every path so a later cancel returns early.
    activeDictation = null
  }

  /**
   * Returns the selected date at the current wall-clock time, so entries logged on a past or
   * future day keep today's time of day. On today it returns the current instant unchanged.
   */
  fun selectedDateMillis(): Long {
    val date = selectedDate.value
    val now = System.currentTimeMillis()
    val nowDate = java.time.Instant.ofEpochMilli(now).atZone(zoneId).toLocalDate()
    val time = java.time.Instant.ofEpochMilli(now).atZone(zoneId).toLocalTime()
    return if (date != nowDate) date.atTime(time).atZone(zoneId).toInstant().toEpochMilli() else now
  }

  fun editEntry(item: MealLogItemEntity) {
    // Stops any dictation first so spoken text cannot land in the composer while the editor is
    // open.
    cancelDictation()
    // Units already in the known list are kept as is; anything else is mapped through the
    // normalizer.
    val unit = if (UnitNormalizer.units.contains(item.unit)) item.unit else UnitNormalizer.normalize(item.unit)
    setUiState(
        getUiState().copy(
            editingItem =
                MealItemEditorState(
                    item.mealLogId,
                    item.id,
                    item.name,
                    item.quantity.toString(),
                    unit,
                    item.kcal.toString(),
                    item.protein.toString(),
                    item.carbs.toString(),
                    item.fat.toString(),
                    false,
                ),
        )
    )
  }

  companion object {
    // Rates every day from start to end against that day's kcal goal.
    private suspend fun MealLogViewModel.buildStatusByDay(
        start: LocalDate,
        end: LocalDate,
        summaryByDate: Map<LocalDate, DayDigest>,
    ): Map<LocalDate, Status> {
      val result = mutableMapOf<LocalDate, Status>()
      // An inverted range yields an empty map rather than looping.
      if (start.isAfter(end)) return result
      var current = start
      // Inclusive of both ends: a 30-day month yields exactly 30 entries, one per day, even for
      // days with no summary.
      while (!current.isAfter(end)) {
        val summary = summaryByDate[current]
        val goal = goalRepository.findGoalForDate(current)
        val hasEntries = (summary?.entryCount ?: 0) > 0
        val kcal = summary?.totals?.kcal ?: 0
        val kcalTarget = goal.kcalTarget
        val status =
            when {
              !hasEntries -> Status.NoEntries
              // A zero or negative target cannot be exceeded, so any logged day counts as within
              // goal.
              kcalTarget <= 0 -> Status.WithinGoalKcal
              // Strictly greater: eating exactly the target still counts as within goal.
              kcal > kcalTarget -> Status.OverGoalKcal
              else -> Status.WithinGoalKcal
            }
        result[current] = status
        current = current.plusDays(1)
      }
      return result
    }

    private suspend fun submitMealEntry(
        vm: MealLogViewModel,
        text: String,
        isPhoto: Boolean,
        imageUri: String?,
        items: ArrayList<*>,
    ) {
      // An empty result saves nothing and offers a retry instead, keeping the input text so it can
      // be resent.
      if (items.isEmpty()) {
        vm.setUiState(
            vm.getUiState().copy(
                isLoading = false,
                snackbarMessage = "No foods recognized. Try different wording.",
                snackbarActionLabel = "Retry",
                pendingAnalyzingText = null,
            )
        )
        return
      }

      // Photo entries with no text get a fixed label so the stored entry is never blank.
      val displayText = if (text.isBlank()) "Photo meal" else text
      // Uses the selected day rather than now, so entries land on the day being viewed.
      val now = vm.selectedDateMillis()
      vm.mealLogRepository.save(
          displayText = displayText,
          isPhoto = isPhoto,
          imageUri = imageUri,
          items = items,
          createdAtEpochMillis = now,
      )
      // Input and attachment are cleared only after the save returns; if it throws, the draft
      // stays.
      vm.setUiState(
          vm.getUiState().copy(
              inputText = "",
              attachedImageUri = null,
              isLoading = false,
              snackbarMessage = "Entry added",
              snackbarActionLabel = null,
              pendingAnalyzingText = null,
          )
      )
    }

    fun showMessage(vm: MealLogViewModel, message: String) {
      vm.setUiState(vm.getUiState().copy(snackbarMessage = message, snackbarActionLabel = null))
    }

  }
}
