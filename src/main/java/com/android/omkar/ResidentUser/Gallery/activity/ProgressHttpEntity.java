/*
 * Reports upload progress for an Apache HttpEntity. ProgressHttpEntity wraps an entity and, when
 * written, wraps the output stream in ProgressOutputStream, which counts bytes passed to its array
 * writes and sends the running percentage to a ProgressListener after each one.
 */
package com.android.omkar.ResidentUser.Gallery.activity;

import java.io.FilterOutputStream;
import java.io.IOException;
import java.io.OutputStream;

import org.apache.http.HttpEntity;
import org.apache.http.entity.HttpEntityWrapper;

public class ProgressHttpEntity extends HttpEntityWrapper {

    private ProgressListener listener;

    public ProgressHttpEntity(HttpEntity entity, ProgressListener listener) {
        super(entity);
        this.listener = listener;
    }

    @Override
    public void writeTo(OutputStream out) throws IOException {
        // A stream that is already a ProgressOutputStream is used as is, so bytes are not counted
        // twice.
        super.wrappedEntity
                .writeTo(out instanceof ProgressOutputStream ? out : new ProgressOutputStream(
                        out, listener, getContentLength()));
    }

    public static class ProgressOutputStream extends FilterOutputStream {
        private final ProgressListener listener;
        private long bytesWritten;
        private long contentLength;

        public ProgressOutputStream(OutputStream out, ProgressListener listener,
                                    long cl) {
            super(out);
            this.listener = listener;
            bytesWritten = 0;
            contentLength = cl;
        }

        /**
         * Percentage of getContentLength() written so far: 512 of 2048 bytes gives 25.0.
         */
        private float getProgressPercent() {
            return (bytesWritten / (float) contentLength) * 100;
        }

        /**
         * Writes straight to the inner stream instead of calling super, so the bytes are counted
         * only here and not again per byte.
         */
        @Override
        public void write(byte[] data, int off, int len)
                throws IOException {
            out.write(data, off, len);
            bytesWritten += len;
            listener.onProgress(getProgressPercent());
        }

        @Override
        public void write(byte[] data) throws IOException {
            out.write(data);
            bytesWritten += data.length;
            listener.onProgress(getProgressPercent());
        }
    }

    public interface ProgressListener {
        void onProgress(float progress);
    }
}
