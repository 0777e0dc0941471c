/*
 * Links SCHJStoreEnvironmentActivity's titleBarView and gridPhotoView fields to the views with
 * those ids and nulls them again on unbind. It runs when the activity calls ButterKnife.bind(this)
 * after setting its layout.
 */
package com.zj.sjb.me.MyCenter;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telmerix.ninephoto.widget.SortableNinePhotoLayout;
import com.zj.sjb.R;
import com.zj.sjb.view.TitleBarView;

public class SCHJStoreEnvironmentActivity_ViewBinding implements Unbinder {
    private SCHJStoreEnvironmentActivity target;

    @UiThread
    public SCHJStoreEnvironmentActivity_ViewBinding(SCHJStoreEnvironmentActivity target) {
        // Uses the window's decor view as the search root, so the content view must already be in
        // place.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SCHJStoreEnvironmentActivity_ViewBinding(SCHJStoreEnvironmentActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType throws an exception that names the field when the id is missing
        // or the view's type does not match.
        target.titleBarView = Utils.findRequiredViewAsType(source, R.id.titleBarView, "field 'titleBarView'", TitleBarView.class);
        target.gridPhotoView = Utils.findRequiredViewAsType(source, R.id.gridPhotoView, "field 'gridPhotoView'", SortableNinePhotoLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        SCHJStoreEnvironmentActivity target = this.target;
        // Unbinding twice throws; the stored target is cleared first, so the view fields are reset
        // only once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.titleBarView = null;
        target.gridPhotoView = null;
    }
}
