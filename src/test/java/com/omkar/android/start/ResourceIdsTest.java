package com.omkar.android.start;

import static org.junit.Assert.assertEquals;

import com.lorvarel.countrycodepicker.DrawableResourceIds;
import com.omkar.android.R;

import org.junit.Test;

import java.lang.reflect.Field;

import app.res.StringRes;

/** The ids that the code holds as numbers are the ones the packaged resource table gives those names. */
public class ResourceIdsTest {

    private static void sameIds(Class<?> constants, Class<?> r) throws ReflectiveOperationException {
        for (Field f : constants.getFields()) {
            assertEquals(f.getName(), f.getInt(null), r.getField(f.getName()).getInt(null));
        }
    }

    @Test
    public void numericIdsMatchTheResourceTable() throws ReflectiveOperationException {
        sameIds(DrawableResourceIds.class, R.drawable.class);
        sameIds(StringRes.class, R.string.class);
    }
}
