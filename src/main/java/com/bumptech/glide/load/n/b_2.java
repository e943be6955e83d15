/*
 * Follows the same flow as LocalUriFetcher but for a path inside an AssetManager. f asks the
 * subclass's d for the resource. On an IOException it logs under the AssetPathFetcher tag when
 * debug logging is on and passes the exception to callback.c; otherwise it passes the result to
 * callback.d.
 */
package com.bumptech.glide.load.n;

import android.content.res.AssetManager;
import android.util.Log;

import java.io.IOException;

public abstract class b_2<T> implements d_2<T> {
  private final AssetManager f;
  private final String e;
  private T g;

  public b_2(AssetManager assetManager, String assetPath) {
    this.f = assetManager;
    this.e = assetPath;
  }

  @Override
  public void f(com.bumptech.glide.g_2 priority, d_2.a_2<? super T> callback) {
    try {
      g = d(f, e);
    } catch (IOException e) {
      if (Log.isLoggable("AssetPathFetcher", Log.DEBUG)) {
        Log.d("AssetPathFetcher", "Failed to load data from asset manager", e);
      }

      callback.c(e);
      return;
    }
    callback.d(g);
  }

  @Override
  public void b() {
    // Nothing to pass to c when f never succeeded.
    if (g == null) {
      return;
    }

    try {
      c(g);
    } catch (IOException e) {
      // Ignored.
    }
  }

  protected abstract T d(AssetManager assetManager, String assetPath) throws IOException;

  protected abstract void c(T data) throws IOException;

  @Override
  public void cancel() {
    // Do nothing.
  }

  @Override
  public com.bumptech.glide.load.a_2 e() {
    return com.bumptech.glide.load.a_2.LOCAL;
  }
}
