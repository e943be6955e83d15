/*
 * Builds a multipart HTTP entity from a list of file maps and a map of text fields. The
 * constructor adds every file part, then every text field, and builds the entity once, so
 * getEntity returns the same fixed result and later changes to the maps are not reflected. Each
 * file's content type is looked up by getMimeType.
 */
package com.android.omkar.ResidentUser.Gallery.activity;

import android.content.ContentResolver;
import android.content.Context;
import android.net.Uri;
import android.webkit.MimeTypeMap;

import java.io.File;
import java.util.ArrayList;
import java.util.Map;

import org.apache.http.HttpEntity;
import org.apache.http.entity.ContentType;
import org.apache.http.entity.mime.HttpMultipartMode;
import org.apache.http.entity.mime.MultipartEntityBuilder;

public class MultipartRequestBuilder {
    /**
     * Each map may hold several field-to-file pairs; every pair becomes its own binary part under
     * its key.
     */
    private final ArrayList<Map<String, File>> files;
    private final Map<String, String> params;
    private HttpEntity entity;
    private MultipartEntityBuilder entityBuilder = MultipartEntityBuilder.create();
    private Context context;

    /**
     * This will create entity for the request
     */
    public MultipartRequestBuilder(Context context, ArrayList<Map<String, File>> filePathHashMap, Map<String, String> params)
    {
        files = filePathHashMap;
        this.params = params;
        this.context = context;
        entityBuilder.setMode(HttpMultipartMode.BROWSER_COMPATIBLE);

        // File parts are added before text parts, which sets their order in the built body.
        addFiles();
        addParams();

        entity = entityBuilder.build();

    }

    /**
     * Add all the files to entity builder
     */
    private void addFiles()
    {
        for (int i=0; i<files.size(); i++) {
            for (Map.Entry<String, File> filesPair : files.get(i).entrySet()) {
                // Each file sits in its own try, so a file that throws is printed and skipped
                // while the rest are still added.
                try {
                    String field = filesPair.getKey();
                    File f = filesPair.getValue();
                    String type = getMimeType(context, f.toString());
                    entityBuilder.addBinaryBody(field, f, type == null ? ContentType.DEFAULT_BINARY : ContentType.create(type), f.getName());

                }catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }

    }

    /**
     * add all the key and value pair to entity builder
     */
    private void addParams()
    {
        for (Map.Entry<String, String> param : params.entrySet()) {
            String key = param.getKey();
            String value = param.getValue();
            // Pairs with a null key or value are skipped instead of added.
            if (key == null || value == null) continue;
            entityBuilder.addTextBody(key, value);
        }
    }

    /**
     * This will return mime type of the file.
     * @param context context
     * @param url file path
     * @return String type
     */
    public static String getMimeType(Context context, String url)
    {
        Uri uri = Uri.fromFile(new File(url));

        String type = null;

        if (uri.getScheme().equals(ContentResolver.SCHEME_CONTENT)) {
            ContentResolver cr = context.getContentResolver();
            type = cr.getType(uri);
        } else {
            // The type comes from the lower-cased extension of the path, so "photo.JPG" is looked
            // up as "jpg" and maps to "image/jpeg"; an unknown extension gives null.
            String fileExtension = MimeTypeMap.getFileExtensionFromUrl(uri.toString());
            type = MimeTypeMap.getSingleton().getMimeTypeFromExtension(
                    fileExtension.toLowerCase());
        }
        return type;
    }

    /**
     * This will return the entity body
     * @return HttpEntity
     */
    public HttpEntity getEntity() {
        return entity;
    }
}
