/*
 * Declares GenericFileProvider as a subclass of androidx.core.content.FileProvider that adds no fields or methods.
 */
package com.android.omkar.CommonFiles.utils;

public class GenericFileProvider extends androidx.core.content.FileProvider{}
