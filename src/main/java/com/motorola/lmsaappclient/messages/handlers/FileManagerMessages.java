/*
 * Lists and searches files on shared storage. getSubDirectoriesInfo returns one InternalFileBean
 * for each direct child of a directory, with size, type, folder flag and modified date as strings.
 * searchFiles hands the type and name to MediaFileHelper.searchFiles with a MessageOutputHolder
 * built over the request socket's output stream, then replies with an empty list. Both handlers
 * create MediaFileHelper.fallbackStyle on first use.
 */
package com.motorola.lmsaappclient.messages.handlers;

import android.os.Environment;

import com.motorola.lmsaappclient.bean.InternalFileBean;
import com.motorola.lmsaappclient.messages.Message;
import com.motorola.lmsaappclient.messages.MessageActionNames;
import com.motorola.lmsaappclient.messages.MessageFactory;
import com.motorola.lmsaappclient.messages.RequestContext;
import app.media.MediaFileHelper;
import app.util.DataUtils;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class FileManagerMessages {
    @MessageActionNames("getSubDirectoriesInfo")
    public class GetSubDirectoriesInfoMessageHandler extends MessageHandlerAbstract<String, InternalFileBean, Message<String>, Message<InternalFileBean>> {

        public GetSubDirectoriesInfoMessageHandler(String action) {
            super(action);
        }

        @Override
        public Message<InternalFileBean> doProcess(RequestContext requestContext, Message<String> message) {
            // Created lazily with 24 and stored statically, so later requests reuse it.
            if(MediaFileHelper.fallbackStyle == null){
                MediaFileHelper.fallbackStyle = new MediaFileHelper(24);
            }
            List<String> params = message.getParams();
            message.getSequence();

            List<InternalFileBean> internalFileBeanList = new ArrayList<InternalFileBean>();
            String path = Environment.getExternalStorageDirectory().getAbsolutePath();
            // A first parameter of "0" means the external storage root, and anything else is taken
            // as the directory path. With no parameters, this throws.
            if (!params.get(0).equals("0")) {
                path = params.get(0);
            }

            // make sure don't show the Android/ folder in the internal storage
            boolean isRoot = path.equals(Environment.getExternalStorageDirectory().getAbsolutePath());
            // These names are hidden only when the root itself is listed, so a folder named
            // "Android" deeper in the tree still appears.
            List<String> roots =
                    Arrays.asList(new String[]{"Android"});

            File file = new File(path);
            // listFiles returns null when the path is not a readable directory, which yields an
            // empty reply.
            File[] files = file.listFiles();
            if (files != null) {
                for (File file1 : files) {
                    // Entries whose names start with ".trashed" or ".fmtrashed" are left out.
                    if (file1.getName().startsWith(".trashed") || file1.getName().startsWith(".fmtrashed")) {
                        // skip files in the trash
                        continue;
                    }
                    String f = file1.getAbsolutePath();
                    String n = file1.getName();
                    file1.lastModified();

                    if (isRoot && roots.contains(n)) {
                        continue;
                    }

                    // create internal file bean
                    String length0 = "true";
                    // These defaults describe a folder: size "0", type "File folder" and isFolder
                    // "true".
                    String size0 = "0";
                    String type0 = "File folder";

                    // For files, size is the byte length and type is the text after the last dot,
                    // so "a.tar.gz" gives "gz". A name with no dot gives lastIndexOf -1, plus 1 is
                    // 0, so the whole name becomes the type.
                    if (!file1.isDirectory()) {
                        size0 = "" + file1.length();
                        type0 = n.substring(n.lastIndexOf(".") + 1);
                        length0 = "false";
                    }
                    InternalFileBean internalFileBean0 = new InternalFileBean();
                    internalFileBean0.setPath(f);
                    internalFileBean0.setName(n);
                    internalFileBean0.setSize(size0);
                    internalFileBean0.setType(type0);
                    internalFileBean0.setIsFolder(length0);
                    // The date text is whatever DataUtils.getModifiedDate formats from the file.
                    String date = DataUtils.getModifiedDate(file1);
                    internalFileBean0.setModifiedDate(date);
                    internalFileBeanList.add(internalFileBean0);
                }
            }
            return MessageFactory.createResponseMessage(message,
                   internalFileBeanList);
        }
    }

    @MessageActionNames("searchFiles")
    public class SearchFilesMessageHandler extends MessageHandlerAbstract<String, InternalFileBean, Message<String>, Message<InternalFileBean>> {

        public SearchFilesMessageHandler(String action) {
            super(action);
        }

        @Override
        public Message<InternalFileBean> doProcess(RequestContext requestContext, Message<String> message) {
            List<String> params = message.getParams();
            List<InternalFileBean> internalFileBeanList = new ArrayList<>();
            // Exactly two parameters, type then name, are required. Any other count or null gets
            // an empty reply.
            if (params != null && params.size() == 2) {
                String fileType = params.get(0);
                String fileName = params.get(1);
                try {
                    OutputStream outputStream = requestContext.getRequestSocket().getOutputStream();
                    if(MediaFileHelper.fallbackStyle == null){
                        MediaFileHelper.fallbackStyle = new MediaFileHelper(24);
                    }
                    // The holder is given the collecting list, the request message and the
                    // socket's output stream, so the search works through it rather than through
                    // this method's return value.
                    MediaFileHelper.searchFiles(fileType, fileName,
                            new MessageOutputHolder(internalFileBeanList, message, outputStream));
                } catch (IOException e) {
                    // ignored
                }
            } else {
                internalFileBeanList.clear();
                return MessageFactory.createResponseMessage(message,
                        internalFileBeanList);
            }
            // The list is cleared before replying, so the response body is empty even after a
            // search.
            internalFileBeanList.clear();
            return MessageFactory.createResponseMessage(message,
                    internalFileBeanList);
        }
    }
}
