/*
 * Turns each email row of a backed-up raw contact into a vCard EMAIL property, in row order; the
 * base class picks the rows whose MIME type is the email item type.
 */
package com.motorola.lmsaappclient.filebusiness.contactbackuprestore;

import android.content.Context;
import android.provider.ContactsContract;

import ezvcard.VCard;
import ezvcard.property.Email;

import java.util.List;

public class ContactVCardEmailFiller extends ContactVCardFillerAbstract
	{	
	public ContactVCardEmailFiller(Context context)
		{
		super(context, ContactsContract.CommonDataKinds.Email.CONTENT_ITEM_TYPE, null);
		}

	@Override
	public void fillToTarget(BackupContactDataContainer rawContactData, VCard destination) throws Exception
		{
		List<DataTableRow> dataRows = getMatchData(rawContactData.getData());
		for (DataTableRow row : dataRows)
			{
			// DATA2 holds the type id, which the email label mapping turns into the TYPE parameter
			// value.
			String typeId = row.getStringValue(ContactsContract.Data.DATA2);
			String type = ContactVCardLabelMapping.Email.Type.getValue(typeId);
			String address = row.getStringValue(ContactsContract.Data.DATA1);
			Email email = new Email(address);
			email.setParameter("TYPE", type);
			destination.addEmail(email);
			}
		}
	}
