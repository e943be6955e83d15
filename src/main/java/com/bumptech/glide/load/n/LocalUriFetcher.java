/*
 * Produces data for a content Uri through a ContentResolver: subclasses build the resource from
 * the Uri and resolver in d and receive it back in c. f calls d and passes either the result to
 * callback.d or the FileNotFoundException to callback.c. b later hands whatever f stored to c and
 * ignores any IOException.
 */
package com.bumptech.glide.load.n;

import android.content.ContentResolver;
import android.net.Uri;
import android.util.Log;

import java.io.FileNotFoundException;
import java.io.IOException;

public abstract class LocalUriFetcher<T> implements d_2<T> {
  private final ContentResolver f;
  private final Uri e;
  private T g;

  public LocalUriFetcher(ContentResolver contentResolver, Uri uri) {
    this.f = contentResolver;
    this.e = uri;
  }

  @Override
  public final void f(com.bumptech.glide.g_2 priority, d_2.a_2<? super T> callback) {
    try {
      g = d(e, f);
    } catch (FileNotFoundException e) {
      if (Log.isLoggable("LocalUriFetcher", Log.DEBUG)) {
        Log.d("LocalUriFetcher", "Failed to open Uri", e);
      }
      callback.c(e);
      // Returning here keeps callback.d from running after a failure and leaves g at its earlier
      // value.
      return;
    }

    callback.d(g);
  }

  @Override
  public void b() {
    if (g != null) {
      try {
        c(g);
      } catch (IOException e) {
        // Nothing we can do.
      }
    }
  }

  protected abstract T d(Uri uri, ContentResolver contentResolver)
      throws FileNotFoundException;

  protected abstract void c(T data) throws IOException;

  @Override
  public com.bumptech.glide.load.a_2 e() {
    return com.bumptech.glide.load.a_2.LOCAL;
  }

  @Override
  public void cancel() {
    // Do nothing.
  }
}
