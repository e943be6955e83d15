package com.android.omkar.model.usermodel.Directory;

/**
 * One entry of a personal directory's "directories" list. No caller reads its fields.
 */
public class Directory {
}
