package com.motorola.lmsaappclient.filebusiness;

/**
 * Screen captures (recordings) as the PC sees them. VideoMessages creates one per handler; the
 * queries themselves are in app.contact.VideoDao, so the class has no members of its own.
 */
public class ScreenCapBusiness {
}
