/*
 * Supplies one row per page, with the row count read from an integer resource, and starts the PDF
 * reader at the page of the tapped row.
 */
package com.Zennotec.Joggi.adapters;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.Zennotec.Joggi.R;
import com.Zennotec.Joggi.activities.PDF;

public class Page extends BaseAdapter {

    private Context context;

    public Page(Context c) {
        context = c;
    }

    @Override
    public int getCount() {
        // Read from the noOfPages integer resource on each call rather than stored.
        return context.getResources().getInteger(R.integer.noOfPages);
    }

    @Override
    public Object getItem(int position) {
        // Returns the position itself, boxed as a Long through the long return of getItemId.
        return getItemId(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @SuppressLint({"InflateParams", "ViewHolder", "SetTextI18n"})
    @Override
    public View getView(int position, View convertView, ViewGroup viewGroup) {


        // A fresh row is inflated on every call and convertView is not reused.
        convertView = LayoutInflater.from(context).inflate(R.layout.list_item_single_page, null);
        final TextView pageNoView = convertView.findViewById(R.id.pageNo);
        // Rows are 0-based but labels are 1-based: position 0 shows Page 1 and, when tapped, sends
        // index 0.
        final int pageNo = position + 1;

        pageNoView.setText("Page " + pageNo);

        // Each inflated row gets its own listener, which captures that row's final pageNo.
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent i = new Intent(context, PDF.class);
                // PDF expects a 0-based page index
                i.putExtra("page", pageNo - 1);
                context.startActivity(i);
            }
        });
        return convertView;
    }
}
