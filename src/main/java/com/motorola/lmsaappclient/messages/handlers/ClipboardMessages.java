/*
 * Handles the clipboard requests from the connected client. The import handler passes the request
 * params to SetClipDataRequestDealer and reports its boolean as an actionStatus pair. The read
 * handler may first bring the home page to the front, then returns the string that
 * GetClipDataRequestDealer produces. Both build their responses from the request through
 * MessageFactory.
 */
package com.motorola.lmsaappclient.messages.handlers;

import android.content.Intent;

import app.notify.StatusNotifier;

import com.motorola.lmsaappclient.bean.KeyValueBean;
import com.motorola.lmsaappclient.clipboard.GetClipDataRequestDealer;
import com.motorola.lmsaappclient.clipboard.SetClipDataRequestDealer;
import com.motorola.lmsaappclient.messages.Message;
import com.motorola.lmsaappclient.messages.MessageActionNames;
import com.motorola.lmsaappclient.messages.MessageFactory;
import com.motorola.lmsaappclient.messages.RequestContext;
import com.motorola.lmsaappclient.ui.HomepageActivity;

/**
 * @Project LMSAAppClient
 * @Description Implementation of message handlers in this category
 */
public class ClipboardMessages {
	@MessageActionNames("importClipboardInfo")
	public class ImportClipboardInfoMessageHandler extends MessageHandlerAbstract<String, KeyValueBean, Message<String>, Message<KeyValueBean>> {
		public ImportClipboardInfoMessageHandler(String action) {
			super(action);
		}
		@Override
		public Message<KeyValueBean> doProcess(RequestContext context, Message<String> request) {
			boolean isSuccess = new SetClipDataRequestDealer().Process(context.getApplicationContext(), request.getParams());
			// A one-element array holds the outcome as the string "true" or "false" under the key
			// actionStatus.
			KeyValueBean[] result1 = new KeyValueBean[1];
			result1[0] = new KeyValueBean("actionStatus", String.valueOf(isSuccess));
			return MessageFactory.createResponseMessage(request, result1);
		}
	}

	@MessageActionNames("getDeviceClipboardInfo")
	public class GetDeviceClipboardInfoMessageHandler extends MessageHandlerAbstract<String, String, Message<String>, Message<String>> {
		private StatusNotifier frontNotification;
		public GetDeviceClipboardInfoMessageHandler(String action) {
			super(action);
		}
		
		// Brings the home page to the front for Wi-Fi connections while the app is not in the foreground.
		private void wifiHandle(RequestContext context) {
			if (HomepageActivity.sharedSocketService.state == 2 && !HomepageActivity.instance.isAppInForeground()) {
				Intent intent = new Intent(context.getApplicationContext(),HomepageActivity.class);
				// FLAG_ACTIVITY_NEW_TASK is needed because the activity is started from the
				// application context rather than from an Activity.
				intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				context.getApplicationContext().startActivity(intent);
			}
		}
		
		@Override
		public Message<String> doProcess(RequestContext context, Message<String> request) {
			// The home page launch is requested before the clipboard is read, so it comes ahead of
			// the read in every request.
			wifiHandle(context);
			String clipboardInfoStr = new GetClipDataRequestDealer().Process(context.getApplicationContext());

			return MessageFactory.createResponseMessage(request, clipboardInfoStr);
		}
	}
}
