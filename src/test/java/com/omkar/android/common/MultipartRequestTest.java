package com.omkar.android.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.android.omkar.net.MultipartFile;
import com.android.omkar.net.MultipartRequest;
import com.android.volley.Request;
import com.omkar.android.device.OnDevice;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

/** The uploads (complaint, notice, event, staff) send their fields and every file in one form body. */
@RunWith(RobolectricTestRunner.class)
public class MultipartRequestTest extends OnDevice {

    @Test
    public void bodyHoldsEachFieldAndEachFileUnderItsName() throws Exception {
        MultipartRequest request = new MultipartRequest(Request.Method.POST, "http://localhost/complaints.json", null, null) {
            @Override
            protected Map<String, String> getParams() {
                return Collections.singletonMap("heading", "Leaking tap");
            }

            @Override
            protected Map<String, ArrayList<MultipartFile>> getFileParams() {
                Map<String, ArrayList<MultipartFile>> files = new HashMap<>();
                files.put("attachments[]", new ArrayList<>(Arrays.asList(
                        new MultipartFile("/sdcard/a.jpg", new byte[]{1, 2}),
                        new MultipartFile("/sdcard/b.pdf", "pdf".getBytes(StandardCharsets.UTF_8)))));
                return files;
            }
        };
        String type = request.getBodyContentType();
        String boundary = type.substring(type.indexOf("boundary=") + 9);
        String body = new String(request.getBody(), StandardCharsets.ISO_8859_1);
        assertTrue(type.startsWith("multipart/form-data"));
        assertTrue(body.contains("--" + boundary + "\r\nContent-Disposition: form-data; name=\"heading\"\r\n\r\nLeaking tap\r\n"));
        assertTrue(body.contains("name=\"attachments[]\"; filename=\"a.jpg\"\r\nContent-Type: image/jpeg\r\n\r\n\u0001\u0002\r\n"));
        assertTrue(body.contains("name=\"attachments[]\"; filename=\"b.pdf\"\r\nContent-Type: application/pdf\r\n\r\npdf\r\n"));
        assertTrue(body.endsWith("--" + boundary + "--\r\n"));
        assertEquals(4, body.split("--" + boundary + "\r\n", -1).length);
    }
}
