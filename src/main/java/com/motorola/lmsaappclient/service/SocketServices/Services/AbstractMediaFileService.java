/*
 * Serves one MediaStore collection over the socket protocol. Subclasses fill the column-name
 * fields and _dataUri, and every query here reads them. exportData and sendPath loop: each reads
 * request headers and looks up the row whose id equals the ResourceId header, until the stop flag
 * or a dropped socket ends the loop, or, for export, a Status of -11 does. sendDataCount,
 * sendIdList and the getIdAndSizeMapping branch of dispatch scan the whole collection in id order.
 * importRecord maps an incoming file path under /storage/emulated/0/, writes the stream there and
 * asks the media scanner to index it.
 */
package com.motorola.lmsaappclient.service.SocketServices.Services;

import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.Context;
import android.content.res.AssetFileDescriptor;
import android.database.Cursor;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.provider.MediaStore;

import app.contact.FileUtils;
import app.contact.Logger2;
import app.socket.SocketResponse;
import app.socket2.BoundedStream;
import app.socket2.SocketRequest;
import app.text.Interpolator2;
import app.util.CommonUtils;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

public abstract class AbstractMediaFileService extends StreamDataService
{
	/**
	 * These column names and _dataUri are unset here and every query reads them, so a subclass
	 * must assign them all before any request is dispatched.
	 */
	public String _countColumn;
	public String _dateAddedColumn;
	public Uri _dataUri;
	public String _dateModifiedColumn;
	public String _disPlayNameColumn;
	public String _idColumn;
	public String _pathColumn;
	public String _sizeColumn;

	/**
	 * Selects the id and the subclass's path column for the row whose id equals the ResourceId
	 * header. The id is bound as a selection argument, not spliced into the SQL text. The caller
	 * must close the returned cursor, which may be null.
	 */
	public final Cursor queryFilePath(Context context, HashMap params) {
		String resourceID = (String) params.get("ResourceId");
		Uri queryUri = _dataUri;
		String[] columns = new String[]{_idColumn, _pathColumn};
		String selection = Interpolator2.concat(new StringBuilder(), _idColumn, " = ?");
		String[] selectionArgs = new String[]{resourceID};
		Cursor cursor = context.getContentResolver().query(queryUri, columns, selection, selectionArgs, _idColumn);
		return cursor;
	}

	/**
	 * Like queryFilePath, but it always takes MediaColumns.DATA as the path, plus the display name
	 * and both date columns that exportData reads by name.
	 */
	public final Cursor queryFileInfo(Context context, HashMap params) {
		String resourceID = (String) params.get("ResourceId");
		Uri queryUri = _dataUri;
		String[] columns = new String[]{_idColumn, MediaStore.MediaColumns.DATA,_disPlayNameColumn,_dateAddedColumn,_dateModifiedColumn};
		String selection = Interpolator2.concat(new StringBuilder(), _idColumn, " = ?");
		String[] selectionArgs = new String[]{resourceID};
		Cursor cursor = context.getContentResolver().query(queryUri, columns, selection, selectionArgs, _idColumn);
		return cursor;
	}

	@Override
	public final void exportData(SocketRequest request, SocketResponse response)
			throws IOException {
		// One map serves every file in the loop; FileFullName and both dates are overwritten each
		// time a file is found.
		HashMap responseHeaders = new HashMap();
		SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
		while(true) {
			if (stopped || !request.socket.isConnected()) {
				return;
			}
			HashMap headers = request.readHeaders();
			// -11 is the client's stop status and ends the export before any lookup.
			if ("-11".equalsIgnoreCase((String) headers.get("Status"))) {
				return;
			}
			Long fileId = null;
			String createDateTime = null;
			String lastModifyDateTime = null;
			String filePath = "";
			Cursor cursor = null;
			try {
				cursor = queryFileInfo(request.context, headers);
				if (cursor != null && cursor.moveToFirst()) {
					fileId = cursor.getLong(cursor.getColumnIndex(_idColumn));
					long dateAdded=cursor.getLong(cursor.getColumnIndex(_dateAddedColumn));
					// MediaStore dates are in seconds, while Date takes milliseconds, so 1000
					// seconds becomes 1000000 ms.
					createDateTime =  sdf.format(new Date(dateAdded*1000L));
					long dateModified=cursor.getLong(cursor.getColumnIndex(_dateModifiedColumn));
					lastModifyDateTime =  sdf.format(new Date(dateModified*1000L));
					filePath = cursor.getString(cursor.getColumnIndex(MediaStore.MediaColumns.DATA));
				}
			} finally {
				if (cursor != null && !cursor.isClosed()) {

					cursor.close();
				}
			}
			if (fileId == null) {
				// No such media id: answer "empty" (-4), as ContactsHandler does, and wait for the next request.
				HashMap empty = new HashMap();
				empty.put("Status", "-4");
				response.sendHeaders(empty);
				continue;
			}
			// The file is opened through its content URI built from the id, not through the DATA
			// path.
			Uri contentUri = ContentUris.withAppendedId(_dataUri, fileId);
			AssetFileDescriptor afd = null;
			BoundedStream bs = null;
			boolean stopRequested;
			try {
				ContentResolver cr = request.context.getContentResolver();
				afd = cr.openAssetFileDescriptor(contentUri, "r");
				// The descriptor's length bounds the stream, so sendStream sends exactly this
				// file's bytes.
				long fileLength = afd.getLength();
				FileInputStream fis = new FileInputStream(afd.getFileDescriptor());
				bs = new BoundedStream(fis, fileLength);

				responseHeaders.put("FileFullName", filePath);
				if(createDateTime!=null)responseHeaders.put("CreateDateTime",createDateTime);
				if(lastModifyDateTime!=null)responseHeaders.put("LastModifyDateTime",lastModifyDateTime);
				Logger2.debug("MediaFileService",createDateTime+"   "+lastModifyDateTime);
				// sendStream returns the client's reply headers. A -11 Status there stops the
				// loop, but only after the finally block has closed both handles.
				Map headers2 = sendStream(request, response, responseHeaders, bs);

				stopRequested = "-11".equalsIgnoreCase((String) headers2.get("Status"));
			} finally {

				if (afd != null) {
					afd.close();
				}
				if (bs != null) {
					bs.close();
				}
			}
			if (stopRequested) {
				return;
			}

		}
	}

	@Override
	public final void sendDataCount(SocketRequest request, SocketResponse response)
			throws IOException {
		// Stays 0 when the query returns null or no row.
		int dataCount = 0;
		Cursor cursor = null;
		String sortOrder = _idColumn;
		try {
			Context context = request.context;
			Uri uri = _dataUri;
			// Only the count column is projected; the first column of the first row is read as the
			// total.
			String[] projection = new String[]{_countColumn};
			cursor = context.getContentResolver()
					.query(uri, projection, null, null, sortOrder);
			if (cursor != null && cursor.moveToFirst()) {
				dataCount = cursor.getInt(0);
			}
		} finally {
			if (cursor != null) {
				cursor.close();
			}
		}

        HashMap responseHeaders = new HashMap();
        responseHeaders.put("Status", "-6");
        responseHeaders.put("DataCount", String.valueOf(dataCount));
        response.sendHeaders(responseHeaders);
    }

	@Override
	public final void sendIdList(SocketRequest request, SocketResponse response)
			throws IOException {
		Logger2.log("fileService","getIdList entered");
		// Ids are collected as strings in id order. A stop or disconnect mid-scan still sends the
		// ids gathered so far.
		ArrayList idList = new ArrayList();
		Cursor cursor = null;
		try {
			String sortOrder =_idColumn;
			Context context = request.context;
			Uri uriIds = _dataUri;
			String[] projection = new String[]{_idColumn};
			cursor = context.getContentResolver()
					.query(uriIds, projection, null, null, sortOrder);

			if (cursor != null && cursor.moveToFirst()) {
				int columnIndex = cursor.getColumnIndex(_idColumn);
				do {
					String id = cursor.getString(columnIndex);
					idList.add(id);
					// 若需要中途停止或连接断开，则终止循环
					if (stopped || !request.socket.isConnected()) {
						break;
					}
				} while (cursor.moveToNext());
			}
		} finally {
			if (cursor != null) {
				cursor.close();
			}
		}
		HashMap responseHeaders = new HashMap();
		responseHeaders.put("Status", "-6");

		// 将列表转换为 JSON 字符串
		String json = SocketRequest.GSON.toJson(idList);
		byte[] contentBase64 = CommonUtils.encryptToBase64(
				json.getBytes(SocketRequest.UTF8),
				false);
		// StreamLength counts the encoded bytes that are written after the headers, not the
		// characters of the JSON.
		responseHeaders.put("StreamLength", String.valueOf(contentBase64.length));
		Logger2.log("fileService","Data id list:" + json);
		// 发送响应头
		response.sendHeaders(responseHeaders);

		// 发送 JSON 数据
		OutputStream output = (OutputStream) response.output;
		output.write(contentBase64, 0, contentBase64.length);
	}

	@Override
	public final void sendPath(SocketRequest request, SocketResponse response)
			throws IOException {
		// path is reassigned from each request's cursor before it is sent.
		String path = null;
		while(true) {
			if (stopped || !request.socket.isConnected()) {
				break;
			}
			HashMap params = request.readHeaders();
			Cursor cursor = null;
			try {
				// When no row matches, no reply goes out for that request and the loop reads the
				// next headers.
				cursor = queryFilePath(request.context, params);
				if (cursor != null && cursor.moveToFirst()) {
					int columnIndex = cursor.getColumnIndex(_pathColumn);
					// Walks every matching row and keeps the last path. A stop mid-walk still
					// sends the path read so far.
					do {
						path = cursor.getString(columnIndex);
						// 若需要中途停止或连接断开，则终止循环
						if (stopped || !request.socket.isConnected()) {
							break;
						}
					} while (cursor.moveToNext());
					HashMap responseHeaders = new HashMap();
					responseHeaders.put("Status", "-6");

					// With the subclasses' Android Q and later setting, path comes from
					// RELATIVE_PATH, a folder relative to the volume, not a full file path.
					byte[] contentBase64 = CommonUtils.encryptToBase64(
							path.getBytes(SocketRequest.UTF8),
							false);
					responseHeaders.put("StreamLength", String.valueOf(contentBase64.length));
					Logger2.log("fileService","Data path:" + path);
					// 发送响应头
					response.sendHeaders(responseHeaders);

					// 发送路径数据
					OutputStream output = (OutputStream) response.output;
					output.write(contentBase64, 0, contentBase64.length);
				}
			} finally {
				if (cursor != null && !cursor.isClosed()) {
					cursor.close();
				}
			}
		}
	}

	@Override
	public final boolean dispatch(SocketRequest request, SocketResponse response, HashMap headers, String method)
			throws IOException, ParseException {
		// Methods the parent class handles come first. Only an unhandled getIdAndSizeMapping is
		// answered here; any other name returns false.
		boolean handled = super.dispatch(request, response, headers, method);
		Logger2.log("fileService", "Supper class match method:" + handled);
		if (!handled && method.equals("getIdAndSizeMapping")) {
			// 准备响应头和数据列表
			HashMap responseHeaders = new HashMap();
			HashMap dataMap = new HashMap();

			Cursor cursor = null;
			try {
				// 获取内容解析器，查询媒体文件数据
				ContentResolver contentResolver = request.context.getContentResolver();

				// 定义查询的字段
				String[] projection = {_idColumn, // 文件 ID
						_sizeColumn  // 文件大小
				};

				// 执行查询，获取所有媒体文件
				cursor = contentResolver.query(
						_dataUri,               // 内容 URI
						projection,                 // 查询的列
						null,                   // 选择条件（无）
						null,                   // 选择参数（无）
						_idColumn                 // 排序（按 ID 升序）
				);

				if (cursor != null && cursor.moveToFirst()) {
					int idIndex = cursor.getColumnIndex(_idColumn);
					int sizeIndex = cursor.getColumnIndex(_sizeColumn);
					do {
						String fileId = cursor.getString(idIndex);
						long fileSize = cursor.getLong(sizeIndex);
						// Keys are id strings and values are boxed longs, so the JSON is an object
						// such as {"12":2048}.
						dataMap.put(fileId,fileSize);
					} while (cursor.moveToNext());
				}
			} finally{
				if (cursor != null) {
					cursor.close();
				}
			}

			// 转换 ID 与大小的映射为 JSON
			String json = SocketRequest.GSON.toJson(dataMap);

			// 将 JSON 转换为字节流
			byte[] content = json.getBytes(SocketRequest.UTF8);
			Logger2.log("fileService","Bytes length:"+content.length+", json string:"+json);
			// 发送字节流数据
			sendBytes(request, response, responseHeaders, content, content.length);
			return true;
		}
		return false;
	}

	@Override
	public final void importRecord(SocketRequest request, SocketResponse response, HashMap headers, HashMap params) throws IOException, ParseException {
		StringBuilder fileFullName = new StringBuilder((String)headers.get("FileFullName"));
		// Both slash styles are normalised before the path is split into segments.
		fileFullName = new StringBuilder(fileFullName.toString().replace("/", FileUtils.separator).replace("\\", FileUtils.separator));
		String lastModifyDateTime = (String)headers.get("LastModifyDateTime");
		SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
		// A missing LastModifyDateTime defaults to now, in the same format, so the parse after the
		// transfer has a value.
		if(lastModifyDateTime==null)lastModifyDateTime=sdf.format(new Date(System.currentTimeMillis()));
		long streamLength = 0;
		Logger2.debug("MediaFileService", "fileFullName = " + fileFullName);
		streamLength = Long.parseLong((String)headers.get("StreamLength"));
		boolean fileExists = false;

		// Example: "/storage/emulated/0/DCIM/a.jpg" splits into "", "storage", "emulated", "0",
		// "DCIM", "a.jpg". Because index 2 is "emulated", copying starts at index 4 and rebuilds
		// /storage/emulated/0/DCIM/a.jpg. "/storage/sdcard1/Music/x.mp3" starts at index 3, which
		// drops the volume name and gives /storage/emulated/0/Music/x.mp3. The path needs at least
		// three segments for _data[2].
		String[] _data = fileFullName.toString().split("/");
		StringBuilder destinationPath = new StringBuilder("/storage/emulated/0/");
		File baseDir = new File(destinationPath.toString());
		String tempPath=destinationPath.toString();
		int i = 3;
		if (_data[2].equals("emulated")) {
			i = 4;
		}
		// Every segment goes into destinationPath. Only the folder segments go into tempPath,
		// which becomes the parent directory for the write.
		for (; i < _data.length; i++) {
			destinationPath.append(_data[i]);
			if (i != _data.length - 1) {
				destinationPath.append("/");
				tempPath=tempPath+_data[i];
				tempPath=Interpolator2.appendSeparator(tempPath, "/");
			}
		}
		Logger2.debug("MediaFileService", destinationPath.toString());
		File file = new File(destinationPath.toString());
		// Canonical paths resolve ".." segments, so a name that climbs out of /storage/emulated/0/
		// is rejected before anything is deleted or written.
		if (!isInsideDirectory(baseDir, file)) {
			throw new IOException("Invalid file path: " + fileFullName);
		}
		fileExists = file.exists();
		Logger2.debug("MediaFileService", "fileExists : " + destinationPath + "----->" + fileExists);
		Logger2.debug("MediaFileService", "parentDir : " + tempPath);
		// An existing file is removed first so the received copy replaces it.
		if (fileExists) {
			file.delete();
		}
		String fileName = null;
		fileName = file.getName();

		String parentDir = tempPath;

		Logger2.debug("MediaFileService", "parentDir = " + parentDir + " fileName = " + fileName);
		File fileDir = new File(parentDir);
		if (!fileDir.exists()) {
			fileDir.mkdirs();
		}

		File realFile = new File(fileDir, fileName);
		try {
			// receiveFile reads streamLength bytes into the new file. If it or the date parse
			// fails, the partial file is deleted and the exception is rethrown.
			receiveFile(request, response, params, new FileOutputStream(realFile), streamLength);
			realFile.setLastModified(sdf.parse(lastModifyDateTime).getTime());
			// Scanning lets MediaStore index the file so later id, count and path queries include
			// it.
			MediaScannerConnection.scanFile(request.context, new String[]{realFile.getPath()}, null, null);
		} catch (Exception e) {
			realFile.delete();
			throw e;
		}
	}

	/**
	 * The trailing separator keeps a sibling such as /storage/emulated/01 from passing as inside
	 * /storage/emulated/0.
	 */
	private static boolean isInsideDirectory(File baseDir, File file) throws IOException {
		String basePath = baseDir.getCanonicalPath();
		if (!basePath.endsWith(File.separator)) {
			basePath = basePath + File.separator;
		}
		return file.getCanonicalPath().startsWith(basePath);
	}

	public AbstractMediaFileService(int type) {
		super(type);
	}

}
