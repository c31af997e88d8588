/*
 * Answers device information requests. Each nested handler is tied by its MessageActionNames
 * string to a doProcess that reads one piece of device state: storage details, battery level,
 * IMEI, serial, system properties, CPU, uptime, storage paths or the support flags held on
 * LmsaApplication. Every handler takes a Message<String> and returns the response built by
 * MessageFactory.createResponseMessage from KeyValueBean entries, so results reach the caller as
 * key/value pairs. Failures while reading identifiers are caught, so a response is still returned
 * with an empty or null value. The storage-path handler writes the static
 * MediaFileHelper.fallbackStyle, and the processor handler locks on the SystemUtil class.
 */
package com.motorola.lmsaappclient.messages.handlers

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.os.BatteryManager
import android.os.Build
import android.os.Environment
import android.os.SystemClock
import android.telephony.TelephonyManager

import com.motorola.lmsaappclient.LmsaApplication
import com.motorola.lmsaappclient.bean.KeyValueBean
import com.motorola.lmsaappclient.messages.Message
import com.motorola.lmsaappclient.messages.MessageActionNames
import com.motorola.lmsaappclient.messages.MessageFactory
import com.motorola.lmsaappclient.messages.RequestContext

import androidx.core.content.ContextCompat

import app.runtime.DeviceIdentity
import app.contact.Logger2
import app.contact.SystemUtil

/**
 * This class is used to pack different types of message handlers.
 */
class BasicInfoMessages {

    @MessageActionNames("getExternalStorageInfo")
    internal class GetExternalStorageInfoMessageHandler(requestId: String) :
        MessageHandlerAbstract<String, KeyValueBean, Message<String>, Message<KeyValueBean>>(requestId) {
        override fun doProcess(requestContext: RequestContext, message: Message<String>): Message<KeyValueBean>? {
            // The storage details are handed to createResponseMessage as one value without the
            // spread operator, unlike the handlers that build an array.
            val list = SystemUtil.getVolumeStorageDetails(requestContext.applicationContext)
            return MessageFactory.createResponseMessage(message, list)
        }
    }

    @MessageActionNames("getInternalStorageInfo")
    internal class GetInternalStorageInfoMessageHandler(requestId: String) :
        MessageHandlerAbstract<String, KeyValueBean, Message<String>, Message<KeyValueBean>>(requestId) {
        override fun doProcess(requestContext: RequestContext, message: Message<String>): Message<KeyValueBean>? {
            val list = SystemUtil.getStorageStatsDetails(requestContext.applicationContext)
            return MessageFactory.createResponseMessage(message, list)
        }
    }

    @MessageActionNames("getBattery")
    internal class GetBatteryMessageHandler(requestId: String) :
        MessageHandlerAbstract<String, KeyValueBean, Message<String>, Message<KeyValueBean>>(requestId) {
        override fun doProcess(requestContext: RequestContext, message: Message<String>): Message<KeyValueBean>? {
            val mBatteryManager =
                requestContext.applicationContext.getSystemService(Context.BATTERY_SERVICE) as BatteryManager
            // Capacity is the remaining charge as an integer percent and is sent as text, so 87
            // becomes "87".
            val battery = mBatteryManager.getIntProperty(BatteryManager.BATTERY_PROPERTY_CAPACITY);
            val list = arrayOf(KeyValueBean("battery", battery.toString()))
            return MessageFactory.createResponseMessage(message, *list)

        }
    }

    @MessageActionNames("getIMEI2")
    internal class GetImei2MessageHandler(requestId: String) :
        MessageHandlerAbstract<String, KeyValueBean, Message<String>, Message<KeyValueBean>>(requestId) {
        override fun doProcess(requestContext: RequestContext, message: Message<String>): Message<KeyValueBean>? {
            // Starting empty means a thrown exception still yields an imei2 entry, with an empty
            // value.
            var imei2 = ""
            try {
                imei2 = DeviceIdentity.getImei(requestContext.applicationContext)
            } catch (e: Exception) {
                e.printStackTrace()
            }
            return MessageFactory.createResponseMessage(message, *arrayOf(KeyValueBean("imei2", imei2)))
        }
    }

    @MessageActionNames("getIMEI1")
    internal class GetImei1MessageHandler(requestId: String) :
        MessageHandlerAbstract<String, KeyValueBean, Message<String>, Message<KeyValueBean>>(requestId) {
        override fun doProcess(requestContext: RequestContext, message: Message<String>): Message<KeyValueBean>? {
            // There are three outcomes: the IMEI when permission is granted, null when
            // READ_PHONE_STATE is denied, and an empty string when the lookup throws, including
            // when the service is absent and the !! fails.
            var imei1: String? = ""
            try {
                val context = requestContext.applicationContext
                val telephonyManager = context.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager?
                imei1 = if (ContextCompat.checkSelfPermission(context, Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED) {
                    null
                } else {
                    telephonyManager!!.imei
                }
            } catch (e: Exception) {
                e.printStackTrace()
                imei1 = ""
            }
            return MessageFactory.createResponseMessage(message, *arrayOf(KeyValueBean("imei1", imei1)))
        }
    }

    @MessageActionNames("getProp")
    internal class SetConnectStatusMessageHandler(requestId: String) :
        MessageHandlerAbstract<String, KeyValueBean, Message<String>, Message<KeyValueBean>>(requestId) {
        override fun doProcess(requestContext: RequestContext, message: Message<String>): Message<KeyValueBean>? {

            // Each param is a system property name; an empty params list gives an empty map and
            // takes the logging branch.
            val key = message.params
            var list: ArrayList<KeyValueBean> = ArrayList();
            var map: Map<String, String?>? = null
            try {
                val names = key.toTypedArray()
                // read the values through the hidden android.os.SystemProperties.get(String)
                val clazz = Class.forName("android.os.SystemProperties")
                // The method is looked up once outside the loop; if the class or method can't be
                // found, the outer catch leaves map null and the response carries no entries.
                val getMethod = clazz.getDeclaredMethod("get", String::class.java)
                // LinkedHashMap keeps the requested order, and a name asked for twice yields one
                // entry.
                val props = LinkedHashMap<String, String?>()
                for (name in names) {
                    val value = try {
                        // The method is static, so the receiver passed to invoke is ignored.
                        getMethod.invoke(clazz, name)
                    } catch (e: Exception) {
                        e.printStackTrace()
                        // A failure on one name records null for it without stopping the others.
                        null
                    }
                    props[name] = value?.toString()
                }
                map = props
            } catch (e: Exception) {
                e.printStackTrace()
            }
            if (map != null && map.isNotEmpty()) {
                map.entries.forEach {
                    val keyVal = KeyValueBean()
                    keyVal.key = it.key
                    keyVal.value = it.value
                    list.add(keyVal)
                }
            }else{
                // This branch runs with an empty list, so the logged size is always zero here; the
                // params size shows how many names were asked for.
                Logger2.log("getProps","SystemPropertyUtil size:${list.size}listProps params:${key.size}")
            }
            return MessageFactory.createResponseMessage(message, list)
        }
    }


    @MessageActionNames("getProcessor")
    internal class GetProcessorMessageHandler(requestId: String) :
        MessageHandlerAbstract<String, KeyValueBean, Message<String>, Message<KeyValueBean>>(requestId) {
        override fun doProcess(requestContext: RequestContext, message: Message<String>): Message<KeyValueBean>? {
            // Builds text such as "8 core " followed by the max frequency value; the synchronized
            // block serializes getMaxCpuFreq with other code locking the SystemUtil class.
            val processor = SystemUtil.getCpuCount().toString() + " core " +
                    synchronized(SystemUtil::class.java) { SystemUtil.getMaxCpuFreq() }
            return MessageFactory.createResponseMessage(message, *arrayOf(KeyValueBean("processor", processor)))
        }
    }


    @MessageActionNames("getUpTime")
    internal class GetUpTimeMessageHandler(requestId: String) :
        MessageHandlerAbstract<String, KeyValueBean, Message<String>, Message<KeyValueBean>>(requestId) {
        override fun doProcess(requestContext: RequestContext, message: Message<String>): Message<KeyValueBean>? {
            // Whole seconds since boot, including deep sleep; 3725000 ms becomes 3725 s, giving
            // h=1, m=2, s=5.
            val ut = SystemClock.elapsedRealtime() / 1000
            val h = (ut / 3600).toInt()
            val m = ((ut % 3600) / 60).toInt()
            val s = (ut % 60).toInt()
            // Fields are not zero-padded and zero hours become a literal "00", so 125 s gives
            // "00:2:5" and 3725 s gives "1:2:5".
            val upTime = if (h == 0) {
                "00:$m:$s"
            } else {
                "$h:$m:$s"
            }
            return MessageFactory.createResponseMessage(message, *arrayOf(KeyValueBean("upTime", upTime)))
        }
    }

    @MessageActionNames("getInternalAndExternalStoragePath")
    internal class GetInternalAndExternalStoragePathMessageHandler(requestId: String) :
        MessageHandlerAbstract<String, KeyValueBean, Message<String>, Message<KeyValueBean>>(requestId) {
        override fun doProcess(requestContext: RequestContext, message: Message<String>): Message<KeyValueBean>? {

            // The shared static fallbackStyle is set once, while still null, before any path is
            // read.
            if (app.media.MediaFileHelper.fallbackStyle == null){
                app.media.MediaFileHelper.fallbackStyle = app.media.MediaFileHelper(24)
            }
            val ctx = requestContext.applicationContext
            val taskId = message.sequence

            // externalPath comes from SystemUtil with true as its first argument, while
            // internalPath is the primary shared storage directory from Environment.
            val externalPath = SystemUtil.getStoragePath(true, ctx)
            val internalPath = Environment.getExternalStorageDirectory().absolutePath

            val data = ArrayList<KeyValueBean>();

            val internalBean = KeyValueBean()
            internalBean.key = "internalPath"
            internalBean.value = internalPath

            val externalBean = KeyValueBean()
            externalBean.key = "externalPath"
            externalBean.value = externalPath

            // The internal entry is added first, then the external one.
            data.add(internalBean)
            data.add(externalBean)
            return MessageFactory.createResponseMessage(message, data)
        }
    }


    @MessageActionNames("getSN")
    internal class GetSNMessageHandler(requestId: String) :
        MessageHandlerAbstract<String, KeyValueBean, Message<String>, Message<KeyValueBean>>(requestId) {
        override fun doProcess(requestContext: RequestContext, message: Message<String>): Message<KeyValueBean> {
            // An empty string survives only when getSerial throws, since the empty catch leaves
            // kSerial unchanged; denied permission gives null.
            var kSerial: String? = "";
            try {
                val ctx = requestContext.applicationContext;
                if (ContextCompat.checkSelfPermission(ctx, Manifest.permission.READ_PHONE_STATE) == PackageManager.PERMISSION_GRANTED) {
                    kSerial = Build.getSerial()
                } else {
                    kSerial = null
                }
            } catch (e: Exception) {
            }
            // The serial is reported under the property-style key "ro.serialno".
            return MessageFactory.createResponseMessage(
                message,
                *arrayOf(KeyValueBean("ro.serialno", kSerial))
            )
        }
    }

    @MessageActionNames("getIsSupportSmsCallLogContact")
    internal class GET_IS_SUPPORT_SMS_CALLLOG_CONTACT(requestId: String) :
        MessageHandlerAbstract<String, KeyValueBean, Message<String>, Message<KeyValueBean>>(requestId) {
        /**
         * Reports the three support flags held on LmsaApplication, each turned into text with
         * toString.
         */
        override fun doProcess(requestContext: RequestContext, message: Message<String>): Message<KeyValueBean>? {
            return MessageFactory.createResponseMessage(
                message,
                *arrayOf(
                    KeyValueBean("isSupportSms", LmsaApplication.supportSms.toString()),
                    KeyValueBean("isSupportCallLog", LmsaApplication.supportCallLog.toString()),
                    KeyValueBean("isSupportContact", LmsaApplication.supportContact.toString())
                )
            )
        }
    }
}
