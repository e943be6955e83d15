/*
 * Shows a paged list of notices in a RecyclerView through NoticeAdapter and opens
 * AdminNoticeDetailActivity for a tapped row. The adapter keeps the list it is given, not a copy,
 * so the owning fragment adds or clears items and then calls a notify method to redraw.
 * onBindViewHolder fills in the heading, text, share status, author and two date blocks. The
 * expiry block is hidden when a notice has no expiry time. The click listener reads the row's
 * position from a tag set during binding and passes the notice at that position to the detail
 * screen as the "data" extra.
 */
package com.android.omkar.Admin.notice.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.text.format.DateFormat;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.omkar.Admin.Notice.activity.AdminNoticeDetailActivity;
import com.android.omkar.CommonFiles.utils.CommonUtils;
import com.android.omkar.model.AdminModel.Notices.Noticeboard;
import com.omkar.android.R;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;

public class NoticeAdapter extends RecyclerView.Adapter<NoticeAdapter.NoticeViewHolder> {

    /**
     * Held by reference, so items the caller adds or clears appear after a notify call. Adapter
     * positions index straight into this list.
     */
    private final ArrayList<Noticeboard> notices;
    private Context context;

    public NoticeAdapter(Context context, ArrayList<Noticeboard> notices, FragmentManager fragmentManager) {
        this.context = context;
        this.notices = notices;
    }

    @Override
    public void onBindViewHolder(NoticeViewHolder holder, int position) {
        Noticeboard noticeboard = notices.get(position);
        String subject = noticeboard.getNoticeHeading();
        String description = noticeboard.getNoticeText();

        holder.subjectName.setText(subject);
        holder.descriptionText.setText(description);
        // The expiry block shows only for notices with an expiry time. The else branch hides it,
        // which also hides a block left visible by a recycled row.
        if (noticeboard.getExpireTime() != null) {
            String expireOn = noticeboard.getExpireTime();
            String testDate = CommonUtils.formatDate(expireOn);
            // The result of formatDate is parsed with the same dd/MM/yyyy pattern, so the Date is
            // midnight at the start of that day in the default time zone. The check below
            // therefore labels a notice Expired from the first moment of its expiry day.
            SimpleDateFormat dateFormat = new SimpleDateFormat("dd/MM/yyyy");
            Date strDate = null;
            try {
                // If parsing fails, strDate stays null and the notice is labelled as not expired.
                strDate = dateFormat.parse(testDate);
            } catch (ParseException e) {
                e.printStackTrace();
            }
            Date todate = new Date();
            if (strDate != null && todate.after(strDate)) {
                holder.expireDateText.setText("Expired on-");
            } else {
                holder.expireDateText.setText("Expires on-");
            }
            // The formatted expiry text is shown whether or not it could be parsed.
            holder.expiresOnText.setText(testDate);
            holder.expiresOnLayout.setVisibility(View.VISIBLE);
        } else {
            holder.expiresOnLayout.setVisibility(View.GONE);
        }
        // Any failure while formatting the creation date clears the date text, so recycled views
        // keep no previous text.
        try {
            if (noticeboard.getCreatedAt() != null) {
                String time = noticeboard.getCreatedAt();
                String date = CommonUtils.formatDateOrNoData(time);
                // The formatted creation date is parsed as dd/MM/yyyy and split into two views:
                // the day-of-month digits for one, and the short month name plus a two-digit year
                // for the other.
                SimpleDateFormat formatter = new SimpleDateFormat("dd/MM/yyyy", Locale.ENGLISH);
                Date values = formatter.parse(date);
                String days = (String) android.text.format.DateFormat.format("dd", values);
                String months = (String) android.text.format.DateFormat.format("MMM", values);
                String years = (String) android.text.format.DateFormat.format("yy", values);
                holder.daysText.setText(days);
                holder.dateText.setText(months + " " + years);
                Log.d("date", days + "" + months + "" + years);
            }else {
                holder.daysText.setText("");
                holder.dateText.setText("");
            }

        } catch (Exception e) {
            holder.daysText.setText("");
            holder.dateText.setText("");
        }


        String firstName = noticeboard.getUser().getFirstname();
        String lastName = noticeboard.getUser().getLastname();

        // A shared value of 0 shows General. Every other value, negative ones included, shows
        // Shared.
        if(noticeboard.getShared() == 0) {
            holder.shareStatus.setText("General");
        } else {
            holder.shareStatus.setText("Shared");
        }

        holder.postedByText.setText(firstName + " " + lastName);
        // The tag stores the position at bind time, and the click handler reads it back from the
        // clicked view. It does not capture the position parameter.
        holder.noticeListLayout.setTag(position);
        holder.noticeListLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    int position = (Integer) view.getTag();
                    notifyItemChanged(position);
                    openNoticeDetail(context, notices, position);

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    @NonNull
    @Override
    public NoticeViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflated with the adapter's context and not attached to the parent, because RecyclerView
        // attaches the row itself.
        View view = LayoutInflater.from(context).inflate(R.layout.admin_pending_notice, parent, false);
        return new NoticeViewHolder(view);
    }

    @SuppressLint("LongLogTag")
    public void openNoticeDetail(Context context, ArrayList<Noticeboard> data, int position) {
        Intent intent = new Intent(context, AdminNoticeDetailActivity.class);
        intent.putExtra("data", data.get(position));
        context.startActivity(intent);
    }

    @Override
    public int getItemCount() {
        return notices.size();
    }

    /**
     * Looks up each row's views once per inflated row, so binding only sets text and visibility.
     * All IDs belong to the admin_pending_notice layout.
     */
    public class NoticeViewHolder extends RecyclerView.ViewHolder {
        TextView subjectName;
        TextView shareStatus;
        TextView expireDateText;
        TextView descriptionText;
        TextView dateText;
        TextView postedByText;
        TextView daysText;
        TextView expiresOnText;
        LinearLayout noticeListLayout,expiresOnLayout;

        public NoticeViewHolder(View v) {
            super(v);
            noticeListLayout = (LinearLayout) v.findViewById(R.id.notice_list_layout);
            subjectName = (TextView) v.findViewById(R.id.subjectName1);
            shareStatus = (TextView) v.findViewById(R.id.mShareStatus);
            expireDateText = (TextView) v.findViewById(R.id.expireDate);
            descriptionText = (TextView) v.findViewById(R.id.descriptionText);
            daysText = (TextView) v.findViewById(R.id.daysText);
            dateText = (TextView) v.findViewById(R.id.dateText);
            postedByText = (TextView) v.findViewById(R.id.postedBy);
            expiresOnText = (TextView) v.findViewById(R.id.mTxtExpiresOn);
            expiresOnLayout = (LinearLayout) v.findViewById(R.id.mTxtExpiresOnLL);

        }
    }
}
