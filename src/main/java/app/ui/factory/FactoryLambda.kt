package app.ui.factory

import databinding.DialogBinding
import databinding.ErrorBinding
import databinding.FragmentChooseBrandBinding
import databinding.FragmentChooseFolderBinding
import databinding.FragmentChooseFunctionBinding
import databinding.FragmentConnectTypeBinding
import databinding.FragmentOldPhoneTransferDataBinding

import P3.y

import Q0.B_2
import Q0.C_2

import android.os.Bundle
import android.widget.ImageView
import android.widget.TextView

import androidx.appcompat.widget.AppCompatButton
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.b0_2
import androidx.lifecycle.l0_2
import androidx.navigation.fragment.DialogFragmentNavigator
import androidx.navigation.fragment.FragmentNavigator
import androidx.navigation.fragment.NavHostFragment

import alertbinding.DialogAlertBinding
import alertdialog.ConfirmDialog

import app.connection2.TransferViewModel
import app.connection2.TransferViewModelHolder
import app.contact.Logger2
import app.resources.LayoutRes
import app.resources.ViewIdRes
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
import com.motorola.lmsaappclient.wifiP2pTransfer.fragment.PinCodeFragment
import com.motorola.lmsaappclient.wifiP2pTransfer.service.TransferDataService

import ui.dialog.QrCodeDialog

import java.security.cert.Certificate
import java.security.cert.X509Certificate

import javax.net.ssl.SSLPeerUnverifiedException

/**
 * Grouped no-argument lambdas: [caseIndex] selects which value [invoke] produces from [target].
 */
class FactoryLambda(val target: Any?, val caseIndex: Int) : v3.i(0), u3.a_2 {

    /**
     * Each case casts target to one fixed type. A wrong pairing of target and caseIndex fails only
     * when invoke runs, not at construction.
     */
    override fun invoke(): Any? {
        when (caseIndex) {
            0 -> {
                val obj = target
                // Returns target unchanged, including null.
                return obj
            }
            1 -> {
                val target = this.target
                // Inflated with no parent and not attached. The root must be a ConstraintLayout,
                // or the cast below throws.
                val view = (target as QrCodeDialog).layoutInflater.inflate(2131492935, null, false)
                // Required views are checked in order, and the first missing one throws
                // NullPointerException naming its resource. view2 is checked but not passed to the
                // binding, so its absence still makes this throw.
                val view2 = A.e_2.g(view, 2131296595) as ImageView?
                if (view2 != null) {
                    val view3 = A.e_2.g(view, 2131297048) as AppCompatButton?
                    if (view3 != null) {
                        val view4 = A.e_2.g(view, 2131297052) as TextView?
                        if (view4 != null) {
                            val constraintLayout = view as ConstraintLayout
                            return DialogBinding(view4, view3, constraintLayout)
                        }
                        val s = "Missing required view with ID: "
                        val str = view.resources.getResourceName(2131297052)
                        val builder = StringBuilder()
                        builder.append(s)
                        builder.append(str)
                        throw NullPointerException(builder.toString())
                    }
                    val s2 = "Missing required view with ID: "
                    val str2 = view.resources.getResourceName(2131297048)
                    val builder2 = StringBuilder()
                    builder2.append(s2)
                    builder2.append(str2)
                    throw NullPointerException(builder2.toString())
                }
                val s3 = "Missing required view with ID: "
                val str3 = view.resources.getResourceName(2131296595)
                val builder3 = StringBuilder()
                builder3.append(s3)
                builder3.append(str3)
                throw NullPointerException(builder3.toString())
            }
            2 -> {
                val kind = N3.c_2.e
                val typeParameters = arrayOf<N3.f_2>()
                val serializer = this.target as M3.c_2
                // The serial name is the polymorphic descriptor name from kotlinx.serialization.
                // C3.o_2 is passed the serializer and 2.
                val descriptor = P2.a_2.d("kotlinx.serialization.Polymorphic", kind, typeParameters, C3.o_2(serializer, 2))
                val baseClass = serializer.b as A3.b_2
                return N3.b_2(descriptor, baseClass)
            }
            3 -> {
                val target3 = this.target
                val c = target3 as N3.g_2
                val d = y.d(target3, target3.i_2)
                return d
            }
            4 -> {
                val target4 = this.target
                val navController = target4 as B_2
                // Builds C_2 from target's a and u fields. A new C_2 is created on every invoke.
                return C_2(target4.a, target4.u)
            }
            5 -> {
                val target5 = this.target
                return (target5 as BaseActivity).contentBlock.g(target5.layoutInflater) as d1.a_2
            }
            6 -> {
                // The cast is unchecked for element type. Only the list itself is verified here.
                return this.target as List<*>
            }
            7 -> {
                var obj3: List<*>
                try {
                    // Only SSLPeerUnverifiedException is turned into an empty list; any other
                    // exception from the wrapped lambda propagates. The wrapped result must be a
                    // List, or the cast throws.
                    obj3 = (target as u3.a_2).invoke() as List<*>
                } catch (e: SSLPeerUnverifiedException) {
                    obj3 = emptyList<Any?>()
                }
                return obj3
            }
            8 -> {
                val navHost = this.target as NavHostFragment
                // A null context means the fragment is not attached yet, and this case throws
                // rather than build a controller.
                val context = navHost.context
                if (context != null) {
                    val nav = B_2(context)
                    // The lifecycle observer is moved only when the owner changes: it is removed
                    // from the previous owner's lifecycle and added to navHost's. A null previous
                    // owner skips the removal.
                    if (navHost != nav.n) {
                        val lifecycleOwner = nav.n
                        val lifecycleObserver = nav.r
                        if (lifecycleOwner != null) {
                            val lifecycle = lifecycleOwner.lifecycle
                            if (lifecycle != null) {
                                lifecycle.b(lifecycleObserver)
                            }
                        }
                        nav.n = navHost
                        navHost.lifecycle.a(lifecycleObserver)
                    }
                    val viewModelStore = navHost.viewModelStore
                    val currentViewModelStore = android.support.v4.media.session.a_2.q(viewModelStore)
                    val privateViewModelStore = nav.o
                    // The store may change only while nav.g is empty; once anything is in nav.g, a
                    // different store throws instead of being swapped in. This is why the store is
                    // handled before the saved state and the graph below.
                    if (privateViewModelStore != currentViewModelStore) {
                        if (nav.g.isEmpty()) {
                            nav.o = android.support.v4.media.session.a_2.q(viewModelStore)
                        } else {
                            val s2 = "ViewModelStore should be set before setGraph call".toString()
                            throw IllegalStateException(s2)
                        }
                    }
                    // Both navigators are added to nav.u before the graph is handled at the end of
                    // this case. Any destination in the graph then already has its dialog or
                    // fragment navigator registered.
                    val provider = nav.u
                    val context2 = navHost.requireContext()
                    val childFragmentManager = navHost.childFragmentManager
                    val dialogNavigator = DialogFragmentNavigator(context2, childFragmentManager)
                    provider.a(dialogNavigator)
                    val context3 = navHost.requireContext()
                    val childFragmentManager2 = navHost.childFragmentManager
                    val id = navHost.id
                    var containerId = id
                    // An id of 0 or -1 (View.NO_ID) cannot serve as a fragment container. The
                    // fixed nav_host_fragment_container id is used instead.
                    if (id == 0 || id == -1) {
                        containerId = S0.m_2.nav_host_fragment_container
                    }
                    val fragmentNavigator = FragmentNavigator(context3, childFragmentManager2, containerId)
                    provider.a(fragmentNavigator)
                    val registry = navHost.savedStateRegistry
                    // Saved state is read from the registry before this key's provider is
                    // registered below. A recreated fragment therefore gets back what the previous
                    // instance wrote, and nav.d, nav.e, nav.l, nav.m and nav.f are filled before
                    // the graph call at the end.
                    val savedState = registry.a("android-support-nav:fragment:navControllerState")
                    if (savedState != null) {
                        // The class loader must be set before any parcelable is read. Otherwise
                        // the back-stack arrays cannot be unmarshalled into app classes.
                        savedState.classLoader = context.classLoader
                        nav.d = savedState.getBundle("android-support-nav:controller:navigatorState")
                        nav.e = savedState.getParcelableArray("android-support-nav:controller:backStack")
                        val backStackMap = nav.m
                        // nav.m is cleared even when no back-stack states were saved. Entries from
                        // before this restore never survive it.
                        backStackMap.clear()
                        val backStackDestIds = savedState.getIntArray("android-support-nav:controller:backStackDestIds")
                        val backStackIds = savedState.getStringArrayList("android-support-nav:controller:backStackIds")
                        // Destination ids and string ids are two parallel lists paired by
                        // position. For example, dest ids [5, 9] and ids ["a", "b"] put 5→"a" and
                        // 9→"b" into nav.l. If either list is absent, nothing is put.
                        if (backStackDestIds != null && backStackIds != null) {
                            var idIndex = 0
                            for (backStackId in backStackDestIds) {
                                nav.l.put(backStackId, backStackIds.get(idIndex))
                                idIndex += 1
                            }
                        }
                        val backStackStates = savedState.getStringArrayList("android-support-nav:controller:backStackStates")
                        if (backStackStates != null) {
                            for (backStackState in backStackStates) {
                                // Each saved state has its own array under the prefix plus its id.
                                // State "x" is stored under
                                // "android-support-nav:controller:backStackStates:x". An id whose
                                // array is missing is skipped.
                                val state = savedState.getParcelableArray("android-support-nav:controller:backStackStates:" + backStackState)
                                if (state != null) {
                                    val backStack = k3.e_2(state.size)
                                    val stateIterator = v3.o_2.d(state)
                                    while (stateIterator.hasNext()) {
                                        // Every element must be a Q0.j, or this cast throws. Order
                                        // is kept, with the first array element at the front of
                                        // the deque.
                                        backStack.addLast(stateIterator.next() as Q0.j)
                                    }
                                    backStackMap.put(backStackState, backStack)
                                }
                            }
                        }
                        // Bundle.getBoolean returns false when the key is absent.
                        nav.f = savedState.getBoolean("android-support-nav:controller:deepLinkHandled")
                    }
                    // The provider is registered after the read above. The next save writes the
                    // current nav state under the same key that was just restored.
                    registry.c("android-support-nav:fragment:navControllerState", S0.l_2(nav, 0))
                    var savedGraphId = 0
                    val savedInstanceState = registry.a("android-support-nav:fragment:graphId")
                    if (savedInstanceState != null) {
                        // getInt yields 0 when the key is missing. 0 is treated below as "no graph
                        // id".
                        navHost.i = savedInstanceState.getInt("android-support-nav:fragment:graphId")
                    }
                    registry.c("android-support-nav:fragment:graphId", S0.l_2(navHost, 1))
                    val graphId = navHost.i
                    val graphInflater = nav.B
                    // A graph id restored from saved state takes precedence. The arguments are
                    // consulted only when navHost.i is still 0. Only that path passes
                    // startDestinationArgs; the restored path passes null.
                    if (graphId != 0) {
                        nav.u((graphInflater.value as C_2).b(graphId), null)
                    } else {
                        val arguments = navHost.arguments
                        if (arguments != null) {
                            savedGraphId = arguments.getInt("android-support-nav:fragment:graphId")
                        }
                        val startDestinationArgs : Bundle?
                        if (arguments != null) {
                            startDestinationArgs = arguments.getBundle("android-support-nav:fragment:startDestinationArgs")
                        } else {
                            startDestinationArgs = null as Bundle?
                        }
                        // When neither saved state nor arguments carry a non-zero graph id, no
                        // graph call is made. The controller is returned without one.
                        if (savedGraphId != 0) {
                            nav.u((graphInflater.value as C_2).b(savedGraphId), startDestinationArgs)
                        }
                    }
                    return nav
                } else {
                    val s = "NavController cannot be created before the fragment is attached".toString()
                    throw IllegalStateException(s)
                }
            }
            9 -> {
                val target = this.target
                val activity = target as DeviceConnectActivity
                val viewModelStore = activity.getViewModelStore()
                val factory = activity.defaultViewModelProviderFactory
                // The activity and service paths build creation extras through BackupUtils. The
                // fragment cases use the activity's defaultViewModelCreationExtras instead.
                val creationExtras = BackupUtils.obtainCreationExtras(activity, viewModelStore, "store", factory, "factory")
                val provider = A.k0_2(viewModelStore, factory, creationExtras)
                val modelClass = v3.m_2.a(TransferViewModel::class.java)
                // A null name marks a local or anonymous class, which is rejected.
                val qualifiedName = C3.f_2.m(modelClass)
                if (qualifiedName == null) {
                    val s = "Local and anonymous classes can not be ViewModels".toString()
                    throw IllegalArgumentException(s)
                }
                // The key is the default-key prefix plus the qualified name, here ending in
                // ":app.connection2.TransferViewModel". Cases 9 and 17–25 all use this key and
                // class. Lookups against the same ViewModelStore therefore resolve to the same
                // key.
                return provider.q(modelClass, "androidx.lifecycle.ViewModelProvider.DefaultKey:" + qualifiedName) as TransferViewModel
            }
            10 -> {
                val target6 = this.target
                // e!! throws NullPointerException if e is null.
                val peerCertificates = (target6 as V3.l_2).e!!.a()
                val ceritificateCollection = k3.i.F(peerCertificates, 10)
                val certificateArrayList = ArrayList<java.security.cert.X509Certificate>(ceritificateCollection)
                val certificateIterator = (peerCertificates as Iterable<Certificate>).iterator() as Iterator<Certificate>
                while (certificateIterator.hasNext()) {
                    // Each certificate must be an X509Certificate, or the cast throws
                    // ClassCastException. Output order follows the source order.
                    certificateArrayList.add(certificateIterator.next() as X509Certificate)
                }
                return certificateArrayList
            }
            11 -> {
                val target = this.target
                val view = (target as MessageDialog).layoutInflater.inflate(2131492936, null, false)
                // view2 is only checked, not passed to the binding. The layout must still contain
                // it.
                val view2 = A.e_2.g(view, 2131296965) as TextView?
                if (view2 != null) {
                    val view3 = A.e_2.g(view, 2131297052) as TextView?
                    if (view3 != null) {
                        val view4 = A.e_2.g(view, 2131297068) as AppCompatButton?
                        if (view4 != null) {
                            val constraintLayout = view as ConstraintLayout
                            return FragmentChooseBrandBinding(view3, view4, constraintLayout)
                        }
                        val s = "Missing required view with ID: "
                        val str = view.resources.getResourceName(2131297068)
                        val builder = StringBuilder()
                        builder.append(s)
                        builder.append(str)
                        throw NullPointerException(builder.toString())
                    }
                    val s2 = "Missing required view with ID: "
                    val str2 = view.resources.getResourceName(2131297052)
                    val builder2 = StringBuilder()
                    builder2.append(s2)
                    builder2.append(str2)
                    throw NullPointerException(builder2.toString())
                }
                val s3 = "Missing required view with ID: "
                val str3 = view.resources.getResourceName(2131296965)
                val builder3 = StringBuilder()
                builder3.append(s3)
                builder3.append(str3)
                throw NullPointerException(builder3.toString())
            }
            12 -> {
                val target = this.target
                val view = (target as QrCodeDialog).layoutInflater.inflate(2131492945, null, false)
                // Of the five required views, only view2 and view4 reach the binding together with
                // the root. The other three are checked only.
                val view2 = A.e_2.g(view, 2131296643) as ImageView?
                if (view2 != null) {
                    val view3 = A.e_2.g(view, 2131296644) as ImageView?
                    if (view3 != null) {
                        val view4 = A.e_2.g(view, 2131297068) as AppCompatButton?
                        if (view4 != null) {
                            val view5 = A.e_2.g(view, 2131297102) as TextView?
                            if (view5 != null) {
                                val view6 = A.e_2.g(view, 2131297127) as TextView?
                                if (view6 != null) {
                                    val constraintLayout = view as ConstraintLayout
                                    return FragmentChooseFolderBinding(constraintLayout, view2, view4)
                                }
                                val s = "Missing required view with ID: "
                                val str = view.resources.getResourceName(2131297127)
                                val builder = StringBuilder()
                                builder.append(s)
                                builder.append(str)
                                throw NullPointerException(builder.toString())
                            }
                            val s2 = "Missing required view with ID: "
                            val str2 = view.resources.getResourceName(2131297102)
                            val builder2 = StringBuilder()
                            builder2.append(s2)
                            builder2.append(str2)
                            throw NullPointerException(builder2.toString())
                        }
                        val s3 = "Missing required view with ID: "
                        val str3 = view.resources.getResourceName(2131297068)
                        val builder3 = StringBuilder()
                        builder3.append(s3)
                        builder3.append(str3)
                        throw NullPointerException(builder3.toString())
                    }
                    val s4 = "Missing required view with ID: "
                    val str4 = view.resources.getResourceName(2131296644)
                    val builder4 = StringBuilder()
                    builder4.append(s4)
                    builder4.append(str4)
                    throw NullPointerException(builder4.toString())
                }
                val s5 = "Missing required view with ID: "
                val str5 = view.resources.getResourceName(2131296643)
                val builder5 = StringBuilder()
                builder5.append(s5)
                builder5.append(str5)
                throw NullPointerException(builder5.toString())
            }
            13 -> {
                val target7 = this.target
                val view = (target7 as ConnectSuccessDialog).layoutInflater.inflate(2131492948, null, false)
                // view2 is checked but not passed on. Any missing view throws before a binding is
                // built.
                val view2 = A.e_2.g(view, 2131296965) as TextView?
                if (view2 != null) {
                    val view3 = A.e_2.g(view, 2131297054) as AppCompatButton?
                    if (view3 != null) {
                        val view4 = A.e_2.g(view, 2131297125) as AppCompatButton?
                        if (view4 != null) {
                            val constraintLayout = view as ConstraintLayout
                            return FragmentChooseFunctionBinding(constraintLayout, view3, view4)
                        }
                        val s = "Missing required view with ID: "
                        val str = view.resources.getResourceName(2131297125)
                        val builder = StringBuilder()
                        builder.append(s)
                        builder.append(str)
                        throw NullPointerException(builder.toString())
                    }
                    val s2 = "Missing required view with ID: "
                    val str2 = view.resources.getResourceName(2131297054)
                    val builder2 = StringBuilder()
                    builder2.append(s2)
                    builder2.append(str2)
                    throw NullPointerException(builder2.toString())
                }
                val s3 = "Missing required view with ID: "
                val str3 = view.resources.getResourceName(2131296965)
                val builder3 = StringBuilder()
                builder3.append(s3)
                builder3.append(str3)
                throw NullPointerException(builder3.toString())
            }
            14 -> {
                val target8 = this.target
                val view = (target8 as QrCodeDialog).layoutInflater.inflate(2131492949, null, false)
                // view2 and view5 are only checked. The binding gets the root and the two buttons.
                val view2 = A.e_2.g(view, 2131297052) as TextView?
                if (view2 != null) {
                    val view3 = A.e_2.g(view, 2131297053) as AppCompatButton?
                    if (view3 != null) {
                        val view4 = A.e_2.g(view, 2131297124) as AppCompatButton?
                        if (view4 != null) {
                            val view5 = A.e_2.g(view, 2131297127) as TextView?
                            if (view5 != null) {
                                val constraintLayout = view as ConstraintLayout
                                return FragmentConnectTypeBinding(constraintLayout, view3, view4)
                            }
                            val s = "Missing required view with ID: "
                            val str = view.resources.getResourceName(2131297127)
                            val builder = StringBuilder()
                            builder.append(s)
                            builder.append(str)
                            throw NullPointerException(builder.toString())
                        }
                        val s2 = "Missing required view with ID: "
                        val str2 = view.resources.getResourceName(2131297124)
                        val builder2 = StringBuilder()
                        builder2.append(s2)
                        builder2.append(str2)
                        throw NullPointerException(builder2.toString())
                    }
                    val s3 = "Missing required view with ID: "
                    val str3 = view.resources.getResourceName(2131297053)
                    val builder3 = StringBuilder()
                    builder3.append(s3)
                    builder3.append(str3)
                    throw NullPointerException(builder3.toString())
                }
                val s4 = "Missing required view with ID: "
                val str4 = view.resources.getResourceName(2131297052)
                val builder4 = StringBuilder()
                builder4.append(s4)
                builder4.append(str4)
                throw NullPointerException(builder4.toString())
            }
            15 -> {
                val target9 = this.target
                val view = (target9 as QrCodeDialog).layoutInflater.inflate(2131492950, null, false)
                // view2 is checked but not passed on. The binding takes view4, view3, view5 and
                // the root, in that order.
                val view2 = A.e_2.g(view, 2131296960) as TextView?
                if (view2 != null) {
                    val view3 = A.e_2.g(view, 2131297088) as AppCompatButton?
                    if (view3 != null) {
                        val view4 = A.e_2.g(view, 2131297127) as TextView?
                        if (view4 != null) {
                            val view5 = A.e_2.g(view, 2131297144) as AppCompatButton?
                            if (view5 != null) {
                                val constraintLayout = view as ConstraintLayout
                                return ErrorBinding(view4, view3, view5, constraintLayout)
                            }
                            val s = "Missing required view with ID: "
                            val str = view.resources.getResourceName(2131297144)
                            val builder = StringBuilder()
                            builder.append(s)
                            builder.append(str)
                            throw NullPointerException(builder.toString())
                        }
                        val s2 = "Missing required view with ID: "
                        val str2 = view.resources.getResourceName(2131297127)
                        val builder2 = StringBuilder()
                        builder2.append(s2)
                        builder2.append(str2)
                        throw NullPointerException(builder2.toString())
                    }
                    val s3 = "Missing required view with ID: "
                    val str3 = view.resources.getResourceName(2131297088)
                    val builder3 = StringBuilder()
                    builder3.append(s3)
                    builder3.append(str3)
                    throw NullPointerException(builder3.toString())
                }
                val s4 = "Missing required view with ID: "
                val str4 = view.resources.getResourceName(2131296960)
                val builder4 = StringBuilder()
                builder4.append(s4)
                builder4.append(str4)
                throw NullPointerException(builder4.toString())
            }
            16 -> {
                val target10 = this.target
                val view = (target10 as CableConnectDialog).layoutInflater.inflate(2131492951, null, false)
                // Seven views are required, but only the two buttons and the root reach the
                // binding.
                val view2 = A.e_2.g(view, 2131296580) as ImageView?
                if (view2 != null) {
                    val view3 = A.e_2.g(view, 2131296970) as TextView?
                    if (view3 != null) {
                        val view4 = A.e_2.g(view, 2131296981) as TextView?
                        if (view4 != null) {
                            val view5 = A.e_2.g(view, 2131296988) as TextView?
                            if (view5 != null) {
                                val view6 = A.e_2.g(view, 2131297040) as AppCompatButton?
                                if (view6 != null) {
                                    val view7 = A.e_2.g(view, 2131297057) as AppCompatButton?
                                    if (view7 != null) {
                                        val view8 = A.e_2.g(view, 2131297127) as TextView?
                                        if (view8 != null) {
                                            val constraintLayout = view as ConstraintLayout
                                            return FragmentOldPhoneTransferDataBinding(constraintLayout, view6, view7)
                                        }
                                        val s = "Missing required view with ID: "
                                        val str = view.resources.getResourceName(2131297127)
                                        val builder = StringBuilder()
                                        builder.append(s)
                                        builder.append(str)
                                        throw NullPointerException(builder.toString())
                                    }
                                    val s2 = "Missing required view with ID: "
                                    val str2 = view.resources.getResourceName(2131297057)
                                    val builder2 = StringBuilder()
                                    builder2.append(s2)
                                    builder2.append(str2)
                                    throw NullPointerException(builder2.toString())
                                }
                                val s3 = "Missing required view with ID: "
                                val str3 = view.resources.getResourceName(2131297040)
                                val builder3 = StringBuilder()
                                builder3.append(s3)
                                builder3.append(str3)
                                throw NullPointerException(builder3.toString())
                            }
                            val s4 = "Missing required view with ID: "
                            val str4 = view.resources.getResourceName(2131296988)
                            val builder4 = StringBuilder()
                            builder4.append(s4)
                            builder4.append(str4)
                            throw NullPointerException(builder4.toString())
                        }
                        val s5 = "Missing required view with ID: "
                        val str5 = view.resources.getResourceName(2131296981)
                        val builder5 = StringBuilder()
                        builder5.append(s5)
                        builder5.append(str5)
                        throw NullPointerException(builder5.toString())
                    }
                    val s6 = "Missing required view with ID: "
                    val str6 = view.resources.getResourceName(2131296970)
                    val builder6 = StringBuilder()
                    builder6.append(s6)
                    builder6.append(str6)
                    throw NullPointerException(builder6.toString())
                }
                val s7 = "Missing required view with ID: "
                val str7 = view.resources.getResourceName(2131296580)
                val builder7 = StringBuilder()
                builder7.append(s7)
                builder7.append(str7)
                throw NullPointerException(builder7.toString())
            }
            17 -> {
                val target = this.target
                // requireActivity throws if the fragment is not attached. The view model is scoped
                // to the activity's store, not the fragment's, so the same key is shared across
                // the fragments of cases 17–23.
                val activity = (target as ChooseBrandFragment).requireActivity()
                val viewModelStore = activity.getViewModelStore()
                val factory = activity.defaultViewModelProviderFactory
                val provider = A.k0_2(viewModelStore, factory, activity.defaultViewModelCreationExtras)
                val modelClass = v3.m_2.a(TransferViewModel::class.java)
                val qualifiedName = C3.f_2.m(modelClass)
                if (qualifiedName == null) {
                    val s = "Local and anonymous classes can not be ViewModels".toString()
                    throw IllegalArgumentException(s)
                }
                return provider.q(modelClass, "androidx.lifecycle.ViewModelProvider.DefaultKey:" + qualifiedName) as TransferViewModel
            }
            18 -> {
                val target = this.target
                val activity = (target as ChooseFolderFragment).requireActivity()
                val viewModelStore = activity.getViewModelStore()
                val factory = activity.defaultViewModelProviderFactory
                val provider = A.k0_2(viewModelStore, factory, activity.defaultViewModelCreationExtras)
                val modelClass = v3.m_2.a(TransferViewModel::class.java)
                val qualifiedName = C3.f_2.m(modelClass)
                if (qualifiedName == null) {
                    val s = "Local and anonymous classes can not be ViewModels".toString()
                    throw IllegalArgumentException(s)
                }
                return provider.q(modelClass, "androidx.lifecycle.ViewModelProvider.DefaultKey:" + qualifiedName) as TransferViewModel
            }
            19 -> {
                val target = this.target
                val activity = (target as ChooseFunctionFragment).requireActivity()
                val viewModelStore = activity.getViewModelStore()
                val factory = activity.defaultViewModelProviderFactory
                val provider = A.k0_2(viewModelStore, factory, activity.defaultViewModelCreationExtras)
                val modelClass = v3.m_2.a(TransferViewModel::class.java)
                val qualifiedName = C3.f_2.m(modelClass)
                if (qualifiedName == null) {
                    val s = "Local and anonymous classes can not be ViewModels".toString()
                    throw IllegalArgumentException(s)
                }
                return provider.q(modelClass, "androidx.lifecycle.ViewModelProvider.DefaultKey:" + qualifiedName) as TransferViewModel
            }
            20 -> {
                val target = this.target
                val activity = (target as ConnectTypeFragment).requireActivity()
                val viewModelStore = activity.getViewModelStore()
                val factory = activity.defaultViewModelProviderFactory
                val provider = A.k0_2(viewModelStore, factory, activity.defaultViewModelCreationExtras)
                val modelClass = v3.m_2.a(TransferViewModel::class.java)
                val qualifiedName = C3.f_2.m(modelClass)
                if (qualifiedName == null) {
                    val s = "Local and anonymous classes can not be ViewModels".toString()
                    throw IllegalArgumentException(s)
                }
                return provider.q(modelClass, "androidx.lifecycle.ViewModelProvider.DefaultKey:" + qualifiedName) as TransferViewModel
            }
            21 -> {
                val target = this.target
                val activity = (target as OldPhonePinCodeFragment).requireActivity()
                val viewModelStore = activity.getViewModelStore()
                val factory = activity.defaultViewModelProviderFactory
                val provider = A.k0_2(viewModelStore, factory, activity.defaultViewModelCreationExtras)
                val modelClass = v3.m_2.a(TransferViewModel::class.java)
                val qualifiedName = C3.f_2.m(modelClass)
                if (qualifiedName == null) {
                    val s = "Local and anonymous classes can not be ViewModels".toString()
                    throw IllegalArgumentException(s)
                }
                return provider.q(modelClass, "androidx.lifecycle.ViewModelProvider.DefaultKey:" + qualifiedName) as TransferViewModel
            }
            22 -> {
                val target = this.target
                val activity = (target as OldPhoneTransferDataFragment).requireActivity()
                val viewModelStore = activity.getViewModelStore()
                val factory = activity.defaultViewModelProviderFactory
                val provider = A.k0_2(viewModelStore, factory, activity.defaultViewModelCreationExtras)
                val modelClass = v3.m_2.a(TransferViewModel::class.java)
                val qualifiedName = C3.f_2.m(modelClass)
                if (qualifiedName == null) {
                    val s = "Local and anonymous classes can not be ViewModels".toString()
                    throw IllegalArgumentException(s)
                }
                return provider.q(modelClass, "androidx.lifecycle.ViewModelProvider.DefaultKey:" + qualifiedName) as TransferViewModel
            }
            23 -> {
                val target = this.target
                val activity = (target as PinCodeFragment).requireActivity()
                val viewModelStore = activity.getViewModelStore()
                val factory = activity.defaultViewModelProviderFactory
                val provider = A.k0_2(viewModelStore, factory, activity.defaultViewModelCreationExtras)
                val modelClass = v3.m_2.a(TransferViewModel::class.java)
                val qualifiedName = C3.f_2.m(modelClass)
                if (qualifiedName == null) {
                    val s = "Local and anonymous classes can not be ViewModels".toString()
                    throw IllegalArgumentException(s)
                }
                return provider.q(modelClass, "androidx.lifecycle.ViewModelProvider.DefaultKey:" + qualifiedName) as TransferViewModel
            }
            24 -> {
                val target11 = this.target
                // target must be an l0_2.
                return b0_2.h(target11 as l0_2)
            }
            25 -> {
                val target12 = this.target
                // This throws NullPointerException whenever DeviceConnectActivity.instance is
                // null, so it depends on that activity having been created. The service target is
                // used only for its log tag.
                val instance = DeviceConnectActivity.instance!!
                val viewModelStore = instance.getViewModelStore()
                val factory = instance.defaultViewModelProviderFactory
                val creationExtras = BackupUtils.obtainCreationExtras(instance, viewModelStore, "store", factory, "factory")
                val provider = A.k0_2(viewModelStore, factory, creationExtras)
                val modelClass = v3.m_2.a(TransferViewModel::class.java)
                val qualifiedName = C3.f_2.m(modelClass)
                if (qualifiedName == null) {
                    val s = "Local and anonymous classes can not be ViewModels".toString()
                    throw IllegalArgumentException(s)
                }
                val byType = provider.q(modelClass, "androidx.lifecycle.ViewModelProvider.DefaultKey:" + qualifiedName) as TransferViewModel
                val tag = (target12 as TransferDataService).tag
                val builder = StringBuilder()
                builder.append("viewModel ===== ")
                builder.append(byType)
                // The log runs after the lookup succeeds. A failed lookup throws before anything
                // is logged.
                Logger2.log(tag, builder.toString())
                return byType
            }
            26 -> {
                val target = this.target
                // A new holder is created on every invoke, so repeated calls do not return the
                // same holder.
                return TransferViewModelHolder(target as TransferViewModel)
            }
            27 -> {
                return v3.o_2.d(this.target as Array<Any?>)
            }
            28 -> {
                val target = this.target
                val view = (target as ConfirmDialog).layoutInflater.inflate(LayoutRes.dialog_alert, null, false)
                // Unlike the other binding cases, ids come from named resources. All eight views
                // are required and all are passed to the binding, in lookup order after the root.
                val view2 = A.e_2.g(view, ViewIdRes.cl_horizontal_btns) as ConstraintLayout?
                if (view2 != null) {
                    val view3 = A.e_2.g(view, ViewIdRes.cl_vertical_btns) as ConstraintLayout?
                    if (view3 != null) {
                        val view4 = A.e_2.g(view, ViewIdRes.tv_button1_no) as AppCompatButton?
                        if (view4 != null) {
                            val view5 = A.e_2.g(view, ViewIdRes.tv_button1_yes) as AppCompatButton?
                            if (view5 != null) {
                                val view6 = A.e_2.g(view, ViewIdRes.tv_button2_no) as AppCompatButton?
                                if (view6 != null) {
                                    val view7 = A.e_2.g(view, ViewIdRes.tv_button2_yes) as AppCompatButton?
                                    if (view7 != null) {
                                        val view8 = A.e_2.g(view, ViewIdRes.tv_content) as TextView?
                                        if (view8 != null) {
                                            val view9 = A.e_2.g(view, ViewIdRes.tv_title) as TextView?
                                            if (view9 != null) {
                                                val constraintLayout = view as ConstraintLayout
                                                return DialogAlertBinding(constraintLayout, view2, view3, view4, view5, view6, view7, view8, view9)
                                            }
                                            val s = "Missing required view with ID: "
                                            val str = view.resources.getResourceName(ViewIdRes.tv_title)
                                            val builder4 = StringBuilder()
                                            builder4.append(s)
                                            builder4.append(str)
                                            throw NullPointerException(builder4.toString())
                                        }
                                        val s2 = "Missing required view with ID: "
                                        val str2 = view.resources.getResourceName(ViewIdRes.tv_content)
                                        val builder5 = StringBuilder()
                                        builder5.append(s2)
                                        builder5.append(str2)
                                        throw NullPointerException(builder5.toString())
                                    }
                                    val s3 = "Missing required view with ID: "
                                    val str3 = view.resources.getResourceName(ViewIdRes.tv_button2_yes)
                                    val builder6 = StringBuilder()
                                    builder6.append(s3)
                                    builder6.append(str3)
                                    throw NullPointerException(builder6.toString())
                                }
                                val s4 = "Missing required view with ID: "
                                val str4 = view.resources.getResourceName(ViewIdRes.tv_button2_no)
                                val builder7 = StringBuilder()
                                builder7.append(s4)
                                builder7.append(str4)
                                throw NullPointerException(builder7.toString())
                            }
                            val s5 = "Missing required view with ID: "
                            val str5 = view.resources.getResourceName(ViewIdRes.tv_button1_yes)
                            val builder8 = StringBuilder()
                            builder8.append(s5)
                            builder8.append(str5)
                            throw NullPointerException(builder8.toString())
                        }
                        val s6 = "Missing required view with ID: "
                        val str6 = view.resources.getResourceName(ViewIdRes.tv_button1_no)
                        val builder9 = StringBuilder()
                        builder9.append(s6)
                        builder9.append(str6)
                        throw NullPointerException(builder9.toString())
                    }
                    val s7 = "Missing required view with ID: "
                    val str7 = view.resources.getResourceName(ViewIdRes.cl_vertical_btns)
                    val builder10 = StringBuilder()
                    builder10.append(s7)
                    builder10.append(str7)
                    throw NullPointerException(builder10.toString())
                }
                val s8 = "Missing required view with ID: "
                val str8 = view.resources.getResourceName(ViewIdRes.cl_horizontal_btns)
                val builder11 = StringBuilder()
                builder11.append(s8)
                builder11.append(str8)
                throw NullPointerException(builder11.toString())
            }
            else -> {
                // Every caseIndex not listed above, including negative values, ends here. target
                // must then be an AutoSizeBaseActivity.
                val target13 = this.target
                return (target13 as AutoSizeBaseActivity).inflater.g(target13.layoutInflater) as d1.a_2
            }
        }
    }
}
