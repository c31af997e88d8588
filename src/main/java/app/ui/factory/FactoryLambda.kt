/*
 * Produces one of several values on demand from the stored target, with the stored index choosing
 * which. Most cases inflate a dialog layout and wrap its required child views in a binding object,
 * throwing NullPointerException with the resource name when a view is absent. Other cases fetch
 * the TransferViewModel from an activity's ViewModelStore under the provider's default key, so
 * every caller on that store gets the same instance. The remaining cases wrap a TransferViewModel
 * in a holder or run a host activity's own inflating function. Nothing is cached here: each call
 * to invoke recomputes, and the caller must pair each index with a target of the type that case
 * casts to, or a ClassCastException follows.
 */
package app.ui.factory

import databinding.DialogBinding
import databinding.ErrorBinding
import databinding.FragmentChooseBrandBinding
import databinding.FragmentChooseFolderBinding
import databinding.FragmentChooseFunctionBinding
import databinding.FragmentConnectTypeBinding
import databinding.FragmentOldPhoneTransferDataBinding



import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.TextView

import androidx.appcompat.widget.AppCompatButton
import androidx.lifecycle.ViewModelProvider
import androidx.viewbinding.ViewBinding
import androidx.constraintlayout.widget.ConstraintLayout

import com.motorola.app.lmsalibrary.databinding.DialogAlertBinding
import com.motorola.app.lmsalibrary.dialog.AlertDialog as ConfirmDialog

import app.connection2.TransferViewModel
import app.connection2.TransferViewModelHolder
import app.contact.Logger2
import com.motorola.lmsaappclient.R
import com.motorola.app.lmsalibrary.R.layout as LayoutRes
import com.motorola.app.lmsalibrary.R.id as ViewIdRes
import app.ui.transfer.CableConnectDialog
import app.ui.transfer.ConnectSuccessDialog
import app.ui.transfer.MessageDialog
import app.ui2.BaseActivity
import app.hwtest.ui.AutoSizeBaseActivity

import com.motorola.lmsaappclient.filebusiness.contactbackuprestore.BackupUtils
import com.motorola.lmsaappclient.wifiP2pTransfer.activity.DeviceConnectActivity
import com.motorola.lmsaappclient.wifiP2pTransfer.fragment.ChooseBrandFragment
import com.motorola.lmsaappclient.wifiP2pTransfer.fragment.ChooseFolderFragment
import com.motorola.lmsaappclient.wifiP2pTransfer.fragment.ChooseFunctionFragment
import com.motorola.lmsaappclient.wifiP2pTransfer.fragment.ConnectTypeFragment
import com.motorola.lmsaappclient.wifiP2pTransfer.fragment.OldPhonePinCodeFragment
import com.motorola.lmsaappclient.wifiP2pTransfer.fragment.OldPhoneTransferDataFragment
import com.motorola.lmsaappclient.wifiP2pTransfer.service.TransferDataService

import ui.dialog.QrCodeDialog



/**
 * Grouped no-argument lambdas: [caseIndex] selects which value [invoke] produces from [target].
 */
class FactoryLambda(val target: Any?, val caseIndex: Int) : kotlin.jvm.internal.Lambda<Any?>(0), Function0<Any?> {

    /**
     * Dispatches on caseIndex and returns at most one value per call; it keeps no state between
     * calls. Each branch first casts target to the type it needs, so a mismatched pair of index
     * and target fails at that cast before any work is done.
     */
    override fun invoke(): Any? {
        // Handled indices are 1, 5, 9, 11 to 22 except 10, 25, 26 and 28; any other value, such as
        // 0, 2 or 23, falls into the else branch at the end and is treated as an
        // AutoSizeBaseActivity.
        when (caseIndex) {
            1 -> {
                val target = this.target
                // Inflating with a null parent and attachToRoot false returns the layout's root
                // view detached from any hierarchy, so the dialog must install it itself, and
                // layout params declared on the root are not resolved against a parent here.
                val view = (target as QrCodeDialog).layoutInflater.inflate(2131492935, null, false)
                // findViewById yields null when no view has that ID, and the nullable cast keeps
                // that null; if a view exists but is of another class, the cast throws
                // ClassCastException instead of reaching the missing-view message.
                val view2 = view.findViewById<android.view.View>(2131296595) as ImageView?
                if (view2 != null) {
                    // Lookups are nested so the first absent view ends the chain; views after it
                    // are never searched, and the message names only that first absent one.
                    val view3 = view.findViewById<android.view.View>(2131297048) as AppCompatButton?
                    if (view3 != null) {
                        val view4 = view.findViewById<android.view.View>(2131297052) as TextView?
                        if (view4 != null) {
                            // The root is cast without a check, so a layout whose root is not a
                            // ConstraintLayout fails here with ClassCastException even when every
                            // child was found.
                            val constraintLayout = view as ConstraintLayout
                            // The first lookup only has to exist for this case to succeed; the
                            // binding receives the text view, the button and the root, in that
                            // constructor order.
                            return DialogBinding(view4, view3, constraintLayout)
                        }
                        // Reached when the image and button exist but the text view does not.
                        // getResourceName returns the full "package:type/entry" form, so the
                        // message reads like "Missing required view with ID:
                        // <package>:id/<entry>".
                        val s = "Missing required view with ID: "
                        val str = view.resources.getResourceName(2131297052)
                        val builder = StringBuilder()
                        builder.append(s)
                        builder.append(str)
                        throw NullPointerException(builder.toString())
                    }
                    // Reached when the image exists but the button does not; the text view is
                    // never looked up, so a layout missing both reports only the button.
                    val s2 = "Missing required view with ID: "
                    val str2 = view.resources.getResourceName(2131297048)
                    val builder2 = StringBuilder()
                    builder2.append(s2)
                    builder2.append(str2)
                    throw NullPointerException(builder2.toString())
                }
                // The outermost failure: a missing image is reported before anything else is
                // searched. getResourceName itself throws Resources.NotFoundException if the ID is
                // unknown to the target's resources.
                val s3 = "Missing required view with ID: "
                val str3 = view.resources.getResourceName(2131296595)
                val builder3 = StringBuilder()
                builder3.append(s3)
                builder3.append(str3)
                throw NullPointerException(builder3.toString())
            }
            5 -> {
                val target5 = this.target
                // The activity supplies the inflating block and its own layoutInflater; whatever
                // the block returns must be a ViewBinding, or the cast throws ClassCastException.
                return (target5 as BaseActivity<*>).contentBlock.invoke(target5.layoutInflater) as ViewBinding
            }
            9 -> {
                val target = this.target
                // The target must be the DeviceConnectActivity itself, so the ViewModel comes from
                // that activity's own store and lives as long as that store.
                val activity = target as DeviceConnectActivity
                val viewModelStore = activity.viewModelStore
                val factory = activity.defaultViewModelProviderFactory
                // Creation extras come from BackupUtils.obtainCreationExtras here, whereas the
                // fragment cases 17 to 22 use the activity's defaultViewModelCreationExtras
                // directly; what those extras hold is decided inside that helper.
                val creationExtras = BackupUtils.obtainCreationExtras(activity, viewModelStore, "store", factory, "factory")
                // Store, factory and extras together decide where an instance is cached and how a
                // missing one is built.
                val provider = ViewModelProvider(viewModelStore, factory, creationExtras)
                val modelClass = TransferViewModel::class
                // KClass.qualifiedName is null only for local or anonymous classes;
                // TransferViewModel is imported by its package name, so this guard passes for it.
                val qualifiedName = modelClass.qualifiedName
                if (qualifiedName == null) {
                    val s = "Local and anonymous classes can not be ViewModels".toString()
                    throw IllegalArgumentException(s)
                }
                // The key is the default-key prefix plus the class name, the same key
                // ViewModelProvider.get(Class) builds, so this case returns the instance that any
                // other by-class request on the same store returns. The first call creates it
                // through the factory; later calls find it in the store.
                return provider.get("androidx.lifecycle.ViewModelProvider.DefaultKey:" + qualifiedName, TransferViewModel::class.java) as TransferViewModel
            }
            11 -> {
                val target = this.target
                // A MessageDialog target; this layout has three required children, checked in the
                // order they are searched below.
                val view = (target as MessageDialog).layoutInflater.inflate(2131492936, null, false)
                // Any of the three views being absent aborts the inflate with
                // NullPointerException, so the layout must keep all three IDs even where a view is
                // not passed on.
                val view2 = view.findViewById<android.view.View>(2131296965) as TextView?
                if (view2 != null) {
                    val view3 = view.findViewById<android.view.View>(2131297052) as TextView?
                    if (view3 != null) {
                        val view4 = view.findViewById<android.view.View>(2131297068) as AppCompatButton?
                        if (view4 != null) {
                            val constraintLayout = view as ConstraintLayout
                            // The binding is built from the second and third lookups and the root,
                            // so the first text view must be present but is not passed to the
                            // binding.
                            return FragmentChooseBrandBinding(view3, view4, constraintLayout)
                        }
                        // Reached when both text views exist but the button does not.
                        val s = "Missing required view with ID: "
                        val str = view.resources.getResourceName(2131297068)
                        val builder = StringBuilder()
                        builder.append(s)
                        builder.append(str)
                        throw NullPointerException(builder.toString())
                    }
                    // Reached when the first text view exists and the second does not; the button
                    // is never searched.
                    val s2 = "Missing required view with ID: "
                    val str2 = view.resources.getResourceName(2131297052)
                    val builder2 = StringBuilder()
                    builder2.append(s2)
                    builder2.append(str2)
                    throw NullPointerException(builder2.toString())
                }
                // A layout lacking the first text view fails here regardless of the other two.
                val s3 = "Missing required view with ID: "
                val str3 = view.resources.getResourceName(2131296965)
                val builder3 = StringBuilder()
                builder3.append(s3)
                builder3.append(str3)
                throw NullPointerException(builder3.toString())
            }
            12 -> {
                val target = this.target
                // QrCodeDialog is also the target of cases 1, 14 and 15, so with that target type
                // only the index chooses which layout gets inflated.
                val view = (target as QrCodeDialog).layoutInflater.inflate(2131492945, null, false)
                // Five required views are checked, two images, a button and two text views; the
                // binding below keeps only the root, the first image and the button.
                val view2 = view.findViewById<android.view.View>(2131296643) as ImageView?
                if (view2 != null) {
                    val view3 = view.findViewById<android.view.View>(2131296644) as ImageView?
                    if (view3 != null) {
                        val view4 = view.findViewById<android.view.View>(2131297068) as AppCompatButton?
                        if (view4 != null) {
                            val view5 = view.findViewById<android.view.View>(2131297102) as TextView?
                            if (view5 != null) {
                                val view6 = view.findViewById<android.view.View>(2131297127) as TextView?
                                if (view6 != null) {
                                    val constraintLayout = view as ConstraintLayout
                                    // The root comes first in this constructor, unlike case 1,
                                    // where it is last; argument order follows each binding
                                    // class's constructor.
                                    return FragmentChooseFolderBinding(constraintLayout, view2, view4)
                                }
                                // Worked trace: if the first four views are found and the fifth
                                // text view is missing, control passes every outer check and
                                // throws here, naming only that fifth view.
                                val s = "Missing required view with ID: "
                                val str = view.resources.getResourceName(2131297127)
                                val builder = StringBuilder()
                                builder.append(s)
                                builder.append(str)
                                throw NullPointerException(builder.toString())
                            }
                            // Reached when the fourth view, a text view, is missing after the two
                            // images and the button were found.
                            val s2 = "Missing required view with ID: "
                            val str2 = view.resources.getResourceName(2131297102)
                            val builder2 = StringBuilder()
                            builder2.append(s2)
                            builder2.append(str2)
                            throw NullPointerException(builder2.toString())
                        }
                        // Reached when both images exist but the button does not.
                        val s3 = "Missing required view with ID: "
                        val str3 = view.resources.getResourceName(2131297068)
                        val builder3 = StringBuilder()
                        builder3.append(s3)
                        builder3.append(str3)
                        throw NullPointerException(builder3.toString())
                    }
                    // Reached when only the first image exists.
                    val s4 = "Missing required view with ID: "
                    val str4 = view.resources.getResourceName(2131296644)
                    val builder4 = StringBuilder()
                    builder4.append(s4)
                    builder4.append(str4)
                    throw NullPointerException(builder4.toString())
                }
                // A missing first image is reported here before the other four are looked at.
                val s5 = "Missing required view with ID: "
                val str5 = view.resources.getResourceName(2131296643)
                val builder5 = StringBuilder()
                builder5.append(s5)
                builder5.append(str5)
                throw NullPointerException(builder5.toString())
            }
            13 -> {
                val target7 = this.target
                // A ConnectSuccessDialog target; its layout needs a text view and two buttons, and
                // the binding keeps the root and both buttons.
                val view = (target7 as ConnectSuccessDialog).layoutInflater.inflate(2131492948, null, false)
                val view2 = view.findViewById<android.view.View>(2131296965) as TextView?
                if (view2 != null) {
                    val view3 = view.findViewById<android.view.View>(2131297054) as AppCompatButton?
                    if (view3 != null) {
                        val view4 = view.findViewById<android.view.View>(2131297125) as AppCompatButton?
                        if (view4 != null) {
                            val constraintLayout = view as ConstraintLayout
                            // The text view found first must exist but is not passed to this
                            // binding.
                            return FragmentChooseFunctionBinding(constraintLayout, view3, view4)
                        }
                        // Reached when the text view and first button exist but the second button
                        // does not.
                        val s = "Missing required view with ID: "
                        val str = view.resources.getResourceName(2131297125)
                        val builder = StringBuilder()
                        builder.append(s)
                        builder.append(str)
                        throw NullPointerException(builder.toString())
                    }
                    // Reached when the text view exists and the first button does not.
                    val s2 = "Missing required view with ID: "
                    val str2 = view.resources.getResourceName(2131297054)
                    val builder2 = StringBuilder()
                    builder2.append(s2)
                    builder2.append(str2)
                    throw NullPointerException(builder2.toString())
                }
                // Reached when the text view, the first view searched, is absent.
                val s3 = "Missing required view with ID: "
                val str3 = view.resources.getResourceName(2131296965)
                val builder3 = StringBuilder()
                builder3.append(s3)
                builder3.append(str3)
                throw NullPointerException(builder3.toString())
            }
            14 -> {
                val target8 = this.target
                // A third layout for a QrCodeDialog target: a text view, two buttons and another
                // text view, all required.
                val view = (target8 as QrCodeDialog).layoutInflater.inflate(2131492949, null, false)
                val view2 = view.findViewById<android.view.View>(2131297052) as TextView?
                if (view2 != null) {
                    val view3 = view.findViewById<android.view.View>(2131297053) as AppCompatButton?
                    if (view3 != null) {
                        val view4 = view.findViewById<android.view.View>(2131297124) as AppCompatButton?
                        if (view4 != null) {
                            val view5 = view.findViewById<android.view.View>(2131297127) as TextView?
                            if (view5 != null) {
                                val constraintLayout = view as ConstraintLayout
                                // Only the root and the two buttons go into this binding; both
                                // text views are presence checks only.
                                return FragmentConnectTypeBinding(constraintLayout, view3, view4)
                            }
                            // Reached when everything but the last text view is present.
                            val s = "Missing required view with ID: "
                            val str = view.resources.getResourceName(2131297127)
                            val builder = StringBuilder()
                            builder.append(s)
                            builder.append(str)
                            throw NullPointerException(builder.toString())
                        }
                        // Reached when the text view and first button exist but the second button
                        // does not.
                        val s2 = "Missing required view with ID: "
                        val str2 = view.resources.getResourceName(2131297124)
                        val builder2 = StringBuilder()
                        builder2.append(s2)
                        builder2.append(str2)
                        throw NullPointerException(builder2.toString())
                    }
                    // Reached when the first button is missing after the text view was found.
                    val s3 = "Missing required view with ID: "
                    val str3 = view.resources.getResourceName(2131297053)
                    val builder3 = StringBuilder()
                    builder3.append(s3)
                    builder3.append(str3)
                    throw NullPointerException(builder3.toString())
                }
                // Reached first when the leading text view is absent.
                val s4 = "Missing required view with ID: "
                val str4 = view.resources.getResourceName(2131297052)
                val builder4 = StringBuilder()
                builder4.append(s4)
                builder4.append(str4)
                throw NullPointerException(builder4.toString())
            }
            15 -> {
                val target9 = this.target
                // A fourth QrCodeDialog layout, whose four required views alternate between text
                // views and buttons.
                val view = (target9 as QrCodeDialog).layoutInflater.inflate(2131492950, null, false)
                val view2 = view.findViewById<android.view.View>(2131296960) as TextView?
                if (view2 != null) {
                    val view3 = view.findViewById<android.view.View>(2131297088) as AppCompatButton?
                    if (view3 != null) {
                        val view4 = view.findViewById<android.view.View>(2131297127) as TextView?
                        if (view4 != null) {
                            val view5 = view.findViewById<android.view.View>(2131297144) as AppCompatButton?
                            if (view5 != null) {
                                val constraintLayout = view as ConstraintLayout
                                // ErrorBinding takes the second text view, then both buttons, then
                                // the root last; the first text view is required but not passed.
                                return ErrorBinding(view4, view3, view5, constraintLayout)
                            }
                            // Reached when three views are found and the final button is missing.
                            val s = "Missing required view with ID: "
                            val str = view.resources.getResourceName(2131297144)
                            val builder = StringBuilder()
                            builder.append(s)
                            builder.append(str)
                            throw NullPointerException(builder.toString())
                        }
                        // Reached when the first text view and first button exist but the second
                        // text view does not.
                        val s2 = "Missing required view with ID: "
                        val str2 = view.resources.getResourceName(2131297127)
                        val builder2 = StringBuilder()
                        builder2.append(s2)
                        builder2.append(str2)
                        throw NullPointerException(builder2.toString())
                    }
                    // Reached when the first text view exists and the first button does not.
                    val s3 = "Missing required view with ID: "
                    val str3 = view.resources.getResourceName(2131297088)
                    val builder3 = StringBuilder()
                    builder3.append(s3)
                    builder3.append(str3)
                    throw NullPointerException(builder3.toString())
                }
                // Reached when the first text view, the first one searched, is missing.
                val s4 = "Missing required view with ID: "
                val str4 = view.resources.getResourceName(2131296960)
                val builder4 = StringBuilder()
                builder4.append(s4)
                builder4.append(str4)
                throw NullPointerException(builder4.toString())
            }
            16 -> {
                val target10 = this.target
                // A CableConnectDialog target; this layout has the deepest chain here, seven
                // required views, an image, three text views, two buttons and one more text view.
                val view = (target10 as CableConnectDialog).layoutInflater.inflate(2131492951, null, false)
                val view2 = view.findViewById<android.view.View>(2131296580) as ImageView?
                if (view2 != null) {
                    val view3 = view.findViewById<android.view.View>(2131296970) as TextView?
                    if (view3 != null) {
                        val view4 = view.findViewById<android.view.View>(2131296981) as TextView?
                        if (view4 != null) {
                            val view5 = view.findViewById<android.view.View>(2131296988) as TextView?
                            if (view5 != null) {
                                val view6 = view.findViewById<android.view.View>(2131297040) as AppCompatButton?
                                if (view6 != null) {
                                    val view7 = view.findViewById<android.view.View>(2131297057) as AppCompatButton?
                                    if (view7 != null) {
                                        val view8 = view.findViewById<android.view.View>(2131297127) as TextView?
                                        if (view8 != null) {
                                            val constraintLayout = view as ConstraintLayout
                                            // Of the seven views checked, only the two buttons and
                                            // the root reach the binding.
                                            return FragmentOldPhoneTransferDataBinding(constraintLayout, view6, view7)
                                        }
                                        // Worked trace: with six of the seven views found and the
                                        // last text view absent, every outer check passes and the
                                        // exception names that text view.
                                        val s = "Missing required view with ID: "
                                        val str = view.resources.getResourceName(2131297127)
                                        val builder = StringBuilder()
                                        builder.append(s)
                                        builder.append(str)
                                        throw NullPointerException(builder.toString())
                                    }
                                    // Reached when the second button is missing after the first
                                    // five views were found.
                                    val s2 = "Missing required view with ID: "
                                    val str2 = view.resources.getResourceName(2131297057)
                                    val builder2 = StringBuilder()
                                    builder2.append(s2)
                                    builder2.append(str2)
                                    throw NullPointerException(builder2.toString())
                                }
                                // Reached when the image and all three text views exist but the
                                // first button does not.
                                val s3 = "Missing required view with ID: "
                                val str3 = view.resources.getResourceName(2131297040)
                                val builder3 = StringBuilder()
                                builder3.append(s3)
                                builder3.append(str3)
                                throw NullPointerException(builder3.toString())
                            }
                            // Reached when the third text view is absent.
                            val s4 = "Missing required view with ID: "
                            val str4 = view.resources.getResourceName(2131296988)
                            val builder4 = StringBuilder()
                            builder4.append(s4)
                            builder4.append(str4)
                            throw NullPointerException(builder4.toString())
                        }
                        // Reached when the second text view is absent.
                        val s5 = "Missing required view with ID: "
                        val str5 = view.resources.getResourceName(2131296981)
                        val builder5 = StringBuilder()
                        builder5.append(s5)
                        builder5.append(str5)
                        throw NullPointerException(builder5.toString())
                    }
                    // Reached when the image exists but the first text view does not.
                    val s6 = "Missing required view with ID: "
                    val str6 = view.resources.getResourceName(2131296970)
                    val builder6 = StringBuilder()
                    builder6.append(s6)
                    builder6.append(str6)
                    throw NullPointerException(builder6.toString())
                }
                // A layout without the image fails at once, before any of the other six IDs are
                // searched.
                val s7 = "Missing required view with ID: "
                val str7 = view.resources.getResourceName(2131296580)
                val builder7 = StringBuilder()
                builder7.append(s7)
                builder7.append(str7)
                throw NullPointerException(builder7.toString())
            }
            17 -> {
                val target = this.target
                // requireActivity throws IllegalStateException when the fragment is not attached,
                // so this case must run only while the ChooseBrandFragment has a host activity.
                val activity = (target as ChooseBrandFragment).requireActivity()
                val viewModelStore = activity.viewModelStore
                val factory = activity.defaultViewModelProviderFactory
                // The provider uses the host activity's store, not the fragment's, so every
                // fragment case from 17 to 22 gets the same TransferViewModel while hosted by the
                // same activity, and the instance outlives any one fragment.
                val provider = ViewModelProvider(viewModelStore, factory, activity.defaultViewModelCreationExtras)
                val modelClass = TransferViewModel::class
                val qualifiedName = modelClass.qualifiedName
                if (qualifiedName == null) {
                    val s = "Local and anonymous classes can not be ViewModels".toString()
                    throw IllegalArgumentException(s)
                }
                // Same default key as case 9; if these fragments are hosted by the activity used
                // there, both cases return one shared instance.
                return provider.get("androidx.lifecycle.ViewModelProvider.DefaultKey:" + qualifiedName, TransferViewModel::class.java) as TransferViewModel
            }
            18 -> {
                val target = this.target
                // ChooseFolderFragment reaches the same activity-scoped instance, with the same
                // attachment precondition as case 17.
                val activity = (target as ChooseFolderFragment).requireActivity()
                val viewModelStore = activity.viewModelStore
                val factory = activity.defaultViewModelProviderFactory
                val provider = ViewModelProvider(viewModelStore, factory, activity.defaultViewModelCreationExtras)
                val modelClass = TransferViewModel::class
                val qualifiedName = modelClass.qualifiedName
                if (qualifiedName == null) {
                    val s = "Local and anonymous classes can not be ViewModels".toString()
                    throw IllegalArgumentException(s)
                }
                return provider.get("androidx.lifecycle.ViewModelProvider.DefaultKey:" + qualifiedName, TransferViewModel::class.java) as TransferViewModel
            }
            19 -> {
                val target = this.target
                // For a ChooseFunctionFragment, the result depends only on which activity hosts it
                // when this runs, not on the fragment.
                val activity = (target as ChooseFunctionFragment).requireActivity()
                val viewModelStore = activity.viewModelStore
                val factory = activity.defaultViewModelProviderFactory
                val provider = ViewModelProvider(viewModelStore, factory, activity.defaultViewModelCreationExtras)
                val modelClass = TransferViewModel::class
                val qualifiedName = modelClass.qualifiedName
                if (qualifiedName == null) {
                    val s = "Local and anonymous classes can not be ViewModels".toString()
                    throw IllegalArgumentException(s)
                }
                return provider.get("androidx.lifecycle.ViewModelProvider.DefaultKey:" + qualifiedName, TransferViewModel::class.java) as TransferViewModel
            }
            20 -> {
                val target = this.target
                // ConnectTypeFragment shares the instance with the other fragment cases through
                // the host's store.
                val activity = (target as ConnectTypeFragment).requireActivity()
                val viewModelStore = activity.viewModelStore
                val factory = activity.defaultViewModelProviderFactory
                val provider = ViewModelProvider(viewModelStore, factory, activity.defaultViewModelCreationExtras)
                val modelClass = TransferViewModel::class
                val qualifiedName = modelClass.qualifiedName
                if (qualifiedName == null) {
                    val s = "Local and anonymous classes can not be ViewModels".toString()
                    throw IllegalArgumentException(s)
                }
                return provider.get("androidx.lifecycle.ViewModelProvider.DefaultKey:" + qualifiedName, TransferViewModel::class.java) as TransferViewModel
            }
            21 -> {
                val target = this.target
                // An OldPhonePinCodeFragment target; calling this before attach or after detach
                // throws from requireActivity.
                val activity = (target as OldPhonePinCodeFragment).requireActivity()
                val viewModelStore = activity.viewModelStore
                val factory = activity.defaultViewModelProviderFactory
                val provider = ViewModelProvider(viewModelStore, factory, activity.defaultViewModelCreationExtras)
                val modelClass = TransferViewModel::class
                val qualifiedName = modelClass.qualifiedName
                if (qualifiedName == null) {
                    val s = "Local and anonymous classes can not be ViewModels".toString()
                    throw IllegalArgumentException(s)
                }
                return provider.get("androidx.lifecycle.ViewModelProvider.DefaultKey:" + qualifiedName, TransferViewModel::class.java) as TransferViewModel
            }
            22 -> {
                val target = this.target
                // OldPhoneTransferDataFragment uses the same activity store and key, so it sees
                // state set on that shared instance by the other screens.
                val activity = (target as OldPhoneTransferDataFragment).requireActivity()
                val viewModelStore = activity.viewModelStore
                val factory = activity.defaultViewModelProviderFactory
                val provider = ViewModelProvider(viewModelStore, factory, activity.defaultViewModelCreationExtras)
                val modelClass = TransferViewModel::class
                val qualifiedName = modelClass.qualifiedName
                if (qualifiedName == null) {
                    val s = "Local and anonymous classes can not be ViewModels".toString()
                    throw IllegalArgumentException(s)
                }
                return provider.get("androidx.lifecycle.ViewModelProvider.DefaultKey:" + qualifiedName, TransferViewModel::class.java) as TransferViewModel
            }
            25 -> {
                val target12 = this.target
                // The activity is read from the static DeviceConnectActivity.instance, not from
                // the target; if that field is null, the not-null assertion throws
                // NullPointerException before any ViewModel work.
                val instance = DeviceConnectActivity.instance!!
                val viewModelStore = instance.viewModelStore
                val factory = instance.defaultViewModelProviderFactory
                // Like case 9, creation extras come from the BackupUtils helper, here computed for
                // the static activity instance.
                val creationExtras = BackupUtils.obtainCreationExtras(instance, viewModelStore, "store", factory, "factory")
                val provider = ViewModelProvider(viewModelStore, factory, creationExtras)
                val modelClass = TransferViewModel::class
                val qualifiedName = modelClass.qualifiedName
                if (qualifiedName == null) {
                    val s = "Local and anonymous classes can not be ViewModels".toString()
                    throw IllegalArgumentException(s)
                }
                // Returns the instance held in that activity's store, the same one case 9 returns
                // for the same activity.
                val byType = provider.get("androidx.lifecycle.ViewModelProvider.DefaultKey:" + qualifiedName, TransferViewModel::class.java) as TransferViewModel
                // The target is cast only after the lookup, so a target that is not a
                // TransferDataService throws ClassCastException after the ViewModel may already
                // have been created in the store.
                val tag = (target12 as TransferDataService).tag
                val builder = StringBuilder()
                builder.append("viewModel ===== ")
                builder.append(byType)
                // Logs the instance's string form under the service's tag; the ViewModel is
                // returned whether or not logging succeeds.
                Logger2.log(tag, builder.toString())
                return byType
            }
            26 -> {
                val target = this.target
                // Each call makes a new holder around the given TransferViewModel; the holder is
                // fresh, the wrapped instance is the one passed in.
                return TransferViewModelHolder(target as TransferViewModel)
            }
            28 -> {
                val target = this.target
                // dialog_alert is the layout of com.motorola.app.lmsalibrary.dialog.AlertDialog; any Dialog can inflate it.
                val view = (target as android.app.Dialog).layoutInflater.inflate(R.layout.dialog_alert, null, false)
                // Eight required views: two button rows as ConstraintLayouts, four buttons, then
                // the content and title text views, checked in that order.
                val view2 = view.findViewById<android.view.View>(R.id.cl_horizontal_btns) as ConstraintLayout?
                if (view2 != null) {
                    val view3 = view.findViewById<android.view.View>(R.id.cl_vertical_btns) as ConstraintLayout?
                    if (view3 != null) {
                        val view4 = view.findViewById<android.view.View>(R.id.tv_button1_no) as AppCompatButton?
                        if (view4 != null) {
                            val view5 = view.findViewById<android.view.View>(R.id.tv_button1_yes) as AppCompatButton?
                            if (view5 != null) {
                                val view6 = view.findViewById<android.view.View>(R.id.tv_button2_no) as AppCompatButton?
                                if (view6 != null) {
                                    val view7 = view.findViewById<android.view.View>(R.id.tv_button2_yes) as AppCompatButton?
                                    if (view7 != null) {
                                        val view8 = view.findViewById<android.view.View>(R.id.tv_content) as TextView?
                                        if (view8 != null) {
                                            val view9 = view.findViewById<android.view.View>(R.id.tv_title) as TextView?
                                            if (view9 != null) {
                                                val constraintLayout = view as ConstraintLayout
                                                // All eight views and the root go into
                                                // DialogAlertBinding, so each lookup here feeds the
                                                // binding.
                                                return DialogAlertBinding(constraintLayout, view2, view3, view4, view5, view6, view7, view8, view9)
                                            }
                                            // Reached when everything except the title text view
                                            // is present.
                                            val s = "Missing required view with ID: "
                                            val str = view.resources.getResourceName(R.id.tv_title)
                                            val builder4 = StringBuilder()
                                            builder4.append(s)
                                            builder4.append(str)
                                            throw NullPointerException(builder4.toString())
                                        }
                                        // Reached when the content text view is missing after all
                                        // buttons and rows were found.
                                        val s2 = "Missing required view with ID: "
                                        val str2 = view.resources.getResourceName(R.id.tv_content)
                                        val builder5 = StringBuilder()
                                        builder5.append(s2)
                                        builder5.append(str2)
                                        throw NullPointerException(builder5.toString())
                                    }
                                    // Reached when the second row's yes button is missing.
                                    val s3 = "Missing required view with ID: "
                                    val str3 = view.resources.getResourceName(R.id.tv_button2_yes)
                                    val builder6 = StringBuilder()
                                    builder6.append(s3)
                                    builder6.append(str3)
                                    throw NullPointerException(builder6.toString())
                                }
                                // Reached when the second row's no button is missing.
                                val s4 = "Missing required view with ID: "
                                val str4 = view.resources.getResourceName(R.id.tv_button2_no)
                                val builder7 = StringBuilder()
                                builder7.append(s4)
                                builder7.append(str4)
                                throw NullPointerException(builder7.toString())
                            }
                            // Reached when the first row's yes button is missing.
                            val s5 = "Missing required view with ID: "
                            val str5 = view.resources.getResourceName(R.id.tv_button1_yes)
                            val builder8 = StringBuilder()
                            builder8.append(s5)
                            builder8.append(str5)
                            throw NullPointerException(builder8.toString())
                        }
                        // Reached when both rows exist but the first row's no button does not.
                        val s6 = "Missing required view with ID: "
                        val str6 = view.resources.getResourceName(R.id.tv_button1_no)
                        val builder9 = StringBuilder()
                        builder9.append(s6)
                        builder9.append(str6)
                        throw NullPointerException(builder9.toString())
                    }
                    // Reached when the horizontal row exists but the vertical one does not.
                    val s7 = "Missing required view with ID: "
                    val str7 = view.resources.getResourceName(R.id.cl_vertical_btns)
                    val builder10 = StringBuilder()
                    builder10.append(s7)
                    builder10.append(str7)
                    throw NullPointerException(builder10.toString())
                }
                // A layout lacking the horizontal button row fails here, before any button is
                // searched.
                val s8 = "Missing required view with ID: "
                val str8 = view.resources.getResourceName(R.id.cl_horizontal_btns)
                val builder11 = StringBuilder()
                builder11.append(s8)
                builder11.append(str8)
                throw NullPointerException(builder11.toString())
            }
            else -> {
                // Every index not matched above ends here, so a wrong index paired with a target
                // that is not an AutoSizeBaseActivity throws ClassCastException.
                val target13 = this.target
                // The activity's inflater property is cast to a one-argument function and called
                // with the activity's layoutInflater; the result must be a ViewBinding, or the
                // final cast throws ClassCastException.
                return ((target13 as AutoSizeBaseActivity<*>).inflater as Function1<Any?, Any?>).invoke(target13.layoutInflater) as ViewBinding
            }
        }
    }
}
