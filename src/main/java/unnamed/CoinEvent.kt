package unnamed

/** EventBus event: the H5 float window reports a coin award. */
class CoinEvent
