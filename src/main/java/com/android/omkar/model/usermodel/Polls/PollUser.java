package com.android.omkar.model.usermodel.Polls;

/**
 * The "user" object of one of the user's polls (its creator); nothing reads its fields.
 */
public class PollUser {
}
