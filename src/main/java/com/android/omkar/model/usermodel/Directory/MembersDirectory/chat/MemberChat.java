package com.android.omkar.model.usermodel.Directory.MembersDirectory.chat;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

/**
 * A conversation between two members: its id and its messages, oldest first.
 */
public class MemberChat {

    @Expose
    @SerializedName("conversation_id")
    private int conversationId;

    @Expose
    @SerializedName("messages")
    private ArrayList<Message> messages;

    public int getConversationId() {
        return conversationId;
    }

    public ArrayList<Message> getMessages() {
        return messages;
    }
}
