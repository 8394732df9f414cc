package unnamed

/** EventBus event: a reward dialog of the main screen has been shown. */
class RewardShownEvent
