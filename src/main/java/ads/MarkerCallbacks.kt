package ads

/** The AdCallbacks whose isCallback() answers true; it overrides nothing else. */
class MarkerCallbacks : AdCallbacks()
