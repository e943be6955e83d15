package com.android.omkar.model.userSocieties;

/**
 * The user of one society membership (key "user"). No caller reads its fields.
 */
public class User {
}
