package websocket

import com.motorola.lmsaappclient.bean.EventBean
import org.greenrobot.eventbus.EventBus
import org.java_websocket.client.WebSocketClient
import org.java_websocket.handshake.ServerHandshake
import java.net.URI

/**
 * The manual phone-to-phone link: a WebSocket client to the other phone that tells the screens on
 * the EventBus how it went: "SocketConnect" once open, "connect fail" when it cannot connect,
 * "unAllowConnect" when the other phone closes it.
 */
object WebSocketManager {
    /** [hello] is sent once the link is open (empty: nothing is sent). */
    fun createClient(uri: URI, hello: String): WebSocketClient = object : WebSocketClient(uri) {
        override fun onOpen(handshake: ServerHandshake?) {
            if (hello.isNotEmpty()) send(hello)
            post("SocketConnect")
        }

        override fun onMessage(message: String?) {}

        override fun onClose(code: Int, reason: String?, remote: Boolean) {
            if (remote) post("unAllowConnect")
        }

        override fun onError(ex: Exception?) {
            post("connect fail")
        }
    }

    private fun post(event: String) = EventBus.getDefault().post(EventBean(event, null))
}
