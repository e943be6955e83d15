/*
 * Declares an empty class with no fields or methods.
 */
package com.android.omkar.model.usermodel;

public class samplemodeldf {
}
