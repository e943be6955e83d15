package com.android.omkar.model.OlaCab.OlaDetailModel;

import c.d.c.v.a_2;
import c.d.c.v.c_2;

/**
 * One line of a fare breakdown. The value is a float, so money sums built from it can pick up
 * rounding error, such as 0.1f + 0.2f not equal to 0.3f.
 */
public class FareBreakup {

@a_2
@c_2("display_text")
private String displayText;
@a_2
@c_2("value")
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
