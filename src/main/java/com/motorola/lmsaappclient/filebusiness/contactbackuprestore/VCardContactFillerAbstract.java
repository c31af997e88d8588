package com.motorola.lmsaappclient.filebusiness.contactbackuprestore;

import android.content.ContentProviderOperation;

import ezvcard.VCard;

import java.util.ArrayList;

/** A restore step: turns one part of a vCard into contacts-provider insert operations. */
public abstract class VCardContactFillerAbstract {
    private final VCardContactFillerState state;

    public VCardContactFillerAbstract(VCardContactFillerState state) {
        this.state = state;
    }

    public VCardContactFillerState getState() {
        return state;
    }

    public abstract void fillToTarget(VCard vCard, ArrayList<ContentProviderOperation> arrayList) throws Exception;
}
