/*
 * One-to-one chat screen with the directory member passed in the intent extras as member_data.
 * onCreate first sets up preferences, Volley and views, then reads the member, then sets the
 * toolbar title and fetches the conversation. That order is needed because both later steps read
 * member and the fetch needs the session. The conversation reply supplies the conversation id and
 * its messages, each drawn as a left or right bubble in chatLayout. Sending draws the new message
 * at once and then posts it to that conversation, with this activity as listener for both
 * requests.
 */
package com.android.omkar.BottomTab.Account.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;

import com.google.gson.Gson;

import com.android.omkar.CommonFiles.utils.ApiUrls;
import com.android.omkar.CommonFiles.utils.CommonUtils;
import com.android.omkar.net.NetworkErrorHandler;
import com.android.omkar.net.VolleyManager;
import com.android.omkar.network.NetworkUtil;
import com.android.omkar.prefs.PreferenceStore;
import com.android.omkar.model.usermodel.Directory.MembersDirectory.NewUserSociety;
import com.android.omkar.model.usermodel.Directory.MembersDirectory.chat.MemberChat;
import com.android.omkar.model.usermodel.Directory.MembersDirectory.chat.Message;
import com.omkar.android.R;

import java.text.SimpleDateFormat;
import java.util.Date;

import org.json.JSONObject;

public class MemberChatActivity extends AppCompatActivity implements Response.ErrorListener,
        Response.Listener<JSONObject> {

    private LinearLayout addMessageLayout, chatLayout;
    private ViewGroup commentView;
    private TextView errorText;
    private EditText messageEdit;
    private PreferenceStore session;
    /**
     * Request tags passed to VolleyManager for fetching and for sending.
     */
    private String conversationTag = "CONVERSATION", sendConversationTag = "SEND_CONVERSATION";
    private VolleyManager apiRequest;
    private NewUserSociety member;
    /**
     * Stays 0 until the fetch reply arrives, and sendMessage builds its URL from it.
     */
    private int conversationId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_member_chat);

        initViews();

        if (getIntent() != null) {
            Bundle data = getIntent().getExtras();
            // member must be read before setupToolbar and fetchConversation, which both
            // dereference it.
            member = data.getParcelable("member_data");
        }

        setupToolbar();

        fetchConversation();
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        try {
            NetworkErrorHandler.showError(this, error);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        CommonUtils.logEvent(this, getString(R.string.member_chat));
    }

    @Override
    public void onResponse(JSONObject response) {
        Log.e("Response", response.toString());

        try {

            // The fetch and send requests both reply here; only a body with conversation_id is
            // parsed and rendered, and anything else is just logged.
            if (response.has("conversation_id")) {
                MemberChat memberChat = new Gson().fromJson(response.toString(), MemberChat.class);
                conversationId = memberChat.getConversationId();

                // An empty message list shows the error text instead of any bubbles.
                if (!memberChat.getMessages().isEmpty()) {
                    errorText.setVisibility(View.GONE);

                    // Messages are appended in the order the reply lists them, below any bubbles
                    // already in chatLayout.
                    for (Message message : memberChat.getMessages()) {
                        addMessageView(message);
                    }

                } else {
                    errorText.setVisibility(View.VISIBLE);
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void addMessageView(Message message) {
        // Each call inflates a new row without attaching it; addView at the end places it under
        // the earlier rows.
        commentView = (ViewGroup) LayoutInflater.from(MemberChatActivity.this)
                .inflate(R.layout.comment_child_layout, chatLayout, false);
        LinearLayout rightLayout = (LinearLayout) commentView.findViewById(R.id.mCommentRightLYT);
        TextView rightTextTXT = (TextView) commentView.findViewById(R.id.mCommentRightTXT);
        TextView rightTimeTXT = (TextView) commentView.findViewById(R.id.mCommentRightTimeTXT);
        LinearLayout leftLayout = (LinearLayout) commentView.findViewById(R.id.mCommentLeftLYT);
        TextView leftTextTXT = (TextView) commentView.findViewById(R.id.mCommentLeftTXT);
        TextView leftTimeTXT = (TextView) commentView.findViewById(R.id.mCommentLeftTimeTXT);
        if (message != null) {
            // A message whose user id matches the logged-in user's id goes on the right and all
            // others go on the left. A non-numeric stored id makes parseInt throw, and both
            // callers catch that exception.
            if (message.getUserId() == Integer.parseInt(session.getApiUserId())) {
                leftLayout.setVisibility(View.GONE);
                rightLayout.setVisibility(View.VISIBLE);
                rightTextTXT.setText(message.getBody());
                // A missing or empty updatedAt, as on a message just typed locally, falls back to
                // the device's current time in hh:mm a form, so 14:05 shows as 02:05 PM.
                if (message.getUpdatedAt() != null && !message.getUpdatedAt().equals("")) {
                    rightTimeTXT.setText(CommonUtils.formatTime12Hour(message.getUpdatedAt()));
                } else {
                    rightTimeTXT.setText(new SimpleDateFormat("hh:mm a").format(new Date()));
                }
            } else {
                leftLayout.setVisibility(View.VISIBLE);
                rightLayout.setVisibility(View.GONE);
                leftTextTXT.setText(message.getBody());
                if (message.getUpdatedAt() != null && !message.getUpdatedAt().equals("")) {
                    leftTimeTXT.setText(CommonUtils.formatTime12Hour(message.getUpdatedAt()));
                } else {
                    leftTimeTXT.setText(new SimpleDateFormat("hh:mm a").format(new Date()));
                }
            }
        }

        // The row is added even when message is null, and then both bubbles keep their layout
        // defaults.
        chatLayout.addView(commentView);
    }

    private void setupToolbar() {
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        getSupportActionBar().setHomeAsUpIndicator(R.drawable.back_new);
        getSupportActionBar().setTitle(null);
        TextView textView = (TextView) findViewById(R.id.toolbarTitleTXT);
        textView.setText(member.getUserFullName());

        // The toolbar arrow takes the same path as the system back button.
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
    }

    private void fetchConversation() {
        if (NetworkUtil.isNetworkAvailable(this)) {
            // The token is appended right after conversationsUrl, followed by the member as
            // recipient and the logged-in user as sender; the request has no body.
            String URL = ApiUrls.conversationsUrl + session.getToken() + "&recipient_id=" + member.getUserId() + "&sender_id=" + session.getApiUserId();
            apiRequest.addToRequestQueue(conversationTag, Request.Method.POST, URL, null, this, this);
        } else {
            CommonUtils.showToast(this, getResources().getString(R.string.internet_connection_error));
        }
    }

    private void initViews() {
        session = new PreferenceStore(this);
        apiRequest = VolleyManager.getInstance(this);
        chatLayout = (LinearLayout) findViewById(R.id.chatViewLYT);
        addMessageLayout = (LinearLayout) findViewById(R.id.addMessage);
        errorText = (TextView) findViewById(R.id.mTxtError);
        messageEdit = (EditText) findViewById(R.id.checklistCommentEDTTEXT);

        // The send control is the addMessage layout itself.
        addMessageLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                sendMessage();
            }
        });
    }

    private void sendMessage() {
        try {

            String message = messageEdit.getText().toString();

            // Empty input sends nothing, but whitespace-only text still counts as a message.
            // Nothing is sent until the fetch reply has supplied the conversation id, and the
            // typed text then stays in the input.
            if (!TextUtils.isEmpty(message) && conversationId != 0) {
                if (NetworkUtil.isNetworkAvailable(this)) {
                    String URL = ApiUrls.conversationUrl + conversationId + "/messages?token=" + session.getToken();
                    JSONObject parentJSONObject = new JSONObject();
                    JSONObject jsonObject = new JSONObject();
                    jsonObject.put("body", message);
                    // The body is nested under a message key, for example
                    // {"message":{"body":"Hi"}}.
                    parentJSONObject.put("message", jsonObject);

                    // A local Message with no updatedAt is drawn right away as the user's own
                    // bubble, before the server replies.
                    Message messageObject = new Message();
                    messageObject.setBody(message);
                    messageObject.setUserId(Integer.parseInt(session.getApiUserId()));

                    if (errorText.getVisibility() == View.VISIBLE) {
                        errorText.setVisibility(View.GONE);
                    }

                    addMessageView(messageObject);
                    // The input is cleared once the bubble is drawn; if the post fails, the bubble
                    // stays and onErrorResponse only shows the error.
                    messageEdit.getText().clear();
                    apiRequest.addToRequestQueue(sendConversationTag, Request.Method.POST, URL, parentJSONObject, this, this);
                } else {
                    CommonUtils.showToast(this, getResources().getString(R.string.internet_connection_error));
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
