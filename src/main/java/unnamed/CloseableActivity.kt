package unnamed

/** A base activity that the close hint (DramaCloseDialogView) may finish. */
interface CloseableActivity
