package unnamed

import java.util.UUID

/** A new id for each play session (one drama opened on the play screen), carried by its Sensors events. */
object SessionIdHelper {
    @JvmStatic
    fun generate(): String = UUID.randomUUID().toString()
}
