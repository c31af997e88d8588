/*
 * Turns each URL property of a vCard into a website data row insert. The inserts are appended to
 * the batch list and back-referenced to the raw contact insert at the index kept in the shared
 * filler state.
 */
package com.motorola.lmsaappclient.filebusiness.contactbackuprestore;

import android.content.ContentProviderOperation;
import android.provider.ContactsContract;

import ezvcard.VCard;
import ezvcard.property.Url;

import java.util.ArrayList;
import java.util.List;

public class VCardContactWebsiteFiller extends VCardContactFillerAbstract {
    public VCardContactWebsiteFiller(VCardContactFillerState vCardContactFillerState) {
        super(vCardContactFillerState);
    }

    @Override
    public void fillToTarget(VCard vCard, ArrayList<ContentProviderOperation> arrayList) throws Exception {
        List<Url> urls = vCard.getUrls();
        int latestRCIndexOfCPOList = getState().getLatestRCIndexOfCPOList();
        for (Url url : urls) {
            // data1 takes the URL text, and data2 takes the website label mapping's key for the
            // TYPE parameter.
            arrayList.add(ContentProviderOperation.newInsert(ContactsContract.Data.CONTENT_URI).withValueBackReference("raw_contact_id", latestRCIndexOfCPOList).withValue("mimetype", "vnd.android.cursor.item/website").withValue("data1", url.getValue()).withValue("data2", ContactVCardLabelMapping.Website.Type.getKey(url.getParameter("TYPE"))).build());
        }
    }
}
