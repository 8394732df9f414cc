package unnamed

/** EventBus event: the user's balance changed; balance views and the home tab refresh it. */
class BalanceEvent
