/*
 * Fills invoice rows with the number, billing period, supply and due dates, amount due and a
 * coloured payment label, and opens InvoiceDetailActivity for the tapped invoice. The invoice list
 * is held by reference and read again on every bind and click. Any exception while binding is
 * caught and printed, which leaves that row partly filled.
 */
package com.android.omkar.adapter2;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Parcelable;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.android.omkar.ResidentUser.BillPayment.activity.InvoiceDetailActivity;
import com.android.omkar.model.Invoice.AdminInvoice;
import com.omkar.android.R;

import java.util.ArrayList;

/**
 * purpose      :   Invoice list adapters
 */

public class InvoiceAdapter extends RecyclerView.Adapter<InvoiceAdapter.InvoiceViewHolder> {
    private Context context;
    private ArrayList<AdminInvoice> invoices;

    /**
     * Instantiating object
     */
    public InvoiceAdapter(Context mContext, ArrayList<AdminInvoice> arrayList) {
        context = mContext;
        invoices = arrayList;
        // Logs the list size; a null list throws here, so the adapter is never built.
        Log.e("arrayList", "" + arrayList.size());
    }

    @Override
    public void onBindViewHolder(InvoiceViewHolder holder, @SuppressLint("RecyclerView") final int position) {
        try {
            // The invoice number is prefixed with '#', so number 1042 shows as #1042.
            holder.invoiceIdView.setText("#" + invoices.get(position).getInvoiceNumber());
            holder.billPeriodView.setText(invoices.get(position).getBillingPeriod());
            holder.supplyDateView.setText(invoices.get(position).getDate_of_supply());
            holder.dueDateView.setText(invoices.get(position).getDueDate());
            holder.paymentLabelView.setVisibility(View.VISIBLE);
            // Only the exact lowercase values "paid", "unpaid" and "part_payment" get a label, and
            // each picks its own rounded background. For example, part_payment shows an orange
            // background with the text Part Payment. A null or any other status hides the label.
            if (invoices.get(position).getPaymentStatus() != null && invoices.get(position).getPaymentStatus().equals("paid")) {
                holder.paymentLabelView.setBackground(context.getResources().getDrawable(R.drawable.full_rounded_green));
                holder.paymentLabelView.setText("Paid");
            } else if (invoices.get(position).getPaymentStatus() != null && invoices.get(position).getPaymentStatus().equals("unpaid")) {
                holder.paymentLabelView.setBackground(context.getResources().getDrawable(R.drawable.full_rounded_uplod_button));
                holder.paymentLabelView.setText("Unpaid");
            } else if (invoices.get(position).getPaymentStatus() != null && invoices.get(position).getPaymentStatus().equals("part_payment")) {
                holder.paymentLabelView.setBackground(context.getResources().getDrawable(R.drawable.full_rounded_orange));
                holder.paymentLabelView.setText("Part Payment");
            } else {
                // The label is made visible again above on every bind, so a recycled holder
                // shows the label of a later row with a known status.
                holder.paymentLabelView.setVisibility(View.GONE);
            }
            // Built from the rupees_symbol string, a space, the amount and "/-", so an amount of
            // 1500 shows that symbol followed by " 1500/-".
            holder.amountDueView.setText(context.getResources().getString(R.string.rupees_symbol) + " " + invoices.get(position).getAmount_due() + "/-");
            holder.layoutMain.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent(context, InvoiceDetailActivity.class);
                    // The cast requires AdminInvoice to be Parcelable, and it runs on click,
                    // outside the try block, so a failure here is not caught. The invoice goes
                    // under the key "data" and the value "userlist" under "from".
                    intent.putExtra("data", (Parcelable) invoices.get(position));

                    intent.putExtra("from", "userlist");
                    context.startActivity(intent);
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public InvoiceViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(context).inflate(R.layout.invoice_list_child, parent, false);
        return new InvoiceViewHolder(itemView);
    }

    @Override
    public int getItemCount() {
        return invoices.size();
    }

    /**
     * ViewHolder class for Invoice object
     */
    public class InvoiceViewHolder extends RecyclerView.ViewHolder {

        TextView invoiceIdView, billPeriodView, paymentLabelView;
        TextView supplyDateView, dueDateView, amountDueView;
        LinearLayout layoutMain;

        public InvoiceViewHolder(View view) {
            super(view);
            // Each view is looked up once per holder and reused on every later bind.
            layoutMain = (LinearLayout) view.findViewById(R.id.layoutMain);
            invoiceIdView = (TextView) view.findViewById(R.id.mInvoiceId);
            billPeriodView = (TextView) view.findViewById(R.id.mBillPeriod);
            paymentLabelView = (TextView) view.findViewById(R.id.mPaymentLable);
            supplyDateView = (TextView) view.findViewById(R.id.mSupplyDate);
            dueDateView = (TextView) view.findViewById(R.id.mDueDate);
            amountDueView = (TextView) view.findViewById(R.id.mtxtAmountDue);
        }
    }
}
