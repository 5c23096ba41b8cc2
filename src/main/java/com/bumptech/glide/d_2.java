/*
 * Static file helpers for copying a raw resource into a fresh temp file. r creates the file in the
 * cache directory, h opens the resource and copies it through i, and f closes streams quietly.
 * Failures come back as null or false instead of exceptions, so callers must check each result.
 */
package com.bumptech.glide;

import android.content.Context;
import android.content.res.Resources;

import java.io.Closeable;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class d_2 {
    public static File r(Context context) {
        try {
            // A null suffix makes the name end in .tmp. An IOException, for example from a missing
            // cache directory, yields null.
            return File.createTempFile("font", null, context.getCacheDir());
        } catch (IOException e) {
            return null;
        }
    }

    public static boolean i(InputStream stream, File file) {
        try (OutputStream out = new FileOutputStream(file)) {
            // try-with-resources closes only the output; the input stays open for the caller to
            // close, as h does.
            stream.transferTo(out);
            return true;
        } catch (IOException e) {
            return false;
        }
    }

    public static boolean h(File file, Resources resources, int id) {
        InputStream stream = null;
        try {
            stream = resources.openRawResource(id);
            return i(stream, file);
        } catch (Resources.NotFoundException e) {
            return false;
        } finally {
            // Runs even when openRawResource threw, leaving stream null, which f accepts.
            f(stream);
        }
    }

    public static void f(Closeable closeable) {
        if (closeable != null) {
            try {
                closeable.close();
            } catch (IOException e) {
            }
        }
    }
}
