/*
 * Builds or refreshes the view model's list of transfer categories, then marks the activity
 * visible. invokeSuspend first counts contacts, messages and call logs for each kind that is
 * enabled and stores the counts on the view model. If the list is empty it appends the entries in
 * a fixed order: picture, music, video, file, then contact, message and call log when enabled,
 * then ringtone and wallpaper. Otherwise it walks the existing entries and recounts each one. It
 * reloads folders and prunes the selection only where rules below require it. invoke builds a
 * fresh instance through create and runs invokeSuspend at once, so the whole body runs on the
 * caller's thread without suspending.
 */
package app.transfer;

import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.Continuation;
import kotlin.ResultKt;
import kotlinx.coroutines.CoroutineScope;
import kotlin.collections.MapsKt;

import kotlin.collections.CollectionsKt;

import kotlin.Unit;

import android.content.Context;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.provider.CallLog;
import android.provider.ContactsContract;
import android.provider.MediaStore;

import app.connection2.TransferViewModel;
import app.contact.ContactManager;
import app.contact.SmsUtil;
import app.contact.VideoMediaUtil;
import app.media.MediaFileHelper;
import app.lottie.Dispatcher;
import app.music.MusicMediaUtil;
import app.picture.PictureMediaUtil;
import com.motorola.lmsaappclient.LmsaApplication;
import com.motorola.lmsaappclient.bean.FolderDirectoryGroup;
import com.motorola.lmsaappclient.bean.IdSizeMap;
import com.motorola.lmsaappclient.wifiP2pTransfer.activity.DeviceConnectActivity;
import com.motorola.lmsaappclient.wifiP2pTransfer.bean.TransferItemChooseBean;
import com.motorola.lmsaappclient.wifiP2pTransfer.bean.TransferItemChooseBean.Type;
import com.motorola.lmsaappclient.wifiP2pTransfer.fragment.OldPhoneTransferDataFragment;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

import kotlin.jvm.internal.Intrinsics;

/**
 * A suspend block of arity two whose only work is in invokeSuspend; it captures the fragment and
 * the activity it updates.
 */
public final class LoadTransferItemsContinuation extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Despite its name this holds the fragment, which supplies the view model and the context used
     * for every query.
     */
    public final OldPhoneTransferDataFragment $activity;
    /**
     * Activity whose visible flag is set to true as the last step of invokeSuspend.
     */
    public final DeviceConnectActivity this$0;

    public LoadTransferItemsContinuation(OldPhoneTransferDataFragment oldPhoneTransferDataFragment, DeviceConnectActivity deviceConnectActivity, Continuation coroutineContinuation) {
        // Arity 2 matches the Function2 contract: a scope argument plus the completion
        // continuation.
        super(2, coroutineContinuation);
        this.$activity = oldPhoneTransferDataFragment;
        this.this$0 = deviceConnectActivity;
    }

    @Override
    public final Continuation create(Object obj, Continuation coroutineContinuation) {
        // The scope argument is ignored; the new instance captures the same fragment and activity,
        // so repeated launches share the same view model list.
        LoadTransferItemsContinuation continuation = new LoadTransferItemsContinuation(this.$activity, this.this$0, coroutineContinuation);
        return continuation;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The first argument must be a CoroutineScope or the cast throws; the result is always
        // Unit, matching what invokeSuspend returns.
        LoadTransferItemsContinuation continuation = (LoadTransferItemsContinuation) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        continuation.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // Rethrows if the resumed value carries a failure; invoke passes Unit, so a direct call
        // goes straight on.
        ResultKt.throwOnFailure(result);
        TransferViewModel viewModel = this.$activity.getViewModel();
        Context requireContext = this.$activity.requireContext();
        Intrinsics.checkNotNullExpressionValue(requireContext, "requireContext()");
        TransferViewModel transferViewModel = viewModel;
        // These counts are kept on the view model because both branches below read them. The build
        // path uses them for entry counts; the refresh path passes them to applySelectAll.
        if (transferViewModel.contactsEnabled) {
            // Only the row count is used; the sort order has no effect on the result.
            Cursor contactCursor = ContactManager.getInstance(requireContext).context.getContentResolver()
                    .query(ContactsContract.Contacts.CONTENT_URI, null, null, null, "sort_key");
            transferViewModel.contactCount = contactCursor.getCount();
            contactCursor.close();
        }
        if (transferViewModel.messagesEnabled) {
            transferViewModel.messageCount = SmsUtil.getSmsCount(requireContext);
        }
        if (transferViewModel.callLogsEnabled) {
            Cursor callLogCursor = requireContext.getContentResolver()
                    .query(CallLog.Calls.CONTENT_URI, null, null, null, null);
            transferViewModel.callLogCount = callLogCursor.getCount();
            callLogCursor.close();
        }
        // This is the view model's own list, so entries added or changed here are what the
        // fragment later reads and displays.
        ArrayList items = transferViewModel.chooseBeanList;
        // An empty list means this is the first build. Any other list is refreshed in place,
        // keeping entry order and positions.
        if (items.isEmpty()) {
            // Every new entry starts with an empty selection map; the user's choices are added to
            // it later.
            int pictureCount = PictureMediaUtil.getInstance().getPictureCount(requireContext);
            ArrayList pictureFolders = PictureMediaUtil.getInstance().getPictureFolders(requireContext);
            items.add(new TransferItemChooseBean(Type.Picture, pictureCount, pictureFolders, new HashMap()));
            MusicMediaUtil.getInstance();
            // WMA files are not counted as music
            Cursor musicCursor = requireContext.getContentResolver()
                    .query(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, new String[]{"_id"},
                    "mime_type!= 'audio/x-ms-wma'", null, null);
            // The projection asks only for _id, so this is the number of non-WMA audio rows.
            int musicCount = musicCursor.getCount();
            musicCursor.close();
            ArrayList musicFolders = MusicMediaUtil.getInstance().getMusicFolders(requireContext);
            items.add(new TransferItemChooseBean(Type.Music, musicCount, musicFolders, new HashMap()));
            // The video count arrives as a string; Integer.parseInt throws NumberFormatException
            // on non-numeric text, and that escapes invokeSuspend.
            int videoCount = Integer.parseInt(VideoMediaUtil.getVideoCounts().getValue());
            items.add(new TransferItemChooseBean(Type.Video, videoCount, Dispatcher.obtainInstance().queryVideoItems(requireContext), new HashMap()));
            int fileCount = MediaFileHelper.countDownloadedFiles();
            ArrayList fileFolders = MediaFileHelper.getDownloadFolderGroups();
            items.add(new TransferItemChooseBean(Type.File, fileCount, fileFolders, new HashMap()));
            // Contacts, messages and call logs get a "load" placeholder; their details are loaded later
            if (transferViewModel.contactsEnabled) {
                ArrayList contactFolders = new ArrayList();
                // With a zero count the folder list stays empty, and StartLoadingItemsContinuation
                // skips entries whose folder list is empty. In that case no background load starts
                // for the kind.
                if (transferViewModel.contactCount != 0) {
                    FolderDirectoryGroup contactGroup = new FolderDirectoryGroup();
                    contactGroup.setIdSizeMap(new ArrayList());
                    // The single entry with id "load" and size 0 is what
                    // StartLoadingItemsContinuation checks with first() before launching the real
                    // loader.
                    contactGroup.getIdSizeMap().add(new IdSizeMap("load", 0L));
                    contactFolders.add(contactGroup);
                }
                items.add(new TransferItemChooseBean(Type.Contact, transferViewModel.contactCount, contactFolders, new HashMap()));
            }
            if (transferViewModel.messagesEnabled) {
                ArrayList messageFolders = new ArrayList();
                if (transferViewModel.messageCount != 0) {
                    FolderDirectoryGroup messageGroup = new FolderDirectoryGroup();
                    messageGroup.setIdSizeMap(new ArrayList());
                    messageGroup.getIdSizeMap().add(new IdSizeMap("load", 0L));
                    messageFolders.add(messageGroup);
                }
                items.add(new TransferItemChooseBean(Type.Message, transferViewModel.messageCount, messageFolders, new HashMap()));
            }
            if (transferViewModel.callLogsEnabled) {
                ArrayList callLogFolders = new ArrayList();
                if (transferViewModel.callLogCount != 0) {
                    FolderDirectoryGroup callLogGroup = new FolderDirectoryGroup();
                    callLogGroup.setIdSizeMap(new ArrayList());
                    callLogGroup.getIdSizeMap().add(new IdSizeMap("load", 0L));
                    callLogFolders.add(callLogGroup);
                }
                items.add(new TransferItemChooseBean(Type.CallLog, transferViewModel.callLogCount, callLogFolders, new HashMap()));
            }
            // The ringtone count is the total number of entries across all groups. For example,
            // groups holding 3 and 5 entries give 8.
            ArrayList ringtoneFolders = RingtoneRepository.getRingtoneFolders();
            if (!ringtoneFolders.isEmpty()) {
                int ringtoneCount = 0;
                Iterator it = ringtoneFolders.iterator();
                while (it.hasNext()) {
                    ringtoneCount += ((FolderDirectoryGroup) it.next()).getIdSizeMap().size();
                }
                items.add(new TransferItemChooseBean(Type.Ringtone, ringtoneCount, ringtoneFolders, new HashMap()));
            } else {
                // An empty folder list yields an entry with count 0, so a ringtone row is always
                // present.
                items.add(new TransferItemChooseBean(Type.Ringtone, 0, ringtoneFolders, new HashMap()));
            }
            // At most two wallpaper files end up in the single group, the home one first and the
            // lock one second.
            ArrayList wallpaperFolders = new ArrayList();
            FolderDirectoryGroup wallpaperGroup = new FolderDirectoryGroup();
            wallpaperGroup.setIdSizeMap(new ArrayList());
            // The application context is used here instead of requireContext, for both reading and
            // saving the images.
            Context context = LmsaApplication.instance;
            Intrinsics.checkNotNullExpressionValue(context, "mContext");
            // 1 is the home screen wallpaper, 2 the lock screen wallpaper
            Bitmap homeBitmap = WallpaperFiles.getWallpaperBitmap(context, 1);
            if (homeBitmap != null) {
                // The saved file's absolute path becomes the entry id and its length in bytes the
                // size. A null bitmap or a null file skips that wallpaper.
                File homeFile = WallpaperFiles.saveBitmapToFile(context, homeBitmap, "wallpaperHome.jpg");
                if (homeFile != null) {
                    wallpaperGroup.getIdSizeMap().add(new IdSizeMap(homeFile.getAbsolutePath(), homeFile.length()));
                }
            }
            Bitmap lockBitmap = WallpaperFiles.getWallpaperBitmap(context, 2);
            if (lockBitmap != null) {
                File lockFile = WallpaperFiles.saveBitmapToFile(context, lockBitmap, "wallpaperLock.jpg");
                if (lockFile != null) {
                    wallpaperGroup.getIdSizeMap().add(new IdSizeMap(lockFile.getAbsolutePath(), lockFile.length()));
                }
            }
            // The group is attached only when something was saved. For example, if only the home
            // wallpaper saved, the folder list holds one group and the count is 1.
            if (!wallpaperGroup.getIdSizeMap().isEmpty()) {
                wallpaperFolders.add(wallpaperGroup);
                items.add(new TransferItemChooseBean(Type.Wallpaper, wallpaperGroup.getIdSizeMap().size(), wallpaperFolders, new HashMap()));
            } else {
                // No wallpaper saved gives an empty folder list and count 0; the entry is still
                // appended.
                items.add(new TransferItemChooseBean(Type.Wallpaper, 0, wallpaperFolders, new HashMap()));
            }
        } else {
            // The refresh path recounts each existing entry by type; enum values not listed fall
            // to the default case and are left unchanged.
            for (TransferItemChooseBean transferItemChooseBean : (ArrayList<TransferItemChooseBean>) items) {
                switch (transferItemChooseBean.getType()) {
                    case Picture: {
                        int pictureCount = PictureMediaUtil.getInstance().getPictureCount(requireContext);
                        // Folders are reloaded and the selection is pruned only when the count
                        // differs. With an equal count the previous folders and selection stay as
                        // they were.
                        if (transferItemChooseBean.getAll() != pictureCount) {
                            transferItemChooseBean.setAll(pictureCount);
                            ArrayList pictureFolders = PictureMediaUtil.getInstance().getPictureFolders(requireContext);
                            transferItemChooseBean.setFolderList(pictureFolders);
                            // Keep only the selected entries that still exist
                            HashMap<String, Long> selected = new HashMap<>();
                            // For each previously selected id, every group is searched for its
                            // first entry with that id, and a match is copied in with its current
                            // size. For example, a selection of {a, b} where only a still exists
                            // becomes {a}. If an id appears in several groups, the last group's
                            // size wins.
                            for (Map.Entry<String, Long> entry : transferItemChooseBean.getSelectedSet().entrySet()) {
                                for (FolderDirectoryGroup folderDirectory : (ArrayList<FolderDirectoryGroup>) pictureFolders) {
                                    Iterator<IdSizeMap> iterator = folderDirectory.getIdSizeMap().iterator();
                                    Object found;
                                    // Linear search: stops at the first entry whose id equals the
                                    // selected key, or sets found to null when the group is
                                    // exhausted.
                                    while (true) {
                                        if (iterator.hasNext()) {
                                            Object candidate = iterator.next();
                                            if (Intrinsics.areEqual(((IdSizeMap) candidate).getId(), entry.getKey())) {
                                                found = candidate;
                                                break;
                                            }
                                        } else {
                                            found = null;
                                            break;
                                        }
                                    }
                                    IdSizeMap idSizeMap = (IdSizeMap) found;
                                    if (idSizeMap != null) {
                                        selected.put(idSizeMap.getId(), idSizeMap.getSize());
                                    }
                                }
                            }
                            // A new map replaces the old selection rather than editing it, so ids
                            // that no longer exist are dropped.
                            transferItemChooseBean.setSelectedSet(selected);
                        }
                        break;
                    }
                    case Music: {
                        MusicMediaUtil.getInstance();
                        // This is the same non-WMA query as the build path, so counts from the two
                        // paths compare like for like.
                        Cursor musicCursor = requireContext.getContentResolver()
                                .query(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, new String[]{"_id"},
                                "mime_type!= 'audio/x-ms-wma'", null, null);
                        int musicCount = musicCursor.getCount();
                        musicCursor.close();
                        if (transferItemChooseBean.getAll() != musicCount) {
                            transferItemChooseBean.setAll(musicCount);
                            ArrayList musicFolders = MusicMediaUtil.getInstance().getMusicFolders(requireContext);
                            transferItemChooseBean.setFolderList(musicFolders);
                            HashMap<String, Long> selected = new HashMap<>();
                            for (Map.Entry<String, Long> entry : transferItemChooseBean.getSelectedSet().entrySet()) {
                                for (FolderDirectoryGroup folderDirectory : (ArrayList<FolderDirectoryGroup>) musicFolders) {
                                    Iterator<IdSizeMap> iterator = folderDirectory.getIdSizeMap().iterator();
                                    Object found;
                                    while (true) {
                                        if (iterator.hasNext()) {
                                            Object candidate = iterator.next();
                                            if (Intrinsics.areEqual(((IdSizeMap) candidate).getId(), entry.getKey())) {
                                                found = candidate;
                                                break;
                                            }
                                        } else {
                                            found = null;
                                            break;
                                        }
                                    }
                                    IdSizeMap idSizeMap = (IdSizeMap) found;
                                    if (idSizeMap != null) {
                                        selected.put(idSizeMap.getId(), idSizeMap.getSize());
                                    }
                                }
                            }
                            transferItemChooseBean.setSelectedSet(selected);
                        }
                        break;
                    }
                    case Video: {
                        // The same count-compare-then-prune rule as pictures, with folders from
                        // queryVideoItems.
                        int videoCount = Integer.parseInt(VideoMediaUtil.getVideoCounts().getValue());
                        if (transferItemChooseBean.getAll() != videoCount) {
                            transferItemChooseBean.setAll(videoCount);
                            ArrayList videoFolders = Dispatcher.obtainInstance().queryVideoItems(requireContext);
                            transferItemChooseBean.setFolderList(videoFolders);
                            HashMap<String, Long> selected = new HashMap<>();
                            for (Map.Entry<String, Long> entry : transferItemChooseBean.getSelectedSet().entrySet()) {
                                for (FolderDirectoryGroup folderDirectory : (ArrayList<FolderDirectoryGroup>) videoFolders) {
                                    Iterator<IdSizeMap> iterator = folderDirectory.getIdSizeMap().iterator();
                                    Object found;
                                    while (true) {
                                        if (iterator.hasNext()) {
                                            Object candidate = iterator.next();
                                            if (Intrinsics.areEqual(((IdSizeMap) candidate).getId(), entry.getKey())) {
                                                found = candidate;
                                                break;
                                            }
                                        } else {
                                            found = null;
                                            break;
                                        }
                                    }
                                    IdSizeMap idSizeMap = (IdSizeMap) found;
                                    if (idSizeMap != null) {
                                        selected.put(idSizeMap.getId(), idSizeMap.getSize());
                                    }
                                }
                            }
                            transferItemChooseBean.setSelectedSet(selected);
                        }
                        break;
                    }
                    case File: {
                        // The same rule again, with the count and groups taken from the download
                        // folders.
                        int fileCount = MediaFileHelper.countDownloadedFiles();
                        if (transferItemChooseBean.getAll() != fileCount) {
                            transferItemChooseBean.setAll(fileCount);
                            ArrayList fileFolders = MediaFileHelper.getDownloadFolderGroups();
                            transferItemChooseBean.setFolderList(fileFolders);
                            HashMap<String, Long> selected = new HashMap<>();
                            for (Map.Entry<String, Long> entry : transferItemChooseBean.getSelectedSet().entrySet()) {
                                for (FolderDirectoryGroup folderDirectory : (ArrayList<FolderDirectoryGroup>) fileFolders) {
                                    Iterator<IdSizeMap> iterator = folderDirectory.getIdSizeMap().iterator();
                                    Object found;
                                    while (true) {
                                        if (iterator.hasNext()) {
                                            Object candidate = iterator.next();
                                            if (Intrinsics.areEqual(((IdSizeMap) candidate).getId(), entry.getKey())) {
                                                found = candidate;
                                                break;
                                            }
                                        } else {
                                            found = null;
                                            break;
                                        }
                                    }
                                    IdSizeMap idSizeMap = (IdSizeMap) found;
                                    if (idSizeMap != null) {
                                        selected.put(idSizeMap.getId(), idSizeMap.getSize());
                                    }
                                }
                            }
                            transferItemChooseBean.setSelectedSet(selected);
                        }
                        break;
                    }
                    case Contact:
                        // Contact, message and call log entries are not rebuilt here.
                        // applySelectAll receives the counts taken at the start of this run.
                        TransferViewModel.applySelectAll(transferItemChooseBean, transferViewModel.contactCount);
                        break;
                    case Message:
                        TransferViewModel.applySelectAll(transferItemChooseBean, transferViewModel.messageCount);
                        break;
                    case CallLog:
                        TransferViewModel.applySelectAll(transferItemChooseBean, transferViewModel.callLogCount);
                        break;
                    case Ringtone: {
                        // Ringtone folders are always reloaded and set, even when the count is
                        // unchanged.
                        ArrayList ringtoneFolders = RingtoneRepository.getRingtoneFolders();
                        transferItemChooseBean.setFolderList(ringtoneFolders);
                        if (!ringtoneFolders.isEmpty()) {
                            Iterator it = ringtoneFolders.iterator();
                            int ringtoneCount = 0;
                            while (it.hasNext()) {
                                ringtoneCount += ((FolderDirectoryGroup) it.next()).getIdSizeMap().size();
                            }
                            if (ringtoneCount != transferItemChooseBean.getAll()) {
                                // On a count change, an empty selection stays empty.
                                transferItemChooseBean.setAll(ringtoneCount);
                                // A non-empty selection is replaced by all current ringtones
                                if (!transferItemChooseBean.getSelectedSet().isEmpty()) {
                                    transferItemChooseBean.getSelectedSet().clear();
                                    Iterator groupIterator = ringtoneFolders.iterator();
                                    while (groupIterator.hasNext()) {
                                        FolderDirectoryGroup folderDirectoryGroup = (FolderDirectoryGroup) groupIterator.next();
                                        HashMap<String, Long> selectedSet = transferItemChooseBean.getSelectedSet();
                                        Iterable<IdSizeMap> idSizeMaps = folderDirectoryGroup.getIdSizeMap();
                                        Intrinsics.checkNotNullExpressionValue(idSizeMaps, "folderDirectoryGroup.idSizeMap");
                                        // The map's initial capacity comes from the group size (10
                                        // when the size is unknown) and is never below 16. A
                                        // LinkedHashMap keeps the ids in group order.
                                        int capacity = MapsKt.mapCapacity(CollectionsKt.collectionSizeOrDefault(idSizeMaps, 10));
                                        if (capacity < 16) {
                                            capacity = 16;
                                        }
                                        LinkedHashMap<String, Long> linkedHashMap = new LinkedHashMap<>(capacity);
                                        for (IdSizeMap idSizeMap : idSizeMaps) {
                                            linkedHashMap.put(idSizeMap.getId(), idSizeMap.getSize());
                                        }
                                        // Groups are merged one after another into the cleared
                                        // selection; an id repeated in a later group overwrites
                                        // the earlier size.
                                        selectedSet.putAll(linkedHashMap);
                                    }
                                }
                            }
                            // The break is reached only when folders exist. An empty folder list
                            // falls through to reset the count to 0 and clear the selection.
                            break;
                        }
                        transferItemChooseBean.setAll(0);
                        transferItemChooseBean.getSelectedSet().clear();
                        break;
                    }
                    case Wallpaper: {
                        // Wallpapers are re-saved and rebuilt on every refresh. The selection map
                        // is not touched in this branch, only the folder list and the count.
                        Context appContext = LmsaApplication.instance;
                        ArrayList<FolderDirectoryGroup> wallpaperFolders = new ArrayList<>();
                        FolderDirectoryGroup wallpaperGroup = new FolderDirectoryGroup();
                        wallpaperGroup.setIdSizeMap(new ArrayList());
                        Intrinsics.checkNotNullExpressionValue(appContext, "mContext");
                        Bitmap homeBitmap = WallpaperFiles.getWallpaperBitmap(appContext, 1);
                        if (homeBitmap != null) {
                            File homeFile = WallpaperFiles.saveBitmapToFile(appContext, homeBitmap, "wallpaperHome.jpg");
                            if (homeFile != null) {
                                wallpaperGroup.getIdSizeMap().add(new IdSizeMap(homeFile.getAbsolutePath(), homeFile.length()));
                            }
                        }
                        Bitmap lockBitmap = WallpaperFiles.getWallpaperBitmap(appContext, 2);
                        if (lockBitmap != null) {
                            File lockFile = WallpaperFiles.saveBitmapToFile(appContext, lockBitmap, "wallpaperLock.jpg");
                            if (lockFile != null) {
                                wallpaperGroup.getIdSizeMap().add(new IdSizeMap(lockFile.getAbsolutePath(), lockFile.length()));
                            }
                        }
                        if (!wallpaperGroup.getIdSizeMap().isEmpty()) {
                            wallpaperFolders.add(wallpaperGroup);
                            transferItemChooseBean.setFolderList(wallpaperFolders);
                            transferItemChooseBean.setAll(wallpaperGroup.getIdSizeMap().size());
                            break;
                        }
                        // Nothing saved leaves an empty folder list with count 0.
                        transferItemChooseBean.setFolderList(wallpaperFolders);
                        transferItemChooseBean.setAll(0);
                        break;
                    }
                    default:
                        break;
                }
            }
        }
        DeviceConnectActivity deviceConnectActivity = this.this$0;
        // Set only after the list is complete, whichever path ran.
        deviceConnectActivity.visible = true;
        return Unit.INSTANCE;
    }
}
