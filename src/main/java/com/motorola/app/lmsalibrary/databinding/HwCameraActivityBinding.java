/*
 * Wraps the views of the hw_camera_activity layout so callers reach them through typed final
 * fields instead of repeated lookups. A caller either calls an inflate overload, which inflates
 * the layout and hands the new tree to bind, or calls bind on a tree it already has. bind searches
 * the tree for nineteen views in a fixed order. It stops at the first one not found and throws
 * with that view's resource name, so a binding object exists only when every field was found.
 * getRoot returns the top-level ConstraintLayout that holds them all.
 */
package com.motorola.app.lmsalibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.camera.view.PreviewView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.motorola.app.lmsalibrary.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class HwCameraActivityBinding implements ViewBinding {
    /**
     * Top of the inflated tree. bind casts the View it receives to this type, so the layout's root
     * must be a ConstraintLayout.
     */
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootView;

    /**
     * Five buttons bound from button_test_check_again, button_test_close, button_test_completed,
     * button_test_no and button_test_yes. Like every public field here, each is final, set once by
     * the private constructor, and never left null by bind.
     */
    @NonNull
    public final AppCompatButton buttonTestCheckAgain;
    @NonNull
    public final AppCompatButton buttonTestClose;
    @NonNull
    public final AppCompatButton buttonTestCompleted;
    @NonNull
    public final AppCompatButton buttonTestNo;
    @NonNull
    public final AppCompatButton buttonTestYes;
    /**
     * Five ConstraintLayout containers, each found by id among the root's children rather than
     * being the root, so none of them is the same object as rootView.
     */
    @NonNull
    public final ConstraintLayout clConfirm;
    @NonNull
    public final ConstraintLayout clRetest;
    @NonNull
    public final ConstraintLayout constraintLayout;
    @NonNull
    public final ConstraintLayout detectionPage;
    @NonNull
    public final ConstraintLayout detectionResultPage;
    /**
     * Three ImageViews found by iv_back, iv_test_icon and iv_test_status. The cast in bind
     * requires each to be an ImageView or a subclass.
     */
    @NonNull
    public final ImageView ivBack;
    @NonNull
    public final ImageView ivTestIcon;
    @NonNull
    public final ImageView ivTestStatus;
    /**
     * CameraX PreviewView bound from the preview id. The view with that id must be a PreviewView
     * or a subclass, or the cast in bind throws ClassCastException.
     */
    @NonNull
    public final PreviewView preview;
    /**
     * Five TextViews, looked up last in bind: status_desc, tv_desc, tv_last_test_time_result,
     * tv_status_title and tv_title.
     */
    @NonNull
    public final TextView statusDesc;
    @NonNull
    public final TextView tvDesc;
    @NonNull
    public final TextView tvLastTestTimeResult;
    @NonNull
    public final TextView tvStatusTitle;
    @NonNull
    public final TextView tvTitle;

    /**
     * Form with no parent. It delegates with null and false, so the tree is built detached and
     * gets no layout params from a parent.
     */
    @NonNull
    public static HwCameraActivityBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Returns the same root object bind received. It cannot be null, since bind would have thrown
     * before constructing.
     */
    @NonNull
    @Override
    public androidx.constraintlayout.widget.ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates the layout, optionally adds it to parent, then binds it. Any failure in bind
     * surfaces here as the same exception.
     */
    @NonNull
    public static HwCameraActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Always inflates with attachToParent false, so the inflater uses parent only to build
        // layout params and returns the layout's own root. With true it would return parent, and
        // bind would then search and cast the wrong view.
        var root = inflater.inflate(R.layout.hw_camera_activity, parent, false);
        // Attaching is done by hand after inflation, which keeps root as the value bound below.
        // When attachToParent is true, the caller must supply a parent.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Private, so instances come only from bind, which has already checked every argument for
     * null. It only stores the references.
     */
    private HwCameraActivityBinding(@NonNull ConstraintLayout rootView,
                                    @NonNull AppCompatButton buttonTestCheckAgain,
                                    @NonNull AppCompatButton buttonTestClose,
                                    @NonNull AppCompatButton buttonTestCompleted,
                                    @NonNull AppCompatButton buttonTestNo,
                                    @NonNull AppCompatButton buttonTestYes,
                                    @NonNull ConstraintLayout clConfirm,
                                    @NonNull ConstraintLayout clRetest,
                                    @NonNull ConstraintLayout constraintLayout,
                                    @NonNull ConstraintLayout detectionPage,
                                    @NonNull ConstraintLayout detectionResultPage,
                                    @NonNull ImageView ivBack,
                                    @NonNull ImageView ivTestIcon,
                                    @NonNull ImageView ivTestStatus,
                                    @NonNull PreviewView preview,
                                    @NonNull TextView statusDesc,
                                    @NonNull TextView tvDesc,
                                    @NonNull TextView tvLastTestTimeResult,
                                    @NonNull TextView tvStatusTitle,
                                    @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.buttonTestCheckAgain = buttonTestCheckAgain;
        this.buttonTestClose = buttonTestClose;
        this.buttonTestCompleted = buttonTestCompleted;
        this.buttonTestNo = buttonTestNo;
        this.buttonTestYes = buttonTestYes;
        this.clConfirm = clConfirm;
        this.clRetest = clRetest;
        this.constraintLayout = constraintLayout;
        this.detectionPage = detectionPage;
        this.detectionResultPage = detectionResultPage;
        this.ivBack = ivBack;
        this.ivTestIcon = ivTestIcon;
        this.ivTestStatus = ivTestStatus;
        this.preview = preview;
        this.statusDesc = statusDesc;
        this.tvDesc = tvDesc;
        this.tvLastTestTimeResult = tvLastTestTimeResult;
        this.tvStatusTitle = tvStatusTitle;
        this.tvTitle = tvTitle;
    }

    /**
     * Binds an existing view tree. Each step first stores the resource id in id, then searches,
     * and the nested ifs go deeper only while results are non-null.
     */
    @NonNull
    public static HwCameraActivityBinding bind(@NonNull View rootView) {
        // Declared outside the labelled block so that, once a lookup fails, it still holds the id
        // of the missing view when control reaches the error path.
        int id;
        // Labelled block with no break. Control leaves it either by the innermost return or by
        // falling through to the throw when any lookup returns null. Example: if cl_retest is
        // absent, the first six lookups succeed, id is R.id.cl_retest, and the remaining twelve
        // are never tried.
        missingId: {
            id = R.id.button_test_check_again;
            // findChildViewById returns null when no child with this id exists. A view that has
            // the id but is of another class fails the cast here with ClassCastException instead
            // of reaching the error message.
            AppCompatButton buttonTestCheckAgain = (AppCompatButton) ViewBindings.findChildViewById(rootView, id);
            if (buttonTestCheckAgain != null) {
                id = R.id.button_test_close;
                AppCompatButton buttonTestClose = (AppCompatButton) ViewBindings.findChildViewById(rootView, id);
                if (buttonTestClose != null) {
                    id = R.id.button_test_completed;
                    AppCompatButton buttonTestCompleted = (AppCompatButton) ViewBindings.findChildViewById(rootView, id);
                    if (buttonTestCompleted != null) {
                        id = R.id.button_test_no;
                        AppCompatButton buttonTestNo = (AppCompatButton) ViewBindings.findChildViewById(rootView, id);
                        if (buttonTestNo != null) {
                            id = R.id.button_test_yes;
                            AppCompatButton buttonTestYes = (AppCompatButton) ViewBindings.findChildViewById(rootView, id);
                            if (buttonTestYes != null) {
                                id = R.id.cl_confirm;
                                ConstraintLayout clConfirm = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
                                if (clConfirm != null) {
                                    id = R.id.cl_retest;
                                    ConstraintLayout clRetest = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
                                    if (clRetest != null) {
                                        id = R.id.constraintLayout;
                                        ConstraintLayout constraintLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
                                        if (constraintLayout != null) {
                                            id = R.id.detection_page;
                                            ConstraintLayout detectionPage = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
                                            if (detectionPage != null) {
                                                id = R.id.detection_result_page;
                                                ConstraintLayout detectionResultPage = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
                                                if (detectionResultPage != null) {
                                                    id = R.id.iv_back;
                                                    ImageView ivBack = (ImageView) ViewBindings.findChildViewById(rootView, id);
                                                    if (ivBack != null) {
                                                        id = R.id.iv_test_icon;
                                                        ImageView ivTestIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
                                                        if (ivTestIcon != null) {
                                                            id = R.id.iv_test_status;
                                                            ImageView ivTestStatus = (ImageView) ViewBindings.findChildViewById(rootView, id);
                                                            if (ivTestStatus != null) {
                                                                id = R.id.preview;
                                                                // Same pattern as the other lookups. If the layout
                                                                // declares preview as a plain View, this line fails
                                                                // by cast rather than by the missing-view message.
                                                                PreviewView preview = (PreviewView) ViewBindings.findChildViewById(rootView, id);
                                                                if (preview != null) {
                                                                    id = R.id.status_desc;
                                                                    TextView statusDesc = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                                    if (statusDesc != null) {
                                                                        id = R.id.tv_desc;
                                                                        TextView tvDesc = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                                        if (tvDesc != null) {
                                                                            id = R.id.tv_last_test_time_result;
                                                                            TextView tvLastTestTimeResult = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                                            if (tvLastTestTimeResult != null) {
                                                                                id = R.id.tv_status_title;
                                                                                TextView tvStatusTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                                                if (tvStatusTitle != null) {
                                                                                    id = R.id.tv_title;
                                                                                    TextView tvTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                                                    if (tvTitle != null) {
                                                                                        // Every lookup succeeded. The root is cast to
                                                                                        // ConstraintLayout, so a tree whose root is another
                                                                                        // type throws ClassCastException here even after all
                                                                                        // children were found.
                                                                                        return new HwCameraActivityBinding((ConstraintLayout) rootView, buttonTestCheckAgain, buttonTestClose, buttonTestCompleted, buttonTestNo, buttonTestYes, clConfirm, clRetest, constraintLayout, detectionPage, detectionResultPage, ivBack, ivTestIcon, ivTestStatus, preview, statusDesc, tvDesc, tvLastTestTimeResult, tvStatusTitle, tvTitle);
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
        // getResourceName gives the full package:type/entry name, so the message identifies the
        // layout id rather than a bare integer.
        String missingId = rootView.getResources().getResourceName(id);
        // A required view absent from the layout is reported as NullPointerException, consistent
        // with the @NonNull promise on every field.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
