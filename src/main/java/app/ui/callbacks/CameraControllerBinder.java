/*
 * Coroutine body that attaches the current camera controller to the current preview view, both
 * read from Compose state holders at run time. create copies the two holders into a new instance,
 * and invoke runs that instance straight away. The controller value is passed on as it is, so
 * whatever the controller holder holds when the body runs is what the view receives. If the
 * preview holder is still empty, nothing happens, so the binding only takes effect once a view has
 * been stored.
 */
package app.ui.callbacks;

import androidx.camera.view.LifecycleCameraController;
import androidx.camera.view.PreviewView;

import androidx.compose.runtime.MutableState;

import app.ui.home.ResultUtils;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

public final class CameraControllerBinder extends SuspendLambda implements Function2<Object, Object, Object> {
    public final MutableState<PreviewView> $previewViewState;
    public final MutableState<LifecycleCameraController> $controllerState;

    public CameraControllerBinder(MutableState<PreviewView> mutableState, MutableState<LifecycleCameraController> mutableState2, Continuation continuation) {
        super(2, continuation);
        this.$previewViewState = mutableState;
        this.$controllerState = mutableState2;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new CameraControllerBinder(this.$previewViewState, this.$controllerState, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        CameraControllerBinder cameraControllerBinder = (CameraControllerBinder) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unitValue = Unit.INSTANCE;
        cameraControllerBinder.invokeSuspend(unitValue);
        return unitValue;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultUtils.throwOnFailure(obj);
        // The view is read when the body runs, not when the object is built, so a view stored
        // after construction is still seen.
        PreviewView previewView = (PreviewView) this.$previewViewState.getValue();
        if (previewView != null) {
            previewView.setController((LifecycleCameraController) this.$controllerState.getValue());
        }
        return Unit.INSTANCE;
    }
}
