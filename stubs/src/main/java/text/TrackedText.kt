/*
 * text.TrackedText: an ad SDK's marker for a text it tracks, which cannot be had here; ads.AdCallbacks only tests
 * a clip against it, so the stand-in has no members.
 */
package text

interface TrackedText
