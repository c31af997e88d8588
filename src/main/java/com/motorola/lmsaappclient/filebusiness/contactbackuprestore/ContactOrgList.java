/*
 * Raw, final ArrayList subclass that adds no fields or methods.
 */
package com.motorola.lmsaappclient.filebusiness.contactbackuprestore;

import java.util.ArrayList;

public final class ContactOrgList extends ArrayList {}
