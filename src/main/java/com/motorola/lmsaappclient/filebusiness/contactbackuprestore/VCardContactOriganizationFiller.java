/*
 * Turns each ORG property of a vCard into one organization data row insert. The row is appended to
 * the batch list and back-referenced to the raw contact insert whose index is kept in the shared
 * filler state. Every column is read from the property's parameters rather than its value.
 */
package com.motorola.lmsaappclient.filebusiness.contactbackuprestore;

import android.content.ContentProviderOperation;
import android.provider.ContactsContract;
import android.text.TextUtils;

import ezvcard.VCard;
import ezvcard.property.Organization;

import java.util.ArrayList;
import java.util.Iterator;

public class VCardContactOriganizationFiller extends VCardContactFillerAbstract {
    public VCardContactOriganizationFiller(VCardContactFillerState vCardContactFillerState) {
        super(vCardContactFillerState);
    }

    @Override
    public void fillToTarget(VCard vCard, ArrayList<ContentProviderOperation> arrayList) throws Exception {
        int latestRCIndexOfCPOList = getState().getLatestRCIndexOfCPOList();
        Iterator<Organization> it = vCard.getOrganizations().iterator();
        while (it.hasNext()) {
            Organization next = it.next();
            // The raw_contact_id is resolved at apply time from the result of the insert at the
            // recorded index, so the raw-contact filler must have run first for this card.
            ContentProviderOperation.Builder withValue = ContentProviderOperation.newInsert(ContactsContract.Data.CONTENT_URI).withValueBackReference("raw_contact_id", latestRCIndexOfCPOList).withValue("mimetype", "vnd.android.cursor.item/organization");
            String parameter = next.getParameter("TYPE");
            // An empty or missing parameter leaves its column unset. The same check applies to
            // each parameter below.
            if (!TextUtils.isEmpty(parameter)) {
                // The TYPE text is translated through the organization label mapping before it is
                // stored in data2.
                withValue = withValue.withValue("data2", ContactVCardLabelMapping.Organization.Type.getKey(parameter));
            }
            String parameter2 = next.getParameter("COMPANY");
            if (!TextUtils.isEmpty(parameter2)) {
                withValue = withValue.withValue("data1", parameter2);
            }
            String parameter3 = next.getParameter("TITLE");
            if (!TextUtils.isEmpty(parameter3)) {
                withValue = withValue.withValue("data4", parameter3);
            }
            String parameter4 = next.getParameter("DEPARTMENT");
            if (!TextUtils.isEmpty(parameter4)) {
                withValue = withValue.withValue("data5", parameter4);
            }
            String parameter5 = next.getParameter("JOB_DESCRIPTION");
            if (!TextUtils.isEmpty(parameter5)) {
                withValue = withValue.withValue("data6", parameter5);
            }
            String symbol = next.getParameter("SYMBOL");
            if (!TextUtils.isEmpty(symbol)) {
                withValue = withValue.withValue("data7", symbol);
            }
            String parameter6 = next.getParameter("PHONETIC_NAME");
            if (!TextUtils.isEmpty(parameter6)) {
                withValue = withValue.withValue("data8", parameter6);
            }
            String parameter7 = next.getParameter("PHONETIC_NAME_STYLE");
            if (!TextUtils.isEmpty(parameter7)) {
                withValue = withValue.withValue("data10", parameter7);
            }
            // A row is added for every organization, even when none of the parameters are present.
            // Such a row carries only the mimetype and raw_contact_id.
            arrayList.add(withValue.build());
        }
    }
}
