/*
 * Turns one function object into many callbacks: the constructor records a receiver and a kind,
 * and invoke casts the receiver and the argument to the types that kind expects and runs its
 * action. Kinds 1 through 16 drive settings, goal and meal-log view models, mostly by replacing
 * their immutable uiState or state with a changed copy. Kinds 4 to 6 and 14 to 16 form two
 * dictation flows, one on the composer text and one on the block editor; each is started, fed
 * partial and final segments, then stopped. Kinds 17 and 18 act on a compose view, and every other
 * kind handles a hardware key event.
 */
package app.dispatch

import android.graphics.Rect
import android.net.Uri
import android.view.FocusFinder
import android.view.KeyCharacterMap
import android.view.KeyEvent
import android.view.View
import androidx.compose.ui.focus.FocusDirection
import androidx.compose.ui.text.input.CommitTextCommand
import androidx.lifecycle.viewModelScope
import com.lanvarix.app.data.MealLogEntity
import com.lanvarix.app.data.MealLogItemEntity
import commands.KeyCommandRunner
import dictation.DictationText
import focus.FocusDirectionUtils
import focus.value
import app.meallog.MealLogViewModel
import app.goal2.GoalViewModel
import graphics.GraphicsUtils
import keyinput.CoroutineUtils
import kotlinx.coroutines.launch
import app.data.meal.MealLogDetails
import app.meallog.DictationSession
import app.meallog.MealBlockEditorState
import app.meallog.MealItemEditorState
import platform.AndroidComposeView
import selection.TextFieldPreparedSelection
import app.main.SaveThemeCoroutine
import app.main.SetUnitsCoroutine
import app.main.SignInViewModel
import textinput.KeyInputHandler
import textrange.TextRangeUtils
import ui.theme.ThemeMode
import util.NumberUtils
import java.time.LocalDate
import java.time.YearMonth
import kotlin.jvm.internal.Ref

/**
 * kind is fixed at construction and picks the branch of invoke; the other parameters pass
 * unchanged to FunctionReference.
 */
class BoundMethodReference(
    arity: Int,
    receiver: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int,
    val kind: Int,
) : kotlin.jvm.internal.FunctionReference(arity, receiver, owner, name, signature, flags),
    (Any?) -> Any? {

    /**
     * `arg` must have the type the chosen branch casts to. Any kind other than 0..18 is treated as
     * a key event, with `arg` as a Compose KeyEvent.
     */
    override fun invoke(arg: Any?): Any? {
        // Most branches return Unit; kind 18 and the key-event branch return a Boolean telling
        // whether focus moved or the key was consumed.
        return when (kind) {
            0 -> {
                (receiver as JobNodeBase).onCancelled(arg as Throwable?)
                Unit
            }
            1 -> {
                val viewModel = receiver as SignInViewModel
                // The save runs in the view model's scope, so it is cancelled when that scope is.
                viewModel.viewModelScope.launch(block = SaveThemeCoroutine(viewModel, arg as ThemeMode))
                Unit
            }
            2 -> {
                val viewModel = receiver as SignInViewModel
                viewModel.viewModelScope.launch(block = SetUnitsCoroutine(viewModel, arg as String))
                Unit
            }
            3 -> {
                val viewModel = receiver as GoalViewModel
                val raw = arg as String
                // Any kcal edit marks the goal as edited, even one that filters down to an empty
                // string.
                viewModel.edited = true
                val digitsOnly = raw.filter { it.isDigit() }
                // Non-digits are dropped before capping, so "12a3456789" keeps digits "123456789"
                // and is capped to "12345".
                val capped = digitsOnly.take(5)
                // The message is cleared together with the new kcal, and the macro update and the
                // scheduled save run only after state holds it.
                viewModel.setState(viewModel.getState().copy(kcal = capped, message = null))
                viewModel.updateMacroGrams()
                viewModel.scheduleSave()
                Unit
            }
            4 -> {
                val viewModel = receiver as MealLogViewModel
                val start = arg as Boolean
                if (start) {
                    // The text already in the composer is kept as the base that later dictation
                    // results are composed with.
                    val activeDictation = DictationSession(baseText = viewModel.uiState.inputText)
                    viewModel.activeDictation = activeDictation
                    viewModel.uiState = viewModel.uiState.copy(composerListening = true)
                } else {
                    // Stopping hands off to finishDictation with commit set, rather than composing
                    // the text here.
                    viewModel.finishDictation(commit = true)
                }
                Unit
            }
            5 -> {
                val viewModel = receiver as MealLogViewModel
                val partial = arg as String
                // Results that arrive while not listening, or with no session, are dropped.
                if (viewModel.uiState.composerListening) {
                    val session = viewModel.activeDictation
                    if (session != null) {
                        // Each partial replaces the previous one instead of adding to it; only
                        // finalized segments persist.
                        viewModel.activeDictation = session.copy(partial = partial)
                        viewModel.uiState = viewModel.uiState.copy(
                            inputText = DictationText.composeWithPartial(
                                base = session.baseText,
                                segments = session.finalizedSegments,
                                partial = partial,
                            )
                        )
                    }
                }
                Unit
            }
            6 -> {
                val viewModel = receiver as MealLogViewModel
                val segment = arg as String
                if (viewModel.uiState.composerListening) {
                    val session = viewModel.activeDictation
                    if (session != null) {
                        // The segment becomes permanent and the partial is cleared, so the
                        // recomposed text no longer includes the old partial.
                        val segments = session.finalizedSegments + segment
                        viewModel.activeDictation = session.copy(
                            finalizedSegments = segments,
                            partial = "",
                        )
                        viewModel.uiState = viewModel.uiState.copy(
                            inputText = DictationText.compose(
                                base = session.baseText,
                                segments = segments,
                            )
                        )
                    }
                }
                Unit
            }
            7 -> {
                val viewModel = receiver as MealLogViewModel
                viewModel.editEntry(arg as MealLogItemEntity)
                Unit
            }
            8 -> {
                val viewModel = receiver as MealLogViewModel
                val details = arg as MealLogDetails
                // Any composer dictation is cancelled before an editor opens.
                viewModel.cancelDictation()
                val entry: MealLogEntity = details.entry
                val sourceText = entry.sourceText
                // A log with source text opens the block editor on that text; otherwise its first
                // item is edited, and a log with no items opens nothing.
                if (sourceText.isNotBlank()) {
                    val block = MealBlockEditorState(
                        logId = entry.id,
                        sourceText = sourceText,
                        false,
                    )
                    viewModel.uiState = viewModel.uiState.copy(editingBlock = block)
                } else {
                    val item = details.items.firstOrNull()
                    if (item != null) {
                        viewModel.editEntry(item)
                    }
                }
                Unit
            }
            9 -> {
                val viewModel = receiver as MealLogViewModel
                val date = arg as LocalDate
                viewModel.cancelDictation()
                viewModel.selectedDate.value = date
                val nextMonth = YearMonth.from(date)
                val selectedMonth = viewModel.selectedMonth
                // The month is written only when it differs, so picking another day in the same
                // month leaves selectedMonth unassigned.
                if (selectedMonth.value != nextMonth) {
                    selectedMonth.value = nextMonth
                }
                Unit
            }
            10 -> {
                val viewModel = receiver as MealLogViewModel
                val value = arg as String
                // While dictating, the recognizer owns inputText, so typed changes are ignored.
                if (!viewModel.uiState.composerListening) {
                    viewModel.uiState = viewModel.uiState.copy(inputText = value)
                }
                Unit
            }
            11 -> {
                val viewModel = receiver as MealLogViewModel
                val uri = arg as Uri?
                viewModel.cancelDictation()
                // A null uri clears the attachment; in either case dictation is cancelled first.
                viewModel.uiState = viewModel.uiState.copy(attachedImageUri = uri)
                Unit
            }
            12 -> {
                val viewModel = receiver as MealLogViewModel
                val editor = arg as MealItemEditorState
                viewModel.uiState = viewModel.uiState.copy(editingItem = editor)
                Unit
            }
            13 -> {
                val viewModel = receiver as MealLogViewModel
                val text = arg as String
                val block = viewModel.uiState.editingBlock
                // Typed edits are ignored when no block is open or while block dictation is
                // listening.
                if (block != null && !viewModel.uiState.blockEditorListening) {
                    viewModel.uiState = viewModel.uiState.copy(editingBlock = block.copy(sourceText = text))
                }
                Unit
            }
            14 -> {
                val viewModel = receiver as MealLogViewModel
                val start = arg as Boolean
                val block = viewModel.uiState.editingBlock
                // With no open block, both start and stop do nothing.
                if (block != null) {
                    if (start) {
                        // Block dictation keeps its own draftDictation, separate from
                        // activeDictation, so the composer session is left as it is.
                        viewModel.draftDictation = DictationSession(baseText = block.sourceText)
                        viewModel.uiState = viewModel.uiState.copy(blockEditorListening = true)
                    } else {
                        val draft = viewModel.draftDictation
                        if (draft != null) {
                            // Stopping rebuilds the text from the base and the finalized segments
                            // only, so an unfinished partial is dropped.
                            viewModel.uiState = viewModel.uiState.copy(
                                editingBlock = block.copy(
                                    sourceText = DictationText.compose(
                                        base = draft.baseText,
                                        segments = draft.finalizedSegments,
                                    )
                                ),
                                blockEditorListening = false,
                            )
                        } else {
                            viewModel.uiState = viewModel.uiState.copy(blockEditorListening = false)
                        }
                        // The draft is cleared on every stop, whether or not one existed.
                        viewModel.draftDictation = null
                    }
                }
                Unit
            }
            15 -> {
                val viewModel = receiver as MealLogViewModel
                val partial = arg as String
                // Without a draft or an open block the partial is ignored.
                val draft = viewModel.draftDictation ?: return Unit
                val block = viewModel.uiState.editingBlock ?: return Unit
                viewModel.draftDictation = draft.copy(partial = partial)
                viewModel.uiState = viewModel.uiState.copy(
                    editingBlock = block.copy(
                        sourceText = DictationText.composeWithPartial(
                            base = draft.baseText,
                            segments = draft.finalizedSegments,
                            partial = partial,
                        )
                    )
                )
                Unit
            }
            16 -> {
                val viewModel = receiver as MealLogViewModel
                val segment = arg as String
                val draft = viewModel.draftDictation ?: return Unit
                val block = viewModel.uiState.editingBlock ?: return Unit
                // Segments accumulate: a draft holding one segment passes two to compose after
                // this result.
                val segments = draft.finalizedSegments + segment
                viewModel.draftDictation = draft.copy(
                    partial = "",
                    finalizedSegments = segments,
                )
                viewModel.uiState = viewModel.uiState.copy(
                    editingBlock = block.copy(
                        sourceText = DictationText.compose(
                            base = draft.baseText,
                            segments = segments,
                        )
                    )
                )
                Unit
            }
            17 -> {
                val listener = arg as (() -> Unit)?
                val set = (receiver as AndroidComposeView).subscriptions
                // Duplicates are skipped, so a listener registered twice is held once; a null
                // listener can also be stored.
                if (!set.contains(listener)) {
                    set.add(listener)
                }
                Unit
            }
            18 -> {
                val direction = (arg as FocusDirection).value
                val view = receiver as AndroidComposeView
                // For direction 7 or 8 no search runs and false is returned.
                val isEnter = direction == 7
                var focused = false
                if (!isEnter && direction != 8) {
                    // A direction with no framework equivalent throws instead of returning false.
                    val frameworkDirection = FocusDirectionUtils.toAndroidFocusSearchDirection(direction)
                        ?: throw IllegalStateException("Invalid focus direction")
                    val intDirection = frameworkDirection.toInt()
                    val bounds = view.focusedBounds()
                    // When the focused bounds are known, the search starts from that rectangle;
                    // otherwise it starts from the view's currently focused child.
                    val rect: Rect? = if (bounds != null) {
                        GraphicsUtils.toAndroidRect(bounds)
                    } else {
                        null
                    }
                    val finder = FocusFinder.getInstance()
                    val next: View? = if (rect == null) {
                        finder.findNextFocus(view, view.findFocus(), intDirection)
                    } else {
                        finder.findNextFocusFromRect(view, rect, intDirection)
                    }
                    if (next != null) {
                        // focused is true only if the found view accepts the focus request.
                        focused = FocusDirectionUtils.requestFocus(next, intDirection, rect)
                    }
                }
                focused
            }
            else -> handleKeyEvent(
                receiver = receiver,
                event = (arg as androidx.compose.ui.input.key.KeyEvent).nativeKeyEvent,
            )
        }
    }

    /**
     * A key-down with a character becomes a text commit; anything else, a dead key included, may
     * run a mapped editing command instead. Returns true only when the event was used.
     */
    private fun handleKeyEvent(receiver: Any?, event: KeyEvent): Boolean {
        receiver as KeyInputHandler
        val action = event.action
        var handled = true
        // Only key-down events whose unicodeChar is not a control character produce a character.
        val fullResult = if (action == 0 && !Character.isISOControl(event.unicodeChar)) {
            val deadKeyState = receiver.deadKeyState
            val unicodeChar = event.unicodeChar
            // A combining accent is remembered and merged into the next typed character.
            val codePoint: Int? = if ((0x80000000.toInt() and unicodeChar) != 0) {
                deadKeyState.pendingAccent = unicodeChar and 0x7fffffff
                null
            } else {
                val accent = deadKeyState.pendingAccent
                if (accent != null) {
                    deadKeyState.pendingAccent = null
                    // If the accent cannot combine with the character, getDeadChar returns 0 and
                    // the plain character is typed, dropping the accent.
                    val deadChar = KeyCharacterMap.getDeadChar(accent, unicodeChar)
                    if (deadChar == 0) unicodeChar else deadChar
                } else {
                    unicodeChar
                }
            }
            if (codePoint != null) {
                var charText: StringBuilder = StringBuilder()
                charText.appendCodePoint(codePoint)
                CommitTextCommand(text = charText.toString(), 1)
            } else {
                null
            }
        } else {
            null
        }
        val inputState = receiver.inputState
        val isComposing = receiver.isComposing
        var consumed = false
        if (fullResult != null) {
            // A character is committed only when isComposing is true; otherwise the event is
            // reported as unhandled.
            if (isComposing) {
                receiver.send(listOf(fullResult))
                // Committing also clears any pending text held in inputState.
                inputState.pendingText = null
            } else {
                handled = false
            }
            consumed = handled
        } else if (NumberUtils.intsEqual(CoroutineUtils.modifierFlags(event), 2)) {
            val keyCode = receiver.keyMapper.map(event)
            // A mapped code of 0 means no command, leaving the event unconsumed.
            if (keyCode != 0) {
                // Commands that modify the text only run when the field accepts edits.
                val requiresEditing = when (keyCode) {
                    in 1..17, in 26..43 -> false
                    in 18..25, in 44..48 -> true
                    else -> throw NullPointerException()
                }
                // Commands that do not require editing run even when isComposing is false.
                if (!requiresEditing || isComposing) {
                    // The command may set this to false to report the key as unused.
                    val result = Ref.BooleanRef()
                    result.element = true
                    val command = KeyCommandRunner(keyCode, receiver, result)
                    val layout = receiver.textFieldState.layoutResult()
                    val value = receiver.value
                    val offsetMapping = receiver.offsetMapping
                    val selection = TextFieldPreparedSelection(value, offsetMapping, layout, inputState)
                    command.invoke(selection)
                    // onValueChange fires only when the text or selection actually changed, so a
                    // command that changes nothing sends no update.
                    if (!TextRangeUtils.rangesEqual(selection.selection, value.selection) ||
                        selection.text != value.text
                    ) {
                        val newSelection = selection.selection
                        val newValue = value.copy(text = selection.text, selection = newSelection)
                        receiver.onValueChange.invoke(newValue)
                    }
                    // The tracker is flagged after every command that runs, whether or not the
                    // value changed.
                    val tracker = receiver.changeTracker
                    if (tracker != null) {
                        tracker.changed = true
                    }
                    consumed = result.element
                }
            }
        }
        return consumed
    }
}
