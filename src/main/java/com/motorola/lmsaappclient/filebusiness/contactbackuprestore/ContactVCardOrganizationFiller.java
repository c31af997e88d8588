/*
 * Turns each organization data row into one ezvcard Organization property, and all of the row's
 * details go into named parameters. For each row it maps the numeric type through
 * ContactVCardLabelMapping.Organization.Type. It then adds company, type, title, department, job
 * description, symbol, phonetic name and phonetic name style, each only when non-empty. Finally it
 * adds the property to the vCard, so the card gets as many Organization properties as there are
 * matching rows.
 */
package com.motorola.lmsaappclient.filebusiness.contactbackuprestore;

import android.content.Context;
import android.provider.ContactsContract;
import android.text.TextUtils;

import java.util.List;

import ezvcard.VCard;
import ezvcard.property.Organization;

public class ContactVCardOrganizationFiller extends ContactVCardFillerAbstract {

    public ContactVCardOrganizationFiller(Context context) {
        super(context, "vnd.android.cursor.item/organization", null);
    }

    @Override
    public void fillToTarget(BackupContactDataContainer container, VCard vcard) throws Exception {

        List<DataTableRow> data = getMatchData(container.getData());
        for (DataTableRow row : data) {
            // A type of "1" becomes "WORK" and "2" becomes "OTHER". Anything else, including a
            // null column value, becomes the empty string and is skipped at the isEmpty check
            // below.
            String type = ContactVCardLabelMapping.Organization.Type
                    .getValue(row.getStringValue(ContactsContract.CommonDataKinds.Organization.TYPE));
            // The property's own value is never set, and every detail travels as a parameter. A
            // row whose columns are all empty still adds an Organization with no parameters.
            Organization organization = new Organization();
            String company = row.getStringValue(ContactsContract.CommonDataKinds.Organization.COMPANY);
            // TextUtils.isEmpty treats null and the empty string alike, so an absent column adds
            // no parameter.
            if (!TextUtils.isEmpty(company)) {
                organization.addParameter(ContactVCardLabelMapping.Organization.Company.LABEL, company);
            }
            if (!TextUtils.isEmpty(type)) {
                organization.addParameter(ContactVCardLabelMapping.Organization.Type.LABEL, type);
            }

            String title = row.getStringValue(ContactsContract.CommonDataKinds.Organization.TITLE);
            if (!TextUtils.isEmpty(title)) {
                organization.addParameter(ContactVCardLabelMapping.Organization.TITLE.LABEL, title);
            }
            String department = row.getStringValue(ContactsContract.CommonDataKinds.Organization.DEPARTMENT);
            if (!TextUtils.isEmpty(department)) {
                organization.addParameter(ContactVCardLabelMapping.Organization.DEPARTMENT.LABEL, department);
            }
            String jobDescription = row.getStringValue(ContactsContract.CommonDataKinds.Organization.JOB_DESCRIPTION);
            if (!TextUtils.isEmpty(jobDescription)) {
                organization.addParameter(ContactVCardLabelMapping.Organization.JOB_DESCRIPTION.LABEL, jobDescription);
            }
            String symbol = row.getStringValue(ContactsContract.CommonDataKinds.Organization.SYMBOL);
            if (!TextUtils.isEmpty(symbol)) {
                organization.addParameter(ContactVCardLabelMapping.Organization.SYMBOL.LABEL, symbol);
            }
            String phoneticName = row.getStringValue(ContactsContract.CommonDataKinds.Organization.PHONETIC_NAME);
            if (!TextUtils.isEmpty(phoneticName)) {
                organization.addParameter(ContactVCardLabelMapping.Organization.PHONETIC_NAME.LABEL, phoneticName);
            }

            String phoneticNameStyle = row.getStringValue(ContactsContract.CommonDataKinds.Organization.PHONETIC_NAME_STYLE);
            if (!TextUtils.isEmpty(phoneticNameStyle)) {
                organization.addParameter(ContactVCardLabelMapping.Organization.PHONETIC_NAME_STYLE.LABEL, phoneticNameStyle);

            }
            vcard.addOrganization(organization);

        }

    }


}
