/*
 * Renders one of two AI video screens as a three-argument composable lambda. The public
 * constructor used fixes the variant: 0 for AIVideoActivity and 1 for AIVideoMultipleActivity.
 * Each call reads the composer from the second argument and an Int change mask from the third, and
 * returns Unit. Both branches first skip when allowed. Then, for every section, they rebuild a
 * callback only when its captured keys changed or none is remembered, and pass it to an activity
 * section with bits moved out of flags. Variant 1 also opens two rows of layout nodes by hand,
 * each holding two image cards.
 */
package app.ui.callbacks

import android.net.Uri
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.Updater
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.materializeModifier
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.unit.dp
import app.ai.handlers.DispatchLambda
import kotlin.Lazy as ViewModelState
import com.dallezo.yixiao.aimagictools.ui.activity.AIVideoActivity
import com.dallezo.yixiao.aimagictools.ui.activity.AIVideoMultipleActivity
import com.dallezo.yixiao.aimagictools.ui.base.BaseActivity
import com.dallezo.yixiao.aimagictools.ui.model.AIViewModel
import kotlin.jvm.internal.Lambda
import app.ui.render.ItemCallback

/**
 * Only the two public constructors reach this one. Variant 0 is always paired with an
 * AIVideoActivity and a MutableState extra, and variant 1 with an AIVideoMultipleActivity and a
 * SnapshotStateList extra, and invoke casts on that pairing. Lambda<Any>(3) declares arity 3,
 * matching the Function3 it implements.
 */
class AIVideoItemLambda private constructor(
    private val variant: Int,
    private val activity: BaseActivity,
    private val promptState: MutableState<*>,
    private val onPromptChange: Function1<*, *>,
    private val textState: MutableState<*>,
    private val onTextChange: Any,
    private val flags: Int,
    private val selectedState: MutableIntState,
    private val referenceState: MutableState<*>,
    private val extra: Any,
    private val onItemClick: Function3<*, *, *, *>,
    private val viewModel: ViewModelState<*>
) : Lambda<Any>(3), Function3<Any?, Any?, Any?, Any> {

    /**
     * The variant 0 constructor passes its arguments on in the same order as the shared fields.
     * extra must be a MutableState, because invoke casts it and uses it as a key of the settings
     * callback.
     */
    constructor(
        activity: AIVideoActivity,
        promptState: MutableState<*>,
        onPromptChange: Function1<*, *>,
        textState: MutableState<*>,
        onTextChange: Function1<*, *>,
        flags: Int,
        selectedState: MutableIntState,
        referenceState: MutableState<*>,
        extra: MutableState<*>,
        onItemClick: Function3<*, *, *, *>,
        viewModel: ViewModelState<*>
    ) : this(
        0, activity, promptState, onPromptChange, textState, onTextChange, flags,
        selectedState, referenceState, extra, onItemClick, viewModel
    )

    /**
     * The variant 1 parameter order differs from the variant 0 one: extra, the image list, comes
     * second, onTextChange third and textState eighth. They are rearranged into the shared field
     * layout here, so callers must follow this order, not the field order.
     */
    constructor(
        activity: AIVideoMultipleActivity,
        extra: SnapshotStateList<Uri>,
        onTextChange: F0.h_2,
        promptState: MutableState<*>,
        onPromptChange: Function1<*, *>,
        flags: Int,
        selectedState: MutableIntState,
        textState: MutableState<*>,
        referenceState: MutableState<*>,
        onItemClick: Function3<*, *, *, *>,
        viewModel: ViewModelState<*>
    ) : this(
        1, activity, promptState, onPromptChange, textState, onTextChange, flags,
        selectedState, referenceState, extra, onItemClick, viewModel
    )

    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any {
        // Only 0 selects the single-activity layout; any other value takes the multi-image branch.
        when (variant) {
            0 -> {
                val composer = p2 as Composer
                // The mask is ANDed with 0x51 and must equal 16 for a skip. For example, 16 or 18
                // give 16 and may skip, while 17 gives 17 and always composes.
                val intValue = (p3 as Number).toInt()
                // Skip when the composer reports nothing changed
                if ((intValue and 0x51) == 16 && composer.skipping) {
                    // skipToGroupEnd leaves this group's remembered values and nodes from the
                    // previous pass untouched.
                    composer.skipToGroupEnd()
                    return Unit
                }
                // These are the four values the content callback captures. If any of them changed,
                // the remembered callback is rebuilt so it never keeps stale states or handlers.
                val contentKeys = arrayOf(promptState, onPromptChange, textState, onTextChange)
                var contentChanged = false
                for (key in contentKeys) {
                    // The non-short-circuit or makes changed() run for every key. Each call
                    // records its key in the composer, so stopping after the first true would
                    // shift the recorded keys on the next pass.
                    contentChanged = contentChanged or composer.changed(key)
                }
                var onContentChange = composer.rememberedValue()
                // Composer.Empty marks a slot with nothing remembered yet, as on first
                // composition, so a callback is built even when no key reports a change.
                if (contentChanged || onContentChange === Composer.Empty) {
                    onContentChange = DispatchLambda(onPromptChange, onTextChange, promptState, textState, 7)
                    composer.updateRememberedValue(onContentChange)
                }
                val videoActivity = activity as AIVideoActivity
                // This section gets only the remembered callback. Bits 0x1C00 of flags are moved
                // down by 6 into 0x70: flags 0x1C00 gives 0x70 and flags 0x0400 gives 0x10.
                AIVideoActivity.showPhotoToVideoContent(
                    videoActivity,
                    onContentChange as Function1<*, *>,
                    composer, (flags shr 6) and 0x70
                )
                // Despite its name, promptState supplies the value handed to the image picker,
                // read as Any. Its callback is rebuilt only when promptState or onPromptChange
                // changes.
                val image = promptState.value
                val imageChanged = composer.changed(promptState) or composer.changed(onPromptChange)
                var onImageChange = composer.rememberedValue()
                if (imageChanged || onImageChange === Composer.Empty) {
                    onImageChange = TextCallback(onPromptChange, promptState, 4)
                    composer.updateRememberedValue(onImageChange)
                }
                // This value is shared by the image picker and the settings section: bits 0x1C00
                // of flags move down by 3 into 0x380, so 0x0800 becomes 0x100.
                val settingsFlags = (flags shr 3) and 0x380
                // The low constant ORed onto settingsFlags is 8 here and 6 for the settings
                // section; the relocated flag bits are the same for both.
                videoActivity.showImagePicker(
                    image as Any,
                    onImageChange as m4.c_2,
                    composer, settingsFlags or 8
                )
                // viewModel is a Lazy, so reading value creates the AIViewModel on first use.
                // textState must hold a String, or the cast throws.
                val model = viewModel.value as AIViewModel
                val prompt = textState.value as String
                // This callback captures only onTextChange, so that is the only key checked.
                val textChanged = composer.changed(onTextChange)
                var onModelChange = composer.rememberedValue()
                if (textChanged || onModelChange === Composer.Empty) {
                    onModelChange = ItemCallback(onTextChange, 4)
                    composer.updateRememberedValue(onModelChange)
                }
                // Flags bits 0x1C00 shifted up by 3 land at 0xE000 and are ORed with 0x46, so
                // flags 0x1C00 yields 0xE046.
                AIVideoActivity.showImageToVideoSection(
                    videoActivity,
                    model,
                    prompt,
                    onModelChange as Function1<*, *>,
                    composer, ((flags shl 3) and 0xe000) or 0x46
                )
                // Called with a fixed 20.dp height modifier between the image-to-video section and
                // the settings section.
                I.d_2.b(composer, Modifier.height(20.dp))
                // In variant 0, extra is the MutableState from the first public constructor. It
                // joins the other three keys of the settings callback.
                val referenceImageState = extra as MutableState<*>
                val settingsKeys = arrayOf(selectedState, referenceState, referenceImageState, onItemClick)
                var settingsChanged = false
                for (key in settingsKeys) {
                    settingsChanged = settingsChanged or composer.changed(key)
                }
                var onSettingsChange = composer.rememberedValue()
                if (settingsChanged || onSettingsChange === Composer.Empty) {
                    onSettingsChange = SelectedLambda(onItemClick, selectedState, referenceState, referenceImageState, 0)
                    composer.updateRememberedValue(onSettingsChange)
                }
                AIVideoActivity.showVideoSettings(
                    videoActivity,
                    onSettingsChange as Function3<*, *, *, *>,
                    composer, settingsFlags or 6
                )
                // A 120.dp height modifier ends the layout, the same trailing call variant 1
                // makes.
                I.d_2.b(composer, Modifier.height(120.dp))
                return Unit
            }
            else -> {
                val composer = p2 as Composer
                val intValue = (p3 as Number).toInt()
                // Skip when the composer reports nothing changed
                if ((intValue and 0x51) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                    return Unit
                }
                // onTextChange holds the F0.h_2 value from the second constructor. It is used as
                // the picker for the hot-case callback and for every image slot.
                val picker = onTextChange
                val images = extra as SnapshotStateList<*>
                val hotCasesKeys = arrayOf(images, picker, promptState, onPromptChange)
                var hotCasesChanged = false
                for (key in hotCasesKeys) {
                    hotCasesChanged = hotCasesChanged or composer.changed(key)
                }
                var onHotCaseClick = composer.rememberedValue()
                if (hotCasesChanged || onHotCaseClick === Composer.Empty) {
                    onHotCaseClick = DispatchLambda(images, onPromptChange, picker, promptState, 9)
                    composer.updateRememberedValue(onHotCaseClick)
                }
                val multipleActivity = activity as AIVideoMultipleActivity
                // Flags are relocated the same way as for variant 0's first section: (flags shr 6)
                // and 0x70.
                AIVideoMultipleActivity.HotCasesContent(
                    multipleActivity,
                    onHotCaseClick as Function1<*, *>,
                    composer, (flags shr 6) and 0x70
                )
                val sectionSpacing = 20.dp
                // Only the first row gets this 20.dp vertical padding; the second row materialises
                // the bare Modifier.
                val firstRowModifier = Modifier.padding(vertical = sectionSpacing)
                val rowArrangement = Arrangement.Start
                val rowAlignment = Alignment.Top

                // First row: reference image slots 1 and 2
                val firstRowPolicy = I.h0_2.a(rowArrangement, rowAlignment, composer, 0)
                // The key hash, composition locals and materialised modifier are read before
                // startReusableNode. The setters below then apply them to the node that call
                // opens.
                val firstRowKeyHash = composer.compoundKeyHash
                val firstRowLocals = composer.currentCompositionLocalMap
                val firstRowMaterialized = composer.materializeModifier(firstRowModifier)
                // Opens the row node. It stays open until the second endNode after the second
                // card, so both cards and the spacer between them become its children.
                composer.startReusableNode()
                // On first composition a new ComposeUiNode is created. On later passes useNode
                // reuses the existing one, and each Updater.set only writes a value that differs
                // from the stored one.
                if (composer.inserting) {
                    composer.createNode(ComposeUiNode.Constructor)
                } else {
                    composer.useNode()
                }
                Updater<ComposeUiNode>(composer).set(firstRowPolicy, ComposeUiNode.SetMeasurePolicy)
                Updater<ComposeUiNode>(composer).set(firstRowLocals, ComposeUiNode.SetResolvedCompositionLocals)
                // The key hash is written only when the node is new or the stored hash differs, so
                // passes where nothing changed skip this write.
                if (composer.inserting || composer.rememberedValue() != firstRowKeyHash) {
                    androidx.camera.core.impl.utils.a_2.u(firstRowKeyHash, composer, firstRowKeyHash, ComposeUiNode.SetCompositeKeyHash)
                }
                Updater<ComposeUiNode>(composer).set(firstRowMaterialized, ComposeUiNode.SetModifier)

                // All four cards share the 136.dp height, the TopStart alignment and the same node
                // setup. Only the list index, the label literal and the remembered callback
                // differ.
                val cardHeight = 136.dp
                val firstCardModifier = I.k0_2.a(I.k0_2.a, Modifier.height(cardHeight))
                val cardAlignment = Alignment.TopStart
                val firstCardPolicy = I.r_2.d(cardAlignment, false)
                val firstCardKeyHash = composer.compoundKeyHash
                val firstCardLocals = composer.currentCompositionLocalMap
                val firstCardMaterialized = composer.materializeModifier(firstCardModifier)
                // Opens the first card node inside the row; the endNode right after
                // ImageUploadCard closes it.
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(ComposeUiNode.Constructor)
                } else {
                    composer.useNode()
                }
                Updater<ComposeUiNode>(composer).set(firstCardPolicy, ComposeUiNode.SetMeasurePolicy)
                Updater<ComposeUiNode>(composer).set(firstCardLocals, ComposeUiNode.SetResolvedCompositionLocals)
                if (composer.inserting || composer.rememberedValue() != firstCardKeyHash) {
                    androidx.camera.core.impl.utils.a_2.u(firstCardKeyHash, composer, firstCardKeyHash, ComposeUiNode.SetCompositeKeyHash)
                }
                Updater<ComposeUiNode>(composer).set(firstCardMaterialized, ComposeUiNode.SetModifier)
                // Index 0 reads the first Uri, or falls back to Uri.EMPTY when the list is empty.
                // The !! throws if the list holds a null at that index.
                val firstImage = (if (images.size > 0) images[0] else Uri.EMPTY)!!
                // Each card keeps its own remembered callback keyed on the image list and the
                // picker. The four slots therefore rebuild under the same conditions but in
                // separate slots.
                val firstChanged = composer.changed(images) or composer.changed(picker)
                var onFirstClick = composer.rememberedValue()
                if (firstChanged || onFirstClick === Composer.Empty) {
                    // The trailing Int differs per card, 0 to 3 in slot order, matching the list
                    // index read for that card.
                    onFirstClick = ImageSlotCallback(images, picker, 0)
                    composer.updateRememberedValue(onFirstClick)
                }
                // Keeps flags bits 0x1C00 in place and adds 0x38, so flags 0x1C00 gives 0x1C38 and
                // flags 0 gives 0x38. All four cards receive this value.
                val uploadFlags = (flags and 0x1c00) or 0x38
                multipleActivity.ImageUploadCard(
                    firstImage,
                    "\u4e0a\u4f20\u53c2\u8003\u56fe1",
                    onFirstClick as Function1<*, *>,
                    composer, uploadFlags
                )
                // Closes the first card only; the row stays open for the spacer and the second
                // card.
                composer.endNode()
                val cardSpacing = 10.dp
                // Called with a 10.dp width modifier between the two cards of a row.
                I.d_2.b(composer, Modifier.width(cardSpacing))

                val secondCardModifier = I.k0_2.a(I.k0_2.a, Modifier.height(cardHeight))
                val secondCardPolicy = I.r_2.d(cardAlignment, false)
                val secondCardKeyHash = composer.compoundKeyHash
                val secondCardLocals = composer.currentCompositionLocalMap
                val secondCardMaterialized = composer.materializeModifier(secondCardModifier)
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(ComposeUiNode.Constructor)
                } else {
                    composer.useNode()
                }
                Updater<ComposeUiNode>(composer).set(secondCardPolicy, ComposeUiNode.SetMeasurePolicy)
                Updater<ComposeUiNode>(composer).set(secondCardLocals, ComposeUiNode.SetResolvedCompositionLocals)
                if (composer.inserting || composer.rememberedValue() != secondCardKeyHash) {
                    androidx.camera.core.impl.utils.a_2.u(secondCardKeyHash, composer, secondCardKeyHash, ComposeUiNode.SetCompositeKeyHash)
                }
                Updater<ComposeUiNode>(composer).set(secondCardMaterialized, ComposeUiNode.SetModifier)
                // With a single image, index 1 is out of range, so the second card gets Uri.EMPTY
                // and only the first slot is filled.
                val secondImage = (if (images.size > 1) images[1] else Uri.EMPTY)!!
                val secondChanged = composer.changed(images) or composer.changed(picker)
                var onSecondClick = composer.rememberedValue()
                if (secondChanged || onSecondClick === Composer.Empty) {
                    onSecondClick = ImageSlotCallback(images, picker, 1)
                    composer.updateRememberedValue(onSecondClick)
                }
                multipleActivity.ImageUploadCard(
                    secondImage,
                    "\u4e0a\u4f20\u53c2\u8003\u56fe2",
                    onSecondClick as Function1<*, *>,
                    composer, uploadFlags
                )
                composer.endNode()
                // This second endNode closes the first row. Each startReusableNode needs exactly
                // one endNode, or the node tree no longer lines up.
                composer.endNode()
                // The same 10.dp cardSpacing, used here as a height, separates the two rows.
                I.d_2.b(composer, Modifier.height(cardSpacing))

                // Second row: reference image slots 3 and 4
                val secondRowPolicy = I.h0_2.a(rowArrangement, rowAlignment, composer, 0)
                val secondRowKeyHash = composer.compoundKeyHash
                val secondRowLocals = composer.currentCompositionLocalMap
                // The second row materialises the plain Modifier, so it has no vertical padding.
                val secondRowMaterialized = composer.materializeModifier(Modifier)
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(ComposeUiNode.Constructor)
                } else {
                    composer.useNode()
                }
                Updater<ComposeUiNode>(composer).set(secondRowPolicy, ComposeUiNode.SetMeasurePolicy)
                Updater<ComposeUiNode>(composer).set(secondRowLocals, ComposeUiNode.SetResolvedCompositionLocals)
                if (composer.inserting || composer.rememberedValue() != secondRowKeyHash) {
                    androidx.camera.core.impl.utils.a_2.u(secondRowKeyHash, composer, secondRowKeyHash, ComposeUiNode.SetCompositeKeyHash)
                }
                Updater<ComposeUiNode>(composer).set(secondRowMaterialized, ComposeUiNode.SetModifier)

                val thirdCardModifier = I.k0_2.a(I.k0_2.a, Modifier.height(cardHeight))
                val thirdCardPolicy = I.r_2.d(cardAlignment, false)
                val thirdCardKeyHash = composer.compoundKeyHash
                val thirdCardLocals = composer.currentCompositionLocalMap
                val thirdCardMaterialized = composer.materializeModifier(thirdCardModifier)
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(ComposeUiNode.Constructor)
                } else {
                    composer.useNode()
                }
                Updater<ComposeUiNode>(composer).set(thirdCardPolicy, ComposeUiNode.SetMeasurePolicy)
                Updater<ComposeUiNode>(composer).set(thirdCardLocals, ComposeUiNode.SetResolvedCompositionLocals)
                if (composer.inserting || composer.rememberedValue() != thirdCardKeyHash) {
                    androidx.camera.core.impl.utils.a_2.u(thirdCardKeyHash, composer, thirdCardKeyHash, ComposeUiNode.SetCompositeKeyHash)
                }
                Updater<ComposeUiNode>(composer).set(thirdCardMaterialized, ComposeUiNode.SetModifier)
                // Indices 2 and 3 need at least three and four images. With two images, both
                // bottom cards show Uri.EMPTY.
                val thirdImage = (if (images.size > 2) images[2] else Uri.EMPTY)!!
                val thirdChanged = composer.changed(images) or composer.changed(picker)
                var onThirdClick = composer.rememberedValue()
                if (thirdChanged || onThirdClick === Composer.Empty) {
                    onThirdClick = ImageSlotCallback(images, picker, 2)
                    composer.updateRememberedValue(onThirdClick)
                }
                multipleActivity.ImageUploadCard(
                    thirdImage,
                    "\u4e0a\u4f20\u53c2\u8003\u56fe3",
                    onThirdClick as Function1<*, *>,
                    composer, uploadFlags
                )
                composer.endNode()
                I.d_2.b(composer, Modifier.width(cardSpacing))

                val fourthCardModifier = I.k0_2.a(I.k0_2.a, Modifier.height(cardHeight))
                val fourthCardPolicy = I.r_2.d(cardAlignment, false)
                val fourthCardKeyHash = composer.compoundKeyHash
                val fourthCardLocals = composer.currentCompositionLocalMap
                val fourthCardMaterialized = composer.materializeModifier(fourthCardModifier)
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(ComposeUiNode.Constructor)
                } else {
                    composer.useNode()
                }
                Updater<ComposeUiNode>(composer).set(fourthCardPolicy, ComposeUiNode.SetMeasurePolicy)
                Updater<ComposeUiNode>(composer).set(fourthCardLocals, ComposeUiNode.SetResolvedCompositionLocals)
                if (composer.inserting || composer.rememberedValue() != fourthCardKeyHash) {
                    androidx.camera.core.impl.utils.a_2.u(fourthCardKeyHash, composer, fourthCardKeyHash, ComposeUiNode.SetCompositeKeyHash)
                }
                Updater<ComposeUiNode>(composer).set(fourthCardMaterialized, ComposeUiNode.SetModifier)
                val fourthImage = (if (images.size > 3) images[3] else Uri.EMPTY)!!
                val fourthChanged = composer.changed(images) or composer.changed(picker)
                var onFourthClick = composer.rememberedValue()
                if (fourthChanged || onFourthClick === Composer.Empty) {
                    onFourthClick = ImageSlotCallback(images, picker, 3)
                    composer.updateRememberedValue(onFourthClick)
                }
                multipleActivity.ImageUploadCard(
                    fourthImage,
                    "\u4e0a\u4f20\u53c2\u8003\u56fe4",
                    onFourthClick as Function1<*, *>,
                    composer, uploadFlags
                )
                composer.endNode()
                // Closes the second row, balancing its startReusableNode after the fourth card's
                // endNode.
                composer.endNode()
                I.d_2.b(composer, Modifier.height(cardSpacing))

                // Here the section text comes from promptState and its callback is built from
                // onPromptChange. In variant 0, by contrast, textState and onTextChange fill these
                // roles.
                val model = viewModel.value as AIViewModel
                val prompt = promptState.value as String
                val promptChanged = composer.changed(onPromptChange)
                var onModelChange = composer.rememberedValue()
                if (promptChanged || onModelChange === Composer.Empty) {
                    onModelChange = ItemCallback(onPromptChange, 6)
                    composer.updateRememberedValue(onModelChange)
                }
                // Same relocation as variant 0's image-to-video section: bits 0x1C00 shifted up by
                // 3 into 0xE000, ORed with 0x46.
                AIVideoMultipleActivity.PromptSection(
                    multipleActivity,
                    model,
                    prompt,
                    onModelChange as Function1<*, *>,
                    composer, 0x46 or (0xe000 and (flags shl 3))
                )
                I.d_2.b(composer, Modifier.height(sectionSpacing))
                // In variant 1, textState takes the place that extra holds in variant 0 among the
                // settings callback's captured states.
                val settingsKeys = arrayOf(selectedState, textState, referenceState, onItemClick)
                var settingsChanged = false
                for (key in settingsKeys) {
                    settingsChanged = settingsChanged or composer.changed(key)
                }
                var onSettingsChange = composer.rememberedValue()
                if (settingsChanged || onSettingsChange === Composer.Empty) {
                    onSettingsChange = SelectedLambda(onItemClick, selectedState, textState, referenceState, 1)
                    composer.updateRememberedValue(onSettingsChange)
                }
                // (flags shr 3) and 0x380 equals variant 0's settingsFlags, ORed here with 6.
                AIVideoMultipleActivity.VideoSettingsContent(
                    multipleActivity,
                    onSettingsChange as Function3<*, *, *, *>,
                    composer, ((flags shr 3) and 0x380) or 6
                )
                // A 120.dp height modifier ends the layout, as in variant 0.
                I.d_2.b(composer, Modifier.height(120.dp))
                return Unit
            }
        }
    }

}
