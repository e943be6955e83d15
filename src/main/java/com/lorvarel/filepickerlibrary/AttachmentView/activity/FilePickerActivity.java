/*
 * Lists files from the external MediaStore collection, newest first, and keeps those whose path
 * ends in one of the requested extensions; the selected paths are wrapped as PickedFile and
 * returned.
 */
package com.lorvarel.filepickerlibrary.AttachmentView.activity;

import android.content.Intent;
import android.provider.MediaStore;

import com.lorvarel.filepickerlibrary.AttachmentView.model.PickedFile;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * Picks documents whose extension is one of "Suffix" (any case, with or without the dot); they
 * come back under "ResultPickFILE" as PickedFile.
 */
public class FilePickerActivity extends PickActivity {

    private String[] suffixes;

    @Override
    protected List<String> loadPaths() {
        // Set here before accept uses it; without a "Suffix" extra it stays null and accept lets
        // every path through.
        suffixes = getIntent().getStringArrayExtra("Suffix");
        return query(MediaStore.Files.getContentUri("external"), MediaStore.Files.FileColumns.DATE_ADDED + " DESC");
    }

    @Override
    protected boolean accept(String path) {
        if (suffixes == null) {
            return true;
        }
        String lower = path.toLowerCase(Locale.US);
        for (String suffix : suffixes) {
            String s = suffix.toLowerCase(Locale.US);
            // A suffix is matched with a leading dot, so "PDF" and ".pdf" both accept
            // /docs/Report.Pdf, while "df" alone does not match it.
            if (lower.endsWith(s.startsWith(".") ? s : "." + s)) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected void finishWithSelection() {
        ArrayList<PickedFile> files = new ArrayList<>();
        for (String path : selected) {
            files.add(new PickedFile(path));
        }
        setResult(RESULT_OK, new Intent().putParcelableArrayListExtra("ResultPickFILE", files));
        finish();
    }
}
