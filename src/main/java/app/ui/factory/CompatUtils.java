/*
 * Provides helpers around a host connection: encrypting and decrypting byte data, looking up
 * string resources that fall back to an empty string on failure, serializing messages, and pushing
 * files over a socket. sendFilesOverSocket accepts one connection and sends a channel-ready
 * command. It then polls until a response for the same sequence arrives, and after that sends each
 * file as an encrypted header plus encrypted content, waiting for a four-byte reply each time.
 * Streams and socket are closed on every exit path, and the boolean result reports whether the
 * exchange ran without an exception.
 */
package app.ui.factory;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.motorola.lmsaappclient.LmsaApplication;
import com.motorola.lmsaappclient.bean.FileReady;
import com.motorola.lmsaappclient.messages.Message;
import com.motorola.lmsaappclient.messages.MessageFactory;
import com.motorola.lmsaappclient.filebusiness.FileBusinessListener;

import app.util.CommonUtils;
import app.util.DataUtils;
import app.contact.Logger2;
import core.NettyServerHolder;

import kotlin.jvm.internal.Intrinsics;

import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.ByteBuffer;
import java.util.Arrays;
import java.util.Collection;
import java.util.Iterator;

public abstract class CompatUtils {
    public static final ByteBuffer decryptBuffer(ByteBuffer buffer) {
        // ByteBuffer.array() needs an accessible, writable backing array, so direct or read-only
        // buffers throw here; the whole array is used, regardless of position and limit.
        ByteBuffer wrapped = ByteBuffer.wrap(CommonUtils.decryptBase64(buffer.array(), Boolean.TRUE));
        Intrinsics.checkNotNullExpressionValue(wrapped, "wrap(AesUtil.decrypt(this.array(),true))");
        return wrapped;
    }

    public static final byte[] encryptBytes(byte[] bytes) {
        // Uses the same TRUE flag as decryptBuffer, whereas the socket transfer below passes
        // FALSE.
        byte[] encrypted = CommonUtils.encryptToBase64(bytes, Boolean.TRUE);
        Intrinsics.checkNotNullExpressionValue(encrypted, "encrypt(this,true)");
        return encrypted;
    }

    public static String getStringSafe(int resId) {
        String text;
        try {
            // Any failure, such as an unknown id or an unset application instance, is caught, and
            // the caller receives an empty string instead of an exception.
            text = LmsaApplication.instance.getString(resId);
            Intrinsics.checkNotNullExpressionValue(text, "application.getString(resId)");
        } catch (Exception e) {
            StringWriter stringWriter = new StringWriter();
            PrintWriter printWriter = new PrintWriter(stringWriter);
            e.printStackTrace(printWriter);
            String stackTrace = stringWriter.toString();
            Intrinsics.checkNotNullExpressionValue(stackTrace, "sw.toString()");
            // StringWriter.close has no effect but declares IOException, which is why its close is
            // wrapped and routed through rethrowUnchecked.
            printWriter.close();
            try {
                stringWriter.close();
            } catch (IOException closeError) {
                throw rethrowUnchecked(closeError);
            }
            Logger2.info("ResourceUtils", "get string error " + stackTrace);
            text = "";
        }
        return text;
    }

    public static String getFormattedStringSafe(int resId, Object... formatArgs) {
        String text;
        try {
            // Arrays.copyOf makes a same-length copy of the arguments, which are then passed on as
            // the format varargs.
            text = LmsaApplication.instance.getString(resId, Arrays.copyOf(formatArgs, formatArgs.length));
            Intrinsics.checkNotNullExpressionValue(text, "application.getString(resId, *formatArgs)");
        } catch (Exception e) {
            StringWriter stringWriter = new StringWriter();
            PrintWriter printWriter = new PrintWriter(stringWriter);
            e.printStackTrace(printWriter);
            String stackTrace = stringWriter.toString();
            Intrinsics.checkNotNullExpressionValue(stackTrace, "sw.toString()");
            printWriter.close();
            try {
                stringWriter.close();
            } catch (IOException closeError) {
                throw rethrowUnchecked(closeError);
            }
            Logger2.info("ResourceUtils", "get string error " + stackTrace);
            text = "";
        }
        return text;
    }

    public static boolean sendFilesOverSocket(ServerSocket serverSocket, String sequence, Collection collection, FileBusinessListener fileBusinessListener) {
        // A null or empty collection returns false before accept is called, so no connection is
        // taken.
        if (collection == null || collection.size() == 0) {
            return false;
        }
        Socket socket = null;
        OutputStream outputStream = null;
        InputStream inputStream = null;
        try {
            // Blocks until a peer connects; a failure here lands in the Exception handler and
            // yields false.
            socket = serverSocket.accept();
            // The sequence ties the handshake to this transfer; the response loop below compares
            // against the same value.
            String readyCommand = "{'action':'fileTransferChannelIsReady','sequence':'" + sequence + "','params':[]}\\r\\n";
            outputStream = socket.getOutputStream();
            inputStream = socket.getInputStream();
            Logger2.debug("lmsa", "fileReadyCommand:" + readyCommand);
            // The command is sent in base64-encrypted form with the FALSE flag, the same form used
            // for each file header.
            outputStream.write(CommonUtils.encryptToBase64(readyCommand.getBytes(), Boolean.FALSE));
            outputStream.flush();
            // wait until the peer confirms the channel for this sequence
            while (true) {
                Logger2.verbose("lmsa", "mReadyInputStream read");
                // The loop has no timeout: it ends only on a matching response or when a read or
                // parse throws, and responses for another sequence are skipped with a 10 ms pause.
                String response = CommonUtils.readCommand(inputStream);
                if (!TextUtils.isEmpty(response) && response.contains("fileTransferChannelIsReadyResponse")
                        && new Gson().fromJson(response, FileReady.class).getSequence().equals(sequence)) {
                    break;
                }
                Thread.sleep(10L);
                Logger2.verbose("lmsa", "mReadyInputStream sleep");
            }
            String fileProperty = "";
            Iterator iterator = collection.iterator();
            while (iterator.hasNext()) {
                String path = fileBusinessListener.getPath(iterator.next());
                Logger2.info("lmsa", "正在发送" + path);
                File file = new File(path);
                FileInputStream fileInputStream = null;
                try {
                    fileInputStream = new FileInputStream(file);
                    // The whole file is buffered in memory in 1024-byte chunks before encryption,
                    // so memory use grows with file size.
                    byte[] buffer = new byte[1024];
                    ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
                    while (true) {
                        int read = fileInputStream.read(buffer);
                        if (read == -1) {
                            break;
                        }
                        byteArrayOutputStream.write(buffer, 0, read);
                    }
                    Logger2.info("lmsa", "File property:" + fileProperty);
                    // Encrypting before building the header lets fileSize carry the encrypted
                    // length rather than the file's length on disk.
                    byte[] encrypted = CommonUtils.encrypt(byteArrayOutputStream.toByteArray(), Boolean.FALSE);
                    fileProperty = "{'action':'transferFileInfo','sequence':'" + sequence
                            + "','params':[{'key':'filename','value':'"
                            + NettyServerHolder.escapeValue(file.getName()) + "'},{'key':'path','value':'"
                            + NettyServerHolder.escapeValue(path)
                            + "'},{'key':'modifiedDateTime','value':'"
                            + DataUtils.getModifiedTime(file) + "'},{'key':'fileSize','value':'"
                            + encrypted.length + "'}]}\\r\\n";
                    Logger2.info("lmsa", "File property:" + fileProperty);
                    // The header and the raw encrypted content go out back to back with no
                    // separator, so fileSize is the only length marker for the content bytes.
                    outputStream.write(CommonUtils.encryptToBase64(fileProperty.getBytes(), Boolean.FALSE));
                    outputStream.write(encrypted, 0, encrypted.length);
                    outputStream.flush();
                    byte[] reply = new byte[4];
                    // readFully blocks until four bytes arrive; end of stream throws EOFException,
                    // which ends the method with false.
                    new DataInputStream(inputStream).readFully(reply);
                    int replyCode = DataUtils.toInt(reply);
                    Logger2.debug("lmsa", "reply:" + replyCode);
                    // any reply other than 100 ends the transfer
                    if (replyCode != 100) {
                        // Leaving the loop this way still reaches the success path, so the method
                        // returns true even when later files were not sent.
                        break;
                    }
                } finally {
                    // Runs for every file, including when a write or the reply read throws, so a
                    // file handle is not left open.
                    if (fileInputStream != null) {
                        try {
                            fileInputStream.close();
                        } catch (Exception ignored) {
                        }
                    }
                }
            }
            // Normal completion closes the streams and then the socket, ignoring close errors, and
            // returns true.
            try {
                outputStream.close();
            } catch (Exception ignored) {
            }
            if (inputStream != null) {
                try {
                    inputStream.close();
                } catch (Exception ignored) {
                }
            }
            try {
                socket.close();
            } catch (Exception ignored) {
            }
            return true;
        } catch (Exception e) {
            Logger2.info("lmsa", "发送错误:");
            e.printStackTrace();
            if (outputStream != null) {
                try {
                    outputStream.close();
                } catch (Exception ignored) {
                }
            }
            if (inputStream != null) {
                try {
                    inputStream.close();
                } catch (Exception ignored) {
                }
            }
            if (socket != null) {
                try {
                    socket.close();
                } catch (Exception ignored) {
                }
            }
            return false;
        } catch (Throwable th) {
            if (outputStream != null) {
                try {
                    outputStream.close();
                } catch (Exception ignored) {
                }
            }
            if (inputStream != null) {
                try {
                    inputStream.close();
                } catch (Exception ignored) {
                }
            }
            if (socket != null) {
                try {
                    socket.close();
                } catch (Exception ignored) {
                }
            }
            throw th;
        }
    }

    public static final byte[] messageToBytes(Message message) {
        // The FALSE flag is passed to the peer-to-peer serializer.
        byte[] bytes = MessageFactory.messageToBytesP2p(message, Boolean.FALSE);
        Intrinsics.checkNotNullExpressionValue(bytes, "messageToBytesP2p(this,false)");
        return bytes;
    }

    // lets a checked throwable pass through methods that do not declare it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        // The cast is erased at runtime, so the original throwable is thrown as is; the
        // RuntimeException return type lets callers write throw, which marks the branch as ending.
        throw (T) thrown;
    }
}
