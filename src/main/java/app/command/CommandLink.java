/*
 * Transport-neutral contract for the control-message link between two endpoints; NettyCommandLink
 * implements it over a Netty socket channel.
 */
package app.command;

import app.host.MessageType;

import java.net.InetAddress;

public interface CommandLink {

    /**
     * 控制面消息发送：发送失败无回调。
     */
    void send(byte[] msg);

    /**
     * 控制面消息发送
     */
    void sendWithCallback(byte[] msg, MessageType messageType);

    /**
     * 该 link 所代表的连接对端地址。
     */
    InetAddress remoteAddress();

    /** 本endpoint地址 */
    InetAddress localAddress();

    /**
     * 关闭底层控制面连接。
     */
    void close();
}
