/*
 * Runs the permission flow for MainActivity over one fixed group of five runtime permissions.
 * onRequestPermissionsWithPermissionCheck does one of three things: it calls onRequestPermissions
 * directly, asks MainActivity to show a rationale, or starts the system request. The activity must
 * forward its permission result to onRequestPermissionsResult, which sends request code 1 to the
 * granted, denied or never-ask-again callback. On the rationale path the activity gets a request
 * object whose proceed and cancel re-enter the same flow.
 */
package com.zj.sjb.home.activity;

import androidx.core.app.ActivityCompat;

import java.lang.ref.WeakReference;

import permissions.dispatcher.PermissionRequest;
import permissions.dispatcher.PermissionUtils;

final class MainActivityPermissionsDispatcher {
  /**
   * Used by the direct request, the rationale request and the result switch, so every request this
   * class starts is recognised when its result comes back.
   */
  private static final int REQUEST_ONREQUESTPERMISSIONS = 1;

  private static final String[] PERMISSION_ONREQUESTPERMISSIONS = new String[] {"android.permission.CAMERA", "android.permission.READ_PHONE_STATE", "android.permission.ACCESS_FINE_LOCATION", "android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE"};

  private MainActivityPermissionsDispatcher() {
  }

  static void onRequestPermissionsWithPermissionCheck(MainActivity target) {
    // All five permissions are tested as one group, so if any one is missing the whole array is
    // requested again.
    if (PermissionUtils.hasSelfPermissions(target, PERMISSION_ONREQUESTPERMISSIONS)) {
      target.onRequestPermissions();
    } else {
      if (PermissionUtils.shouldShowRequestPermissionRationale(target, PERMISSION_ONREQUESTPERMISSIONS)) {
        target.showRationaleForPermission(new MainActivityOnRequestPermissionsPermissionRequest(target));
      } else {
        ActivityCompat.requestPermissions(target, PERMISSION_ONREQUESTPERMISSIONS, REQUEST_ONREQUESTPERMISSIONS);
      }
    }
  }

  static void onRequestPermissionsResult(MainActivity target, int requestCode, int[] grantResults) {
    switch (requestCode) {
      case REQUEST_ONREQUESTPERMISSIONS:
        if (PermissionUtils.verifyPermissions(grantResults)) {
          target.onRequestPermissions();
        } else {
          // Reached only after a denial. When no rationale flag is set, the system will not ask
          // again, so the never-ask-again callback is used instead of the plain denial.
          if(!PermissionUtils.shouldShowRequestPermissionRationale(target, PERMISSION_ONREQUESTPERMISSIONS)) {
            // 用户点了“不再询问”
            target.OnNeverAskAgain();
          } else {
                target.OnPermissionDenied();
            }
        }
        break;
      default:
        break;
    }
  }

  private static final class MainActivityOnRequestPermissionsPermissionRequest implements PermissionRequest {
    /**
     * Held weakly so that a pending rationale does not keep a finished activity alive. Once the
     * activity is gone, proceed and cancel simply return.
     */
    private final WeakReference<MainActivity> weakTarget;

    private MainActivityOnRequestPermissionsPermissionRequest(MainActivity target) {
      this.weakTarget = new WeakReference<MainActivity>(target);
    }

    @Override
    public void proceed() {
      MainActivity target = weakTarget.get();
      if (target == null) return;
      ActivityCompat.requestPermissions(target, PERMISSION_ONREQUESTPERMISSIONS, REQUEST_ONREQUESTPERMISSIONS);
    }

    @Override
    public void cancel() {
      MainActivity target = weakTarget.get();
      if (target == null) return;
      target.OnPermissionDenied();
    }
  }
}
