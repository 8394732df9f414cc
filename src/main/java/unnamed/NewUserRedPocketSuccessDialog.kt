package unnamed

/** The main screen's new-user red-pocket success dialog: RedPocketSuccessDialog (same constructor and layout). */
internal typealias NewUserRedPocketSuccessDialog = RedPocketSuccessDialog
