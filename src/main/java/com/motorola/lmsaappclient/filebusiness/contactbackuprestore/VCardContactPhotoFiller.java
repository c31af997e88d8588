/*
 * Turns each PHOTO property of a vCard into a photo data row insert. The inserts are appended to
 * the batch list and linked back to the raw contact insert at the index kept in the shared filler
 * state.
 */
package com.motorola.lmsaappclient.filebusiness.contactbackuprestore;

import android.content.ContentProviderOperation;
import android.provider.ContactsContract;

import ezvcard.VCard;
import ezvcard.property.Photo;

import java.util.ArrayList;
import java.util.List;

public class VCardContactPhotoFiller extends VCardContactFillerAbstract {
    public VCardContactPhotoFiller(VCardContactFillerState vCardContactFillerState) {
        super(vCardContactFillerState);
    }

    @Override
    public void fillToTarget(VCard vCard, ArrayList<ContentProviderOperation> arrayList) throws Exception {
        List<Photo> photos = vCard.getPhotos();
        int latestRCIndexOfCPOList = getState().getLatestRCIndexOfCPOList();
        for (Photo photo : photos) {
            // The photo's bytes from getData go into data15 unchanged.
            arrayList.add(ContentProviderOperation.newInsert(ContactsContract.Data.CONTENT_URI).withValueBackReference("raw_contact_id", latestRCIndexOfCPOList).withValue("mimetype", "vnd.android.cursor.item/photo").withValue("data15", photo.getData()).build());
        }
    }
}
