/*
 * Turns each TEL property of a vCard into a phone data row insert. Each insert is appended to the
 * batch list and back-referenced to the raw contact insert at the index kept in the shared filler
 * state.
 */
package com.motorola.lmsaappclient.filebusiness.contactbackuprestore;

import android.content.ContentProviderOperation;
import android.provider.ContactsContract;

import ezvcard.VCard;
import ezvcard.property.Telephone;

import java.util.ArrayList;
import java.util.List;

public class VCardContactPhoneFiller extends VCardContactFillerAbstract {
    public VCardContactPhoneFiller(VCardContactFillerState vCardContactFillerState) {
        super(vCardContactFillerState);
    }

    @Override
    public void fillToTarget(VCard vCard, ArrayList<ContentProviderOperation> arrayList) throws Exception {
        List<Telephone> telephoneNumbers = vCard.getTelephoneNumbers();
        int latestRCIndexOfCPOList = getState().getLatestRCIndexOfCPOList();
        for (Telephone telephone : telephoneNumbers) {
            // data1 takes the number text, and data2 takes the phone label mapping's key for the
            // TYPE parameter. Unlike the other fillers, neither value is checked for emptiness
            // first.
            arrayList.add(ContentProviderOperation.newInsert(ContactsContract.Data.CONTENT_URI).withValueBackReference("raw_contact_id", latestRCIndexOfCPOList).withValue("mimetype", "vnd.android.cursor.item/phone_v2").withValue("data1", telephone.getText()).withValue("data2", ContactVCardLabelMapping.Phone.Type.getKey(telephone.getParameter("TYPE"))).build());
        }
    }
}
