/*
 * Has no fields, so Gson maps any JSON object here to an empty instance.
 */
package com.android.omkar.model.OlaCab.OlaDetailModel;

public class ThirdpartyTransaction_ {

}
