package dialogrequest

import com.ixlatix.app.unifydialog.vo.PopEvent
import org.json.JSONObject

/**
 * What the popup manager hands to the unified dialog: the raw popup policies, whose show counts
 * are recorded, and the events built from them, shown in order.
 */
data class DialogRequest(
    var policies: List<JSONObject>? = null,
    var events: List<PopEvent>? = null
)
