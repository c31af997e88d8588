/*
 * Immutable value holding one Intent, compared by that Intent's equality.
 */
package com.motorola.app.lmsalibrary.bean

import android.content.Intent

data class StartPermissionCheckActivityEvent(val intent: Intent)
