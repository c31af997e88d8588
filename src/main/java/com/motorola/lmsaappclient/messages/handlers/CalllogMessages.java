/*
 * Serves call-log requests from the connected client by reading or deleting rows of the Android
 * call-log content provider through the application's ContentResolver. Each inner handler is bound
 * to an action name by its annotation, takes a request whose params are strings, and wraps its
 * result in a response that MessageFactory builds from that request. The read handlers check
 * READ_CALL_LOG and the delete handler checks WRITE_CALL_LOG before touching the provider.
 * getCallLogs is the only handler that does no permission check of its own and passes the work to
 * Logger2. The handlers are inner classes, so each needs an enclosing CalllogMessages instance.
 */
package com.motorola.lmsaappclient.messages.handlers;

import android.Manifest;
import android.content.ContentResolver;
import android.content.Context;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.provider.CallLog;

import app.contact.Logger2;
import app.media.MediaFileHelper;
import app.util.DataUtils;

import com.motorola.lmsaappclient.bean.CallLogBean;
import com.motorola.lmsaappclient.bean.KeyValueBean;
import com.motorola.lmsaappclient.messages.Message;
import com.motorola.lmsaappclient.messages.MessageActionNames;
import com.motorola.lmsaappclient.messages.MessageFactory;
import com.motorola.lmsaappclient.messages.RequestContext;

import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;

/**
 * @Project LMSAAppClient
 */
public class CalllogMessages {
	
	/**
	 * Returns the _id of every call-log row as a string, newest first by the date column.
	 */
	@MessageActionNames("getAllCallLogId")
	public class GetAllCallLogIdMessageHandler extends MessageHandlerAbstract<String, String, Message<String>, Message<String>>{

		public GetAllCallLogIdMessageHandler(String action) {
			super(action);
		}

		@Override
		public Message<String> doProcess(RequestContext context,
				Message<String> request) {
			
			Context applicationContext = context.getApplicationContext();
			MediaFileHelper.getDefaultStyle();
			ContentResolver resolver = applicationContext.getContentResolver();
			
			List<String> callLogIdList = null;
			// Without READ_CALL_LOG the query is skipped, and the client gets an empty list rather
			// than an error.
			boolean callLogPerm = ContextCompat.checkSelfPermission(applicationContext, Manifest.permission.READ_CALL_LOG) == PackageManager.PERMISSION_GRANTED;
			
			if (callLogPerm) {
				Cursor cursor = null;
				String _id = "_id";
				try {
					cursor = resolver.query(CallLog.Calls.CONTENT_URI,
							new String[]{_id}, null, null, "date desc");
					// moveToFirst guards the do-while, so an empty result never reads a row; the
					// list then stays null and the response carries null instead of an empty list.
					if (cursor != null && cursor.moveToFirst()) {
						callLogIdList = new ArrayList<String>(cursor.getCount());
						int columnIndex = cursor.getColumnIndex(_id);
						do {
							callLogIdList.add(cursor.getString(columnIndex));
						} while(cursor.moveToNext());
					}
				} catch (Exception e) {
					Logger2.error("lmsa", "Get all CallLog id list throw exception:" + e.toString());
				}
				finally {
					if (cursor != null) {
						cursor.close();
					}
				}
				
			}else {
				Logger2.warn("lmsa", "Don't have READ_CALL_LOG permission,read call logs failed");
				callLogIdList = new ArrayList<String>();
			}
			
			return MessageFactory.createResponseMessage(request, callLogIdList);
		}
	}
	
	/**
	 * Loads the call-log rows whose ids are given in the request params and maps each row to a
	 * CallLogBean.
	 */
	@MessageActionNames("getCallLogById")
	public class GetCallLogByIdMessageHandler extends MessageHandlerAbstract<String, CallLogBean, Message<String>, Message<CallLogBean>>{

		public GetCallLogByIdMessageHandler(String action) {
			super(action);
		}

		@Override
		public Message<CallLogBean> doProcess(RequestContext context,
				Message<String> request) {
			
			Context applicationContext = context.getApplicationContext();
			MediaFileHelper.getDefaultStyle();
			ContentResolver resolver = applicationContext.getContentResolver();
			
			List<String> callLogIdList = request.getParams();
			List<CallLogBean> callLogBeans = null;
			
			boolean callLogPerm = ContextCompat.checkSelfPermission(applicationContext, Manifest.permission.READ_CALL_LOG) == PackageManager.PERMISSION_GRANTED;
			
			if (callLogPerm) {
				// Builds the IN list by hand; for params ["12", "x", "7"] the filter keeps 12 and
				// 7 and the result is "(12,7,-1)". The trailing -1 closes the list after the last
				// comma and keeps it non-empty when no id passes the filter.
				StringBuilder builder = new StringBuilder("(");
				for (String id: callLogIdList) {
					// only numeric ids go into the selection
					if (id != null && id.matches("-?\\d+")) {
						builder.append(id).append(",");
					}
				}
				builder.append("-1)");
				
				Cursor cursor = null;
				String _id = "_id";
				String number = "number";
				String type = "type";
				String duration = "duration";
				String date = "date";
				try {
					String[] projection = new String[] {_id, number, duration, date, type};
					cursor = resolver.query(CallLog.Calls.CONTENT_URI,
							projection, "_id in " + builder.toString(), null, null);
					// No sort order is given, so beans come back in the provider's order, not the
					// order of the requested ids; unknown ids simply produce no bean.
					if (cursor != null && cursor.moveToFirst()) 
					{
						callLogBeans = new ArrayList<CallLogBean>(cursor.getCount());
						int columnIndexId = cursor.getColumnIndex(_id);
						int columnIndexNumber = cursor.getColumnIndex(number);
						int columnIndexDuration = cursor.getColumnIndex(duration);
						int columnIndexDate = cursor.getColumnIndex(date);
						int columnIndexType = cursor.getColumnIndex(type);
						do {
							int _idInt = cursor.getInt(columnIndexId);
							// Only the date is converted, through DataUtils.formatDate; type,
							// number and duration are passed on as the provider's raw strings.
							final String dt = DataUtils.formatDate(cursor.getLong(columnIndexDate));
							Logger2.debug("lmsa", "calllog:"+cursor.getLong(columnIndexDate)+"[:::]"+cursor.getString(columnIndexDate));
							String strType = cursor.getString(columnIndexType);
							String strNumber = cursor.getString(columnIndexNumber);
							final String strDuration = cursor.getString(columnIndexDuration);
							Logger2.debug("lmsa", "strDuration:"+cursor.getLong(columnIndexDuration)+"[:::]"+cursor.getString(columnIndexDuration));
							
							CallLogBean callLogBean = new CallLogBean();
							callLogBean.setId(_idInt);
							callLogBean.setDate(dt);
							callLogBean.setCallType(strType);
							callLogBean.setContact(strNumber);
							callLogBean.setDuration(strDuration);
							
							callLogBeans.add(callLogBean);
						} while(cursor.moveToNext());
					}
				} catch (Exception e) {
					Logger2.error("lmsa", "Get CallLog list throw exception:" + e.toString());
				}
				finally {
					if (cursor != null) {
						cursor.close();
					}
				}
			}
			

			// callLogBeans is still null here when permission is missing, nothing matched, or the
			// query threw before the first row.
			return MessageFactory.createResponseMessage(request, callLogBeans);
		}
	}

	
	/**
	 * Returns the ids of call-log rows whose number contains the first param, newest first.
	 */
	@MessageActionNames("queryCallLogIdListByKeyWords")
	public class QueryCallLogIdListByKeyWordsMessageHandler extends MessageHandlerAbstract<String, String, Message<String>, Message<String>>{

		public QueryCallLogIdListByKeyWordsMessageHandler(String action) {
			super(action);
		}

		@Override
		public Message<String> doProcess(RequestContext context,
				Message<String> request) {
			Context applicationContext = context.getApplicationContext();
			MediaFileHelper.getDefaultStyle();
			List<String> params = request.getParams();
			String number = params.get(0);
			ContentResolver resolver = applicationContext.getContentResolver();
			
			List<String> callLogIdList = null;
			boolean callLogPerm = ContextCompat.checkSelfPermission(applicationContext, Manifest.permission.READ_CALL_LOG) == PackageManager.PERMISSION_GRANTED;
			
			if (callLogPerm) {
				Cursor cursor = null;
				String _id = "_id";
				String selection = "number like ?";
				// The keyword is bound as an argument and wrapped in wildcards, so "555" becomes
				// "%555%" and matches it anywhere in the number; any % or _ typed by the client
				// also acts as a wildcard.
				String[] selectionArgs = new String[]{"%"+number+"%"};
				String sortOrder = "date desc";
				
				try {
					cursor = resolver.query(CallLog.Calls.CONTENT_URI,
							new String[]{_id}, selection, selectionArgs, sortOrder);
					if (cursor != null && cursor.moveToFirst()) {
						callLogIdList = new ArrayList<String>(cursor.getCount());
						int columnIndex = cursor.getColumnIndex(_id);
						do {
							callLogIdList.add(cursor.getString(columnIndex));
						} while(cursor.moveToNext());
					}
				} catch (Exception e) {
					Logger2.error("lmsa", "Get all CallLog id list throw exception:" + e.toString());
				}
				finally {
					if (cursor != null) {
						cursor.close();
					}
				}
			}else {
				// Missing permission yields an empty list here, with no warning logged.
				callLogIdList = new ArrayList<String>();
			}
			

			return MessageFactory.createResponseMessage(request, callLogIdList);
		}
	}
	

	/**
	 * Deletes call-log rows by id and reports a single actionStatus pair.
	 */
	@MessageActionNames("deleteCallLogs")
	public class DeleteCallLogsMessageHandler extends MessageHandlerAbstract<String, KeyValueBean, Message<String>, Message<KeyValueBean>> {

		public DeleteCallLogsMessageHandler(String action) {
			super(action);
		}

		@Override
		public Message<KeyValueBean> doProcess(RequestContext context,
				Message<String> request) {
			Context applicationContext = context.getApplicationContext();
			List<String> callLogIdList = request.getParams();
			request.getSequence();
			MediaFileHelper.getDefaultStyle();
			ContentResolver resolver = applicationContext.getContentResolver();
			boolean callLogPerm = ContextCompat.checkSelfPermission(applicationContext, Manifest.permission.WRITE_CALL_LOG) == PackageManager.PERMISSION_GRANTED;
			int deleteCount = 0;
			if (callLogPerm) {
				for (String id : callLogIdList) {
					// Each id is deleted in its own provider call with a bound argument; the
					// return value is the number of rows removed, 0 when the id is unknown.
					int result = resolver.delete(CallLog.Calls.CONTENT_URI, "_id=?", new String[]{id + ""});
					if (result != 0) {
						deleteCount++;
					}
				}
			}
			
			List<KeyValueBean> result1 = new ArrayList<KeyValueBean>();
			// Status is "true" if at least one row went away; for three ids of which one exists it
			// is still "true". Without WRITE_CALL_LOG the loop never runs, so the count stays 0
			// and the status is "false".
			result1.add(new KeyValueBean("actionStatus", ( deleteCount > 0 ? String.valueOf(true):String.valueOf(false))));
			return MessageFactory.createResponseMessage(request, result1);
		}

	}
	
	/**
	 * Returns whatever list Logger2.getCallLogs builds from the application context.
	 */
	@MessageActionNames("getCallLogs")
	public class GetCallLogsMessageHandler extends MessageHandlerAbstract<String, CallLogBean, Message<String>, Message<CallLogBean>> {
		public GetCallLogsMessageHandler(String action) {
			super(action);
		}
		@Override
		public Message<CallLogBean> doProcess(RequestContext context,
				Message<String> request) {
			Context applicationContext = context.getApplicationContext();
			request.getSequence();
			MediaFileHelper.getDefaultStyle();
			
			return MessageFactory.createResponseMessage(request, Logger2.getCallLogs(applicationContext));
		}
	}

}
