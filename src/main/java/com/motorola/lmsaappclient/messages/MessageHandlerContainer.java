package com.motorola.lmsaappclient.messages;

import com.motorola.lmsaappclient.messages.handlers.MessageHandlerAbstract;

import java.lang.reflect.Constructor;
import java.lang.reflect.Modifier;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.Map;

import app.contact.Logger2;

/**
 * Finds the message handlers: the classes annotated with {@link MessageActionNames} nested in the
 * handler groups below. Each group is built once, so the handlers of one group share its state
 * (e.g. the SMS role handshake), and each handler class is built once and registered under all
 * its action names. Groups that are not in the build are skipped.
 */
public class MessageHandlerContainer {
    private static final String PACKAGE = "com.motorola.lmsaappclient.messages.handlers.";
    private static final String[] GROUPS = {
            "AppMessages", "BasicInfoMessages", "CalllogMessages", "ClipboardMessages",
            "ConnectionMessages", "ContactMessages", "DownloadFileMessage", "FileManagerMessages",
            "HwDetectionMessages", "MusicMessages", "P2pDemoMessages", "P2pDemoResponseMessages",
            "PermissionMessages", "PictureMessages", "SMSMessages", "ScreenAssociationMessages",
            "VideoMessages"};

    private Map<String, MessageHandlerAbstract> handlers;

    public synchronized Map<String, MessageHandlerAbstract> load() {
        if (handlers != null) {
            return handlers;
        }
        Map<String, MessageHandlerAbstract> map = new HashMap<>();
        for (String group : GROUPS) {
            Class<?> groupClass;
            try {
                groupClass = Class.forName(PACKAGE + group);
            } catch (ClassNotFoundException | LinkageError e) {
                continue;
            }
            Object outer = null;
            for (Class<?> cls : groupClass.getDeclaredClasses()) {
                MessageActionNames names = cls.getAnnotation(MessageActionNames.class);
                if (names == null || names.value().length == 0 || !MessageHandlerAbstract.class.isAssignableFrom(cls)) {
                    continue;
                }
                try {
                    MessageHandlerAbstract handler;
                    if (Modifier.isStatic(cls.getModifiers())) {
                        Constructor<?> ctor = cls.getDeclaredConstructor(String.class);
                        ctor.setAccessible(true);
                        handler = (MessageHandlerAbstract) ctor.newInstance(names.value()[0]);
                    } else {
                        if (outer == null) {
                            Constructor<?> outerCtor = groupClass.getDeclaredConstructor();
                            outerCtor.setAccessible(true);
                            outer = outerCtor.newInstance();
                        }
                        Constructor<?> ctor = cls.getDeclaredConstructor(groupClass, String.class);
                        ctor.setAccessible(true);
                        handler = (MessageHandlerAbstract) ctor.newInstance(outer, names.value()[0]);
                    }
                    Type itemType = requestItemType(cls);
                    for (String action : names.value()) {
                        map.put(action, handler);
                        if (itemType != null) {
                            MessageFactory.registerRequestItemType(action, itemType);
                        }
                    }
                } catch (ReflectiveOperationException | RuntimeException e) {
                    Logger2.error("lmsa", "Load message handler " + cls.getName() + " failed:" + e);
                }
            }
        }
        handlers = map;
        return handlers;
    }

    /** The first type argument of the MessageHandlerAbstract the class extends (the params type). */
    private static Type requestItemType(Class<?> cls) {
        for (Class<?> c = cls; c != null && c != Object.class; c = c.getSuperclass()) {
            Type superType = c.getGenericSuperclass();
            if (superType instanceof ParameterizedType
                    && ((ParameterizedType) superType).getRawType() == MessageHandlerAbstract.class) {
                Type item = ((ParameterizedType) superType).getActualTypeArguments()[0];
                return item instanceof Class || item instanceof ParameterizedType ? item : null;
            }
        }
        return null;
    }

    public MessageHandlerAbstract getHandler(String action) {
        Map<String, MessageHandlerAbstract> map = load();
        return action == null ? null : map.get(action);
    }

    public Map<String, MessageHandlerAbstract> getAllHandlers() {
        return load();
    }
}
