package unnamed

/** Posted on the event bus to ask the play screen to unlock the current episode (by movie ticket). */
class UnlockEvent
