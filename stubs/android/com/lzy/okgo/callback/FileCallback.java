// Stand-in for OkGo's FileCallback (com.lzy.okgo.callback): writes the body to a file, reporting progress.
package com.lzy.okgo.callback;

import android.os.Environment;
import android.os.Handler;
import android.os.Looper;

import com.lzy.okgo.model.Progress;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.util.List;

import okhttp3.ResponseBody;

public abstract class FileCallback extends AbsCallback<File> {
    private final String destFileDir;
    private final String destFileName;

    public FileCallback() {
        this(null, null);
    }

    public FileCallback(String destFileDir, String destFileName) {
        this.destFileDir = destFileDir;
        this.destFileName = destFileName;
    }

    @Override
    public File convertResponse(okhttp3.Response response) throws Throwable {
        File dir = destFileDir != null ? new File(destFileDir) : new File(Environment.getExternalStorageDirectory(), "download");
        String name = destFileName;
        if (name == null) {
            // The default name here is only the last segment of the request URL's path, so a URL
            // ending in "/" gives an empty name; OkGo's FileCallback first reads a name from the
            // Content-Disposition header.
            List<String> segments = response.request().url().pathSegments();
            name = segments.get(segments.size() - 1);
        }
        dir.mkdirs();
        File file = new File(dir, name);
        Handler handler = new Handler(Looper.getMainLooper());
        ResponseBody body = response.body();
        long total = body.contentLength();
        long current = 0;
        InputStream in = body.byteStream();
        FileOutputStream out = new FileOutputStream(file);
        try {
            byte[] buffer = new byte[8192];
            int len;
            while ((len = in.read(buffer)) != -1) {
                out.write(buffer, 0, len);
                current += len;
                final Progress progress = new Progress(current, total);
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        downloadProgress(progress);
                    }
                });
            }
        } finally {
            out.close();
            in.close();
        }
        return file;
    }
}
