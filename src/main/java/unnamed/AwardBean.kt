package unnamed

/** The award the main screen shows: the presenter's callbacks hand it an AdResult. */
typealias AwardBean = AdResult
