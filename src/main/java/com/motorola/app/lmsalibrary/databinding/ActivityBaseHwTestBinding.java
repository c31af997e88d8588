package com.motorola.app.lmsalibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import app.hwtest.ui.BaseHwTestBindingInflater;

/**
 * Holds the views of activity_base_hw_test, the generic hardware-test screen. The callers name
 * some views by several roles (the yes/no row cl_confirm is retryButton, confirmLayout and
 * manualCheckLayout); each such field refers to the same view. BaseHwTestBindingInflater finds the
 * views.
 */
public final class ActivityBaseHwTestBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /** View button_test_check_again. */
  @NonNull
  public final AppCompatButton passConfirmButton;

  /** View button_test_close. */
  @NonNull
  public final AppCompatButton failConfirmButton;

  /** View button_test_completed. */
  @NonNull
  public final AppCompatButton nextButton;

  /** View button_test_no. */
  @NonNull
  public final AppCompatButton backButton;

  /** View button_test_yes. */
  @NonNull
  public final AppCompatButton infoButton;

  /** View cl_battery. */
  @NonNull
  public final ConstraintLayout infoContainer;

  /** View cl_confirm. */
  @NonNull
  public final ConstraintLayout retryButton;

  /** View cl_confirm. */
  @NonNull
  public final ConstraintLayout confirmLayout;

  /** View cl_confirm. */
  @NonNull
  public final ConstraintLayout manualCheckLayout;

  /** View cl_confirm. */
  @NonNull
  public final ConstraintLayout buttonLayout;

  /** View cl_confirm. */
  @NonNull
  public final ConstraintLayout testActions;

  /** View cl_retest. */
  @NonNull
  public final ConstraintLayout failActionLayout;

  /** View cl_retest. */
  @NonNull
  public final ConstraintLayout actionLayout;

  /** View device_model. */
  @NonNull
  public final TextView deviceModel;

  /** View iv_back. */
  @NonNull
  public final ImageView feedbackButton;

  /** View iv_test_icon. */
  @NonNull
  public final ImageView testIconImage;

  /** View iv_test_icon. */
  @NonNull
  public final ImageView testIconView;

  /** View iv_test_status. */
  @NonNull
  public final ImageView statusIconImage;

  /** View iv_test_status. */
  @NonNull
  public final ImageView statusIcon;

  /** View ll_bluetooth. */
  @NonNull
  public final ConstraintLayout progressLayout;

  /** View ll_status_working_properly. */
  @NonNull
  public final ConstraintLayout resultLayout;

  /** View ll_status_working_properly. */
  @NonNull
  public final ConstraintLayout statusLayout;

  /** View ll_status_working_properly. */
  @NonNull
  public final ConstraintLayout testStatus;

  /** View ll_wifi_status. */
  @NonNull
  public final ConstraintLayout wifiInfoLayout;

  /** View ll_wifi_status. */
  @NonNull
  public final ConstraintLayout tipLayout;

  /** View rv_available_bluetooth. */
  @NonNull
  public final RecyclerView resultRecycler;

  /** View rv_available_wifi. */
  @NonNull
  public final RecyclerView wifiList;

  /** View rv_battery. */
  @NonNull
  public final RecyclerView infoRecycler;

  /** View rv_connected_devices. */
  @NonNull
  public final RecyclerView primaryRecycler;

  /** View rv_previously_connected_devices. */
  @NonNull
  public final RecyclerView secondaryRecycler;

  /** View status_desc. */
  @NonNull
  public final TextView statusTextView;

  /** View status_desc. */
  @NonNull
  public final TextView statusText;

  /** View tv_desc. */
  @NonNull
  public final TextView testDescText;

  /** View tv_desc. */
  @NonNull
  public final TextView descText;

  /** View tv_desc. */
  @NonNull
  public final TextView testContent;

  /** View tv_last_test_t. */
  @NonNull
  public final TextView lastTestTimeText;

  /** View tv_title. */
  @NonNull
  public final TextView testNameText;

  /** View tv_wifi_connect_status. */
  @NonNull
  public final TextView wifiStatusValue;

  /** View tv_wifi_name. */
  @NonNull
  public final TextView wifiSsidValue;

  /** View wifi_address. */
  @NonNull
  public final TextView macAddressValue;

  /** View wifi_speed. */
  @NonNull
  public final TextView linkSpeedValue;

  public ActivityBaseHwTestBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatButton buttonTestCheckAgain, @NonNull AppCompatButton buttonTestClose, @NonNull AppCompatButton buttonTestCompleted, @NonNull AppCompatButton buttonTestNo, @NonNull AppCompatButton buttonTestYes, @NonNull ConstraintLayout clBattery, @NonNull ConstraintLayout clConfirm, @NonNull ConstraintLayout clRetest, @NonNull TextView deviceModel, @NonNull ImageView ivBack, @NonNull ImageView ivTestIcon, @NonNull ImageView ivTestStatus, @NonNull ConstraintLayout llBluetooth, @NonNull ConstraintLayout llStatusWorkingProperly, @NonNull ConstraintLayout llWifiStatus, @NonNull RecyclerView rvAvailableBluetooth, @NonNull RecyclerView rvAvailableWifi, @NonNull RecyclerView rvBattery, @NonNull RecyclerView rvConnectedDevices, @NonNull RecyclerView rvPreviouslyConnectedDevices, @NonNull TextView statusDesc, @NonNull TextView tvDesc, @NonNull TextView tvLastTestT, @NonNull TextView tvTitle, @NonNull TextView tvWifiConnectStatus, @NonNull TextView tvWifiName, @NonNull TextView wifiAddress, @NonNull TextView wifiSpeed) {
    this.rootView = rootView;
    this.passConfirmButton = buttonTestCheckAgain;
    this.failConfirmButton = buttonTestClose;
    this.nextButton = buttonTestCompleted;
    this.backButton = buttonTestNo;
    this.infoButton = buttonTestYes;
    this.infoContainer = clBattery;
    this.retryButton = clConfirm;
    this.confirmLayout = clConfirm;
    this.manualCheckLayout = clConfirm;
    this.buttonLayout = clConfirm;
    this.testActions = clConfirm;
    this.failActionLayout = clRetest;
    this.actionLayout = clRetest;
    this.deviceModel = deviceModel;
    this.feedbackButton = ivBack;
    this.testIconImage = ivTestIcon;
    this.testIconView = ivTestIcon;
    this.statusIconImage = ivTestStatus;
    this.statusIcon = ivTestStatus;
    this.progressLayout = llBluetooth;
    this.resultLayout = llStatusWorkingProperly;
    this.statusLayout = llStatusWorkingProperly;
    this.testStatus = llStatusWorkingProperly;
    this.wifiInfoLayout = llWifiStatus;
    this.tipLayout = llWifiStatus;
    this.resultRecycler = rvAvailableBluetooth;
    this.wifiList = rvAvailableWifi;
    this.infoRecycler = rvBattery;
    this.primaryRecycler = rvConnectedDevices;
    this.secondaryRecycler = rvPreviouslyConnectedDevices;
    this.statusTextView = statusDesc;
    this.statusText = statusDesc;
    this.testDescText = tvDesc;
    this.descText = tvDesc;
    this.testContent = tvDesc;
    this.lastTestTimeText = tvLastTestT;
    this.testNameText = tvTitle;
    this.wifiStatusValue = tvWifiConnectStatus;
    this.wifiSsidValue = tvWifiName;
    this.macAddressValue = wifiAddress;
    this.linkSpeedValue = wifiSpeed;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBaseHwTestBinding inflate(@NonNull LayoutInflater inflater) {
    return (ActivityBaseHwTestBinding) BaseHwTestBindingInflater.INSTANCE.invoke(inflater);
  }
}
