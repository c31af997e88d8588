package com.motorola.lmsaappclient;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.google.gson.JsonObject;
import com.motorola.lmsaappclient.net.LogNetBean;
import com.motorola.lmsaappclient.net.LogNetUtil;
import com.motorola.lmsaappclient.wifiP2pTransfer.bean.TransferItemBean;
import com.motorola.lmsaappclient.wifiP2pTransfer.bean.TransferItemChooseBean;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.net.ServerSocket;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import app.connection2.TransferViewModel;
import app.contact.Logger2;
import logserver.LogServer;

/**
 * Log and flow upload to the log server, against the log-server stand-in
 * (stubs/logserver) on loopback: the more menu's "upload log" (LogNetUtil.sendErrorLog with the
 * log file), the flow and end-of-transfer logs the transfer's view model launches, and the server
 * down or refusing.
 */
@RunWith(RobolectricTestRunner.class)
public class LogUploadTest {
    private static LogServer server;

    @Before
    public void pointAppAtStandIn() throws Exception {
        if (server == null) {
            server = new LogServer(0, Files.createTempDirectory("logserver").toFile());
        }
        server.refusing = false;
        server.received.clear();
        server.pointAppHere();
        LogNetUtil.INSTANCE.setTokenTime(0);   // no token yet, as at the app's start
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
        server = null;
    }

    /** Upload log (the more menu's item 4 runs LogNetUtil.INSTANCE.sendErrorLog(Logger2.logFile) on a thread). */
    @Test
    public void uploadLogSendsTheLogFileWithATokenFetchedOnceAnHour() throws Exception {
        int tokens = server.tokenRequests.get();
        Logger2.log("LogUploadTest", "a line to upload");
        LogNetUtil.INSTANCE.refreshFlowId();
        LogNetUtil.INSTANCE.sendErrorLog(Logger2.logFile);
        LogNetUtil.INSTANCE.sendErrorLog(Logger2.logFile);

        LogServer.Received upload = server.next(5000);
        assertEquals(LogServer.UPLOAD_PATH, upload.path);
        assertEquals("FLOW", upload.fields.get("logicType"));
        assertEquals(LogNetUtil.INSTANCE.getFlowId(), upload.fields.get("logicId"));
        assertEquals("lmsa_log.txt", upload.fields.get("file"));
        assertTrue(new String(Files.readAllBytes(upload.file.toPath()), StandardCharsets.UTF_8).contains("a line to upload"));
        assertNotNull(server.next(5000));
        assertEquals(tokens + 1, server.tokenRequests.get());
        assertFalse(Logger2.uploading);

        // An hour later the token is fetched again.
        LogNetUtil.INSTANCE.setTokenTime(System.currentTimeMillis() - 3600_001L);
        LogNetUtil.INSTANCE.sendErrorLog(Logger2.logFile);
        assertNotNull(server.next(5000));
        assertEquals(tokens + 2, server.tokenRequests.get());
    }

    /** The new phone's transfer: its flow steps and, at the end, the end log and (something failed) the log file. */
    @Test
    public void transferSendsFlowStepsEndLogAndLogFile() throws Exception {
        int tokens = server.tokenRequests.get();
        TransferViewModel viewModel = new TransferViewModel();
        viewModel.deviceRole = 2;
        viewModel.connectType = 2;
        LogNetBean oldPhone = new LogNetBean();
        oldPhone.setSourceOrTargetDeviceType("SOURCE");
        oldPhone.setBrand("old phone");
        viewModel.collectLogInfo(oldPhone);   // the old phone's sendDeviceLogInfo: a new flow, STARTSEND
        viewModel.syncFileList(Collections.singletonList(new TransferItemBean(TransferItemChooseBean.Type.Picture,
                Map.of("1", 10L, "2", 20L, "3", 30L), Map.of("1", 10L), 3, 1, 1)));
        viewModel.transferredBytes = 10;
        viewModel.sendLogToService("FAILED");

        List<LogServer.Received> all = new ArrayList<>();
        for (LogServer.Received r; all.size() < 6 && (r = server.next(10000)) != null; ) {
            all.add(r);
        }
        String flowId = LogNetUtil.INSTANCE.getFlowId();
        Set<String> flows = new HashSet<>();
        JsonObject end = null;
        for (LogServer.Received r : all) {
            if (r.path.equals(LogServer.FLOW_PATH)) {
                assertEquals(flowId, r.json().get("flowId").getAsString());
                flows.add(r.json().get("flowType").getAsString() + " " + r.json().get("flowResult").getAsString()
                        + " " + r.json().get("flowMessage").getAsString());
            } else if (r.path.equals(LogServer.END_PATH)) {
                end = r.json();
            } else {
                assertEquals(flowId, r.fields.get("logicId"));
            }
        }
        assertEquals(Set.of("STARTSEND SUCCESS DEFAULT", "SYNCFILELIST SUCCESS DEFAULT",
                "TRANSFERPICTURE FAILED DISCONNECT_ERROR", "TRANSFEREND FAILED DEFAULT"), flows);
        assertNotNull(end);
        assertEquals(flowId, end.get("flowId").getAsString());
        assertEquals("FAILED", end.get("transmissionResult").getAsString());
        assertEquals("WIFI", end.get("connectType").getAsString());
        assertEquals("TARGET", end.get("sourceOrTargetDeviceType").getAsString());
        assertEquals(10, end.get("transmissionFileSize").getAsLong());
        assertEquals("old phone", end.getAsJsonObject("sourceP2pDto").get("brand").getAsString());
        assertEquals(flowId, end.getAsJsonObject("sourceP2pDto").get("flowId").getAsString());
        JsonObject pictures = end.getAsJsonArray("p2pComponentDtos").get(0).getAsJsonObject();
        assertEquals("Picture 1 1 1 1", pictures.get("componentType").getAsString() + " " + pictures.get("success")
                + " " + pictures.get("failed") + " " + pictures.get("undo") + " " + pictures.get("undoDisconnected"));
        assertEquals(6, all.size());
        assertEquals(tokens + 1, server.tokenRequests.get());
    }

    /** Server down (nothing listens) or refusing (403): the calls log their failure and return; the app goes on. */
    @Test
    public void serverDownOrRefusingFailsQuietly() throws Exception {
        int freePort;
        try (ServerSocket socket = new ServerSocket(0)) {
            freePort = socket.getLocalPort();
        }
        System.setProperty("lmsa.log.server", "http://127.0.0.1:" + freePort);
        LogNetUtil.INSTANCE.sendErrorLog(Logger2.logFile);
        assertFalse(Logger2.uploading);
        assertEquals(0, LogNetUtil.INSTANCE.getTokenTime());
        assertTrue(logged("refreshToken error") && logged("sendErrorLog error"));

        System.setProperty("lmsa.log.server", server.url());
        server.refusing = true;
        TransferViewModel viewModel = new TransferViewModel();
        viewModel.deviceRole = 2;
        viewModel.sendLogToService("SUCCESS");
        for (int i = 0; i < 100 && !logged("failed 403"); i++) {
            Thread.sleep(100);
        }
        assertTrue(logged("failed 403"));
        assertNull(server.next(500));
        assertEquals(0, LogNetUtil.INSTANCE.getTokenTime());
    }

    private static boolean logged(String text) {
        for (String line : Logger2.getRecordList(LmsaApplication.instance)) {
            if (line.contains(text)) {
                return true;
            }
        }
        return false;
    }
}
