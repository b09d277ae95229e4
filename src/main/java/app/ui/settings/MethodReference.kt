/*
 * Turns one integer `kind` into one of many no-argument UI callbacks, so a single bound-reference
 * class can serve every button or event. `invoke` casts the stored `receiver` to the type that the
 * chosen kind expects, then acts on it. Kinds 0–5 start account coroutines on a `SignInViewModel`.
 * Kinds 10–26 change `MealLogViewModel` UI state or start and cancel its jobs. Kind 8 runs a
 * three-phase focus invalidation pass over a `FocusInvalidationManager`. Kinds 27, 28 and the
 * fallback work on views. The result is `Unit` except for kind 27, the fallback, and the early
 * exit of kind 18.
 */
package app.ui.settings

import android.os.Build
import android.view.View
import androidx.lifecycle.viewModelScope
import app.activity.ActionHost
import androidx.compose.ui.platform.coreshims.ContentCaptureSessionCompat
import androidx.compose.ui.focus.FocusEventModifierNode
import app.focus.FocusEvents
import app.focus.FocusInvalidationManager
import androidx.compose.ui.focus.FocusPropertiesModifierNode
import app.focus.FocusStateImpl
import app.focus.FocusTargetNode
import platform.AndroidComposeView
import app.main.DeleteAccountCoroutine
import app.main.HealthCheckCoroutine
import app.main.DevSignInCoroutine
import app.main.LocalDataWipeLambda
import app.main.GoogleSignInCoroutine
import app.main.SignInViewModel
import app.main.SignOutLambda
import app.meallog.DeleteItemSuspend
import app.meallog.Item
import app.meallog.MealEntrySaver
import app.meallog.MealItemEditorState
import app.meallog.MealLogViewModel
import app.meallog.MealPhotoSubmitter
import app.meallog.UpdateEntrySuspend
import androidx.compose.ui.Modifier
import app.modifier.aggregateChildKindSet
import app.modifier.child
import app.modifier.kindSet
import androidx.compose.ui.node.DelegatingNode
import app.node.NodeTraversal
import app.node.delegate
import app.units.UnitNormalizer
import androidx.compose.runtime.collection.MutableVector
import java.time.YearMonth
import kotlinx.coroutines.launch
import kotlin.jvm.internal.FunctionReferenceImpl

/**
 * Bound function reference; [kind] selects which target member [invoke] runs.
 */
class MethodReference(
    arity: Int,
    receiver: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int,
    @JvmField val kind: Int,
) : FunctionReferenceImpl(arity, receiver, owner, name, signature, flags), () -> Any? {
    /**
     * A receiver whose type does not match the kind fails the cast with a ClassCastException. Kind
     * 27 returns a content-capture session or null. Any kind above 28 falls to the `else` branch
     * and returns the view's `focusable()` result. Every other branch ends at the final `return
     * Unit`.
     */
    override fun invoke(): Any? {
        when (kind) {
            0 -> {
                // Kinds 0–5 share one shape: launch a block built around the view model in its
                // `viewModelScope`. The returned Job is not kept, so nothing here cancels the
                // launch, and two calls start two coroutines.
                val viewModel = receiver as SignInViewModel
                viewModel.viewModelScope.launch(block = DevSignInCoroutine(viewModel))
            }
            1 -> {
                val viewModel = receiver as SignInViewModel
                viewModel.viewModelScope.launch(block = GoogleSignInCoroutine(viewModel))
            }
            2 -> {
                val viewModel = receiver as SignInViewModel
                viewModel.viewModelScope.launch(block = SignOutLambda(viewModel))
            }
            3 -> {
                val viewModel = receiver as SignInViewModel
                viewModel.viewModelScope.launch(block = DeleteAccountCoroutine(viewModel))
            }
            4 -> {
                val viewModel = receiver as SignInViewModel
                viewModel.viewModelScope.launch(block = LocalDataWipeLambda(viewModel))
            }
            5 -> {
                val viewModel = receiver as SignInViewModel
                viewModel.viewModelScope.launch(block = HealthCheckCoroutine(viewModel))
            }
            // Kinds 6 and 7 do the same thing: they call `perform()` on an `ActionHost` receiver.
            6, 7 -> (receiver as ActionHost).perform()
            8 -> {
                // Phase one. For every attached focus-properties node, it gathers the focus target
                // nodes found in the node itself (through its delegates) and in its nearest
                // descendants into `manager.focusTargetNodes`. Phases two and three read that set.
                val manager = receiver as FocusInvalidationManager
                val propertiesNodes = manager.focusPropertiesNodes
                val propertiesElements = propertiesNodes.elements
                val propertiesMetadata = propertiesNodes.metadata
                // The metadata array holds one 8-byte word per group of eight slots, plus one
                // extra trailing word. So a 3-long array gives last group index 1, and an empty
                // set leaves the index negative and skips the loop.
                val propertiesLastGroup = propertiesMetadata.size - 2
                val targetNodes = manager.focusTargetNodes
                if (propertiesLastGroup >= 0) {
                    var group = 0
                    while (true) {
                        var word = propertiesMetadata[group]
                        // Skips metadata groups in which no slot is occupied
                        if ((word.inv() shl 7 and word and -9187201950435737472L) != -9187201950435737472L) {
                            // This gives 8 slots for each group before the last and 7 for the last
                            // one. For example, group 0 with last group 1 gives (0-1).inv()=0, 0
                            // ushr 31=0, so 8 slots. Group 1 gives (0).inv()=-1, which ushr 31 is
                            // 1, so 7 slots.
                            val slots = 8 - ((group - propertiesLastGroup).inv() ushr 31)
                            for (slot in 0 until slots) {
                                // The low byte of `word` describes the current slot, and a value
                                // below 128 marks it occupied. The element index is group*8+slot,
                                // so group 2 slot 3 reads element 19.
                                if ((word and 0xffL) < 128L) {
                                    val propertiesNode = propertiesElements[(group shl 3) + slot] as FocusPropertiesModifierNode as Modifier.Node
                                    val self = propertiesNode.node
                                    // Detached properties nodes are not walked here. They leave
                                    // the set only through the `clear()` after this loop.
                                    if (self.isAttached) {
                                        // 0x400 is the focus target node kind bit
                                        var node: Modifier.Node? = self
                                        var branches: MutableVector<Modifier.Node>? = null
                                        // Walks the properties node and its delegate chain. A
                                        // FocusTargetNode is collected. A DelegatingNode carrying
                                        // the 0x400 bit is opened up; any other node ends this
                                        // branch.
                                        while (node != null) {
                                            if (node is FocusTargetNode) {
                                                targetNodes.add(node)
                                            } else if ((node.kindSet and 0x400) != 0 && node is DelegatingNode) {
                                                // Scans the delegate chain through `child`. The
                                                // first delegate with the 0x400 bit replaces `node`.
                                                // From the second match on, that first delegate and
                                                // each later match are pushed onto `branches`
                                                // instead, and `node` is set to null.
                                                var delegate = node.delegate
                                                var count = 0
                                                while (delegate != null) {
                                                    if ((delegate.kindSet and 0x400) != 0) {
                                                        count++
                                                        if (count == 1) {
                                                            node = delegate
                                                        } else {
                                                            if (branches == null) {
                                                                branches = MutableVector<Modifier.Node>(16)
                                                            }
                                                            if (node != null) {
                                                                branches.add(node)
                                                                node = null
                                                            }
                                                            branches.add(delegate)
                                                        }
                                                    }
                                                    delegate = delegate.child
                                                }
                                                // With exactly one matching delegate, the loop
                                                // continues on it in place and needs no stack. With
                                                // zero or several, it falls through to pop the next
                                                // pending branch.
                                                if (count == 1) {
                                                    continue
                                                }
                                            }
                                            // `branches` may still be null here when no delegate
                                            // node had more than one match. The loop ends when
                                            // `pop` yields null.
                                            node = NodeTraversal.pop(branches)
                                        }
                                        val root = propertiesNode.node
                                        if (!root.isAttached) {
                                            throw IllegalStateException("visitChildren called on an unattached node")
                                        }
                                        // Depth-first search below the properties node, using an
                                        // explicit stack. When the node has no `child`, the search
                                        // is seeded through `NodeTraversal.addChildren` instead.
                                        val stack = MutableVector<Modifier.Node>(16)
                                        val firstChild = root.child
                                        if (firstChild == null) {
                                            NodeTraversal.addChildren(stack, root)
                                        } else {
                                            stack.add(firstChild)
                                        }
                                        while (stack.isNotEmpty()) {
                                            val next = stack.removeAt(stack.size - 1)
                                            // When no node below `next` carries the 0x400 bit, the
                                            // search only pushes its children through
                                            // `NodeTraversal.addChildren` and moves on, without
                                            // scanning its chain.
                                            if ((next.aggregateChildKindSet and 0x400) == 0) {
                                                NodeTraversal.addChildren(stack, next)
                                                continue
                                            }
                                            var current: Modifier.Node? = next
                                            // Follows the `child` chain from `next` to the first
                                            // node carrying the 0x400 bit. It expands that node's
                                            // delegates just as the self walk above does.
                                            while (current != null) {
                                                if ((current.kindSet and 0x400) != 0) {
                                                    var nested: MutableVector<Modifier.Node>? = null
                                                    while (current != null) {
                                                        if (current is FocusTargetNode) {
                                                            targetNodes.add(current)
                                                        } else if ((current.kindSet and 0x400) != 0 && current is DelegatingNode) {
                                                            var delegate = current.delegate
                                                            var count = 0
                                                            while (delegate != null) {
                                                                if ((delegate.kindSet and 0x400) != 0) {
                                                                    count++
                                                                    if (count == 1) {
                                                                        current = delegate
                                                                    } else {
                                                                        if (nested == null) {
                                                                            nested = MutableVector<Modifier.Node>(16)
                                                                        }
                                                                        if (current != null) {
                                                                            nested.add(current)
                                                                            current = null
                                                                        }
                                                                        nested.add(delegate)
                                                                    }
                                                                }
                                                                delegate = delegate.child
                                                            }
                                                            if (count == 1) {
                                                                continue
                                                            }
                                                        }
                                                        current = NodeTraversal.pop(nested)
                                                    }
                                                    // Stops this chain at the first focus-bearing node,
                                                    // so targets nested below a collected target on the
                                                    // same chain are not reached from here.
                                                    break
                                                }
                                                current = current.child
                                            }
                                        }
                                    }
                                }
                                // Shifts the next slot's metadata byte into the low 8 bits that
                                // the occupied test reads.
                                word = word shr 8
                            }
                            // Only the last group can have fewer than 8 slots, so this ends the
                            // scan right after it.
                            if (slots != 8) {
                                break
                            }
                        }
                        if (group == propertiesLastGroup) {
                            break
                        }
                        group++
                    }
                }
                // Empties the properties set so that the check after `onChangesApplied` sees only
                // nodes added later.
                propertiesNodes.clear()
                val eventNodes = manager.focusEventNodes
                val eventElements = eventNodes.elements
                val eventMetadata = eventNodes.metadata
                val eventLastGroup = eventMetadata.size - 2
                val invalidatedTargets = manager.focusTargetsWithInvalidatedEvents
                // Phase two. Each focus-event node either receives a focus event now, or is left
                // to phase three when one of its targets was already collected in phase one.
                if (eventLastGroup >= 0) {
                    var group = 0
                    while (true) {
                        var word = eventMetadata[group]
                        if ((word.inv() shl 7 and word and -9187201950435737472L) != -9187201950435737472L) {
                            val slots = 8 - ((group - eventLastGroup).inv() ushr 31)
                            for (slot in 0 until slots) {
                                if ((word and 0xffL) < 128L) {
                                    val eventNode = eventElements[(group shl 3) + slot] as FocusEventModifierNode
                                    val eventModifier = eventNode as Modifier.Node
                                    val self = eventModifier.node
                                    if (!self.isAttached) {
                                        // A detached event node has no targets to ask, so it is
                                        // sent `Inactive` directly.
                                        eventNode.onFocusEvent(FocusStateImpl.Inactive)
                                    } else {
                                        var lastTarget: FocusTargetNode? = null
                                        var branches: MutableVector<Modifier.Node>? = null
                                        // `requiresUpdate` drops to false once any reached target
                                        // is in `targetNodes`. `multipleTargets` turns true on the
                                        // second target found. `lastTarget` keeps the most recent
                                        // one.
                                        var requiresUpdate = true
                                        var multipleTargets = false
                                        var node: Modifier.Node? = self
                                        while (node != null) {
                                            if (node is FocusTargetNode) {
                                                val target = node
                                                if (lastTarget != null) {
                                                    multipleTargets = true
                                                }
                                                // Such a target is recorded in
                                                // `focusTargetsWithInvalidatedEvents`, and phase
                                                // three refreshes its event nodes after invalidating
                                                // it. Sending an event here as well would report a
                                                // state from before that invalidation.
                                                if (targetNodes.contains(target)) {
                                                    invalidatedTargets.add(target)
                                                    requiresUpdate = false
                                                }
                                                lastTarget = target
                                            } else if ((node.kindSet and 0x400) != 0 && node is DelegatingNode) {
                                                var delegate = node.delegate
                                                var count = 0
                                                while (delegate != null) {
                                                    if ((delegate.kindSet and 0x400) != 0) {
                                                        count++
                                                        if (count == 1) {
                                                            node = delegate
                                                        } else {
                                                            if (branches == null) {
                                                                branches = MutableVector<Modifier.Node>(16)
                                                            }
                                                            if (node != null) {
                                                                branches.add(node)
                                                                node = null
                                                            }
                                                            branches.add(delegate)
                                                        }
                                                    }
                                                    delegate = delegate.child
                                                }
                                                if (count == 1) {
                                                    continue
                                                }
                                            }
                                            // Same delegate walk as in phase one, but each target
                                            // found here updates the flags instead of being added
                                            // to `targetNodes`.
                                            node = NodeTraversal.pop(branches)
                                        }
                                        val root = eventModifier.node
                                        if (!root.isAttached) {
                                            throw IllegalStateException("visitChildren called on an unattached node")
                                        }
                                        val stack = MutableVector<Modifier.Node>(16)
                                        val firstChild = root.child
                                        if (firstChild == null) {
                                            NodeTraversal.addChildren(stack, root)
                                        } else {
                                            stack.add(firstChild)
                                        }
                                        // Same nearest-descendant search as in phase one, feeding
                                        // the same three flags.
                                        while (stack.isNotEmpty()) {
                                            val next = stack.removeAt(stack.size - 1)
                                            if ((next.aggregateChildKindSet and 0x400) == 0) {
                                                NodeTraversal.addChildren(stack, next)
                                            } else {
                                                var current: Modifier.Node? = next
                                                while (current != null) {
                                                    if ((current.kindSet and 0x400) != 0) {
                                                        var nested: MutableVector<Modifier.Node>? = null
                                                        while (current != null) {
                                                            if (current is FocusTargetNode) {
                                                                val target = current
                                                                if (lastTarget != null) {
                                                                    multipleTargets = true
                                                                }
                                                                if (targetNodes.contains(target)) {
                                                                    invalidatedTargets.add(target)
                                                                    requiresUpdate = false
                                                                }
                                                                lastTarget = target
                                                            } else if ((current.kindSet and 0x400) != 0 && current is DelegatingNode) {
                                                                var delegate = current.delegate
                                                                var count = 0
                                                                while (delegate != null) {
                                                                    if ((delegate.kindSet and 0x400) != 0) {
                                                                        count++
                                                                        if (count == 1) {
                                                                            current = delegate
                                                                        } else {
                                                                            if (nested == null) {
                                                                                nested = MutableVector<Modifier.Node>(16)
                                                                            }
                                                                            if (current != null) {
                                                                                nested.add(current)
                                                                                current = null
                                                                            }
                                                                            nested.add(delegate)
                                                                        }
                                                                    }
                                                                    delegate = delegate.child
                                                                }
                                                                if (count == 1) {
                                                                    continue
                                                                }
                                                            }
                                                            current = NodeTraversal.pop(nested)
                                                        }
                                                        break
                                                    }
                                                    current = current.child
                                                }
                                            }
                                        }
                                        // The event state is chosen by what was found. With two or
                                        // more targets it comes from
                                        // `FocusEvents.focusStateOf(eventNode)`. With one target
                                        // it is that target's `focusState()`. With none it is
                                        // `Inactive`.
                                        if (requiresUpdate) {
                                            eventNode.onFocusEvent(
                                                if (multipleTargets) FocusEvents.focusStateOf(eventNode)
                                                else if (lastTarget != null) lastTarget.focusState()
                                                else FocusStateImpl.Inactive
                                            )
                                        }
                                    }
                                }
                                word = word shr 8
                            }
                            if (slots != 8) {
                                break
                            }
                        }
                        if (group == eventLastGroup) {
                            break
                        }
                        group++
                    }
                }
                // Phase three walks every collected target, including targets that phase two
                // routed here.
                eventNodes.clear()
                val targetElements = targetNodes.elements
                val targetMetadata = targetNodes.metadata
                val targetLastGroup = targetMetadata.size - 2
                if (targetLastGroup >= 0) {
                    var group = 0
                    while (true) {
                        var word = targetMetadata[group]
                        if ((word.inv() shl 7 and word and -9187201950435737472L) != -9187201950435737472L) {
                            val slots = 8 - ((group - targetLastGroup).inv() ushr 31)
                            for (slot in 0 until slots) {
                                if ((word and 0xffL) < 128L) {
                                    val targetNode = targetElements[(group shl 3) + slot] as FocusTargetNode
                                    if (targetNode.isAttached) {
                                        // Reads the state before `invalidateFocus()` so that a
                                        // change can be detected. Event nodes are refreshed when
                                        // the state moved, or when phase two deferred them to this
                                        // target.
                                        val previousState = targetNode.focusState()
                                        targetNode.invalidateFocus()
                                        if (previousState != targetNode.focusState() || invalidatedTargets.contains(targetNode)) {
                                            // Detached targets are skipped and are only removed by
                                            // the `clear()` that follows.
                                            FocusEvents.refreshEventNodes(targetNode)
                                        }
                                    }
                                }
                                word = word shr 8
                            }
                            if (slots != 8) {
                                break
                            }
                        }
                        if (group == targetLastGroup) {
                            break
                        }
                        group++
                    }
                }
                // All three sets are cleared before `onChangesApplied` runs, so the callback
                // starts from empty sets.
                targetNodes.clear()
                invalidatedTargets.clear()
                manager.onChangesApplied.invoke()
                // These checks run after the callback, so they throw IllegalStateException when
                // the callback has scheduled new properties, event or target nodes.
                if (!propertiesNodes.isEmpty()) {
                    error("Unprocessed FocusProperties nodes")
                }
                if (!eventNodes.isEmpty()) {
                    error("Unprocessed FocusEvent nodes")
                }
                if (!targetNodes.isEmpty()) {
                    error("Unprocessed FocusTarget nodes")
                }
            }
            9 -> {
                val focusOwner = receiver as androidx.compose.ui.focus.b_2
                // Kind 9 invokes `c` only when `f` reports `Inactive`. Any other state leaves it
                // untouched.
                if (focusOwner.f.focusState() == FocusStateImpl.Inactive) {
                    focusOwner.c.invoke()
                }
            }
            10 -> {
                val viewModel = receiver as MealLogViewModel
                // Kind 10 flips `progressExpanded` by copying the current UI state.
                viewModel.setUiState(viewModel.uiState.copy(progressExpanded = !viewModel.uiState.progressExpanded))
            }
            11 -> {
                val viewModel = receiver as MealLogViewModel
                // Kind 11 cancels any pending save job, clears the loading flag and the analyzing
                // text, and shows "Cancelled".
                viewModel.pendingSave?.cancel(null)
                viewModel.setUiState(viewModel.uiState.copy(isLoading = false, snackbarMessage = "Cancelled", pendingAnalyzingText = null))
            }
            12 -> {
                val viewModel = receiver as MealLogViewModel
                viewModel.cancelDictation()
                // Opens a blank editor with quantity "1" and unit "serving". itemId is null here, so
                // kind 20 does nothing for this editor because deleting needs an id.
                viewModel.setUiState(viewModel.uiState.copy(editingItem = MealItemEditorState(null, null, "", "1", "serving", "", "", "", "", true)))
            }
            // Kind 13 only cancels dictation and leaves the UI state alone.
            13 -> (receiver as MealLogViewModel).cancelDictation()
            14 -> {
                val viewModel = receiver as MealLogViewModel
                viewModel.cancelDictation()
                // Re-reads the value and retries until `compareAndSet` succeeds, so a write that
                // lands between the read and the set is not overwritten. Each call flips
                // `calendarExpanded` once.
                do {
                    val flow = viewModel.calendarExpanded
                    val value = flow.value
                } while (!flow.compareAndSet(value, !(value as Boolean)))
            }
            15 -> {
                val viewModel = receiver as MealLogViewModel
                viewModel.cancelDictation()
                // Kinds 15 and 16 step `selectedMonth` back or forward by one month with the same
                // retry loop. YearMonth arithmetic wraps across years, so January minus one month
                // gives December of the year before.
                do {
                    val flow = viewModel.selectedMonth
                    val value = flow.value
                } while (!flow.compareAndSet(value, (value as YearMonth).minusMonths(1L)))
            }
            16 -> {
                val viewModel = receiver as MealLogViewModel
                viewModel.cancelDictation()
                do {
                    val flow = viewModel.selectedMonth
                    val value = flow.value
                } while (!flow.compareAndSet(value, (value as YearMonth).plusMonths(1L)))
            }
            17 -> {
                val viewModel = receiver as MealLogViewModel
                // Kind 17 removes the attached image, leaving the typed text in place.
                viewModel.setUiState(viewModel.uiState.copy(attachedImageUri = null))
            }
            18 -> {
                val viewModel = receiver as MealLogViewModel
                // The trimmed text is used only for this emptiness test. Input of "   " with no
                // image returns Unit without cancelling dictation. The same input with an image
                // goes on.
                val trimmedInput = viewModel.uiState.inputText.trim()
                val imageUri = viewModel.uiState.attachedImageUri
                if (trimmedInput.isBlank() && imageUri == null) {
                    return Unit
                }
                viewModel.cancelDictation()
                // The untrimmed text is what gets stored in `draftText` and passed to
                // `MealPhotoSubmitter`, together with the image URI, which may be null.
                val inputText = viewModel.uiState.inputText
                viewModel.draftText = inputText
                viewModel.photoUri = imageUri
                // Any save job still held in `pendingSave` is cancelled and replaced by this
                // submission.
                viewModel.pendingSave?.cancel(null)
                viewModel.pendingSave = viewModel.viewModelScope.launch(block = MealPhotoSubmitter(viewModel, inputText, imageUri, null))
            }
            19 -> {
                val viewModel = receiver as MealLogViewModel
                val editorState = viewModel.uiState.editingItem
                // Kind 19 saves the open item editor. With no editor open it does nothing.
                if (editorState != null) {
                    val trim = editorState.name.trim()
                    if (trim.isBlank()) {
                        // A blank or whitespace-only name stops the save and only sets a snackbar
                        // message.
                        viewModel.setUiState(viewModel.uiState.copy(snackbarMessage = "Name is required"))
                    } else {
                        // Text that fails to parse falls back to a default instead of rejecting
                        // the save. A quantity of "abc" becomes 1.0. A kcal of "12.5" fails
                        // `toIntOrNull` and becomes 0. Protein, carbs and fat fall back to 0.0.
                        val quantity = editorState.quantity.toDoubleOrNull()
                        val quantityValue = if (quantity != null) quantity else 1.0
                        val rawServingUnit = editorState.unit
                        // A unit found in `UnitNormalizer.units` is kept as typed. Any other unit
                        // is mapped through `UnitNormalizer.unitOf`.
                        val servingUnit = if (!UnitNormalizer.units.contains(rawServingUnit)) UnitNormalizer.unitOf(rawServingUnit) else rawServingUnit
                        val kcal = editorState.kcal.toIntOrNull()
                        val kcalValue = kcal ?: 0
                        val protein = editorState.proteinG.toDoubleOrNull()
                        val proteinValue = protein ?: 0.0
                        val carbs = editorState.carbsG.toDoubleOrNull()
                        val carbsValue = carbs ?: 0.0
                        val fat = editorState.fatG.toDoubleOrNull()
                        // The save job is not stored, so nothing in this class cancels it.
                        viewModel.viewModelScope.launch(block = MealEntrySaver(editorState, viewModel, trim, quantityValue, servingUnit, kcalValue, proteinValue, carbsValue, fat ?: 0.0, null))
                    }
                }
            }
            20 -> {
                val viewModel = receiver as MealLogViewModel
                val editorState = viewModel.uiState.editingItem
                if (editorState != null) {
                    val itemId = editorState.itemId
                    // Kind 20 asks for a delete confirmation by setting `pendingDelete`. Kind 25
                    // carries out the delete, and kinds 24 and 26 dismiss the request.
                    if (itemId != null) {
                        val itemIdValue: Long = itemId
                        val trim = editorState.name.trim()
                        // A blank name is shown as "this item" in the pending delete.
                        val itemName = if (trim.isBlank()) "this item" else trim
                        viewModel.setUiState(viewModel.uiState.copy(pendingDelete = Item(itemIdValue, itemName)))
                    }
                }
            }
            21 -> {
                val viewModel = receiver as MealLogViewModel
                // Kind 21 closes the item editor without saving.
                viewModel.setUiState(viewModel.uiState.copy(editingItem = null))
            }
            22 -> {
                val viewModel = receiver as MealLogViewModel
                val editingBlock = viewModel.uiState.editingBlock
                if (editingBlock != null) {
                    val note = editingBlock.sourceText
                    // Kind 22 re-submits the block's source text. A note that is empty after
                    // trimming starts no job and leaves `pendingMealId` and `draftNote` unchanged.
                    if (!note.trim().isBlank()) {
                        val mealId = editingBlock.logId
                        // The meal id and note are stored on the view model before the update job
                        // starts.
                        viewModel.pendingMealId = mealId
                        viewModel.draftNote = note
                        // Any job held in reparseJob is cancelled and replaced by this update
                        // job.
                        viewModel.reparseJob?.cancel(null)
                        viewModel.reparseJob = viewModel.viewModelScope.launch(block = UpdateEntrySuspend(viewModel, note, mealId, null))
                    }
                }
            }
            23 -> {
                val viewModel = receiver as MealLogViewModel
                // Closing the block editor cancels the job held in reparseJob and drops
                // draftDictation.
                viewModel.reparseJob?.cancel(null)
                viewModel.draftDictation = null
                viewModel.setUiState(viewModel.uiState.copy(editingBlock = null, blockEditorListening = false))
            }
            24 -> {
                val viewModel = receiver as MealLogViewModel
                // Kinds 24 and 26 do the same thing: each clears `pendingDelete` without deleting
                // anything.
                viewModel.setUiState(viewModel.uiState.copy(pendingDelete = null))
            }
            25 -> {
                val viewModel = receiver as MealLogViewModel
                val item = viewModel.uiState.pendingDelete
                if (item != null) {
                    // The delete is launched with the pending item, but this branch does not clear
                    // `pendingDelete`. With no pending item, nothing happens.
                    viewModel.viewModelScope.launch(block = DeleteItemSuspend(item, viewModel, null))
                }
            }
            26 -> {
                val viewModel = receiver as MealLogViewModel
                viewModel.setUiState(viewModel.uiState.copy(pendingDelete = null))
            }
            27 -> {
                val view = receiver as View
                // `importantForContentCapture` exists only from API level R, so older devices skip
                // it.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                    view.importantForContentCapture = View.IMPORTANT_FOR_CONTENT_CAPTURE_YES
                }
                // `contentCaptureSession` exists from API level Q. Below Q, or when the view has
                // no session, kind 27 returns null.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    val contentCaptureSession = view.contentCaptureSession
                    if (contentCaptureSession != null) {
                        return ContentCaptureSessionCompat.toContentCaptureSessionCompat(contentCaptureSession, view)
                    }
                }
                return null
            }
            28 -> {
                val view = receiver as AndroidComposeView
                // Kind 28 clears focus only when the view itself or one of its descendants holds
                // it.
                if (view.isFocused() || view.hasFocus()) {
                    view.clearFocus()
                }
            }
            else -> return (receiver as AndroidComposeView).focusable()
        }
        return Unit
    }
}
