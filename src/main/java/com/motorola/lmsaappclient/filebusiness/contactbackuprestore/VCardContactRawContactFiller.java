/*
 * Starts one contact in the batch. It records where the raw contact insert will sit, then appends
 * that insert, so that the data-row fillers can back-reference it.
 */
package com.motorola.lmsaappclient.filebusiness.contactbackuprestore;

import android.content.ContentProviderOperation;
import android.provider.ContactsContract;

import ezvcard.VCard;
import ezvcard.property.RawProperty;

import java.util.ArrayList;
import java.util.List;

public class VCardContactRawContactFiller extends VCardContactFillerAbstract {
    public VCardContactRawContactFiller(VCardContactFillerState vCardContactFillerState) {
        super(vCardContactFillerState);
    }

    @Override
    public void fillToTarget(VCard vCard, ArrayList<ContentProviderOperation> arrayList) throws Exception {
        // The size is taken before the add, so it equals the new insert's position. With 12
        // operations already queued, index 12 is stored and the raw contact insert lands at 12.
        getState().setLatestRCIndexOfCPOList(arrayList.size());
        List extendedProperties = vCard.getExtendedProperties("X-ACCOUNT");
        String accountName = "";
        String accountType = accountName;
        // Only the first X-ACCOUNT property is used: its value becomes the account name and its
        // TYPE parameter the account type. With no such property, both stay empty strings.
        if (extendedProperties.size() > 0) {
            RawProperty rawProperty = (RawProperty) extendedProperties.get(0);
            accountName = rawProperty.getValue();
            accountType = rawProperty.getParameter("TYPE");
        }
        // aggregation mode 3: automatic aggregation disabled
        arrayList.add(ContentProviderOperation.newInsert(ContactsContract.RawContacts.CONTENT_URI).withValue("account_name", accountName).withValue("account_type", accountType).withValue("aggregation_mode", Integer.valueOf(3)).build());
    }
}
