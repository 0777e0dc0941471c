/*
 * Runs the runtime-permission flow for `PhoneLoginActivity`, with all five permissions treated as
 * one group. The check method either calls the granted callback, shows the activity's rationale,
 * or sends the system request with code 2. The result method maps that code back to granted,
 * denied or never-ask-again. The inner request object lets the rationale dialog continue or abort
 * the flow later.
 */
package com.zj.sjb.me.activity;

import androidx.core.app.ActivityCompat;

import java.lang.ref.WeakReference;

import permissions.dispatcher.PermissionRequest;
import permissions.dispatcher.PermissionUtils;

final class PhoneLoginActivityPermissionsDispatcher {
  private static final int REQUEST_ONREQUESTPERMISSIONS = 2;

  /**
   * The same five permissions named in the activity's annotations, held as plain strings; both
   * lists must stay in step.
   */
  private static final String[] PERMISSION_ONREQUESTPERMISSIONS = new String[] {"android.permission.CAMERA", "android.permission.READ_PHONE_STATE", "android.permission.ACCESS_FINE_LOCATION", "android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE"};

  private PhoneLoginActivityPermissionsDispatcher() {
  }

  /**
   * If all are already granted, the callback runs at once. Otherwise a rationale is shown when the
   * platform asks for one; if not, the system prompt opens directly.
   */
  static void onRequestPermissionsWithPermissionCheck(PhoneLoginActivity target) {
    if (PermissionUtils.hasSelfPermissions(target, PERMISSION_ONREQUESTPERMISSIONS)) {
      target.onRequestPermissions();
    } else {
      if (PermissionUtils.shouldShowRequestPermissionRationale(target, PERMISSION_ONREQUESTPERMISSIONS)) {
        target.showRationaleForPermission(new PhoneLoginActivityOnRequestPermissionsPermissionRequest(target));
      } else {
        ActivityCompat.requestPermissions(target, PERMISSION_ONREQUESTPERMISSIONS, REQUEST_ONREQUESTPERMISSIONS);
      }
    }
  }

  /**
   * Ignores any request code other than its own. When the grants are not all successful and no
   * rationale is wanted any more, the denial counts as "never ask again"; otherwise it counts as a
   * plain denial.
   */
  static void onRequestPermissionsResult(PhoneLoginActivity target, int requestCode,
      int[] grantResults) {
    switch (requestCode) {
      case REQUEST_ONREQUESTPERMISSIONS:
      if (PermissionUtils.verifyPermissions(grantResults)) {
          target.onRequestPermissions();
        } else {

          if (!PermissionUtils.shouldShowRequestPermissionRationale(target, PERMISSION_ONREQUESTPERMISSIONS)) {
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

  /**
   * Keeps only a weak reference to the activity, so a pending rationale dialog does not hold it in
   * memory; if it has been collected, `proceed` and `cancel` do nothing.
   */
  private static final class PhoneLoginActivityOnRequestPermissionsPermissionRequest implements PermissionRequest {
    private final WeakReference<PhoneLoginActivity> weakTarget;

    private PhoneLoginActivityOnRequestPermissionsPermissionRequest(PhoneLoginActivity target) {
      this.weakTarget = new WeakReference<PhoneLoginActivity>(target);
    }

    @Override
    public void proceed() {
      PhoneLoginActivity target = weakTarget.get();
      if (target == null) return;
      ActivityCompat.requestPermissions(target, PERMISSION_ONREQUESTPERMISSIONS, REQUEST_ONREQUESTPERMISSIONS);
    }

    @Override
    public void cancel() {
      PhoneLoginActivity target = weakTarget.get();
      if (target == null) return;
      target.OnPermissionDenied();
    }
  }
}
