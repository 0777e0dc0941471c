/*
 * Supplies a ViewPager with one zoomable PhotoView page per URL, loading each through Picasso with
 * PicassoUtil's placeholder and error images. Long presses and taps go to optional listeners along
 * with the page index. instantiateItem attaches those handlers only if a listener is set at that
 * moment, so listeners must be set before pages are created; the activity does this before
 * setAdapter. Each page view is added to the container and also returned as its key, and
 * destroyItem and isViewFromObject rely on that.
 */
package com.zj.sjb.imagepreview;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;

import com.squareup.picasso.MemoryPolicy;
import com.squareup.picasso.Picasso;
import com.zj.sjb.R;
import com.zj.sjb.picasso.PicassoUtil;
import com.zj.sjb.utils.LogUtil;

import java.util.List;

import uk.co.senab.photoview.PhotoView;
import uk.co.senab.photoview.PhotoViewAttacher;

public class ImagePreviewPagerAdapter extends PagerAdapter {
    private Context context;
    private List<String> list;
    private LayoutInflater inflater;
    private OnItemLongClickListener mOnItemLongClickListener;
    private OnItemClickListener mOnItemClickListener;
    /**
     * When false, instantiateItem loads with the no-cache memory policy, so a changed image is
     * fetched again.
     */
    private boolean isChache = true;//默认开启缓存

    public ImagePreviewPagerAdapter(Context context, List<String> list, boolean isCache) {
        this.context = context;
        // The list is kept as given, so getCount follows the caller's list size.
        this.list = list;
        this.isChache = isCache;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public Object instantiateItem(ViewGroup container, final int position) {
        // Inflated with attachToRoot false because the view is added to the container explicitly
        // further down.
        View view = inflater.inflate(R.layout.layout_item_images_preview, container, false);
        final PhotoView pv = view.findViewById(R.id.pv);
        LogUtil.e(this.getClass().getSimpleName(),"imgurl=二维码="+list.get(position));
        if (isChache) {
            Picasso.get()
                    .load(list.get(position))
                    .placeholder(PicassoUtil.placeholder)
                    .error(PicassoUtil.error)
                    .into(pv);
        } else {
            // NO_CACHE skips reading the memory cache and NO_STORE skips writing to it; other
            // caching follows Picasso's defaults.
            Picasso.get()
                    .load(list.get(position))
                    .memoryPolicy(MemoryPolicy.NO_CACHE, MemoryPolicy.NO_STORE)
                    .placeholder(PicassoUtil.placeholder)
                    .error(PicassoUtil.error)
                    .into(pv);
        }
        // The same view is returned below as this page's key object.
        container.addView(view);

        // A listener set after this page was created does not reach it.
        if (mOnItemLongClickListener != null) {
            pv.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View clicked) {
                    // position is the 0-based page index captured when this page was created.
                    mOnItemLongClickListener.onItemLongClick(clicked, position);
                    // Returning false reports the long press as not consumed.
                    return false;
                }
            });
        }
        if (mOnItemClickListener != null) {
            pv.setOnPhotoTapListener(new PhotoViewAttacher.OnPhotoTapListener() {
                @Override
                public void onPhotoTap(View view, float x, float y) {
                    mOnItemClickListener.onItemClick(view, position);
                }

                @Override
                public void onOutsidePhotoTap() {
                    // Taps outside the image pass pv as the view, so both kinds of tap reach the
                    // same handler.
                    mOnItemClickListener.onItemClick(pv, position);
                }

            });
        }

        return view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // object is the view that instantiateItem returned for this page.
        container.removeView((View) object);
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    public void setOnItemLongClickListener(OnItemLongClickListener listener) {
        mOnItemLongClickListener = listener;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        mOnItemClickListener = listener;
    }

    public interface OnItemLongClickListener {
        void onItemLongClick(View view, int position);
    }

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }
}
