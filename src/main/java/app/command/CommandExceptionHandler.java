/*
 * Last stop for exceptions on command channels. It prints the stack trace and logs under a client
 * or server tag chosen by mode, and it does not pass the exception further along the pipeline.
 */
package app.command;

import app.contact.Logger2;

import io.netty.channel.ChannelDuplexHandler;
import io.netty.channel.ChannelHandlerContext;

import kotlin.Unit;

import config.ClientConfig;

public final class CommandExceptionHandler extends ChannelDuplexHandler {
    public final int mode; // 0=client, 1=server
    public final Object cfg;

    public CommandExceptionHandler(Object cfg, int mode) {
        super();
        this.mode = mode;
        this.cfg = cfg;
    }

    @Override
    public void exceptionCaught(ChannelHandlerContext ctx, Throwable cause) {
        if (this.mode == 0) {
            ((ClientConfig) this.cfg).getClass();
            // The log shows "kotlin.Unit" when a cause was given and "null" otherwise; the cause's
            // message itself is not in the log line.
            Unit result = null;
            if (cause != null) {
                cause.printStackTrace();
                result = Unit.INSTANCE;
            }
            Logger2.log("CommandClient", "exceptionCaught: " + result);
        } else {
            ((ClientConfig) this.cfg).getClass();
            Unit result = null;
            if (cause != null) {
                cause.printStackTrace();
                result = Unit.INSTANCE;
            }
            Logger2.log("CommandServer", "exceptionCaught: " + result);
        }
    }
}
