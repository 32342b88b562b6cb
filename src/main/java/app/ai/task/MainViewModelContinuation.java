/*
 * Continuation object used by MainViewModel.pollWorkDetail to resume after suspending, with fields
 * for a model, a WorkDetail and the last result.
 */
package app.ai.task;

import com.dallezo.yixiao.aimagictools.ui.model.MainViewModel;
import com.ql.recovery.bean.WorkDetail;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class MainViewModelContinuation extends ContinuationImpl {
   public MainViewModel savedModel;
   public WorkDetail workDetail;
   public Object result;
   public int label;
   public final MainViewModel viewModel;

   public MainViewModelContinuation(MainViewModel viewModel, ContinuationImpl completion) {
      super(completion);
      this.viewModel = viewModel;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      // Setting the sign bit of label marks a resumption, the flag Kotlin suspend functions check
      // so they reuse this object rather than starting a fresh call.
      this.label |= Integer.MIN_VALUE;
      return MainViewModel.pollWorkDetail(this.viewModel, null, this);
   }
}
