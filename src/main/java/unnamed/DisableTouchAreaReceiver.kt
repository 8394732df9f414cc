package unnamed

import com.syvetor.drama.web.DisableTouchAreaBean

/** A web container that lets touches through only inside the areas its page reports. */
interface DisableTouchAreaReceiver {
    fun setDisableTouchAreas(touchAreas: List<DisableTouchAreaBean>?)
}
