package com.android.omkar.model.Group;

/**
 * One entry of a group's "shared_with" list. No caller reads its fields.
 */
public class SharedWith {
}
