/*
 * Looks up drawables in the app's own package by resource name.
 */
package com.motorola.app.lmsalibrary.util

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.drawable.Drawable
import android.text.TextUtils
import android.util.Log

object DrawableUtil {

    @SuppressLint("UseCompatLoadingForDrawables")
    fun getDrawableByName(pictureName: String?,context: Context): Drawable? {
        Log.e("TAG", "getDrawableByName: $pictureName", )
        // A null or empty name yields null; otherwise the name is resolved to an id of type
        // drawable in this package, then loaded with no theme.
        return if (TextUtils.isEmpty(pictureName)) null
        else context.resources.getDrawable(
            context.resources
                .getIdentifier(pictureName, "drawable", context.packageName),
                null
            )
    }

    fun getDrawableIdentifierByName(pictureName: String?,context: Context): Int {
        Log.e("TAG", "getDrawableByName: $pictureName", )
        // Returns 0 when no drawable of that name exists, because getIdentifier uses 0 for "not
        // found".
        return context.resources
            .getIdentifier(pictureName, "drawable", context.packageName)
    }
}
