/*
 * Answers hardware-test requests. readHardwareTestResult reads 16 preference entries, splits each
 * with getResultAndTime into a result and a time, and returns one HardWareTestResult per test.
 * hardwareTestList loads test items through StartUsbHostServiceContinuation and returns their
 * names. hardwareTestHomePage replies with LmsaApplication.hardwareTestStatus and queues
 * OpenHwDetectionRunnable on the main thread.
 */
package com.motorola.lmsaappclient.messages.handlers;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import flow.StartUsbHostServiceContinuation;

import com.motorola.lmsaappclient.LmsaApplication;
import com.motorola.lmsaappclient.bean.HardWareTestResult;
import com.motorola.lmsaappclient.bean.KeyValueBean;
import com.motorola.lmsaappclient.messages.Message;
import com.motorola.lmsaappclient.messages.MessageActionNames;
import com.motorola.lmsaappclient.messages.MessageFactory;
import com.motorola.lmsaappclient.messages.RequestContext;
import app.contact.Logger2;
import prefs.PreferenceStore;
import model.FlashFolderItem;

import java.lang.reflect.InvocationTargetException;
import java.util.ArrayList;
import java.util.List;

public class HwDetectionMessages {


    /**
     * Returns the 16 tests in a fixed order, each with the stored result code and time. A test
     * with no stored entry reports 0 and 0.
     */
    @MessageActionNames("readHardwareTestResult")
    public class ReadHardWareTestResult extends MessageHandlerAbstract<String, KeyValueBean, Message<String>, Message<KeyValueBean>> {
        public ReadHardWareTestResult(String action) {
            super(action);
        }

        @Override
        public Message doProcess(RequestContext requestContext, Message<String> message) {
            Logger2.debug("ReadHardWareTestResult",
                    "MessageActionNames === " + message.getAction());

            ArrayList<HardWareTestResult> hardWareTestResults = new ArrayList<HardWareTestResult>();
            hardWareTestResults.clear();
            // A missing preference becomes "", and getResultAndTime turns any value without "+"
            // into {"0","0"}.
            String vibration = PreferenceStore.prefs.getString("Vibration", "");
            String[] vibrationArray = getResultAndTime(vibration);

            String display = PreferenceStore.prefs.getString("Display", "");
            String[] displayArray = getResultAndTime(display);

            String speaker = PreferenceStore.prefs.getString("Speaker", "");
            String[] speakerArray = getResultAndTime(speaker);

            String earSpeaker = PreferenceStore.prefs.getString("EarSpeaker", "");
            String[] earSpeakerArray = getResultAndTime(earSpeaker);

            String microphone = PreferenceStore.prefs.getString("Microphone", "");
            String[] microphoneArray = getResultAndTime(microphone);

            String rearCamera = PreferenceStore.prefs.getString("RearCamera", "");
            String[] rearCameraArray = getResultAndTime(rearCamera);

            String frontCamera = PreferenceStore.prefs.getString("FrontCamera", "");
            String[] frontCameraArray = getResultAndTime(frontCamera);

            String touchScreen = PreferenceStore.prefs.getString("TouchScreen", "");
            String[] touchArray = getResultAndTime(touchScreen);

            String battery = PreferenceStore.prefs.getString("Battery", "");
            String[] batteryArray = getResultAndTime(battery);

            String earPhone = PreferenceStore.prefs.getString("EarPhone", "");
            String[] earPhoneArray = getResultAndTime(earPhone);

            String distanceSensor = PreferenceStore.prefs.getString("ProximitySensor", "");
            String[] distanceSensorsArray = getResultAndTime(distanceSensor);

            String gravitySensor = PreferenceStore.prefs.getString("GravitySensor", "");
            String[] gravitySensorArray = getResultAndTime(gravitySensor);

            String wlan = PreferenceStore.prefs.getString("Wi-Fi", "");
            String[] wlanArray = getResultAndTime(wlan);

            String multiTouch = PreferenceStore.prefs.getString("Multi-Touch", "");
            String[] multiTouchArray = getResultAndTime(multiTouch);

            String bluetooth = PreferenceStore.prefs.getString("Bluetooth", "");
            String[] bluetoothArray = getResultAndTime(bluetooth);

            String backlight = PreferenceStore.prefs.getString("Backlight", "");
            String[] backlightArray = getResultAndTime(backlight);

            Logger2.debug("ReadHardWareTestResult",
                    "vibration === " + vibration
                    + "display ===" + display
                    + "speaker ===" + speaker
                    + "earSpeaker ===" + earSpeaker
                    + "microphone ===" + microphone
                    + "rearCamera ===" + rearCamera
                    + "frontCamera ===" + frontCamera
                    + "touchScreen ===" + frontCamera
                    + "touchScreen === " + touchScreen
                    + "battery ===" + battery
                    + "earPhone === " + earPhone
                    + "distanceSensor === " + distanceSensor
                    + "gravitySensor ===" + gravitySensor
                    + "wlan ===" + wlan
                    + "multiTouch ===" + multiTouch
                    + "bluetooth ====" + bluetooth
                    + "backlight ===" + backlight);

            // Index 0 is parsed as the int result and index 1 as the long time. "2+12345" gives
            // result 2 and time 12345, and "1+2+3" uses only "1" and "2". Values such as "+5" or
            // "7+" throw, because the split yields an empty first part or only one part.
            hardWareTestResults.add(new HardWareTestResult("Vibration", Long.parseLong(vibrationArray[1]), Integer.parseInt(vibrationArray[0])));
            hardWareTestResults.add(new HardWareTestResult("Display", Long.parseLong(displayArray[1]), Integer.parseInt(displayArray[0])));
            hardWareTestResults.add(new HardWareTestResult("Speaker", Long.parseLong(speakerArray[1]), Integer.parseInt(speakerArray[0])));
            hardWareTestResults.add(new HardWareTestResult("EarSpeaker", Long.parseLong(earSpeakerArray[1]), Integer.parseInt(earSpeakerArray[0])));
            hardWareTestResults.add(new HardWareTestResult("Microphone", Long.parseLong(microphoneArray[1]), Integer.parseInt(microphoneArray[0])));
            hardWareTestResults.add(new HardWareTestResult("RearCamera", Long.parseLong(rearCameraArray[1]), Integer.parseInt(rearCameraArray[0])));
            hardWareTestResults.add(new HardWareTestResult("FrontCamera", Long.parseLong(frontCameraArray[1]), Integer.parseInt(frontCameraArray[0])));
            hardWareTestResults.add(new HardWareTestResult("TouchScreen", Long.parseLong(touchArray[1]), Integer.parseInt(touchArray[0])));
            hardWareTestResults.add(new HardWareTestResult("Battery", Long.parseLong(batteryArray[1]), Integer.parseInt(batteryArray[0])));
            hardWareTestResults.add(new HardWareTestResult("EarPhone", Long.parseLong(earPhoneArray[1]), Integer.parseInt(earPhoneArray[0])));
            hardWareTestResults.add(new HardWareTestResult("ProximitySensor", Long.parseLong(distanceSensorsArray[1]), Integer.parseInt(distanceSensorsArray[0])));
            hardWareTestResults.add(new HardWareTestResult("GravitySensor", Long.parseLong(gravitySensorArray[1]), Integer.parseInt(gravitySensorArray[0])));
            hardWareTestResults.add(new HardWareTestResult("Wi-Fi", Long.parseLong(wlanArray[1]), Integer.parseInt(wlanArray[0])));
            hardWareTestResults.add(new HardWareTestResult("Multi-Touch", Long.parseLong(multiTouchArray[1]), Integer.parseInt(multiTouchArray[0])));
            hardWareTestResults.add(new HardWareTestResult("Bluetooth", Long.parseLong(bluetoothArray[1]), Integer.parseInt(bluetoothArray[0])));
            hardWareTestResults.add(new HardWareTestResult("Backlight", Long.parseLong(backlightArray[1]), Integer.parseInt(backlightArray[0])));

            // The response list follows the insertion order above.
            return MessageFactory.createResponseMessage(message, hardWareTestResults);
        }
    }

    /**
     * Returns only the name of each test item loaded for the application context.
     */
    @MessageActionNames("hardwareTestList")
    public class HardWareTestListHandler extends MessageHandlerAbstract<String, KeyValueBean, Message<String>, Message<KeyValueBean>> {
        public HardWareTestListHandler(String action) {
            super(action);
        }

        @Override
        public Message doProcess(RequestContext requestContext, Message<String> message) throws ClassNotFoundException,
                IllegalAccessException, NoSuchMethodException, InvocationTargetException {
            Logger2.debug("HardWareTestListHandler",
                    "MessageActionNames === " + message.getAction());

            // The continuation is built with argument 2 and filled by load, after which items is
            // read and cast to FlashFolderItem.
            StartUsbHostServiceContinuation startUsbHostServiceContinuation = new StartUsbHostServiceContinuation(2);
            try {
                Context context = requestContext.getApplicationContext();
                startUsbHostServiceContinuation.load(context);
                List<FlashFolderItem> testItems = (List<FlashFolderItem>) startUsbHostServiceContinuation.items;

                ArrayList<String> testName = new ArrayList<>();
                for (FlashFolderItem item : testItems) {
                    testName.add(item.name);
                }
                return MessageFactory.createResponseMessage(message, testName);
            } catch (Exception e) {
                e.printStackTrace();
            }
            return null;
        }


    }

    /**
     * Replies with the current hardwareTestStatus and queues OpenHwDetectionRunnable.
     */
    @MessageActionNames("hardwareTestHomePage")
    public class ShowHardWareHomePageHandler extends MessageHandlerAbstract<String, KeyValueBean, Message<String>, Message<KeyValueBean>> {
        public ShowHardWareHomePageHandler(String action) {
            super(action);
        }

        @Override
        public Message<KeyValueBean> doProcess(RequestContext requestContext, Message<String> message) {
            // The status is read before the runnable is posted, so the reply reflects the state
            // before the detection screen opens.
            Message<KeyValueBean> responseMessage = MessageFactory.createResponseMessage(message,
                    new KeyValueBean[]{
                            new KeyValueBean("actionStatus", "" + LmsaApplication.hardwareTestStatus)
                    });

            Logger2.info("hwx",
                    "MessageActionNames === " + message.getAction());
            // The runnable is queued on the main looper, so it runs later on the main thread
            // rather than inside this call.
            Handler handler = new Handler(Looper.getMainLooper());
            handler.post(new OpenHwDetectionRunnable());

            return responseMessage;
        }
    }

    /**
     * Splits on a literal "+", escaped because split takes a regex: "1+250" gives ["1","250"]. A
     * value without "+", such as "", gives {"0","0"}. Trailing empty parts are dropped, so "7+"
     * gives the single element ["7"].
     */
    private String[] getResultAndTime(String key) {
        if (key.contains("+")) {
            return key.split("\\+");
        } else {
            return new String[]{"0","0"};
        }
    }
}
