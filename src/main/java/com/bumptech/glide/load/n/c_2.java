package com.bumptech.glide.load.n;

import java.io.IOException;
import java.io.OutputStream;

/**
 * Collects writes in a pooled array; h counts the bytes not yet passed to e.
 */
public final class c_2 extends OutputStream {
  private final OutputStream e;
  private com.bumptech.glide.load.o.a0.b_2 g;
  private byte[] f;
  private int h;

  public c_2(final OutputStream out, final com.bumptech.glide.load.o.a0.b_2 pool) {
    this(out, pool, 64 * 1024);
  }

  c_2(final OutputStream out, final com.bumptech.glide.load.o.a0.b_2 pool, final int size) {
    this.e = out;
    this.g = pool;
    f = pool.d(size, byte[].class);
  }

  @Override
  public void write(byte[] bytes) throws IOException {
    write(bytes, 0, bytes.length);
  }

  @Override
  public void write(byte[] bytes, int start, int length) throws IOException {
    int bytesWritten = 0;
    do {
      int bytesToWrite = length - bytesWritten;
      int byteStart = start + bytesWritten;
      // With a 65,536-byte buffer, 102,400 bytes and h at 0 go straight to e; with h at 10, 65,526
      // bytes fill and flush the buffer, then 36,874 are kept.
      if (h == 0 && bytesToWrite >= f.length) {
        // We're not buffering and the buffer is too big to fill. Skip the copy.
        e.write(bytes, byteStart, bytesToWrite);
        return;
      }

      int bytesToCopy = Math.min(bytesToWrite, f.length - h);
      System.arraycopy(bytes, byteStart, f, h, bytesToCopy);
      h += bytesToCopy;
      bytesWritten += bytesToCopy;
      f();
    } while (bytesWritten < length);
  }

  @Override
  public void write(final int value) throws IOException {
    // f() flushes once h reaches f.length, so h is always below f.length here.
    f[h++] = (byte) value;
    f();
  }

  @Override
  public void flush() throws IOException {
    d();
    e.flush();
  }

  @Override
  public void close() throws IOException {
    try {
      flush();
    } finally {
      e.close();
    }
    i();
  }

  // Writes the buffer out once it is full.
  private void f() throws IOException {
    // The buffer should never exceed the array length
    if (h == f.length) {
      d();
    }
  }

  // Writes any buffered bytes to the wrapped stream.
  private void d() throws IOException {
    if (h > 0) {
      e.write(f, 0, h);
      h = 0;
    }
  }

  // Returns the buffer to the pool.
  private void i() {
    if (f != null) {
      g.put(f);
      // Clearing f keeps a second close from putting the same array in the pool twice.
      f = null;
    }
  }
}
