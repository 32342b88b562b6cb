/*
 * Gathers the current values of eight Compose states from the novel screen (two int indices, three
 * float levels, a title string and the chosen background and dubbing audio) and passes them
 * together to method a of the captured callback. create copies every captured reference into a new
 * instance with a fresh continuation, and invoke runs invokeSuspend once, so the callback fires
 * once per launch with the values read at that moment.
 */
package app.ui.callbacks;

import com.dallezo.yixiao.aimagictools.ui.activity.AINovelActivity;
import com.ql.recovery.bean.BackgroundAudio;
import com.ql.recovery.bean.DubbingAudio;

import kotlin.coroutines.Continuation;

import kotlinx.coroutines.CoroutineScope;

public final class NovelPreviewSyncJob extends f4.i_2 implements m4.e_2 {

    /**
     * Callback receiving the collected values; its method a takes them in the order firstIndex,
     * secondIndex, firstLevel, title, secondLevel, thirdLevel, backgroundAudio, dubbingAudio.
     */
    public final m4.k_2 $onConfirm$inlined;

    /**
     * Int state read for the first argument and boxed into an Integer before the call.
     */
    public final androidx.compose.runtime.MutableIntState $firstIndex;

    public final androidx.compose.runtime.MutableIntState $secondIndex;

    public final androidx.compose.runtime.MutableFloatState $firstLevel;

    /**
     * Title state cast to String and passed through as the fourth argument without any further
     * check.
     */
    public final androidx.compose.runtime.MutableState $title$delegate;

    public final androidx.compose.runtime.MutableFloatState $secondLevel;

    public final androidx.compose.runtime.MutableFloatState $thirdLevel;

    /**
     * Holds a BackgroundAudio; the value is cast on read, so a value of any other type would throw
     * ClassCastException.
     */
    public final androidx.compose.runtime.MutableState $backgroundAudio$delegate;

    /**
     * Holds a DubbingAudio, cast on read in the same way as the background audio.
     */
    public final androidx.compose.runtime.MutableState $dubbingAudio$delegate;

    public NovelPreviewSyncJob(m4.k_2 onConfirm, androidx.compose.runtime.MutableIntState firstIndex, androidx.compose.runtime.MutableIntState secondIndex, androidx.compose.runtime.MutableFloatState firstLevel, androidx.compose.runtime.MutableState title, androidx.compose.runtime.MutableFloatState secondLevel, androidx.compose.runtime.MutableFloatState thirdLevel, androidx.compose.runtime.MutableState backgroundAudio, androidx.compose.runtime.MutableState dubbingAudio, Continuation continuation) {
        super(2, continuation);
        this.$onConfirm$inlined = onConfirm;
        this.$firstIndex = firstIndex;
        this.$secondIndex = secondIndex;
        this.$firstLevel = firstLevel;
        this.$title$delegate = title;
        this.$secondLevel = secondLevel;
        this.$thirdLevel = thirdLevel;
        this.$backgroundAudio$delegate = backgroundAudio;
        this.$dubbingAudio$delegate = dubbingAudio;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // create passes the same state objects on, so a new instance reads whatever the screen has
        // written to them most recently.
        androidx.compose.runtime.MutableState backgroundAudio = this.$backgroundAudio$delegate;
        androidx.compose.runtime.MutableState dubbingAudio = this.$dubbingAudio$delegate;
        return new NovelPreviewSyncJob(this.$onConfirm$inlined, this.$firstIndex, this.$secondIndex, this.$firstLevel, this.$title$delegate, this.$secondLevel, this.$thirdLevel, backgroundAudio, dubbingAudio, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        NovelPreviewSyncJob novelPreviewSyncJob = (NovelPreviewSyncJob) create((CoroutineScope) obj, (Continuation) obj2);
        kotlin.Unit unit = Y3.q_2.a;
        novelPreviewSyncJob.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Object suspended = e4.a_2.COROUTINE_SUSPENDED;
        U0.p_2.g0(obj);
        int stability = AINovelActivity.$stable;
        // Values are read when the body runs, not when the job is built, so the callback receives
        // what the states hold at execution time.
        Integer firstIndex = new Integer(((androidx.compose.runtime.MutableIntState) this.$firstIndex).getIntValue());
        Integer secondIndex = new Integer(((androidx.compose.runtime.MutableIntState) this.$secondIndex).getIntValue());
        Float firstLevel = new Float(((androidx.compose.runtime.MutableFloatState) this.$firstLevel).getFloatValue());
        String str = (String) this.$title$delegate.getValue();
        Float secondLevel = new Float(((androidx.compose.runtime.MutableFloatState) this.$secondLevel).getFloatValue());
        Float thirdLevel = new Float(((androidx.compose.runtime.MutableFloatState) this.$thirdLevel).getFloatValue());
        BackgroundAudio backgroundAudio = (BackgroundAudio) this.$backgroundAudio$delegate.getValue();
        DubbingAudio dubbingAudio = (DubbingAudio) this.$dubbingAudio$delegate.getValue();
        // The argument order differs from the field order: title sits between firstLevel and
        // secondLevel, so reordering either side means changing both together.
        this.$onConfirm$inlined.a(firstIndex, secondIndex, firstLevel, str, secondLevel, thirdLevel, backgroundAudio, dubbingAudio);
        return Y3.q_2.a;
    }
}
