package com.android.omkar.model.OlaCab.OlaDetailModel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One line of a fare breakdown. The value is a float, so money sums built from it can pick up
 * rounding error, such as 0.1f + 0.2f not equal to 0.3f.
 */
public class FareBreakup {

@Expose
@SerializedName("display_text")
private String displayText;
@Expose
@SerializedName("value")
private float value;

/**
* 
* @return
* The displayText
*/
public String getDisplayText() {
return displayText;
}

/**
* 
* @param displayText
* The display_text
*/
public void setDisplayText(String displayText) {
this.displayText = displayText;
}

/**
* 
* @return
* The value
*/
public float getValue() {
return value;
}

/**
* 
* @param value
* The value
*/
public void setValue(float value) {
this.value = value;
}

}
