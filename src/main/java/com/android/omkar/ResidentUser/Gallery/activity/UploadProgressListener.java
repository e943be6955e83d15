/*
 * Passes upload progress to its ImageUploadTask, cutting the float to an int before it is
 * published.
 */
package com.android.omkar.ResidentUser.Gallery.activity;

class UploadProgressListener implements ProgressHttpEntity.ProgressListener {
    final ImageUploadTask task;

    UploadProgressListener(ImageUploadTask task) {
        this.task = task;
    }

    @Override
    public void onProgress(float progress) {
        task.publishProgress((int) progress);
    }
}
