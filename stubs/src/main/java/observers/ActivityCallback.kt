/*
 * The activity's back dispatcher that androidx.activity's ComponentActivity hooks to the platform's back-invoked
 * dispatcher once the activity is created (app.dispatch.DispatchTask's last kind): OnBackPressedDispatcher.
 */
package observers

typealias ActivityCallback = androidx.activity.OnBackPressedDispatcher
