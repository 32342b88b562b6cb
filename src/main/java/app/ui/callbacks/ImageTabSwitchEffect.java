/*
 * Coroutine body that syncs the image screen with the pager page on show. It copies the pager's
 * current page into the tab index state. It then maps that page's resource type to an AITaskType
 * by constant name and stores it as the activity's selected mode. Finally it logs an
 * "ImgGenSwitchTab" event whose "tab_name" comes from the mode's ordinal. The pages list needs an
 * entry at the current index, and each type string must name an AITaskType constant, or the
 * lookups throw.
 */
package app.ui.callbacks;

import analytics.EventTracker;
import app.ui.home.ResultUtils;
import androidx.compose.foundation.pager.PagerState;
import modes.AITaskType;
import com.dallezo.yixiao.aimagictools.ui.activity.AIImageActivity;
import com.ql.recovery.bean.Resource;

import androidx.compose.runtime.MutableIntState;
import androidx.compose.runtime.MutableState;

import java.util.ArrayList;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

public final class ImageTabSwitchEffect extends SuspendLambda implements Function2<Object, Object, Object> {
    public final AIImageActivity $activity;
    public final ArrayList<Resource> $pages;
    public final MutableIntState $tabState$delegate;
    public final PagerState $pagerState;

    public ImageTabSwitchEffect(PagerState videoDetailState, AIImageActivity aIImageActivity, ArrayList<Resource> arrayList, MutableIntState mutableIntState, Continuation continuation) {
        super(2, continuation);
        this.$pagerState = videoDetailState;
        this.$activity = aIImageActivity;
        this.$pages = arrayList;
        this.$tabState$delegate = mutableIntState;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new ImageTabSwitchEffect(this.$pagerState, this.$activity, this.$pages, this.$tabState$delegate, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ImageTabSwitchEffect imageTabSwitchEffect = (ImageTabSwitchEffect) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unitValue = Unit.INSTANCE;
        imageTabSwitchEffect.invokeSuspend(unitValue);
        return unitValue;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultUtils.throwOnFailure(obj);
        int currentPage = this.$pagerState.getCurrentPage();
        this.$tabState$delegate.setIntValue(currentPage);
        // valueOf throws IllegalArgumentException for a type string that matches no constant. get
        // throws IndexOutOfBoundsException if pages is shorter than the current page index.
        AITaskType valueOf = AITaskType.valueOf(this.$pages.get(this.$pagerState.getCurrentPage()).getType());
        AIImageActivity aIImageActivity = this.$activity;
        ((MutableState) aIImageActivity.selectedMode).setValue(valueOf);
        Pair[] eventParamArr = new Pair[1];
        int ordinal = aIImageActivity.getSelectedMode().ordinal();
        // Ordinal 3 gives "img2img" and 4 gives "multi_ref"; any other ordinal falls through to
        // "text2img". For example, ordinal 0 logs "text2img".
        eventParamArr[0] = new Pair("tab_name", ordinal != 3 ? ordinal != 4 ? "text2img" : "multi_ref" : "img2img");
        EventTracker.INSTANCE.logEvent(aIImageActivity, "ImgGenSwitchTab", eventParamArr);
        return Unit.INSTANCE;
    }
}
