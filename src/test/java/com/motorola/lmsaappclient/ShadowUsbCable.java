package com.motorola.lmsaappclient;

import android.app.PendingIntent;
import android.content.Intent;
import android.hardware.usb.UsbAccessory;
import android.hardware.usb.UsbConfiguration;
import android.hardware.usb.UsbConstants;
import android.hardware.usb.UsbDevice;
import android.hardware.usb.UsbDeviceConnection;
import android.hardware.usb.UsbEndpoint;
import android.hardware.usb.UsbInterface;
import android.hardware.usb.IUsbSerialReader;
import android.hardware.usb.UsbManager;
import android.os.ParcelFileDescriptor;
import android.os.Parcelable;

import java.io.FileDescriptor;
import java.io.IOException;
import java.lang.reflect.Field;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.nio.channels.ServerSocketChannel;
import java.nio.channels.SocketChannel;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowUsbDeviceConnection;
import org.robolectric.shadows.ShadowUsbManager;
import org.robolectric.shadow.api.Shadow;

/**
 * The USB cable between two phones, which Robolectric lacks (shadows named in
 * src/test/resources/robolectric.properties). The other phone's end is a loopback socket,
 * {@link #otherPhone}: when this phone is the host, the attached device's bulk transfers go over it
 * (IN reads with the transfer's timeout, -1 on timeout or a pulled cable) and the Android Open
 * Accessory "start" request brings the other phone back as an accessory-mode device (PID 0x2D01);
 * when this phone is the accessory, openAccessory's descriptor is the socket itself. Plugging,
 * pulling and the person's answer to the USB permission prompt send what the system sends.
 */
@Implements(UsbManager.class)
public class ShadowUsbCable extends ShadowUsbManager {
    /** The other phone's end of the cable; a test (or another instance) plays that phone on it. */
    public static Socket otherPhone;
    /** The person refuses the USB permission prompt. */
    public static boolean refuse;
    private static SocketChannel ours;
    /** openAccessory's descriptor: the same descriptor as {@link #ours}, which the app closes once its link ends. */
    private static FileDescriptor given;
    private static UsbDevice plugged;
    private static int address = 1;

    private static ShadowUsbCable usb() {
        return Shadow.extract(RuntimeEnvironment.getApplication().getSystemService(UsbManager.class));
    }

    /** A new cable; with -Dlmsa.usb.cable=PORT the other phone is another app instance on that loopback port (the accessory listens). */
    private static void cable(boolean accessory) throws IOException {
        String port = System.getProperty("lmsa.usb.cable");
        if (port != null) {
            InetSocketAddress at = new InetSocketAddress(InetAddress.getLoopbackAddress(), Integer.parseInt(port));
            if (!accessory) {
                ours = SocketChannel.open(at);
                return;
            }
            try (ServerSocketChannel server = ServerSocketChannel.open().bind(at)) {
                ours = server.accept();
                return;
            }
        }
        try (ServerSocketChannel server = ServerSocketChannel.open().bind(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0))) {
            otherPhone = new Socket(InetAddress.getLoopbackAddress(), ((InetSocketAddress) server.getLocalAddress()).getPort());
            ours = server.accept();
        }
    }

    /** The other phone plugged in as a USB device (PID 0x2D01: already in accessory mode), with ADB and bulk endpoints. */
    public static UsbDevice plugDevice(int productId) throws IOException {
        cable(false);
        return attach(productId);
    }

    private static UsbDevice attach(int productId) {
        UsbInterface bulk = new UsbInterface(0, 0, "accessory", 255, 255, 0);
        bulk.setEndpoints(new Parcelable[] {new UsbEndpoint(0x81, 2, 512, 0), new UsbEndpoint(0x01, 2, 512, 0)});
        UsbConfiguration config = new UsbConfiguration(1, "", 0, 0);
        UsbInterface adb = new UsbInterface(1, 0, "adb", 255, 66, 1);
        adb.setEndpoints(new Parcelable[0]);
        config.setInterfaces(new Parcelable[] {bulk, adb});
        plugged = new UsbDevice.Builder("/dev/bus/usb/001/00" + (++address), 0x22b8, productId, 0, 0, 0, "motorola", "moto",
                "1.0", new UsbConfiguration[] {config}, "1", false, false, false, false, false).build(new IUsbSerialReader.Stub() {
                    @Override public String getSerial(String packageName) { return "1"; }
                });
        usb().addOrUpdateUsbDevice(plugged, false);
        RuntimeEnvironment.getApplication().sendBroadcast(new Intent(UsbManager.ACTION_USB_DEVICE_ATTACHED).putExtra(UsbManager.EXTRA_DEVICE, plugged));
        return plugged;
    }

    /** The other phone, as USB host, switched this one into accessory mode: the intent the system hands the app's activity. */
    public static Intent plugAccessory() throws IOException {
        cable(true);
        plugged = null;
        UsbAccessory accessory = new UsbAccessory("MA", "C to C Accessory", "", "1.0", "", "1");
        usb().setAttachedUsbAccessory(accessory);
        // The system grants the accessory to the app whose activity it hands the intent to.
        usb().grantPermission(accessory);
        return new Intent(UsbManager.ACTION_USB_ACCESSORY_ATTACHED).putExtra(UsbManager.EXTRA_ACCESSORY, accessory);
    }

    /** The cable pulled out: the other end closes and the system broadcasts the detach. */
    public static void pull() throws IOException {
        boolean instances = System.getProperty("lmsa.usb.cable") != null;
        Socket end = instances ? ours.socket() : otherPhone;
        // As accessory, this end is the app's descriptor too: closed once, here or by the app before
        if (!instances || given == null || given.valid()) {
            end.setSoLinger(true, 0);
            end.close();
            if (instances && given != null) unsafe().putInt(given, fdOffset(), -1);
        }
        given = null;
        if (plugged != null) {
            detach();
        } else {
            usb().setAttachedUsbAccessory(null);
            RuntimeEnvironment.getApplication().sendBroadcast(new Intent(UsbManager.ACTION_USB_ACCESSORY_DETACHED));
        }
        ours = null;
        plugged = null;
    }

    /** The plugged device leaves: the system broadcasts its detach. */
    private static void detach() {
        usb().removeUsbDevice(plugged);
        RuntimeEnvironment.getApplication().sendBroadcast(new Intent(UsbManager.ACTION_USB_DEVICE_DETACHED).putExtra(UsbManager.EXTRA_DEVICE, plugged));
    }

    /**
     * The host's {@code usb} commands: {@code plug [PID]} (the other phone plugged in, this one hosts
     * it; default PID 0x2E82), {@code accessory} (the other phone switched this one into accessory
     * mode: the system starts the activity whose manifest filter takes the intent; with
     * -Dlmsa.usb.cable it waits for the other instance's {@code plug}), {@code pull},
     * {@code refuse} / {@code allow} (the USB permission prompt).
     */
    public static void command(String what) throws Exception {
        String[] w = what.split("\\s+");
        switch (w[0]) {
            case "plug": plugDevice(w.length > 1 ? Integer.decode(w[1]) : 0x2E82); break;
            case "accessory": {
                Intent attached = plugAccessory();
                android.content.pm.ActivityInfo to = RuntimeEnvironment.getApplication().getPackageManager().queryIntentActivities(attached, 0).get(0).activityInfo;
                RuntimeEnvironment.getApplication().startActivity(attached.setClassName(to.packageName, to.name).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
                break;
            }
            case "pull": pull(); break;
            default: refuse = w[0].equals("refuse");
        }
    }

    @Implementation
    protected void requestPermission(UsbDevice device, PendingIntent answer) {
        if (!refuse) grantPermission(device);
        send(answer, new Intent().putExtra(UsbManager.EXTRA_DEVICE, device));
    }

    @Implementation
    protected void requestPermission(UsbAccessory accessory, PendingIntent answer) {
        if (!refuse) grantPermission(accessory);
        send(answer, new Intent().putExtra(UsbManager.EXTRA_ACCESSORY, accessory));
    }

    private static void send(PendingIntent answer, Intent extras) {
        try {
            answer.send(RuntimeEnvironment.getApplication(), 0, extras.putExtra(UsbManager.EXTRA_PERMISSION_GRANTED, !refuse));
        } catch (PendingIntent.CanceledException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The accessory's descriptor: a file's, pointed at this end of the cable (its socket's descriptor number). */
    @Implementation
    protected ParcelFileDescriptor openAccessory(UsbAccessory accessory) {
        ParcelFileDescriptor pfd = super.openAccessory(accessory);
        sun.misc.Unsafe unsafe = unsafe();
        try {
            Object socket = unsafe.getObject(ours, unsafe.objectFieldOffset(ours.getClass().getDeclaredField("fd")));
            given = pfd.getFileDescriptor();
            unsafe.putInt(given, fdOffset(), unsafe.getInt(socket, fdOffset()));
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        return pfd;
    }

    private static sun.misc.Unsafe unsafe() {
        try {
            Field theUnsafe = sun.misc.Unsafe.class.getDeclaredField("theUnsafe");
            theUnsafe.setAccessible(true);
            return (sun.misc.Unsafe) theUnsafe.get(null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Where a FileDescriptor keeps its descriptor number. */
    private static long fdOffset() {
        try {
            return unsafe().objectFieldOffset(FileDescriptor.class.getDeclaredField("fd"));
        } catch (NoSuchFieldException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The host's connection to the plugged device. */
    @Implements(UsbDeviceConnection.class)
    public static class Connection extends ShadowUsbDeviceConnection {
        private SocketChannel cable;   // the cable this connection was opened on

        @Implementation
        protected int bulkTransfer(UsbEndpoint endpoint, byte[] buffer, int offset, int length, int timeout) {
            try {
                if (cable == null) cable = ours;
                Socket socket = cable.socket();
                if (endpoint.getDirection() == UsbConstants.USB_DIR_OUT) {
                    socket.getOutputStream().write(buffer, offset, length);
                    return length;
                }
                socket.setSoTimeout(timeout);
                return socket.getInputStream().read(buffer, offset, length);
            } catch (IOException | NullPointerException e) {   // timed out, or the cable is gone
                return -1;
            }
        }

        @Implementation
        protected int bulkTransfer(UsbEndpoint endpoint, byte[] buffer, int length, int timeout) {
            return bulkTransfer(endpoint, buffer, 0, length, timeout);
        }

        /** AOA: 53 starts accessory mode, so the other phone leaves and comes back as an accessory. */
        @Implementation
        protected int controlTransfer(int type, int request, int value, int index, byte[] buffer, int length, int timeout) {
            if (request == 53) {
                detach();
                attach(0x2D01);
            }
            return length;
        }
    }
}
