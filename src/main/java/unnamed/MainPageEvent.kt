package unnamed

/** EventBus event that the subscriber index ([EventBusSubscriberIndex]) lists for the main screen; no file reads a member of it. */
class MainPageEvent
