package sendorder

import com.gartara.domain.entity.configuration.KnownServiceTypes
import app.dispatch.DispatchViewModel

/**
 * Send Configuration specific ViewModel
 */

class SendOrderConfig: DispatchViewModel(KnownServiceTypes.SEND)
