/*
 * An invented name for the event that handlers.ResultCallback receives (app.dispatch.DispatchTask kind 2); it
 * carries nothing the app reads.
 */
package events

open class ResultEvent
