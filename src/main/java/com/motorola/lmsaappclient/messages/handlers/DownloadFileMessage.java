/*
 * Answers getFileDirectoryGroups with MediaFileHelper's download folder groups, filtered by one of
 * two ItemFilter modes and converted by FolderDirectoryGroupSF.Companion.transform. The mode
 * depends on the value BackupUtils.getFromEnd picks from the message parameters.
 */
package com.motorola.lmsaappclient.messages.handlers;

import com.motorola.lmsaappclient.bean.FolderDirectoryGroup;
import com.motorola.lmsaappclient.bean.FolderDirectoryGroupSF;
import com.motorola.lmsaappclient.filebusiness.contactbackuprestore.BackupUtils;
import com.motorola.lmsaappclient.messages.Message;
import com.motorola.lmsaappclient.messages.MessageActionNames;
import com.motorola.lmsaappclient.messages.MessageFactory;
import com.motorola.lmsaappclient.messages.RequestContext;
import app.clicklisteners.ItemFilter;
import app.media.MediaFileHelper;

import java.util.Collection;
import java.util.List;
import java.util.stream.Collectors;
import java.util.function.Predicate;
import java.util.stream.Stream;

public class DownloadFileMessage {

    @MessageActionNames("getFileDirectoryGroups")
    public class GetDownloadFileGroups extends MessageHandlerAbstract<String, FolderDirectoryGroupSF, Message<String>, Message<FolderDirectoryGroupSF>> {

        public GetDownloadFileGroups(String action) {
            super(action);
        }

        @Override
        public Message<FolderDirectoryGroupSF> doProcess(RequestContext requestContext, Message<String> message) {

            // The default selects ItemFilter(1). Only when the picked parameter equals "1" does
            // ItemFilter(2) apply; with no parameters, mode 1 is used.
            boolean documentBol = true;
            if (message.params.size() > 0) {
                String icConvertDocuments = BackupUtils.getFromEnd(message.params, 1);
                // equals is called on the picked value, so a null there throws.
                if(icConvertDocuments.equals("1")) {
                    documentBol = false;
                }
            }
            Collection<FolderDirectoryGroup> mediaFileFolderGroups = MediaFileHelper.getDownloadFolderGroups();

            // The stream is consumed once, in whichever branch applies.
            Stream<FolderDirectoryGroup> stream = mediaFileFolderGroups.stream();
            List<FolderDirectoryGroup> folderGroups;
            if (documentBol) {
                folderGroups = stream.filter((Predicate<FolderDirectoryGroup>) new ItemFilter(1)).collect(Collectors.toList());
            } else {
                folderGroups = stream.filter((Predicate<FolderDirectoryGroup>) new ItemFilter(2)).collect(Collectors.toList());
            }

            // The reply body is the transformed list of groups that passed the filter, and an
            // empty list if none passed.
            return MessageFactory.createResponseMessage(message,
                    FolderDirectoryGroupSF.Companion.transform(folderGroups));
        }
    }

}
