/*
 * locals.PlatformService stands for compose-ui's ViewConfiguration (what PlatformLocals.service
 * provides); a typealias to the public interface.
 */
package locals

typealias PlatformService = androidx.compose.ui.platform.ViewConfiguration
