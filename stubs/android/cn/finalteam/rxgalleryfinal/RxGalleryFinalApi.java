// Stand-in for RxGalleryFinal's RxGalleryFinalApi: picks image files of the device's Pictures folder in a dialog.
package cn.finalteam.rxgalleryfinal;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Environment;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import cn.finalteam.rxgalleryfinal.bean.MediaBean;
import cn.finalteam.rxgalleryfinal.rxbus.RxBusResultDisposable;
import cn.finalteam.rxgalleryfinal.rxbus.event.ImageMultipleResultEvent;
import cn.finalteam.rxgalleryfinal.rxbus.event.ImageRadioResultEvent;
import cn.finalteam.rxgalleryfinal.ui.base.IRadioImageCheckedListener;

import java.io.File;
import java.io.FileFilter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public class RxGalleryFinalApi {
    private static RxGalleryFinalApi instance;
    private static boolean crop;
    private static IRadioImageCheckedListener cropListener;
    private Activity activity;

    public static RxGalleryFinalApi getInstance(Activity activity) {
        if (instance == null) {
            instance = new RxGalleryFinalApi();
        }
        instance.activity = activity;
        return instance;
    }

    /** Whether a single pick goes on to the crop result listener (no real cropping: it gets the picked file). */
    public static RxGalleryFinalApi onCrop(boolean flag) {
        crop = flag;
        return instance;
    }

    public static void onCropImageResult(IRadioImageCheckedListener listener) {
        cropListener = listener;
    }

    public RxGalleryFinalApi openGalleryRadioImgDefault(final RxBusResultDisposable<ImageRadioResultEvent> rxBusResultDisposable) {
        final List<File> files = listImages();
        final AlertDialog dialog = new AlertDialog.Builder(activity)
                .setTitle("选择图片")
                .setNegativeButton("取消", null)
                .create();
        LinearLayout list = new LinearLayout(activity);
        list.setOrientation(LinearLayout.VERTICAL);
        for (final File file : files) {
            TextView tv = new TextView(activity);
            tv.setText(file.getName());
            tv.setTextSize(16);
            tv.setPadding(48, 24, 48, 24);
            tv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                    rxBusResultDisposable.onNext(new ImageRadioResultEvent(toBean(file)));
                    if (crop) {
                        cropListener.cropAfter(file);
                    }
                }
            });
            list.addView(tv);
        }
        show(dialog, list, files);
        return this;
    }

    public static void openMultiSelectImage(Activity activity, final int maxSize, final RxBusResultDisposable<ImageMultipleResultEvent> rxBusResultDisposable) {
        final List<File> files = listImages();
        final List<File> checked = new ArrayList<>();
        LinearLayout list = new LinearLayout(activity);
        list.setOrientation(LinearLayout.VERTICAL);
        for (final File file : files) {
            final CheckBox cb = new CheckBox(activity);
            cb.setText(file.getName());
            cb.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    if (!isChecked) {
                        checked.remove(file);
                    } else if (checked.size() < maxSize) {
                        checked.add(file);
                    } else {
                        Toast.makeText(buttonView.getContext(), "你最多只能选择" + maxSize + "张图片", Toast.LENGTH_SHORT).show();
                        cb.setChecked(false);
                    }
                }
            });
            list.addView(cb);
        }
        AlertDialog dialog = new AlertDialog.Builder(activity)
                .setTitle("选择图片")
                .setNegativeButton("取消", null)
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        if (checked.isEmpty()) {
                            return;
                        }
                        List<MediaBean> result = new ArrayList<>();
                        for (File file : checked) {
                            result.add(toBean(file));
                        }
                        rxBusResultDisposable.onNext(new ImageMultipleResultEvent(result));
                    }
                })
                .create();
        show(dialog, list, files);
    }

    private static void show(AlertDialog dialog, LinearLayout list, List<File> files) {
        if (files.isEmpty()) {
            dialog.setMessage("相册中没有图片");
        } else {
            ScrollView scrollView = new ScrollView(list.getContext());
            scrollView.addView(list);
            dialog.setView(scrollView);
        }
        dialog.show();
    }

    /** The image files of the device's Pictures folder, by name. */
    private static List<File> listImages() {
        File dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        // Only files directly in the public Pictures folder are listed, not its subfolders; the
        // library itself queries the MediaStore for the images on the device.
        File[] files = dir.listFiles(new FileFilter() {
            @Override
            public boolean accept(File file) {
                String name = file.getName().toLowerCase();
                return file.isFile() && (name.endsWith(".jpg") || name.endsWith(".jpeg") || name.endsWith(".png")
                        || name.endsWith(".gif") || name.endsWith(".webp") || name.endsWith(".bmp"));
            }
        });
        List<File> list = new ArrayList<>();
        if (files != null) {
            list.addAll(Arrays.asList(files));
        }
        Collections.sort(list);
        return list;
    }

    private static MediaBean toBean(File file) {
        MediaBean bean = new MediaBean();
        bean.setOriginalPath(file.getAbsolutePath());
        return bean;
    }
}
