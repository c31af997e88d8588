/*
 * Turns each NOTE of a vCard into an insert of a note data row. Each insert is appended to the
 * batch list and linked to the raw contact whose insert sits at the index held in the shared
 * filler state.
 */
package com.motorola.lmsaappclient.filebusiness.contactbackuprestore;

import android.content.ContentProviderOperation;
import android.provider.ContactsContract;

import ezvcard.VCard;
import ezvcard.property.Note;

import java.util.ArrayList;
import java.util.List;

public class VCardContactNoteFiller extends VCardContactFillerAbstract {
    public VCardContactNoteFiller(VCardContactFillerState vCardContactFillerState) {
        super(vCardContactFillerState);
    }

    @Override
    public void fillToTarget(VCard vCard, ArrayList<ContentProviderOperation> arrayList) throws Exception {
        List<Note> notes = vCard.getNotes();
        // At apply time, the back reference resolves this list index to the id produced by that
        // earlier insert. The raw-contact filler must therefore have recorded the index for this
        // card before this runs.
        int latestRCIndexOfCPOList = getState().getLatestRCIndexOfCPOList();
        for (Note note : notes) {
            arrayList.add(ContentProviderOperation.newInsert(ContactsContract.Data.CONTENT_URI).withValueBackReference("raw_contact_id", latestRCIndexOfCPOList).withValue("mimetype", "vnd.android.cursor.item/note").withValue("data1", note.getValue()).build());
        }
    }
}
