/*
 * Declares GenericFileProvider as a subclass of b.h.e.c_2 that adds no fields or methods.
 */
package com.android.omkar.CommonFiles.utils;

public class GenericFileProvider extends b.h.e.c_2{}
