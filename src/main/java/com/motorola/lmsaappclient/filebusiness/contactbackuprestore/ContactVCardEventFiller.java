/*
 * Copies event rows of a backed-up raw contact into the vCard: anniversary and birthday rows
 * become the standard properties, other-type rows become X-EVENT extensions, and any other type id
 * is skipped.
 */
package com.motorola.lmsaappclient.filebusiness.contactbackuprestore;

import android.content.Context;
import android.provider.ContactsContract;

import ezvcard.VCard;
import ezvcard.property.Anniversary;
import ezvcard.property.Birthday;

import java.util.List;

public class ContactVCardEventFiller extends ContactVCardFillerAbstract
	{	
	public ContactVCardEventFiller(Context context)
		{
		super(context, ContactsContract.CommonDataKinds.Event.CONTENT_ITEM_TYPE, null);
		}

	@Override
	public void fillToTarget(BackupContactDataContainer rawContactData, VCard destination) throws Exception
		{
		List<DataTableRow> dataRows = getMatchData(rawContactData.getData());
		for (DataTableRow row : dataRows)
			{
			// DATA1 is the event date text, passed to the vCard property unchanged.
			String start = row.getStringValue(ContactsContract.Data.DATA1);
			// Type ids in DATA2 are compared case-insensitively; setAnniversary and setBirthday
			// replace any earlier value, so with two such rows the last one wins.
			if(ContactVCardLabelMapping.Event.Type.TYPE_ANNIVERSARY.getId().equalsIgnoreCase(
					row.getStringValue(ContactsContract.Data.DATA2)))
				{
				Anniversary anniversary = new Anniversary(start);
				destination.setAnniversary(anniversary);
				}
			else if (ContactVCardLabelMapping.Event.Type.TYPE_OTHER.getId().equalsIgnoreCase(
					row.getStringValue(ContactsContract.Data.DATA2)))
				{
				// The TYPE label comes from the mapping for the platform's TYPE_OTHER constant,
				// not from the row's own value.
				destination.addExtendedProperty("X-EVENT", start).
						addParameter("TYPE", 
						ContactVCardLabelMapping.Event.Type.getValue(String.valueOf(ContactsContract.CommonDataKinds.Event.TYPE_OTHER)));
				}
			else if (ContactVCardLabelMapping.Event.Type.TYPE_BIRTHDAY.getId().equalsIgnoreCase(
					row.getStringValue(ContactsContract.Data.DATA2)))
				{
				Birthday birthday = new Birthday(start);
				destination.setBirthday(birthday);
				}
			}
		}
	}
