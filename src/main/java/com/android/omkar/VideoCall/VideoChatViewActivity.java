/*
 * An activity with no members of its own; all behaviour comes from AppCompatActivity.
 */
package com.android.omkar.VideoCall;

import androidx.appcompat.app.AppCompatActivity;

public class VideoChatViewActivity extends AppCompatActivity {
}
