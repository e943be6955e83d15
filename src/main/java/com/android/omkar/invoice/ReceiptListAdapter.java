/*
 * Fills a RecyclerView with receipt rows showing the receipt number, optional invoice number,
 * receipt and payment dates and amount. Each row's download button shows only when the receipt has
 * a PDF. A tap on that button is passed to the RemoveClickListener with the tapped view and the
 * row's adapter position. The caller owns the receipt list, and the row count always follows its
 * size.
 */
package com.android.omkar.invoice;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.android.omkar.CommonFiles.utils.CommonUtils;
import com.android.omkar.listener.view.RemoveClickListener;
import com.android.omkar.model.InvoiceRecipt.Receipt;
import com.omkar.android.R;

import java.util.ArrayList;

public class ReceiptListAdapter extends RecyclerView.Adapter<ReceiptListAdapter.ReceiptViewHolder> {
    private ArrayList<Receipt> receipts;
    Context context;
    RemoveClickListener listener;
    /**
     * Overwritten on every bind, so it holds only the receipt bound most recently.
     */
    private Receipt currentReceipt;

    public ReceiptListAdapter(ArrayList<Receipt> receipts, Context context, RemoveClickListener listener) {
        this.receipts = receipts;
        this.context = context;
        this.listener = listener;
    }

    @Override
    public void onBindViewHolder(ReceiptViewHolder holder, int position) {

        currentReceipt = receipts.get(position);

        holder.receiptIdText.setText(String.valueOf(currentReceipt.getRecieptNumber()));

        // Both branches set visibility, because a recycled holder may still carry the state of the
        // receipt it showed before.
        if (currentReceipt.getInvoiceNumber() == null) {
            holder.invoiceNoText.setVisibility(View.GONE);
            holder.invoiceText.setVisibility(View.GONE);
        } else {
            holder.invoiceNoText.setText(String.valueOf(currentReceipt.getInvoiceNumber()));
            holder.invoiceNoText.setVisibility(View.VISIBLE);
            holder.invoiceText.setVisibility(View.VISIBLE);
        }

        holder.receiptDateText.setText(CommonUtils.normalizeDate(currentReceipt.getReceiptDate()));
        holder.paymentDateText.setText(CommonUtils.normalizeDate(currentReceipt.getPaymentDate()));
        holder.amountText.setText(context.getString(R.string.rupees_symbol) + " " + currentReceipt.getAmount() + "/-");

        // The button is shown or hidden on each bind, because holders are reused across rows with
        // and without a PDF.
        if (currentReceipt.getRecieptPdf() != null) {
            holder.downloadButton.setVisibility(View.VISIBLE);
        } else {
            holder.downloadButton.setVisibility(View.GONE);
        }
    }

    @Override
    public ReceiptViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The row is inflated without a parent view, and each new holder gets the listener passed
        // to the adapter.
        View receiptView = LayoutInflater.from(context).inflate(R.layout.oberoi_invoice_reciept_list, null, false);
        ReceiptViewHolder receiptViewHolder = new ReceiptViewHolder(receiptView, listener);
        return receiptViewHolder;
    }

    @Override
    public int getItemCount() {
        return receipts.size();
    }

    /**
     * Keeps the row's views so that binding does not look them up again, and forwards clicks on
     * the download button only.
     */
    class ReceiptViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        private RemoveClickListener listener;
        TextView invoiceText;
        TextView receiptIdText;
        TextView invoiceNoText;
        TextView downloadButton;
        TextView receiptDateText;
        TextView paymentDateText;
        TextView amountText;

        ReceiptViewHolder(View itemView, RemoveClickListener listener) {
            super(itemView);
            this.listener = listener;

            invoiceText = (TextView) itemView.findViewById(R.id.minvoiceText);
            receiptIdText = (TextView) itemView.findViewById(R.id.mRecieptId);
            invoiceNoText = (TextView) itemView.findViewById(R.id.mRecieptInvoiceNo);
            downloadButton = (TextView) itemView.findViewById(R.id.mDownloadRecipt);
            receiptDateText = (TextView) itemView.findViewById(R.id.mRecieptDate);
            paymentDateText = (TextView) itemView.findViewById(R.id.mPaymentDate);
            amountText = (TextView) itemView.findViewById(R.id.mtxtAmountPaid);
            downloadButton.setOnClickListener(this);
        }


        @Override
        public void onClick(View v) {
            // Sends the tapped view together with the result of getAdapterPosition() to the listener.
            listener.onRemoveClicked(v, getAdapterPosition());
        }
    }
}
