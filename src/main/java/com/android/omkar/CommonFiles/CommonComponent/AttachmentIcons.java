package com.android.omkar.CommonFiles.CommonComponent;

import com.omkar.android.R;

/** The placeholder icon that stands for a document of a content type or file name. */
class AttachmentIcons {

    static int forType(String type) {
        String t = type == null ? "" : type.toLowerCase();
        if (t.contains("pdf")) {
            return R.drawable.pdf;
        } else if (t.contains("word") || t.contains("doc")) {
            return R.drawable.word;
        } else if (t.contains("sheet") || t.contains("excel") || t.contains("xls")) {
            return R.drawable.spreadsheet;
        } else if (t.contains("presentation") || t.contains("powerpoint") || t.contains("ppt")) {
            return R.drawable.ppt;
        }
        return R.drawable.txt_file;
    }
}
