/*
 * Runs the touch-screen test for a task object that an earlier screen posted as a sticky EventBus
 * event, looked up by the class name in the "class_name" extra. While the test view says the test
 * has started, every touch event dispatched here has its action rewritten to ACTION_DOWN before
 * the views receive it. Back behaves in one of two ways: if the task has a next task, a
 * confirmation dialog opens; otherwise the activity leaves normally.
 */
package com.motorola.app.lmsalibrary.hardwaredetection.ui

import android.os.Bundle
import android.view.MotionEvent

import app.hwtest.ui.AutoSizeBaseActivity
import app.hwtest.ui.TouchScreenTestBindingInflater
import common.Interpolator2
import com.motorola.app.lmsalibrary.databinding.ActivityTouchScreenTestBinding
import app.dialog.AlertDialogBuilder
import org.greenrobot.eventbus.EventBus
import ui.dialog.DialogClickListener
import app.resources.ColorResources
import app.resources.StringResources
import app.host.ConnectionTimer
import viewpager.PagerWrapper

import com.motorola.app.lmsalibrary.hardwaredetection.task.HwBaseTask

class HwTouchScreenTestActivity : AutoSizeBaseActivity<ActivityTouchScreenTestBinding>(TouchScreenTestBindingInflater.INFLATER) {
    @JvmField val exitTimer   = ConnectionTimer(this)
    lateinit var mInstance : HwBaseTask
    lateinit var className: String

    override fun dispatchTouchEvent(ev: MotionEvent?): Boolean {
         if (binding.screenTestView.getStartTest()) {
                // The action is changed in place, so a move or lift arrives at the cells as a
                // down.
                ev?.action = MotionEvent.ACTION_DOWN
         }
         return super.dispatchTouchEvent(ev)
   }
   override fun onBackPressed() {
       // With a next task pending, back does not close the activity: the exit timer is stopped and
       // the dialog takes over.
       if(mInstance.nextTask != null){
           exitTimer.cancel()

           AlertDialogBuilder(this).apply {
               listener = PagerWrapper(this@HwTouchScreenTestActivity,20)
               setMessage(getString(StringResources.ht_exit_full))
               setConfirmText(getString(StringResources.LC_yes)).setCancelText(getString(StringResources.LC_no))
           }.apply { show() }
       }else{
           super.onBackPressed()
       }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        resources.getColor(ColorResources.touch_test_bg_color,null)
        resources.getColor(ColorResources.touch_test_bg_color,null)
        // A missing extra throws at the !!. Class.forName throws if the name does not resolve, and
        // the cast fails unless the sticky event is an HwBaseTask.
        className=intent.getStringExtra("class_name")!!

        mInstance=  EventBus.getDefault().getStickyEvent(Class.forName(className)) as HwBaseTask

        // An empty lastTestTime leaves the label blank instead of showing the prefix alone.
        binding.tvLastTestTime.text = if(mInstance.lastTestTime.isNotEmpty())Interpolator2.join(this.getString(StringResources.ht_last_test), mInstance.lastTestTime) else  ""
        binding.ll.setOnClickListener(DialogClickListener(this , 13))
    }

    override fun onDestroy() {
        super.onDestroy()
        exitTimer.cancel()
    }

}
