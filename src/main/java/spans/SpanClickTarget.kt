package spans

/** What a SubscriptionSpan built without a SubscriptionActivity belongs to; such a span does nothing on a click. */
interface SpanClickTarget
