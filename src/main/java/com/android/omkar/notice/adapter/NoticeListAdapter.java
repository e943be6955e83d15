/*
 * Shows a list of notices in a RecyclerView, with one row for each Noticeboard item in the list
 * the owner passes in. Each bind fills a row from the notice at that position. A row gets a read
 * marker from read records loaded once at construction, and an expiry label set by comparing the
 * expiry with the current date. It also gets the creation day and month-year, a subject with a
 * fallback, and a shared or general label. Tapping a row reads the position stored in its tag and
 * opens the detail screen, passing that notice's id as a String extra.
 */
package com.android.omkar.notice.adapter;

import android.content.Context;
import android.content.Intent;
import android.text.format.DateFormat;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.omkar.CommonFiles.LocalData.LorvarelDatabase;
import com.android.omkar.CommonFiles.LocalData.NoticeBoardRead;
import com.android.omkar.CommonFiles.utils.CommonUtils;
import com.android.omkar.ResidentUser.Notice.activity.NoticeDetailActivity;
import com.android.omkar.model.AdminModel.Notices.Noticeboard;
import com.omkar.android.R;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class NoticeListAdapter extends RecyclerView.Adapter<NoticeListAdapter.NoticeViewHolder> implements View.OnClickListener{


    private Context context;
    /**
     * Held by reference, not copied. The owning fragment appends pages to this list or clears it,
     * then calls notifyDataSetChanged on this adapter.
     */
    private ArrayList<Noticeboard> notices;
    /**
     * A snapshot taken once in the constructor. Notices marked read later get no marker until a
     * new adapter is built.
     */
    private List<NoticeBoardRead> readNotices;

    public NoticeListAdapter(Context context, ArrayList<Noticeboard> notices, FragmentManager fragmentManager, LorvarelDatabase database) {
        this.context=context;
        this.notices=notices;
        // The read marks kept on the phone; the fragment manager argument is not kept.
        readNotices = database.getNoticeBoardReadDao().getAll();
    }

    @Override
    public NoticeViewHolder onCreateViewHolder(ViewGroup parent, int i) {
        // Inflated with attachToRoot false, because RecyclerView attaches the row itself.
        View view= LayoutInflater.from(parent.getContext()).inflate(R.layout.notice_child_view,parent,false);
        return new NoticeViewHolder(view);
    }

    @Override
    public void onBindViewHolder(NoticeViewHolder holder, int position) {
        // Any exception while filling the row stops the bind at that point and is only printed.
        // Examples are an expiry or creation string that does not parse, or a null heading or
        // text.
        try {
            holder.listLayout.setOnClickListener(this);
            // Reset before the scan because holders are recycled. Without it, a row reused from a
            // read notice would keep its marker.
            holder.readImageView.setVisibility(View.INVISIBLE);
            // Linear scan of every read record on each bind. A match needs both the read flag and
            // an id equal to this notice's id.
            for (NoticeBoardRead read : readNotices) {
                if (read.isRead() && read.getNoticeBoardId() == notices.get(position).getId()) {
                    holder.readImageView.setVisibility(View.VISIBLE);
                }
            }
            if(notices.get(position).getExpireTime() !=null){
                // The formatted expiry is parsed back below as dd/MM/yyyy. Any other shape throws
                // ParseException and ends the bind in the catch.
                String date= CommonUtils.formatDate(notices.get(position).getExpireTime());
                if(date.contains("26/03/2019")){
                    Log.d("","");
                }
                Date currentDate=new Date();
                // Parsing a date-only string gives midnight at the start of that day in the device
                // time zone. A notice that expires later on the current day is therefore already
                // labelled expired.
                Date expDate=new SimpleDateFormat("dd/MM/yyyy").parse(date);
                if (currentDate.after(expDate)) {
                    holder.expireDateLabel.setText("Expired on-");
                } else{
                    holder.expireDateLabel.setText("Expires on-");
                }
                // The label and the formatted day are separate views, so the text reads as the
                // label followed by the date.
                holder.expiresOnText.setText(date);
                holder.expiresOnLayout.setVisibility(View.VISIBLE);
            }else{
                // GONE rather than INVISIBLE, so notices with no expiry leave no empty gap in the
                // row.
                holder.expiresOnLayout.setVisibility(View.GONE);
            }


            holder.descriptionText.setText(notices.get(position).getNoticeText());
            // Only the literal four-character text "null" gets the "No Subject" fallback. A real
            // null reference makes equals throw, and the catch absorbs it.
            if(!notices.get(position).getNoticeHeading().equals("null")){
                holder.subjectText.setText(notices.get(position).getNoticeHeading());
            }else {
                holder.subjectText.setText("No Subject");
            }

            if(notices.get(position).getCreatedAt()!=null){
                // Creation time goes through formatDateOrNoData, is parsed with an English locale,
                // then is split into "dd", "MMM" and "yy". For example, day 7 gives "07" in the
                // day view and a short month name with a two-digit year in the other view.
                // DateFormat.format uses the device locale for the month name.
                Date parsedDate = new SimpleDateFormat("dd/MM/yyyy", Locale.ENGLISH).parse(CommonUtils.formatDateOrNoData(notices.get(position).getCreatedAt()));
                String day= (String) DateFormat.format("dd",parsedDate);
                String month= (String) DateFormat.format("MMM",parsedDate);
                String year= (String) DateFormat.format("yy",parsedDate);
                holder.daysText.setText(day);
                holder.dateText.setText(month + " "+ year);
                Log.d("date",day+month+year);
            }else {
                // Both views are blanked so a recycled row does not keep an older notice's date.
                holder.daysText.setText("");
                holder.dateText.setText("");
            }

            // A shared value of 0 shows General. Any other value, including negative ones, shows
            // Shared.
            if (notices.get(position).getShared() == 0) {
                holder.shareStatusText.setText("General");
            }else {
                holder.shareStatusText.setText("Shared");
            }
            // The tag holds the position at bind time, and onClick unboxes it to find the notice.
            holder.listLayout.setTag(position);
            holder.listLayout.setOnClickListener(this);

            // This checks the notice text, not any poster field. When the text is literally "null"
            // the line shows "No Post Available"; otherwise it is blanked.
            if(notices.get(position).getNoticeText().equals("null")){
                holder.postedNameText.setText("No Post Available");
            }else {
                holder.postedNameText.setText("");
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }
    /**
     * The id is sent as a String extra under "notice_id", so the detail screen must read it as a
     * string. A position outside the list makes get throw IndexOutOfBoundsException.
     */
    public void openNoticeDetail(Context context, int position) {
        Intent detail_intent=new Intent(context, NoticeDetailActivity.class);
        Log.e("notice_id",""+notices.get(position).getId());
        detail_intent.putExtra("notice_id",String.valueOf(notices.get(position).getId()));
        context.startActivity(detail_intent);
    }


    @Override
    public int getItemCount() {
        Log.e("Size",""+String.valueOf(notices.size()));
        // Reads the shared list directly, so the count changes as soon as the owner appends, even
        // before notifyDataSetChanged is called.
        return notices.size();
    }



    /**
     * Looks up each row's views once per inflated row, so binds don't repeat findViewById.
     */
    class NoticeViewHolder extends RecyclerView.ViewHolder {
        TextView subjectText,dateText,daysText,expiresOnText,shareStatusText,postedNameText,descriptionText,expireDateLabel;
        LinearLayout listLayout,expiresOnLayout;
        ImageView readImageView;
        NoticeViewHolder(View view){
            super(view);
            readImageView =(ImageView)view.findViewById(R.id.readImageView);
            listLayout=(LinearLayout)view.findViewById(R.id.notice_list_layout);
            expiresOnText=(TextView) view.findViewById(R.id.mTxtExpiresOn);
            expiresOnLayout=(LinearLayout)view.findViewById(R.id.mTxtExpiresOnLL);
            expireDateLabel=(TextView) view.findViewById(R.id.expireDate);
            dateText=(TextView) view.findViewById(R.id.dateText);
            daysText=(TextView)view.findViewById(R.id.daysText);
            subjectText=(TextView)view.findViewById(R.id.subjectName1);
            shareStatusText=(TextView)view.findViewById(R.id.mShareStatus);
            postedNameText=(TextView)view.findViewById(R.id.postedName1);
            TextView detailsView =(TextView)view.findViewById(R.id.mDetailsView);
            descriptionText =(TextView)view.findViewById(R.id.descriptionText);

        }
    }

    @Override
    public void onClick(View v) {
        switch(v.getId())
        {
            case R.id.notice_list_layout:
                // Unboxes the Integer tag set in onBindViewHolder. Only the row layout id reaches
                // this case.
                int position = (int) v.getTag();
                openNoticeDetail(context,position);
                break;

            default:
                break;
        }
    }
}
