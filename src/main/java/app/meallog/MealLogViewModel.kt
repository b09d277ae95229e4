package app.meallog

import android.app.Application
import android.net.Uri
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope
import app.data.MealAnalysisClient
import app.data.meal.DayDigest
import app.data.meal.MealItem
import app.data.meal.MealLogDetails
import app.data.meal.MealRepository
import app.goal.DailyGoal.Status
import app.goal.DailyNutritionRepository
import app.goal.DailyNutritionSummary
import app.goal.MacroCalculator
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
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import java.time.LocalDate
import java.time.YearMonth
import java.time.ZoneId

@OptIn(ExperimentalCoroutinesApi::class)
class MealLogViewModel(
  application: Application,
  internal val mealLogRepository: MealRepository,
  private val goalRepository: DailyNutritionRepository,
) : AndroidViewModel(application) {
  internal var pendingMealId: Long? = null

  var textAnalysisJob: Job? = null
  var photoAnalysisJob: Job? = null
  var draftDictation: DictationSession? = null
  var photoUri: Uri? = null
  val zoneId: ZoneId = ZoneId.systemDefault()
  val selectedDate = MutableStateFlow(LocalDate.now(zoneId))
  val selectedDateFlow = selectedDate.asStateFlow()
  val calendarExpanded = MutableStateFlow(false)
  val calendarExpandedFlow = calendarExpanded.asStateFlow()
  val selectedMonth = MutableStateFlow(YearMonth.from(LocalDate.now(zoneId)))
  val selectedMonthFlow = selectedMonth.asStateFlow()

  val dayItems: StateFlow<List<MealLogItemEntity>>
  val dayTotals: StateFlow<NutrientTotals>

  init {
    // Start of the selected day in epoch millis, shared by the day flows below.
    val selectedDayStartMillis =
        selectedDateFlow
            .map { date -> date.atStartOfDay(zoneId).toInstant().toEpochMilli() }
            .stateIn(viewModelScope, SharingStarted.WhileSubscribed(5_000), System.currentTimeMillis())
    dayItems =
        selectedDayStartMillis
            .flatMapLatest { dayStart -> mealLogRepository.observeItemsForDay(dayStart) }
            .stateIn(viewModelScope, SharingStarted.WhileSubscribed(5_000), emptyList())
    // Totals for the selected day, re-queried whenever the date changes.
    dayTotals =
        selectedDayStartMillis
            .flatMapLatest { dayStart -> mealLogRepository.observeTotalsForDay(dayStart) }
            .stateIn(viewModelScope, SharingStarted.WhileSubscribed(5_000), NutrientTotals())
  }

  private val editingEntry = MutableStateFlow<MealLogItemEntity?>(null)
  val editingEntryFlow = editingEntry.asStateFlow()
  val monthSummary: StateFlow<Map<LocalDate, Status>> =
      combine(calendarExpanded, selectedMonth) { expanded, month -> expanded to month }
          .flatMapLatest { (_, month) ->
            val start = month.atDay(1)
            val end = month.atEndOfMonth()
            mealLogRepository.observeDaySummaries(start, end).map { summaries ->
              buildStatusByDay(start, end, summaries)
            }
          }
          .stateIn(viewModelScope, SharingStarted.WhileSubscribed(5_000), emptyMap())

  @get:JvmName("uiState") @set:JvmName("uiState")
  var uiState by
      mutableStateOf(
          TodayUiState(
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

  internal var activeDictation: DictationSession? = null

  init {
    viewModelScope.launch {
      goalRepository.ensureDefaultGoal()
    }
  }

  var draftText: String = ""
  var draftNote: String = ""

  fun setUiState(state: TodayUiState) {
    uiState = state
  }

  fun getUiState(): TodayUiState = uiState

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
    val unit = if (UnitNormalizer.units.contains(item.unit)) item.unit else UnitNormalizer.unitOf(item.unit)
    setUiState(
        getUiState().copy(
            editingItem =
                MealItemEditorState(
                    item.logId,
                    item.id,
                    item.name,
                    item.quantity.toString(),
                    unit,
                    item.kcal.toString(),
                    item.proteinG.toString(),
                    item.carbsG.toString(),
                    item.fatG.toString(),
                    false,
                ),
        )
    )
  }

  /** The selected day's meals with their items, oldest first. */
  val dayLogs: StateFlow<List<MealLogDetails>> =
      selectedDate
          .flatMapLatest { date -> mealLogRepository.logsBetween(date, date) }
          .stateIn(viewModelScope, SharingStarted.WhileSubscribed(5_000), emptyList())

  /**
   * The selected day's totals against the goal that applied that day, for the progress panel; a
   * saved goal is looked up again at once.
   */
  val daySummary: StateFlow<DailyNutritionSummary> =
      selectedDate
          .flatMapLatest { date ->
            mealLogRepository
                .observeTotalsForDay(date.atStartOfDay(zoneId).toInstant().toEpochMilli())
                .combine(goalRepository.observeGoalChanges()) { totals, _ -> goalRepository.summarizeDay(date, totals) }
          }
          .stateIn(
              viewModelScope,
              SharingStarted.WhileSubscribed(5_000),
              DailyNutritionSummary(selectedDate.value, MacroCalculator.defaultGoal, NutrientTotals()),
          )

  /** Base of the pending deletes: an item ([Item]) or a whole log ([Log]). */
  sealed class PendingDelete

  /** The meal-analysis client that DraftSubmitter posts the composer text and photo to. */
  val mealRepository = MealAnalysisClient()

  /** The running analysis request; a new request or cancelRequest cancels it. */
  var pendingSave: Job? = null

  /** The running reparse of the block editor's text. */
  var reparseJob: Job? = null

  fun updateUiState(transform: (TodayUiState) -> TodayUiState) {
    uiState = transform(uiState)
  }

  fun showMessage(message: String) = showMessage(this, message)

  fun selectDate(date: LocalDate) {
    cancelDictation()
    selectedDate.value = date
    // Picking another day of the same month leaves the visible month as it is.
    val month = YearMonth.from(date)
    if (selectedMonth.value != month) selectedMonth.value = month
  }

  /** Opens or closes the month calendar; calendarExpanded holds whether it is open. */
  fun toggleCalendarExpanded() {
    cancelDictation()
    calendarExpanded.update { !it }
  }

  fun showPreviousMonth() {
    cancelDictation()
    selectedMonth.update { it.minusMonths(1) }
  }

  fun showNextMonth() {
    cancelDictation()
    selectedMonth.update { it.plusMonths(1) }
  }

  fun toggleProgressExpanded() {
    uiState = uiState.copy(progressExpanded = !uiState.progressExpanded)
  }

  /** Typed text is ignored while dictation writes the composer. */
  fun onInputChange(text: String) {
    if (!uiState.composerListening) uiState = uiState.copy(inputText = text)
  }

  fun setAttachedImage(uri: Uri?) {
    cancelDictation()
    uiState = uiState.copy(attachedImageUri = uri)
  }

  fun clearAttachedImage() {
    uiState = uiState.copy(attachedImageUri = null)
  }

  /** Sends the composer text and photo for analysis; blank text without a photo sends nothing. */
  fun requestParse() {
    val text = uiState.inputText
    val image = uiState.attachedImageUri
    if (text.isBlank() && image == null) return
    cancelDictation()
    draftText = text
    photoUri = image
    pendingSave?.cancel()
    pendingSave = viewModelScope.launch { parseInput(text, image) }
  }

  fun cancelRequest() {
    pendingSave?.cancel()
    uiState = uiState.copy(isLoading = false, snackbarMessage = "Cancelled", pendingAnalyzingText = null)
  }

  /**
   * Analyses the text and photo, then saves the recognized items to the selected day, or shows the
   * error with Retry.
   */
  suspend fun parseInput(text: String, image: Uri?) = submitMealPhoto(this, text, image)

  suspend fun submitMealEntry(rawText: String, hasAttachedPhoto: Boolean, source: String, items: ArrayList<MealItem>) =
      submitMealEntry(this, rawText, hasAttachedPhoto, null, items)

  fun onComposerDictationListeningChanged(listening: Boolean) {
    if (listening) {
      // The typed text becomes the base that dictated segments follow.
      activeDictation = DictationSession(baseText = uiState.inputText)
      uiState = uiState.copy(composerListening = true)
    } else {
      finishDictation(commit = true)
    }
  }

  fun onComposerDictationPartial(partial: String) {
    val session = activeDictation ?: return
    if (!uiState.composerListening) return
    activeDictation = session.copy(partial = partial)
    uiState = uiState.copy(inputText = joinDictationText(session.baseText, session.finalizedSegments, partial))
  }

  fun onComposerDictationFinal(segment: String) {
    val session = activeDictation ?: return
    if (!uiState.composerListening) return
    val segments = session.finalizedSegments + segment
    activeDictation = session.copy(finalizedSegments = segments, partial = "")
    uiState = uiState.copy(inputText = joinDictationText(session.baseText, segments))
  }

  /** Opens a blank item editor for a food typed in by hand. */
  fun openManualEntry() {
    cancelDictation()
    uiState = uiState.copy(editingItem = MealItemEditorState(null, null, "", "1", "serving", "", "", "", "", true))
  }

  /** Opens the block editor on the log's text, or the item editor on its only item when it has no text. */
  fun openLogEditor(details: MealLogDetails) {
    cancelDictation()
    val entry = details.entry
    if (entry.sourceText.isNotBlank()) {
      uiState = uiState.copy(editingBlock = MealBlockEditorState(entry.id, entry.sourceText, false))
    } else {
      details.items.firstOrNull()?.let { editEntry(it) }
    }
  }

  /** Asks to confirm deleting the whole log. */
  fun deleteLog(details: MealLogDetails) {
    val label = details.entry.sourceText.ifBlank { "this entry" }
    uiState = uiState.copy(pendingDelete = Log(details.entry.id, label))
  }

  companion object {
    // Rates every day from start to end against that day's kcal goal.
    @JvmStatic suspend fun MealLogViewModel.buildStatusByDay(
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

    @JvmStatic suspend fun submitMealEntry(
        vm: MealLogViewModel,
        text: String,
        isPhoto: Boolean,
        imageUri: String?,
        items: ArrayList<MealItem>,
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

  /** A date in the week that the weekly insight covers: the selected date. */
  internal val selectedWeekDate: LocalDate get() = selectedDate.value

  /** This week, Monday to Sunday. */
  internal val weekRange: Pair<LocalDate, LocalDate> get() = calculateWeekRange(LocalDate.now(zoneId))

  /** The last analysed entry, put back into [entryInsight] when the week has no insight. */
  internal var lastEntryAnalysis: Entry? = null

  internal val entryInsight = MutableStateFlow<Entry?>(null)

  internal val weekInsight = MutableStateFlow<NutrientTotals?>(null)

  /** The totals of [start] to [end] as one summary. */
  internal fun rangeSummary(start: LocalDate, end: LocalDate, totals: NutrientTotals) = RangeSummary(start, end, totals)
}
