/* backhandling.Api34BackCallbackDelegate stands for MaterialBackOrchestrator.Api34BackCallbackDelegate (private); MaterialBackOrchestrator picks the API 34 form itself. */
package backhandling

class Api34BackCallbackDelegate : BackCallbackDelegate()
