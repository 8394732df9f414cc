package unnamed

import com.bytedance.sdk.dp.IDPAdListener

/** Ad events of the content SDK's draw page: the app takes none of them. */
class DrawAdListener : IDPAdListener()
