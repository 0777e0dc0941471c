/*
 * Connects SCCPMenuPicturesActivity's titleBarView and gridPhotoView fields to the views with
 * matching ids, and sets them back to null on unbind. It runs when the activity calls
 * ButterKnife.bind(this) after setContentView.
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

public class SCCPMenuPicturesActivity_ViewBinding implements Unbinder {
    private SCCPMenuPicturesActivity target;

    @UiThread
    public SCCPMenuPicturesActivity_ViewBinding(SCCPMenuPicturesActivity target) {
        // Searches the window's decor view, so the activity's layout must already be set when this
        // constructor runs.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SCCPMenuPicturesActivity_ViewBinding(SCCPMenuPicturesActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType throws an exception naming the field if the id is absent or the
        // view has another type.
        target.titleBarView = Utils.findRequiredViewAsType(source, R.id.titleBarView, "field 'titleBarView'", TitleBarView.class);
        target.gridPhotoView = Utils.findRequiredViewAsType(source, R.id.gridPhotoView, "field 'gridPhotoView'", SortableNinePhotoLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        SCCPMenuPicturesActivity target = this.target;
        // A second unbind throws; target is cleared first, so the fields are nulled only once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.titleBarView = null;
        target.gridPhotoView = null;
    }
}
