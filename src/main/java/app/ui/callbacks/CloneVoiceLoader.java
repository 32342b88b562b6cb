/*
 * Runs as a coroutine body that, once an integer Compose state is non-zero, asks the backend for
 * the account's clone voice ids and passes the outcome to the activity's view model. invoke builds
 * a fresh copy through create and runs invokeSuspend. invokeSuspend reads the state, picks an
 * access token, builds the Rx request and subscribes a success consumer and an error consumer that
 * both feed one DispatchingCallback. Nothing suspends, so the body finishes in a single pass.
 */
package app.ui.callbacks;

import com.dallezo.yixiao.aimagictools.ui.activity.AINumberCloneActivity;
import com.dallezo.yixiao.aimagictools.ui.model.AIViewModel;
import com.ql.recovery.http.request.BaseService;
import com.ql.recovery.http.response.ResponseTransformer;
import com.tencent.mmkv.MMKV;

import io.reactivex.Observable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

import app.config.AppConfig;
import app.render.RxUtils;
import app.aitools.AiApi;
import app.aitools.ServiceProvider;
import app.aitools.DispatchingCallback;
import app.aitools.ListResultHandler;
import app.aitools.RoutingConsumerTwo;

public final class CloneVoiceLoader extends SuspendLambda implements Function2<Object, Object, Object> {
    public final AINumberCloneActivity activity;
    public final androidx.compose.runtime.State state;

    public CloneVoiceLoader(AINumberCloneActivity activity, androidx.compose.runtime.State state, Continuation continuation) {
        super(2, continuation);
        this.activity = activity;
        this.state = state;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new CloneVoiceLoader(activity, state, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The scope argument is only cast. The new instance is bound to the given continuation and
        // invokeSuspend runs with Unit, so each call starts from the captured activity and state.
        return ((CloneVoiceLoader) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        U0.p_2.g0(obj);
        androidx.compose.runtime.State state = this.state;
        int i8 = AINumberCloneActivity.$stable;
        int intValue = ((Number) state.getValue()).intValue();
        Unit unitValue = Unit.INSTANCE;
        // A zero value ends the coroutine with no request. Any other value, negative ones
        // included, goes on to the network call.
        if (intValue == 0) {
            return unitValue;
        }
        AIViewModel aIViewModel = this.activity.viewModel;
        aIViewModel.getClass();
        Object jsonParser = AiApi.INSTANCE.getJsonParser();
        // One callback built with selector 18 is shared by the success path and the error path
        // below, so both outcomes reach the same view model.
        DispatchingCallback resultHandler = new DispatchingCallback(aIViewModel, 18);
        BaseService apiService = ServiceProvider.getInstance().getService();

        // fall back to the stored token when none is cached
        String token;
        if (t4.i_2.B0(AppConfig.INSTANCE.getAccessToken())) {
            String storedToken = MMKV.defaultMMKV().decodeString("access_token", "");
            // A null from decodeString becomes an empty string, so the request always receives a
            // non-null token.
            token = storedToken == null ? "" : storedToken;
        } else {
            token = AppConfig.INSTANCE.getAccessToken();
        }
        // The response passes through ResponseTransformer.handleResult before applySchedulers. The
        // consumers therefore see whatever that transformer emits or signals as an error.
        Observable observable = RxUtils.applySchedulers(apiService.getCloneVoiceIds(token).compose(ResponseTransformer.handleResult()));
        ListResultHandler resultHandlerNext = new ListResultHandler(0, resultHandler);

        RoutingConsumerTwo backgroundConsumer = new RoutingConsumerTwo(resultHandlerNext, 17);
        // Mode 1 wraps the same callback for failures, while mode 0 above handles emitted values.
        ListResultHandler errorHandler = new ListResultHandler(1, resultHandler);
        RoutingConsumerTwo errorConsumer = new RoutingConsumerTwo(errorHandler, 18);

        // The method returns Unit right after subscribing. The request's outcome is delivered only
        // through these two consumers.
        observable.subscribe(backgroundConsumer, errorConsumer);
        return unitValue;
    }
}
