/*
 * Data access for notice read flags: it stores one record or returns every stored record.
 */
package com.android.omkar.CommonFiles.LocalData;

import java.util.List;

public interface NoticeBoardDao {
    void insert(NoticeBoardRead noticeBoardRead);

    List<NoticeBoardRead> getAll();
}
