/*
 * Shows a fixed help screen inflated through PhoneSetSmsHelpInflater. onCreate gives both system
 * bars the same background colour and sends the back button through the normal back navigation.
 */
package com.motorola.lmsaappclient.ui

import android.os.Bundle
import app.databinding.PhoneSetSmsHelpBinding
import app.ui2.BaseActivity
import app.ui2.PhoneSetSmsHelpInflater
import com.motorola.app.lmsalibrary.util.ScreenUtils
import com.motorola.lmsaappclient.R

class SetSMSHelpActivity : BaseActivity<PhoneSetSmsHelpBinding>(PhoneSetSmsHelpInflater.INFLATER, true) {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ScreenUtils.setStatusBarAndNavigationBarColor(
            this,
            resources.getColor(R.color.hw2_background_color, null),
            resources.getColor(R.color.hw2_background_color, null),
            true, resources
        )

        binding.back.setOnClickListener {
            onBackPressed()
        }
    }
}
