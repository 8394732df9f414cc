package unnamed

/** Posted on the event bus when the membership page closes. */
class InnerBuyPageDestroyEvent
