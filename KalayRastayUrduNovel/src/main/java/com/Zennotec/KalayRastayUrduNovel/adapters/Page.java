/*
 * Supplies one list row per page of the novel, with the row count read from the noOfPages integer
 * resource. Each row shows a one-based label and, when tapped, starts the PDF activity with the
 * row's zero-based index in the "page" extra. Rows are inflated fresh on every getView call, and
 * the recycled view argument is not reused.
 */
package com.Zennotec.KalayRastayUrduNovel.adapters;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.Zennotec.KalayRastayUrduNovel.R;
import com.Zennotec.KalayRastayUrduNovel.activities.PDF;

public class Page extends BaseAdapter {

    private Context context;

    public Page(Context context) {
        this.context = context;
    }

    @Override
    public int getCount() {

        // Changing how many rows appear means changing the noOfPages resource, because this class
        // holds no list of its own.
        return context.getResources().getInteger(R.integer.noOfPages);

    }

    @Override
    public Object getItem(int position) {
        // The item is the boxed row position, because getItemId returns the position unchanged.
        return getItemId(position);
    }


    @SuppressLint({"InflateParams", "ViewHolder", "SetTextI18n"})
    @Override
    public View getView(final int i, View view, ViewGroup viewGroup) {
        LayoutInflater layoutInflater = LayoutInflater.from(context);
        view = layoutInflater.inflate(R.layout.list_item_single_page, null);
        TextView textView = view.findViewById(R.id.pageNo);
        // Row i is labelled i + 1, so row 4 reads "Page 5".
        final int pageNo = i + 1;
        textView.setText("Page " + pageNo);

        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(context, PDF.class);
                // PDF expects the zero-based row index: row 0 sends 0.
                intent.putExtra("page", i);
                context.startActivity(intent);
            }
        });


        return view;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

}
