/*
 * Composes a two-step onboarding page inside the padding it is given. Step 0 asks for a goal with
 * three filter chips, and any other step asks for units with two chips; every step then shows a
 * disclaimer and a navigation row. The step, goal and units states belong to the caller and are
 * only read here or handed to remembered click actions: StepAction objects back Back and Next, and
 * a CompleteAction built from onContinue, goal and units backs Finish. Layout nodes are emitted
 * directly, each started, configured, filled and closed, so every start needs its matching end in
 * reverse order.
 */
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)

package app.onboarding

import A1.CompositeKeyHashSetter
import H.CompiledText
import material.TypographyLocals
import H.CompiledFilterChip
import material.ColorLocals
import H.CompiledButtons
import runtime.endGroup
import androidx.compose.ui.Modifier
import androidx.compose.ui.Alignment
import layout.RowPolicies
import androidx.compose.material3.ColorScheme
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import H.onSurfaceVariantValue
import androidx.compose.ui.unit.dp
import layout.ColumnPolicies

/** Onboarding page: goal or unit choice, disclaimer and the navigation row. */
class PreferencesScreen(
    @JvmField val step: MutableIntState,
    @JvmField val primaryGoal: MutableState<String>,
    @JvmField val units: MutableState<String>,
    @JvmField val onContinue: (String, String) -> Unit,
) : (PaddingValues, Composer, Int) -> Unit {
    override fun invoke(padding: PaddingValues, composer: Composer, changed: Int) {
        // Bits 1–2 hold padding's change state; when both are 0 the composer is asked, and 4
        // (changed) or 2 (same) is added.
        val dirty = if ((changed and 6) == 0) changed or (if (composer.changed(padding)) 4 else 2) else changed
        // Mask 0x13 keeps bits 0, 1 and 4. With changed = 16 and padding unchanged, dirty is 18
        // and the body may skip. If padding changed, dirty is 20, and 20 and 0x13 is 16, so it
        // recomposes.
        if ((dirty and 0x13) == 18 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            val baseModifier = Modifier
            // Fills the screen, applies the given padding, then adds a further 24.0f on every
            // side.
            val columnModifier = androidx.compose.foundation.layout.PaddingModifiers.paddingAll(
                androidx.compose.foundation.layout.PaddingModifiers.padding(androidx.compose.foundation.layout.SizeModifiers.fillMaxSize, padding), 24.0f
            )
            // Outer column layout node
            val columnPolicy = ColumnPolicies.columnPolicy(Arrangement.spacedBy(20.0f.dp), Alignment.Start, composer, 6)
            val columnHash = composer.compoundKeyHash
            val columnLocals = composer.currentCompositionLocalMap
            val columnMaterialized = W.ModifierMaterializer.materialize(composer, columnModifier)
            // The same node factory and setters are fetched once and reused for the column and the
            // step row.
            val constructor = node.NodeSetters.factory
            // A node is created only while inserting; on recomposition the node already at this
            // position is reused.
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(constructor)
            } else {
                composer.useNode()
            }
            val setMeasurePolicy = node.NodeSetters.setMeasurePolicy
            K.ComposeRuntime.updateNode(composer, columnPolicy, setMeasurePolicy)
            val setLocals = node.NodeSetters.setLocalMap
            K.ComposeRuntime.updateNode(composer, columnLocals, setLocals)
            val setHash = node.NodeSetters.setKeyHash
            // The key hash is written only for a new node or when the remembered hash differs, so
            // an existing node whose hash already matches is left alone.
            if (composer.inserting || composer.rememberedValue() != columnHash) {
                CompositeKeyHashSetter.set(columnHash, composer, columnHash, setHash)
            }
            val setModifier = node.NodeSetters.setModifier
            K.ComposeRuntime.updateNode(composer, columnMaterialized, setModifier)
            // stepIndex is read once for the chip section, while the navigation row reads intValue
            // again below.
            val currentStep = step
            val stepIndex = currentStep.intValue
            val centerVertically = Alignment.CenterVertically
            val emptyValue = Composer.Empty
            // Only 0 shows the goal chips; 1 and any other value fall to the units chips.
            if (stepIndex == 0) {
                composer.startReplaceGroup(1714490700)
                CompiledText.text("What is your primary goal?", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0,
                    null, composer.consume(TypographyLocals.local).titleMedium, composer, 6, 0, 65534)
                val rowPolicy = RowPolicies.rowPolicy(Arrangement.spacedBy(8.0f.dp), centerVertically, composer, 6)
                val rowHash = composer.compoundKeyHash
                val rowLocals = composer.currentCompositionLocalMap
                val rowMaterialized = W.ModifierMaterializer.materialize(composer, baseModifier)
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(constructor)
                } else {
                    composer.useNode()
                }
                K.ComposeRuntime.updateNode(composer, rowPolicy, setMeasurePolicy)
                K.ComposeRuntime.updateNode(composer, rowLocals, setLocals)
                if (composer.inserting || composer.rememberedValue() != rowHash) {
                    CompositeKeyHashSetter.set(rowHash, composer, rowHash, setHash)
                }
                K.ComposeRuntime.updateNode(composer, rowMaterialized, setModifier)
                composer.startReplaceGroup(90406621)
                // Each iteration opens the same group key, so remembered slots line up by loop
                // position; if the text at a position changes, changed(option) forces a new
                // action.
                for (option in listOf("Lose", "Maintain", "Gain")) {
                    // If the goal state holds none of the three strings, no chip is selected.
                    val selected = primaryGoal.value == option
                    composer.startReplaceGroup(926157924)
                    // Uses or, not ||, so both changed calls run every time and their slots are
                    // read in the same order.
                    val inputsChanged = composer.changed(primaryGoal) or composer.changed(option)
                    var remembered = composer.rememberedValue()
                    // Rebuilt when the state object or the option differs, or when the slot is
                    // still empty on first composition.
                    if (inputsChanged || remembered === emptyValue) {
                        remembered = SelectOptionAction(option, primaryGoal)
                        composer.updateRememberedValue(remembered)
                    }
                    // The group is closed before the chip call, so it holds only the remembered
                    // action.
                    val onSelect = remembered as () -> Unit
                    composer.endGroup(false)
                    CompiledFilterChip.filterChip(selected, onSelect, S.RememberedComposableLambdas.remember(-1378941930, OptionLabel(option, 0), composer), null, false,
                        null, null, null, null, null, null, null, composer, 384, 0)
                }
                // Closes the loop group, the row node, then the step group, in reverse of how they
                // opened; the true calls pair with startReusableNode and the false calls with
                // startReplaceGroup.
                composer.endGroup(false)
                composer.endGroup(true)
                composer.endGroup(false)
            } else {
                composer.startReplaceGroup(1715090953)
                CompiledText.text("Preferred units", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                    composer.consume(TypographyLocals.local).titleMedium, composer, 6, 0, 65534)
                val rowPolicy = RowPolicies.rowPolicy(Arrangement.spacedBy(8.0f.dp), centerVertically, composer, 6)
                val rowHash = composer.compoundKeyHash
                val rowLocals = composer.currentCompositionLocalMap
                val rowMaterialized = W.ModifierMaterializer.materialize(composer, baseModifier)
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(constructor)
                } else {
                    composer.useNode()
                }
                K.ComposeRuntime.updateNode(composer, rowPolicy, setMeasurePolicy)
                K.ComposeRuntime.updateNode(composer, rowLocals, setLocals)
                if (composer.inserting || composer.rememberedValue() != rowHash) {
                    CompositeKeyHashSetter.set(rowHash, composer, rowHash, setHash)
                }
                K.ComposeRuntime.updateNode(composer, rowMaterialized, setModifier)
                composer.startReplaceGroup(90425271)
                // Same chip pattern as the goal row, with two unit options bound to the units
                // state.
                for (option in listOf("Metric", "US")) {
                    val selected = units.value == option
                    composer.startReplaceGroup(926176481)
                    val inputsChanged = composer.changed(units) or composer.changed(option)
                    var remembered = composer.rememberedValue()
                    if (inputsChanged || remembered === emptyValue) {
                        remembered = SelectOptionAction(option, units)
                        composer.updateRememberedValue(remembered)
                    }
                    val onSelect = remembered as () -> Unit
                    composer.endGroup(false)
                    CompiledFilterChip.filterChip(selected, onSelect, S.RememberedComposableLambdas.remember(1922273901, OptionLabel(option, 1), composer), null, false,
                        null, null, null, null, null, null, null, composer, 384, 0)
                }
                composer.endGroup(false)
                composer.endGroup(true)
                composer.endGroup(false)
            }
            // The disclaimer and navigation row come after the step branch, so they appear on
            // every step.
            val disclaimerStyle = composer.consume(TypographyLocals.local).bodySmall
            CompiledText.text("Platewise is for personal awareness only, not medical or dietary advice. AI and nutrition estimates may be wrong. Verify important information with a qualified professional. Not for use with eating disorders or medical conditions without supervision.",
                null, composer.consume(ColorLocals.local).onSurfaceVariantValue, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                disclaimerStyle, composer, 6, 0, 65530)
            // Navigation row layout node
            val rowFill: Modifier = androidx.compose.foundation.layout.SizeModifiers.fillMaxWidth
            val buttonRowPolicy = RowPolicies.rowPolicy(Arrangement.spacedBy(12.0f.dp), centerVertically, composer, 6)
            val buttonRowHash = composer.compoundKeyHash
            val buttonRowLocals = composer.currentCompositionLocalMap
            val buttonRowMaterialized = W.ModifierMaterializer.materialize(composer, rowFill)
            val buttonRowConstructor = node.NodeSetters.factory
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(buttonRowConstructor)
            } else {
                composer.useNode()
            }
            K.ComposeRuntime.updateNode(composer, buttonRowPolicy, node.NodeSetters.setMeasurePolicy)
            K.ComposeRuntime.updateNode(composer, buttonRowLocals, node.NodeSetters.setLocalMap)
            val buttonRowSetHash = node.NodeSetters.setKeyHash
            if (composer.inserting || composer.rememberedValue() != buttonRowHash) {
                CompositeKeyHashSetter.set(buttonRowHash, composer, buttonRowHash, buttonRowSetHash)
            }
            K.ComposeRuntime.updateNode(composer, buttonRowMaterialized, node.NodeSetters.setModifier)
            // RowWeights.INSTANCE is the scope used to build the weighted modifier for Next or
            // Finish.
            val rowScope = layout.RowWeights.INSTANCE
            composer.startReplaceGroup(90448394)
            // Back appears from step 1 upward; its group is opened either way, so at step 0 it
            // stays empty.
            if (currentStep.intValue > 0) {
                composer.startReplaceGroup(90450205)
                // The StepAction is rebuilt only when the step state object differs; Back passes 0
                // and Next passes 1 as the second argument.
                val stepChanged = composer.changed(currentStep)
                var remembered = composer.rememberedValue()
                if (stepChanged || remembered === emptyValue) {
                    remembered = StepAction(currentStep, 0)
                    composer.updateRememberedValue(remembered)
                }
                val onBack = remembered as () -> Unit
                composer.endGroup(false)
                CompiledButtons.outlinedButton(onBack, null, false, null, null, null, null, null, null, NavButtons.backButton, composer,
                    805306368, 510)
            }
            composer.endGroup(false)
            // Trace: step 0 shows Next only, step 1 shows Back and Finish, and step 2 also shows
            // Back and Finish.
            if (currentStep.intValue < 1) {
                // Next and Finish use different outer keys, so when the step crosses 1 the
                // composer replaces one button's content with the other.
                composer.startReplaceGroup(-1490881049)
                composer.startReplaceGroup(90456221)
                val stepChanged = composer.changed(currentStep)
                var remembered = composer.rememberedValue()
                if (stepChanged || remembered === emptyValue) {
                    remembered = StepAction(currentStep, 1)
                    composer.updateRememberedValue(remembered)
                }
                val onNext = remembered as () -> Unit
                composer.endGroup(false)
                // Weighted 1.0f in the row, unlike Back, which gets no modifier.
                CompiledButtons.button(onNext, layout.RowWeights.weight(rowScope, baseModifier, 1.0f), false, null, null, null, null, null, null,
                    NavButtons.nextButton, composer, 805306368, 508)
                composer.endGroup(false)
            } else {
                composer.startReplaceGroup(-1490641357)
                composer.startReplaceGroup(90463951)
                val finish = onContinue
                // All three changed calls run every time; a new onContinue, goal state or units
                // state rebuilds the CompleteAction.
                val inputsChanged = composer.changed(finish) or composer.changed(primaryGoal) or composer.changed(units)
                var remembered = composer.rememberedValue()
                if (inputsChanged || remembered === emptyValue) {
                    remembered = CompleteAction(finish, primaryGoal, units)
                    composer.updateRememberedValue(remembered)
                }
                val onFinish = remembered as () -> Unit
                composer.endGroup(false)
                CompiledButtons.button(onFinish, layout.RowWeights.weight(rowScope, baseModifier, 1.0f), false, null, null, null, null, null, null,
                    NavButtons.finishButton, composer, 805306368, 508)
                composer.endGroup(false)
            }
            // Closes the button row node, then the outer column node.
            composer.endGroup(true)
            composer.endGroup(true)
        }
    }
}
