package com.android.omkar.net;

/** One file part of a multipart request: the file's name (or path) and its bytes. */
public class MultipartFile {

    final String fileName;
    final byte[] data;

    public MultipartFile(String fileName, byte[] data) {
        this.fileName = fileName;
        this.data = data;
    }
}
