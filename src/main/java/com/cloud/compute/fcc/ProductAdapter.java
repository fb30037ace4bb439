/*
 * Binds a list of Product entries to card rows in a RecyclerView and opens the pdf activity for a
 * tapped card. onCreateViewHolder inflates layout_products, and ViewHolder looks up the card,
 * title and image views once per row. onBindViewHolder fills those views from the Product at that
 * position. It also attaches a click listener that sends the title and asset name as the "product"
 * and "link" extras.
 */
package com.cloud.compute.fcc;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.cloud.compute.R;

import java.util.List;

public class ProductAdapter extends RecyclerView.Adapter<ProductAdapter.ViewHolder> {


    private Context context;
    private List<Product> products;

    public ProductAdapter(Context context, List<Product> products) {
        this.context = context;
        this.products = products;
    }

    @Override
    public int getItemCount() {
        // The count follows the caller's list directly, since the constructor stores that list by
        // reference.
        return products.size();
    }

    @Override
    public void onBindViewHolder(ProductAdapter.ViewHolder holder, final int position) {

        Product product = products.get(position);

        holder.title.setText(product.getTitle());
        // getImage holds a drawable resource id such as R.drawable.cc1, resolved here through the
        // context's resources.
        holder.image.setImageDrawable(context.getResources().getDrawable(product.getImage()));

        holder.cardView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(v.getContext(),pdf.class);



                // These keys must match the ones pdf reads; position is the one captured when this
                // row was bound.
                intent.putExtra("product", products.get(position).getTitle());
                intent.putExtra("link", products.get(position).getLink());

                // The activity is started through the adapter's context, which both list
                // activities pass as themselves.
                context.startActivity(intent);
            }
        });

    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.layout_products,null);
        return new ViewHolder(view);
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        //views of layout_products

        CardView cardView;
        TextView title;
        ImageView image;

        public ViewHolder(View itemView) {
            super(itemView);

            cardView = itemView.findViewById(R.id.cardview);
            title = itemView.findViewById(R.id.textViewTitle);
            image = itemView.findViewById(R.id.imageView);

        }
    }

}
