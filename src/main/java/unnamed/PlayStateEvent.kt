package unnamed

/** Sticky EventBus event from the host service: the main screen switches to the tab [url] names. */
class PlayStateEvent(@JvmField val url: String)
