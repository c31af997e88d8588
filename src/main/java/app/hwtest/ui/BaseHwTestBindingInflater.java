/*
 * Builds the view binding for the base hardware test screen through the static INSTANCE, a
 * one-argument function that refers to ActivityBaseHwTestBinding.inflate. When it is invoked with
 * a LayoutInflater, it inflates activity_base_hw_test, then looks up 41 child ids in a fixed order
 * with ViewBindings.findChildViewById. Every lookup must succeed. 28 of the found views are cast
 * and handed to the binding constructor along with the root. The other 13 are only checked for
 * presence. The first lookup that returns null ends the chain, and the method throws a
 * NullPointerException that carries that id's resource name.
 */
package app.hwtest.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.motorola.app.lmsalibrary.databinding.ActivityBaseHwTestBinding;

import androidx.viewbinding.ViewBindings;
import com.motorola.lmsaappclient.R;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;

/**
 * Works as a Kotlin Function1 whose single argument is a LayoutInflater and whose result is the
 * finished binding. FunctionReferenceImpl holds the arity, owner class, name and JVM signature
 * that describe this object as a reference to the static inflate method.
 */
public final class BaseHwTestBindingInflater extends FunctionReferenceImpl implements Function1 {
    /**
     * The arguments are arity 1, owner ActivityBaseHwTestBinding, the name inflate, the JVM
     * descriptor of inflate taking a LayoutInflater and returning the binding, and flags 0. invoke
     * keeps all of its state in locals, so one static instance can serve any number of inflations.
     */
    public static final BaseHwTestBindingInflater INSTANCE = new BaseHwTestBindingInflater(1, ActivityBaseHwTestBinding.class, "inflate", "inflate(Landroid/view/LayoutInflater;)Lcom/motorola/app/lmsalibrary/databinding/ActivityBaseHwTestBinding;", 0);

    /**
     * Passes all five values unchanged to FunctionReferenceImpl. The arity must stay 1 to match
     * the single argument that invoke accepts.
     */
    public BaseHwTestBindingInflater(int i, Class c, String s, String s1, int i1) {
        super(i, c, s, s1, i1);
    }

    // Binds every required child view; the id of the first missing one is reported in the thrown exception.
    @Override
    public final Object invoke(Object o) {
        // The argument arrives as Object because Function1 is generic. A value of another class
        // fails here with ClassCastException. A null passes the cast and is rejected by the next
        // call instead.
        LayoutInflater p0 = (LayoutInflater) o;
        // Stops on a null inflater with an error that names parameter p0, so inflate below is
        // never called on null.
        Intrinsics.checkNotNullParameter(p0, "p0");
        // A null parent with attachToRoot false returns the layout's own root, detached and with
        // no parent. The constructor call at the end casts this root to ConstraintLayout, so the
        // layout's top element has to be a ConstraintLayout or a subclass.
        View rootView = p0.inflate(R.layout.activity_base_hw_test, null, false);
        // id is reassigned just before each lookup and is never changed after a failed one. When
        // the nested chain falls through to the throw, id therefore still holds the id that was
        // not found.
        int id = R.id.button_test_check_again;
        // findChildViewById searches the children of rootView and returns null when no child has
        // the id. The result stays an Object until the null check proves it is present.
        Object obj = ViewBindings.findChildViewById(rootView, id);
        if (obj != null) {
            // The cast runs only after the null check, so a missing view always reaches the final
            // throw rather than failing here. A view of a different class than the one named here
            // still throws ClassCastException, which is not turned into the missing-view message.
            AppCompatButton appCompatButton = (AppCompatButton) obj;
            // The five AppCompatButton lookups come first, in the order check_again, close,
            // completed, no and yes. They become the first five binding arguments after the root,
            // in the same order.
            id = R.id.button_test_close;
            Object obj2 = ViewBindings.findChildViewById(rootView, id);
            if (obj2 != null) {
                AppCompatButton appCompatButton2 = (AppCompatButton) obj2;
                id = R.id.button_test_completed;
                Object obj3 = ViewBindings.findChildViewById(rootView, id);
                if (obj3 != null) {
                    AppCompatButton appCompatButton3 = (AppCompatButton) obj3;
                    id = R.id.button_test_no;
                    Object obj4 = ViewBindings.findChildViewById(rootView, id);
                    if (obj4 != null) {
                        AppCompatButton appCompatButton4 = (AppCompatButton) obj4;
                        id = R.id.button_test_yes;
                        Object obj5 = ViewBindings.findChildViewById(rootView, id);
                        if (obj5 != null) {
                            AppCompatButton appCompatButton5 = (AppCompatButton) obj5;
                            // cl_battery, cl_confirm and cl_retest are cast to ConstraintLayout
                            // and kept. They take argument positions six to eight after the root,
                            // directly after the buttons.
                            id = R.id.cl_battery;
                            Object obj6 = ViewBindings.findChildViewById(rootView, id);
                            if (obj6 != null) {
                                ConstraintLayout constraintLayout = (ConstraintLayout) obj6;
                                id = R.id.cl_confirm;
                                Object obj7 = ViewBindings.findChildViewById(rootView, id);
                                if (obj7 != null) {
                                    ConstraintLayout constraintLayout2 = (ConstraintLayout) obj7;
                                    id = R.id.cl_retest;
                                    Object obj8 = ViewBindings.findChildViewById(rootView, id);
                                    if (obj8 != null) {
                                        ConstraintLayout constraintLayout3 = (ConstraintLayout) obj8;
                                        // constraint_button is the first id that is required but
                                        // not kept. A null here still ends the chain with its name
                                        // in the message, but the found view is never cast and is
                                        // not passed to the binding.
                                        id = R.id.constraint_button;
                                        Object obj9 = ViewBindings.findChildViewById(rootView, id);
                                        if (obj9 != null) {
                                            // device_model is kept as a TextView. It is placed
                                            // after the three containers and before the image
                                            // views in the constructor call, not next to the other
                                            // TextViews.
                                            id = R.id.device_model;
                                            Object obj10 = ViewBindings.findChildViewById(rootView, id);
                                            if (obj10 != null) {
                                                TextView textView = (TextView) obj10;
                                                // iv_back, iv_test_icon and iv_test_status are the
                                                // three ImageView lookups, kept in that order as
                                                // imageView, imageView2 and imageView3.
                                                id = R.id.iv_back;
                                                Object obj11 = ViewBindings.findChildViewById(rootView, id);
                                                if (obj11 != null) {
                                                    ImageView imageView = (ImageView) obj11;
                                                    id = R.id.iv_test_icon;
                                                    Object obj12 = ViewBindings.findChildViewById(rootView, id);
                                                    if (obj12 != null) {
                                                        ImageView imageView2 = (ImageView) obj12;
                                                        id = R.id.iv_test_status;
                                                        Object obj13 = ViewBindings.findChildViewById(rootView, id);
                                                        if (obj13 != null) {
                                                            ImageView imageView3 = (ImageView) obj13;
                                                            // ll_bluetooth, ll_status_working_properly and
                                                            // ll_wifi_status are all cast to ConstraintLayout.
                                                            // The layout must declare each of them as that class
                                                            // or a subclass, or inflation fails with
                                                            // ClassCastException after every earlier lookup has
                                                            // succeeded.
                                                            id = R.id.ll_bluetooth;
                                                            Object obj14 = ViewBindings.findChildViewById(rootView, id);
                                                            if (obj14 != null) {
                                                                ConstraintLayout constraintLayout4 = (ConstraintLayout) obj14;
                                                                id = R.id.ll_status_working_properly;
                                                                Object obj15 = ViewBindings.findChildViewById(rootView, id);
                                                                if (obj15 != null) {
                                                                    ConstraintLayout constraintLayout5 = (ConstraintLayout) obj15;
                                                                    id = R.id.ll_wifi_status;
                                                                    Object obj16 = ViewBindings.findChildViewById(rootView, id);
                                                                    if (obj16 != null) {
                                                                        ConstraintLayout constraintLayout6 = (ConstraintLayout) obj16;
                                                                        // The five RecyclerView lookups run in the order
                                                                        // available_bluetooth, available_wifi, battery,
                                                                        // connected_devices and
                                                                        // previously_connected_devices. The binding receives
                                                                        // them in that same order.
                                                                        id = R.id.rv_available_bluetooth;
                                                                        Object obj17 = ViewBindings.findChildViewById(rootView, id);
                                                                        if (obj17 != null) {
                                                                            RecyclerView recyclerView = (RecyclerView) obj17;
                                                                            id = R.id.rv_available_wifi;
                                                                            Object obj18 = ViewBindings.findChildViewById(rootView, id);
                                                                            if (obj18 != null) {
                                                                                RecyclerView recyclerView2 = (RecyclerView) obj18;
                                                                                id = R.id.rv_battery;
                                                                                Object obj19 = ViewBindings.findChildViewById(rootView, id);
                                                                                if (obj19 != null) {
                                                                                    RecyclerView recyclerView3 = (RecyclerView) obj19;
                                                                                    id = R.id.rv_connected_devices;
                                                                                    Object obj20 = ViewBindings.findChildViewById(rootView, id);
                                                                                    if (obj20 != null) {
                                                                                        RecyclerView recyclerView4 = (RecyclerView) obj20;
                                                                                        id = R.id.rv_previously_connected_devices;
                                                                                        Object obj21 = ViewBindings.findChildViewById(rootView, id);
                                                                                        if (obj21 != null) {
                                                                                            RecyclerView recyclerView5 = (RecyclerView) obj21;
                                                                                            // status_desc is the first of the eight TextViews
                                                                                            // kept from this point to the end. The others are
                                                                                            // tv_desc, tv_last_test_t, tv_title,
                                                                                            // tv_wifi_connect_status, tv_wifi_name, wifi_address
                                                                                            // and wifi_speed. Presence-only checks are mixed in
                                                                                            // between them.
                                                                                            id = R.id.status_desc;
                                                                                            Object obj22 = ViewBindings.findChildViewById(rootView, id);
                                                                                            if (obj22 != null) {
                                                                                                TextView textView2 = (TextView) obj22;
                                                                                                // The eight ids from title_available_wifi through
                                                                                                // tv_bluetooth_sub_title are checked in a row, and
                                                                                                // none of them is kept. Removing any one of them
                                                                                                // from the layout makes every inflation throw, even
                                                                                                // though the binding never receives a reference to
                                                                                                // it.
                                                                                                id = R.id.title_available_wifi;
                                                                                                Object obj23 = ViewBindings.findChildViewById(rootView, id);
                                                                                                if (obj23 != null) {
                                                                                                    id = R.id.title_bluetooth;
                                                                                                    Object obj24 = ViewBindings.findChildViewById(rootView, id);
                                                                                                    if (obj24 != null) {
                                                                                                        id = R.id.title_bluetooth_previously_connect_devices;
                                                                                                        Object obj25 = ViewBindings.findChildViewById(rootView, id);
                                                                                                        if (obj25 != null) {
                                                                                                            // title_bluetooth_rv follows the same presence-only
                                                                                                            // rule as its neighbours. The found object is
                                                                                                            // discarded once the null check passes.
                                                                                                            id = R.id.title_bluetooth_rv;
                                                                                                            Object obj26 = ViewBindings.findChildViewById(rootView, id);
                                                                                                            if (obj26 != null) {
                                                                                                                id = R.id.title_wifi;
                                                                                                                Object obj27 = ViewBindings.findChildViewById(rootView, id);
                                                                                                                if (obj27 != null) {
                                                                                                                    id = R.id.title_wifi_name;
                                                                                                                    Object obj28 = ViewBindings.findChildViewById(rootView, id);
                                                                                                                    if (obj28 != null) {
                                                                                                                        // tv_battery_title is not cast to TextView. Only the
                                                                                                                        // fact that some view with this id exists is
                                                                                                                        // required here.
                                                                                                                        id = R.id.tv_battery_title;
                                                                                                                        Object obj29 = ViewBindings.findChildViewById(rootView, id);
                                                                                                                        if (obj29 != null) {
                                                                                                                            id = R.id.tv_bluetooth_sub_title;
                                                                                                                            Object obj30 = ViewBindings.findChildViewById(rootView, id);
                                                                                                                            if (obj30 != null) {
                                                                                                                                // tv_desc is kept after the run of presence-only
                                                                                                                                // checks. Together with tv_last_test_t it fills the
                                                                                                                                // two positions right after status_desc.
                                                                                                                                id = R.id.tv_desc;
                                                                                                                                Object obj31 = ViewBindings.findChildViewById(rootView, id);
                                                                                                                                if (obj31 != null) {
                                                                                                                                    TextView textView3 = (TextView) obj31;
                                                                                                                                    id = R.id.tv_last_test_t;
                                                                                                                                    Object obj32 = ViewBindings.findChildViewById(rootView, id);
                                                                                                                                    if (obj32 != null) {
                                                                                                                                        TextView textView4 = (TextView) obj32;
                                                                                                                                        // tv_status_title is only checked for presence.
                                                                                                                                        // tv_title, looked up next, is kept.
                                                                                                                                        id = R.id.tv_status_title;
                                                                                                                                        Object obj33 = ViewBindings.findChildViewById(rootView, id);
                                                                                                                                        if (obj33 != null) {
                                                                                                                                            id = R.id.tv_title;
                                                                                                                                            Object obj34 = ViewBindings.findChildViewById(rootView, id);
                                                                                                                                            if (obj34 != null) {
                                                                                                                                                TextView textView5 = (TextView) obj34;
                                                                                                                                                // tv_wifi_connect_status and then tv_wifi_name are
                                                                                                                                                // kept as TextViews, in that order.
                                                                                                                                                id = R.id.tv_wifi_connect_status;
                                                                                                                                                Object obj35 = ViewBindings.findChildViewById(rootView, id);
                                                                                                                                                if (obj35 != null) {
                                                                                                                                                    TextView textView6 = (TextView) obj35;
                                                                                                                                                    id = R.id.tv_wifi_name;
                                                                                                                                                    Object obj36 = ViewBindings.findChildViewById(rootView, id);
                                                                                                                                                    if (obj36 != null) {
                                                                                                                                                        TextView textView7 = (TextView) obj36;
                                                                                                                                                        // tv_wifi_sub_title is presence-only. It is the last
                                                                                                                                                        // id checked before the wifi_address pair.
                                                                                                                                                        id = R.id.tv_wifi_sub_title;
                                                                                                                                                        Object obj37 = ViewBindings.findChildViewById(rootView, id);
                                                                                                                                                        if (obj37 != null) {
                                                                                                                                                            // The last four lookups alternate: wifi_address is
                                                                                                                                                            // kept, wifi_address_title is only checked,
                                                                                                                                                            // wifi_speed is kept and wifi_speed_title is only
                                                                                                                                                            // checked.
                                                                                                                                                            id = R.id.wifi_address;
                                                                                                                                                            Object obj38 = ViewBindings.findChildViewById(rootView, id);
                                                                                                                                                            if (obj38 != null) {
                                                                                                                                                                TextView textView8 = (TextView) obj38;
                                                                                                                                                                id = R.id.wifi_address_title;
                                                                                                                                                                Object obj39 = ViewBindings.findChildViewById(rootView, id);
                                                                                                                                                                if (obj39 != null) {
                                                                                                                                                                    id = R.id.wifi_speed;
                                                                                                                                                                    Object obj40 = ViewBindings.findChildViewById(rootView, id);
                                                                                                                                                                    if (obj40 != null) {
                                                                                                                                                                        TextView textView9 = (TextView) obj40;
                                                                                                                                                                        // wifi_speed_title is the 41st and last lookup.
                                                                                                                                                                        // Reaching its success branch means every required
                                                                                                                                                                        // id resolved.
                                                                                                                                                                        id = R.id.wifi_speed_title;
                                                                                                                                                                        Object obj41 = ViewBindings.findChildViewById(rootView, id);
                                                                                                                                                                        if (obj41 != null) {
                                                                                                                                                                            // The root comes first, cast to ConstraintLayout,
                                                                                                                                                                            // followed by 28 positional arguments that follow
                                                                                                                                                                            // the lookup order of the kept views. A new kept
                                                                                                                                                                            // view needs both a new lookup and an argument at
                                                                                                                                                                            // the matching position.
                                                                                                                                                                            return new ActivityBaseHwTestBinding((ConstraintLayout) rootView, appCompatButton, appCompatButton2, appCompatButton3, appCompatButton4, appCompatButton5, constraintLayout, constraintLayout2, constraintLayout3, textView, imageView, imageView2, imageView3, constraintLayout4, constraintLayout5, constraintLayout6, recyclerView, recyclerView2, recyclerView3, recyclerView4, recyclerView5, textView2, textView3, textView4, textView5, textView6, textView7, textView8, textView9);
                                                                                                                                                                        }
                                                                                                                                                                    }
                                                                                                                                                                }
                                                                                                                                                            }
                                                                                                                                                        }
                                                                                                                                                    }
                                                                                                                                                }
                                                                                                                                            }
                                                                                                                                        }
                                                                                                                                    }
                                                                                                                                }
                                                                                                                            }
                                                                                                                        }
                                                                                                                    }
                                                                                                                }
                                                                                                            }
                                                                                                        }
                                                                                                    }
                                                                                                }
                                                                                            }
                                                                                        }
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Every failed lookup ends here. Example: if cl_confirm is absent, the chain stops at that
        // check with id set to R.id.cl_confirm, and the message ends with its full name in
        // package:id/name form. getResourceName throws Resources.NotFoundException instead if the
        // id is unknown to the resources.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
