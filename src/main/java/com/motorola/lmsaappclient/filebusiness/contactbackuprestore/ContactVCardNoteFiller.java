/*
 * Copies note text from the contact's data rows into the vCard as Note properties, one per row
 * that getMatchData returns for the note MIME type passed to the superclass.
 */
package com.motorola.lmsaappclient.filebusiness.contactbackuprestore;

import android.content.Context;
import android.provider.ContactsContract;

import java.util.List;

import ezvcard.VCard;
import ezvcard.property.Note;

public class ContactVCardNoteFiller extends ContactVCardFillerAbstract {

    public ContactVCardNoteFiller(Context context) {
        super(context, "vnd.android.cursor.item/note", null);

    }

    @Override
    public void fillToTarget(BackupContactDataContainer container, VCard vcard) throws Exception {
        List<DataTableRow> data = getMatchData(container.getData());
        for (DataTableRow row : data) {
            String noteValue = row.getStringValue(ContactsContract.CommonDataKinds.Note.NOTE);
            // Added with no emptiness check, so a row with blank or missing note text still
            // produces a Note property.
            vcard.addNote(new Note(noteValue));

        }
    }
}
