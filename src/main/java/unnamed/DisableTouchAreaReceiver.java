package unnamed;

import com.syvetor.drama.web.DisableTouchAreaBean;

import java.util.List;

/**
 * A container that takes the page's list of areas where touches are to be passed on.
 */
public interface DisableTouchAreaReceiver {

    void setDisableTouchAreas(List<DisableTouchAreaBean> touchAreas);
}
