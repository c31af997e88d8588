package viewmodel

import androidx.lifecycle.ViewModel

/**
 * State shared by the manual-connect screens of one activity: whether this phone sends or
 * receives, and the port that the sending phone shows beside its address.
 */
class ManualConnectViewModel : ViewModel() {
    enum class Mode { Send, Receive }

    var mode = Mode.Receive
    var port = 0
}
