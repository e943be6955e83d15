package com.android.omkar.model.usermodel.Polls.AllPolls;

/**
 * The "user" object of a poll (its creator); nothing reads its fields.
 */
public class Alluser {
}
